/*
 * Lists return records for review, filtered by the search keyword, a fixed status and an optional
 * start and end date picked from two labels. Each row's return button sends that record's ID to
 * the presenter's addReturn. Every load goes through the presenter and comes back in
 * onGetReturnListSuccess. mIsRefresh and mPageIndex are shared between the loaders and that
 * callback, which replaces or appends rows and then moves to the next page. Refresh, Enter in the
 * search box, clearing the box, picking a date and notifyData all restart at page 1, while
 * load-more keeps the current page.
 */
package com.brirador.rcwz.ui.fragment;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jzxiang.pickerview.TimePickerDialog;
import com.brirador.rcwz.R;
import com.brirador.rcwz.adapter.recycler.SimpleRecyclerAdapter;
import com.brirador.rcwz.adapter.recycler.ViewHolder;
import com.brirador.rcwz.base.BaseFragment;
import com.brirador.rcwz.bean.AssetsBean;
import com.brirador.rcwz.bean.ReturnListBean;
import com.brirador.rcwz.mvp.annotation.InjectPresenter;
import com.brirador.rcwz.ui.AssetsReceiveCheckActivity;
import com.brirador.rcwz.utils.DateTimerWheelPicker;
import com.brirador.rcwz.utils.DateUtil;
import com.brirador.rcwz.utils.ToastUtil;
import com.brirador.rcwz.widget.XTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 功    能：资产领用审核-归还
 */
public class AssetsReceiveReturnFragment extends BaseFragment implements AssetsReceiveCheckContract.View {

    public static final String EXTRA_ASSETS_STATUS = "EXTRA_ASSETS_STATUS";

