/*
 * Builds a tool-borrowing request from assets added by scanning QR codes. Each scan goes to the
 * presenter, which calls back onGetAssetsSuccess to add the asset to mAssetsList, the list shown
 * in the RecyclerView. The borrow and return dates start as today and three days later and are
 * changed through a wheel picker. The borrower comes back from SelectUserActivity through
 * onActivityResult. Submitting sends the date texts, the description and the comma-joined asset
 * IDs to the presenter; on success the activity calls AppManager's detachLastActivity and opens
 * AssetsReceiveCheckActivity with page type 1.
 */
package com.brirador.rcwz.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import v2.ClickTracker;
import app.picker.OnDateSetListener;

import com.jzxiang.pickerview.TimePickerDialog;
import com.brirador.rcwz.R;
import com.brirador.rcwz.adapter.recycler.SimpleRecyclerAdapter;
import com.brirador.rcwz.adapter.recycler.ViewHolder;
import com.brirador.rcwz.base.BaseActivity;
import com.brirador.rcwz.bean.AssetsDetailBean;
import com.brirador.rcwz.bean.SelectUserBean;
import com.brirador.rcwz.global.AppManager;
import com.brirador.rcwz.global.LocalManager;
import com.brirador.rcwz.image.ImageLoader;
import com.brirador.rcwz.mvp.annotation.InjectPresenter;
import com.brirador.rcwz.utils.DateTimerWheelPicker;
import com.brirador.rcwz.utils.DateUtil;
import com.brirador.rcwz.utils.ToastUtil;
import com.brirador.rcwz.utils.UIUtil;
import com.brirador.rcwz.widget.CommonTitleView;
import com.brirador.rcwz.widget.XTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ToolsBorrowActivity extends BaseActivity implements ToolsBorrowContract.View {

	/**
	 * Request code passed to startActivityForResult in selectBorrowUser and matched again in
	 * onActivityResult.
	 */
	private static final int RESULT_SELECT_USER = 100;
	@BindView(R.id.title_view)
	CommonTitleView titleView;
	@BindView(R.id.tv_borrow_date)
	XTextView tvBorrowDate;
	@BindView(R.id.tv_give_back_date)
	XTextView tvGiveBackDate;
	@BindView(R.id.tv_borrow_user)
	XTextView tvBorrowUser;
	@BindView(R.id.et_borrow_describe)
	EditText etBorrowDescribe;
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;

	@BindView(R.id.tv_submit)
	XTextView tvSubmit;

	private SimpleRecyclerAdapter<AssetsDetailBean> mAdapter;
	/**
	 * The same list instance backs mAdapter, so rows are added and removed here and then
	 * notifyDataSetChanged is called.
	 */
	private List<AssetsDetailBean> mAssetsList;
	/**
	 * Null until setView first runs. selectDate later changes both dates in place with setTime
	 * instead of replacing them.
	 */
	private Date mBorrowDate;
	private Date mGiveBackDate;
	/**
	 * Null until a user is picked; applyAssets will not submit while it is null.
	 */
	private SelectUserBean mBorrowUser;

	@InjectPresenter
	private ToolsBorrowPresenter mPresenter;

	@Override
	protected int getLayoutId() {
		return R.layout.wz_activity_tools_borrow;
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initView() {
		titleView.setTitle("工具借用")
			.setTitleColor(R.color.wz_color_66645D)
			.setTitleSize(15)
			.setRightImage(R.drawable.wz_bt_scan)
			.setRightImageClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ClickTracker.onClick(v);
					startQRCode();
				}
			});

		// Order matters: initAdapter creates mAssetsList before any scan can add to it, and
		// setView fills both dates, which selectDate reads without null checks.
		initListener();
		initAdapter();
		setView();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result with another request code, or a cancelled pick, leaves the current borrower
		// unchanged.
		if (requestCode == RESULT_SELECT_USER) {
			if (resultCode == Activity.RESULT_OK) {
				// The picked user arrives as a Serializable extra; setView then shows its
				// UserName.
				mBorrowUser = (SelectUserBean) data.getSerializableExtra("extra_result_user");
				setView();
			}
		}
	}

	@Override
	protected void parseQRCode(String qrCode) {
		// A null or empty code shows a toast and sends no request.
		if (TextUtils.isEmpty(qrCode)){
			ToastUtil.show("无效的二维码信息");
			return;
		}
		// Both presenter callbacks, success and failure, call closeLoading to end this.
		showLoading();
		mPresenter.getAssetsByCode(0, qrCode, "1");
	}

	private void initAdapter() {
		recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		mAssetsList = new ArrayList<>();
		// Each row shows the asset's name, class, code and image, plus a remove button.
		recyclerView.setAdapter(mAdapter = new SimpleRecyclerAdapter<AssetsDetailBean>(mContext, mAssetsList, R.layout.wz_adapter_tools_borrow) {
			@Override
			protected void convert(ViewHolder holder, final AssetsDetailBean data, int position) {
				holder.setText(R.id.tv_assets_name, data.AssetsName);
				holder.setText(R.id.tv_assets_type, data.AssetsClass);
				holder.setText(R.id.tv_assets_code, data.AssetsCode);
				// A null image URL becomes an empty string; the default picture is used as the
				// placeholder and again on error.
				ImageLoader.with(mContext)
					.url(data.AssetsImageUrl == null ? "" : data.AssetsImageUrl)
					.placeholder(R.drawable.wz_pic_default)
					.into((ImageView) holder.getView(R.id.iv_assets_icon))
					.diskCache()
					.onError(R.drawable.wz_pic_default)
					.request();
				holder.setOnClickListener(R.id.iv_remove, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ClickTracker.onClick(v);
						// List.remove(Object) removes the first element equal to the bound bean.
						// The submit colours are then updated for the new size.
						mAssetsList.remove(data);
						mAdapter.notifyDataSetChanged();
						updateMenuStatus();
					}
				});
			}
		});
	}


	private void initListener() {
		tvBorrowDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClickTracker.onClick(v);
				// 1 selects the borrow date; 2 selects the return date.
				selectDate(1);
			}
		});
		tvGiveBackDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClickTracker.onClick(v);
				selectDate(2);
			}
		});
		tvBorrowUser.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClickTracker.onClick(v);
				selectBorrowUser();
			}
		});
		tvSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClickTracker.onClick(v);
				applyAssets();
			}
		});
	}

	private void selectBorrowUser() {
		Intent selectUserIntent = new Intent(mContext, SelectUserActivity.class);
		selectUserIntent.putExtra("extra_page_title", "选择借用人");
		startActivityForResult(selectUserIntent, RESULT_SELECT_USER);
	}

	/**
	 * type 为 1 时选择借用日期，否则选择归还日期
	 */
	private void selectDate(final int type) {
		// The value computed from getSelectedDate is overwritten in both branches below.
		Date now = new Date();
		Date selectedDate = getSelectedDate(0);

		long setDate = 0;

		if (selectedDate == null) {
			setDate = now.getTime();
		}else {
			setDate = selectedDate.getTime();
		}
		long maxDate = 0;
		long minDate = 0;
		// Borrow date: allowed from now up to the current return date, starting at the current
		// borrow date. Return date: the minimum is the borrow date, and it starts at the current
		// return date. For example, with the defaults of today and today plus three days, the
		// borrow picker spans now to three days ahead.
		if (type == 1) {
			minDate = Calendar.getInstance().getTime().getTime();
			maxDate = mGiveBackDate.getTime();
			setDate = mBorrowDate.getTime();
		}else {
			minDate = mBorrowDate.getTime();
			setDate = mGiveBackDate.getTime();
		}


		DateTimerWheelPicker.showDatePicker(this, type == 1 ? "借用日期": "归还日期", setDate, minDate, maxDate, new OnDateSetListener() {
			@Override
			public void onDateSet(TimePickerDialog timePickerView, long millSeconds) {
				try {
					if (type == 1){
						// setTime changes the existing Date object, so the picker bounds read by
						// the next selectDate call see the new value.
						mBorrowDate.setTime(millSeconds);
					}else {
						mGiveBackDate.setTime(millSeconds);
					}
					// Reformats both date labels; setView does not reset dates that are already
					// set.
					setView();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
	}

	// 目前始终返回 null
	private Date getSelectedDate(int flag){
		tvBorrowDate.getText().toString().trim().isEmpty();
		return null;
	}

	private void setView() {
		// Defaults are filled in only while a field is null, so later calls keep the user's
		// choices.
		if (mBorrowUser != null) {
			tvBorrowUser.setText(mBorrowUser.UserName);
		}

		Calendar calendar = Calendar.getInstance();

		if (mBorrowDate == null) {
			mBorrowDate = new Date(calendar.getTimeInMillis());
		}

		// Only the yyyy-MM-dd text is shown, and applyAssets sends this text rather than the Date
		// objects.
		tvBorrowDate.setText(DateUtil.formatDate(mBorrowDate, "yyyy-MM-dd"));

		if (mGiveBackDate == null) {
			// 默认三天后
			calendar.add(Calendar.DAY_OF_MONTH, 3);
			mGiveBackDate = new Date(calendar.getTimeInMillis());
		}

		tvGiveBackDate.setText(DateUtil.formatDate(mGiveBackDate, "yyyy-MM-dd"));

	}

	private void applyAssets() {
		// An empty list returns without any message.
		if (mAssetsList.isEmpty()){
			return;
		}
		if (mBorrowUser == null) {
			ToastUtil.show("请选择借用人");
			return;
		}

		String describe = etBorrowDescribe.getText().toString().trim();
		if (TextUtils.isEmpty(describe)) {
			ToastUtil.show("请输入借用说明");
			return;
		}

		// For assets with IDs 5 and 9 the buffer becomes "5,9,", and the delete below trims it to
		// "5,9". The list is known to be non-empty here, so there is always a trailing comma to
		// remove.
		StringBuffer ids = new StringBuffer();
		for (AssetsDetailBean bean : mAssetsList){
			ids.append(bean.ID);
			ids.append(",");
		}
		ids.delete(ids.length() -1, ids.length());

		showLoading();

		// The chosen mBorrowUser is only checked for presence. The user id sent here comes from
		// LocalManager, and the status "8" is passed as is.
		mPresenter.applyAssets(0, tvBorrowDate.getText().toString(),
			tvGiveBackDate.getText().toString(),
			describe,
			"8",
			LocalManager.getInstance().getUserId(),
			ids.toString()
		);
	}

	@Override
	public void onGetAssetsSuccess(AssetsDetailBean data) {
		// An asset counts as a duplicate when its AssetsCode equals one already in the list; a
		// duplicate shows a toast and the list is not changed.
		boolean isExit = false;
		for (AssetsDetailBean bean : mAssetsList){
			if (data.AssetsCode.equals(bean.AssetsCode)){
				isExit = true;
				break;
			}

		}
		if (isExit){
			ToastUtil.show("此工具已借用，请重新扫描");
			return;
		}

		mAssetsList.add(data);
		ToastUtil.show("添加成功");
		mAdapter.notifyDataSetChanged();
		updateMenuStatus();
	}

	/**
	 * Only the submit colours change (grey when empty, main colour otherwise); the click listener
	 * stays active either way.
	 */
	private void updateMenuStatus() {
		if (mAssetsList.isEmpty()){
			tvSubmit.setBackgroundColor(UIUtil.getColor(R.color.wz_color_B2B2B2));
			tvSubmit.setTextColor(UIUtil.getColor(R.color.wz_color_66645D));
		}else {
			tvSubmit.setBackgroundColor(UIUtil.getColor(R.color.wz_main_color));
			tvSubmit.setTextColor(UIUtil.getColor(R.color.wz_color_white));
		}
	}

	@Override
	public void onApplyAssetsSuccess() {
		ToastUtil.show("提交成功");
		// AppManager's detachLastActivity is called before the check screen is started.
		AppManager.getInstance().detachLastActivity();
		Intent intent = new Intent(mContext, AssetsReceiveCheckActivity.class);
		intent.putExtra("extra_page_type", 1);
		startActivity(intent);
	}
}