    @InjectPresenter
    private AssetsReceiveCheckPresenter mPresenter;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.tv_date_start)
    TextView tvDateStart;
    @BindView(R.id.tv_date_end)
    TextView tvDateEnd;

    /**
     * A single Date is reused by both pickers: it is created on the first pick and then
     * overwritten with setTime, so it holds whichever date was chosen last, not a value per label.
     */
    private Date mBorrowDate;

    /**
     * Status filter sent with every list request; initData sets it to "2" before its load.
     */
    private String checkStatus = "";

    /**
     * mIsRefresh chooses between replacing and appending in onGetReturnListSuccess. mPageIndex is
     * the page to request next and is bumped after each result, so a refresh that loads page 1
     * leaves it at 2 for the following load-more. Each page holds up to 1000 rows.
     */
    private boolean mIsRefresh = true;
    private int mPageIndex = 1;
    private int mPageSize = 1000;

    private List<ReturnListBean> mReturnList;
    private SimpleRecyclerAdapter<ReturnListBean> mReturnAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.wz_fragment_assets_receive_check;
    }

    @Override
    protected void initData() {

        // initData is re-run by refresh, load-more and notifyData. Each of those reloads with the
        // keyword, status and picked range.
        showLoading();
        checkStatus = "2";
        // Relabels the shared layout's date header for returns.
        tvDate.setText("归还日期");

        // The date range is sent from the labels, empty while they still show placeholders.
        mPresenter.loadReturnList(getKeyword(), checkStatus, getDateStart(), getDateEnd(),mPageIndex, mPageSize);
    }

    @Override
    protected void initView() {

        initListener();

        initRecycler();

        initReturnAdapter();
    }

    private void initListener() {

        // Both labels open the same picker; type 1 or 2 decides which label receives the picked
        // date.
        tvDateStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDate(1);
            }
        });

        tvDateEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDate(2);
            }
        });

        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only on ACTION_UP reloads once per Enter press instead of on both down
                // and up. Returning false lets the EditText handle the key as well.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    //回车键事件
                    notifyFragment();
                    hideKeyboard(v);
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box reloads at once with an empty keyword; other edits wait for
                // Enter.
                if (TextUtils.isEmpty(s)) {
                    notifyFragment();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initRecycler() {
        // A grid with one span lays the rows out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
        recyclerView.setRefreshProgressStyle(25);
        recyclerView.setLoadingMoreProgressStyle(25);
        recyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 and lets the result replace the list.
                mIsRefresh = true;
                mPageIndex = 1;
                initData();
            }

            @Override
            public void onLoadMore() {
                // Load-more keeps mPageIndex, which the last result already moved to the next
                // page, and appends.
                mIsRefresh = false;
                initData();
            }
        });
    }

    private void initReturnAdapter() {
        mReturnList = new ArrayList<>();
        // Rows reuse the review layout. Start date and department are hidden, and tv_date_end
        // shows the record's StartDate passed through DateUtil.formatDate with the yyyy/MM/dd and
        // yyyy-MM-dd patterns. Of the operation buttons, only the return button is shown.
        mReturnAdapter = new SimpleRecyclerAdapter<ReturnListBean>(mContext, mReturnList, R.layout.wz_adapter_assets_receive_check) {
            @Override
            protected void convert(ViewHolder holder, final ReturnListBean data, int position) {
                ((XTextView) holder.getView(R.id.tv_apply_order_no)).setTagText("归 还 单 号");
                ((XTextView) holder.getView(R.id.tv_apply_order_no)).setText(data.ReturnNo);
                ((XTextView) holder.getView(R.id.tv_order_status)).setTagText("归 还 状 态");
                ((XTextView) holder.getView(R.id.tv_order_status)).setText(data.CheckStatus);
                ((XTextView) holder.getView(R.id.tv_name)).setTagText("归    还    人");
                ((XTextView) holder.getView(R.id.tv_name)).setText(data.StartUserName);

                holder.setVisible(R.id.tv_date_start, View.GONE);
                holder.setVisible(R.id.tv_department, View.GONE);

                holder.setText(R.id.tv_date_end, DateUtil.formatDate(data.StartDate, "yyyy/MM/dd", "yyyy-MM-dd"));

                holder.setText(R.id.tv_apply_describe, data.Remark);

                holder.setVisible(R.id.ll_operation, View.VISIBLE);
                // INVISIBLE rather than GONE keeps the distribution button's space in the
                // operation row.
                holder.setVisible(R.id.tv_distribution, View.INVISIBLE);
                holder.setVisible(R.id.tv_check, View.GONE);
                holder.setVisible(R.id.tv_complete, View.GONE);
                holder.setVisible(R.id.tv_return, View.VISIBLE);

                holder.setOnClickListener(R.id.tv_return, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the record's ID as a string together with the fixed value "3".
                        mPresenter.addReturn(data.ID + "", "3");
                    }
                });
            }
        };
        recyclerView.setAdapter(mReturnAdapter);
    }

    private void selectDate(final int type) {
        Calendar calendar = Calendar.getInstance();
        // Created on the first pick; later picks reuse the same object.
        if (null == mBorrowDate) {
            mBorrowDate = new Date(calendar.getTimeInMillis());
        }
        // The dialog title follows type, and the current time is passed to the picker.
        DateTimerWheelPicker.showDatePicker(getActivity(), type == 1 ? "开始日期" : "结束日期",
                new Date().getTime(), 0L, 0L,
                new app.picker.OnDateSetListener() {
                    @Override
                    public void onDateSet(final TimePickerDialog timePickerView, long millseconds) {
                        // A failure while storing or showing the date is printed and swallowed, so
                        // the list is not reloaded.
                        try {
                            mBorrowDate.setTime(millseconds);
                            updateDate(type);
                            notifyFragment();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Writes mBorrowDate as yyyy-MM-dd into the chosen label and switches it to the picked-value
     * color; getDateStart and getDateEnd then read that text back as the filter.
     */
    private void updateDate(int type) {
        if (type == 1) {
            tvDateStart.setText(DateUtil.formatDate(mBorrowDate, "yyyy-MM-dd"));
            tvDateStart.setTextColor(getResources().getColor(R.color.wz_color_2A2800));
        } else {
            tvDateEnd.setText(DateUtil.formatDate(mBorrowDate, "yyyy-MM-dd"));
            tvDateEnd.setTextColor(getResources().getColor(R.color.wz_color_2A2800));
        }
    }

    /**
     * A blank label or the placeholder 截至日期 counts as no filter and gives "". Any other text, such
     * as a date written by updateDate, is sent as it stands, so the placeholder checked here has
     * to match the label's initial text.
     */
    public String getDateEnd() {
        if (TextUtils.isEmpty(tvDateEnd.getText().toString().trim()) ||
                tvDateEnd.getText().toString().trim().equals("截至日期")) {
            return "";
        }
        return tvDateEnd.getText().toString().trim();
    }

    /**
     * Same rule as getDateEnd, with 开始日期 as the placeholder.
     */
    public String getDateStart() {
        if (TextUtils.isEmpty(tvDateStart.getText().toString().trim()) ||
                tvDateStart.getText().toString().trim().equals("开始日期")) {
            return "";
        }
        return tvDateStart.getText().toString().trim();
    }

    /**
     * Trimmed search text; empty when the box is blank.
     */
    public String getKeyword() {
        return etSearch.getText().toString().trim();
    }

    /**
     * 通用：隐藏键盘方法
     *
     * @param v
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public void notifyData(Object data) {
        // Back to page 1, replacing the list.
        mIsRefresh = true;
        mPageIndex = 1;
        initData();
    }

    /**
     * Reloads from page 1 with keyword, status and the picked range, replacing the list.
     */
    public void notifyFragment() {
        mIsRefresh = true;
        mPageIndex = 1;
        mPresenter.loadReturnList(getKeyword(),checkStatus, getDateStart(), getDateEnd(),mPageIndex, mPageSize);
    }

    @Override
    public void onGetAssetsListSuccess(List<AssetsBean> assetsBeans) {
    }

    /**
     * Assumes the host is AssetsReceiveCheckActivity; the cast fails under any other activity.
     */
    @Override
    public void onAuditAssetsSuccess() {
        ((AssetsReceiveCheckActivity) getActivity()).notifyFragment();
    }

    @Override
    public void onGetReturnListSuccess(List<ReturnListBean> returnListBeans) {
        // A refresh drops the old rows first. A load-more that returns fewer than 1000 rows,
        // including none, tells the user the end was reached.
        if (mIsRefresh) {
            mReturnList.clear();
        } else {
            if (returnListBeans.isEmpty() || returnListBeans.size() < mPageSize) {
                ToastUtil.show("已加载所有数据");
            }
        }

        mReturnList.addAll(returnListBeans);
        mReturnAdapter.notifyDataSetChanged();
        // Both indicators are stopped because the same callback answers refresh and load-more.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        // Advanced even when the page was short or empty, so another load-more asks for the page
        // after it.
        mPageIndex++;
    }
}
