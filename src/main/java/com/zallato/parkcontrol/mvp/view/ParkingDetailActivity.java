/*
 * Shows one parking record and lets the user act on it. Route arguments are injected into the
 * fields, the presenter is asked for the record, and its callbacks fill in the plate, times, fee
 * and the entry and exit images. carStatus "0" means the car is still in the lot: the title button
 * then deletes the record and plate editing is offered. Any other status opens the payment details
 * instead. A plate change goes out from the inline editor or from a "platepd,<plate>" EventBus
 * string, and is adopted only when the update result returns code "200". A successful update or
 * delete posts REFRESH_STATUS on EventBus.
 */
package com.zallato.parkcontrol.mvp.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.zallato.parkcontrol.R;
import com.zallato.parkcontrol.base.BaseMvpActivity;
import com.zallato.parkcontrol.databinding.ActivityParkingDetailBinding;
import com.zallato.parkcontrol.http.bean.NomorEntity;
import com.zallato.parkcontrol.http.bean.ParkingDetailEntity;
import com.zallato.parkcontrol.mvp.contract.ParkingDetailContract;
import com.zallato.parkcontrol.mvp.presenter.ParkingDetailPresenter;
import com.zallato.parkcontrol.utils.KeyboardUtil;
import com.zallato.parkcontrol.utils.PopuUtil;
import com.zallato.parkcontrol.utils.PopupView;

import app.util.ToastUtils2;
import app.util.UserSession;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import v2.ClickTracker;

@Route(path = "/parking_control/parking/ParkingDetailActivity")
public class ParkingDetailActivity extends BaseMvpActivity<ParkingDetailPresenter> implements ParkingDetailContract.View {
    private ActivityParkingDetailBinding detailBinding;
    @Autowired
    String id;
    @Autowired
    String carStatus;
    @Autowired
    String projId;
    @Autowired
    String parkId;
    @Autowired
    String channelId;
    @Autowired
    String plate;
    @Autowired
    String name;
    @Autowired
    String carTypeName;
    /**
     * Car type from the last detail response, sent back unchanged with every plate update.
     */
    private String carType;
    private KeyboardUtil keyboardUtil;
    /**
     * Plate as last loaded from the server, passed to updates as the old plate; it stays empty
     * until the first detail response arrives.
     */
    private String oldCarName = "";
    /**
     * Image URLs in the order their callbacks arrive, cleared on every detail load and shown by
     * the image viewer.
     */
    private List<String> list_img = new ArrayList<>();
    /**
     * Plate submitted for update but not yet confirmed; it is copied into plate only when
     * onPUSuccess sees code "200".
     */
    private String plate_temporary;

    /**
     * Shows a confirmation popup anchored to the edit layout, and only the confirm click sends the
     * delete request. That request uses the activity's id field, not this parameter.
     */
    private void deletCarnum(String id) {
        PopupView.showPopup(this, "确定要删除此车信息吗？", detailBinding.editTextLayout, new PopupView.PopupClick() {
            @Override
            public void onClicks() {
                mPresenter.getParkDetele(ParkingDetailActivity.this.id, parkId);
            }
        });
    }


    /**
     * Turns an amount in hundredths into a two-decimal string, for example "1250" gives 12.50 and
     * "12345" gives 123.45. Any text BigDecimal cannot parse, including "null", makes the method
     * return "0".
     */
    private String getMoneyResult(String money) {
        BigDecimal bigDecimal;
        try {
            BigDecimal huansuan = new BigDecimal("100");
            bigDecimal = new BigDecimal(money).divide(huansuan, 2, RoundingMode.HALF_DOWN);
        } catch (Exception e) {
            return "0";
        }
        return "" + bigDecimal.toString();
    }

    /**
     * carStatus must already be injected, because equals is called on it here and again in the
     * title click handler.
     */
    private void initClick() {
        if (carStatus.equals("0")) {//车在场
            detailBinding.titlePd.titleStatus.setText("删除");
            detailBinding.pdCaredit.setVisibility(View.VISIBLE);
        } else {
            detailBinding.titlePd.titleStatus.setText("查看支付明细");
            detailBinding.pdCaredit.setVisibility(View.GONE);
        }
        detailBinding.titlePd.titleText.setText("停车详情");
        detailBinding.pdParkname.setText(name);
        detailBinding.pdCaredit.setOnClickListener(view -> {
            ClickTracker.onClick(view);
            // Plate editing opens AddPlateActivity only for users holding the modify-plate
            // permission; everyone else gets a no-permission toast.
            if (UserSession.INSTANCE.hasPermission("parking-record_modify_car_plate")) {
                ARouter.getInstance().build("/parking_control/plate/AddPlateActivity").withString("type", "1").withString("plate", plate).navigation();
            } else {
                ToastUtils2.showShortToast("根据集团要求，您无操作权限！\n请联系有权限人员进行操作。");
            }
        });

        detailBinding.editTextButtons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                String editText = detailBinding.editText.getText().toString().trim();
                // At least 7 characters after trimming count as a plate. The editor is cleared and
                // hidden as soon as the request is sent, before its result is known.
                if (editText.length() >= 7) {
                    mPresenter.getParkUpdate(id, editText, carType, oldCarName, parkId, projId);
                    plate_temporary = editText;
                    detailBinding.editText.setText("");
                    if (keyboardUtil != null) {
                        keyboardUtil.hideKeyboard();
                    }
                    detailBinding.editTextLayout.setVisibility(View.GONE);
                    detailBinding.keyboardView.setVisibility(View.GONE);
                } else {
                    ToastUtils2.showLongToast("请输入正确的车牌号");
                }
            }
        });
        detailBinding.titlePd.titleStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // Deleting is allowed only while the car is in the lot and the user holds the
                // delete permission. Otherwise the button opens payment details, with the record
                // id passed as pkOrderId.
                if (carStatus.equals("0")) {
                    if (UserSession.INSTANCE.hasPermission("parking-record_delete_record")) {
                        deletCarnum(id);
                    } else {
                        ToastUtils2.showShortToast("根据集团要求，您无操作权限！\n请联系有权限人员进行操作。");
                    }
                } else {
                    ARouter.getInstance().build("/parking_control/pay/PayDetailActivity").withString("pkOrderId", id).withString("projId", projId).navigation();
                }
            }
        });
        detailBinding.titlePd.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                finish();
            }
        });
    }

    /**
     * Creates and attaches the presenter and sends the first detail request, so it must run after
     * injection has filled id, carStatus and the other arguments.
     */
    private void initView() {
        detailBinding.pdImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // The viewer opens only once at least one image URL has arrived; before that, taps
                // do nothing.
                if (list_img.size() > 0) {
                    // The cast holds because list_img is created as an ArrayList and never
                    // reassigned.
                    showPopupwindow(ParkingDetailActivity.this, (ArrayList<String>) list_img, detailBinding.titlePd.titleBack, null);
                }
            }
        });
        detailBinding.pdImg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                if (list_img.size() > 0) {
                    showPopupwindow(ParkingDetailActivity.this, (ArrayList<String>) list_img, detailBinding.titlePd.titleBack, null);
                }
            }
        });
        mPresenter = new ParkingDetailPresenter(this);
        mPresenter.attachView(this);
        mPresenter.getParkingDetail(id, carStatus, projId, channelId, parkId, plate);
    }

    /**
     * EventBus message posted after a successful plate update or delete.
     */
    public static String REFRESH_STATUS = "REFRESH_STATUS";

    /**
     * Shows a full-width popup below upDownView with a swipeable pager of the given image URLs and
     * a "current/total" counter. The status argument is not read.
     */
    public static void showPopupwindow(Context mContext, ArrayList<String> list, View upDownView, PopuUtil.PopuStatus status) {
        // 用于PopupWindow 的ContentView
        final View popView = LayoutInflater.from(mContext).inflate(R.layout.item_parkdetail_popup, null);
        final PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that, together with focus and outside-touchable, a tap
        // outside the popup or the back key dismisses it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(upDownView);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        TextView item_parkd_popup_text = popView.findViewById(R.id.item_parkd_popup_text);
        // The counter starts at the first page. onPageSelected shows the zero-based position plus
        // one, so with 2 images, selecting index 1 shows "2/2".
        item_parkd_popup_text.setText("1/" + list.size());
        ImageView item_parkd_popup_delet = popView.findViewById(R.id.item_parkd_popup_delet);
        item_parkd_popup_delet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                popupWindow.dismiss();
            }
        });
        ViewPager item_parkd_popup_img = popView.findViewById(R.id.item_parkd_popup_img);
        item_parkd_popup_img.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                item_parkd_popup_text.setText((position + 1) + "/" + list.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        item_parkd_popup_img.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the PhotoView itself as the page key, so an identity
                // check is enough, and destroyItem removes that same view.
                return view == object;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(mContext);
                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);//设置显示方式
                // Each page loads its URL with Glide only when the pager creates that page.
                Glide.with(mContext).load(list.get(position)).into(photoView);
                container.addView(photoView);
                return photoView;
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        detailBinding = DataBindingUtil.setContentView(this, R.layout.activity_parking_detail);
        // Injection runs before initView and initClick because both read the injected fields.
        ARouter.getInstance().inject(this);//只需要写在Activity里边，Atuowired装载
        initView();
        initClick();
        // Registration is undone in onDestroy, so upDataPlate receives String events only while
        // the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSuccess(ParkingDetailEntity parkingDetailEntity) {
        // A response without data leaves the screen as it was.
        ParkingDetailEntity.DataBean dataDean = parkingDetailEntity.getData();
        if (dataDean == null) {
            return;
        }
        // Clearing first keeps images from an earlier load, such as a reload after a plate update,
        // from piling up. The image requests are separate calls, so entries are added in the order
        // their results come back.
        list_img.clear();
        if (carStatus.equals("0")) {//车牌图片onImagSuccess_ent
            detailBinding.pdPayLayout.setVisibility(View.GONE);//金额状态
            detailBinding.pdOuttimeLayout.setVisibility(View.GONE);//离场时间
            // Image type "00" is the entry image; a car in the lot has no exit time or payment
            // row.
            mPresenter.getImg("" + dataDean.getEnterImg(), projId, "00", parkId);
        } else {
            mPresenter.getImg("" + dataDean.getEnterImg(), projId, "00", parkId);
            // A car that has left also requests the exit image with type "01", delivered to
            // onImagSuccess_leave.
            mPresenter.getImg("" + dataDean.getLeaveImg(), projId, "01", parkId);
            detailBinding.pdOuttimeLayout.setVisibility(View.VISIBLE);//离场时间
            detailBinding.pdOuttime.setText("" + dataDean.getLeaveTime());
            // A fee of exactly "0" hides both the payment row and the title button, so no
            // payment-detail link is offered.
            if (dataDean.getParkCost().equals("0")) {//停车费为0就隐藏
                detailBinding.pdPayLayout.setVisibility(View.GONE);//金额状态
                detailBinding.titlePd.titleStatus.setVisibility(View.GONE);
            } else {
                detailBinding.pdPayLayout.setVisibility(View.VISIBLE);//金额状态
                detailBinding.pdPay.setText("已支付");//已支付/未支付

            }
        }
        detailBinding.pdCarnum.setText(dataDean.getPlate());//车牌号
        // Stored as the old plate for later update requests.
        oldCarName = dataDean.getPlate();
        detailBinding.pdParktime.setText(dataDean.getStopTime());//停车时间
        detailBinding.pdCartype.setText(carTypeName);
        detailBinding.pdTime.setText(dataDean.getEnterTime());//进场时间
        // For a car in the lot the fee is shown as received. For one that has left it is divided
        // by 100, for example "500" shows "5.00".
        if (carStatus.equals("0")) {//停车费  不需要除以100
            detailBinding.pdMoney.setText(dataDean.getParkCost() + "");
        } else {//停车费
            detailBinding.pdMoney.setText(getMoneyResult(dataDean.getParkCost() + ""));
        }
        carType = dataDean.getCarType();
    }

    @Override
    public void onImagSuccess_ent(String img) {
        Glide.with(this).load(img).into(detailBinding.pdImg);
        // The entry URL is added to the viewer list as well as shown in the thumbnail.
        list_img.add(img);
    }

    @Override
    public void onImagSuccess_leave(String img) {
        Glide.with(this).load(img).into(detailBinding.pdImg2);
        list_img.add(img);
    }

    /**
     * Back closes the inline plate editor if it is open and finishes the activity otherwise. False
     * is returned for every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (detailBinding.editTextLayout.getVisibility() == View.VISIBLE) {
                detailBinding.editTextLayout.setVisibility(View.GONE);
                if (keyboardUtil != null) {
                    keyboardUtil.hideKeyboard();
                }
                detailBinding.keyboardView.setVisibility(View.GONE);
                detailBinding.editTextLayout.setVisibility(View.GONE);
            } else {
                finish();
            }
        }
        return false;
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onPUSuccess(NomorEntity entity) {
        // On code "200" the pending plate becomes the current plate, the record is reloaded with
        // it and listeners are told to refresh. Any other code shows the server message and keeps
        // the old plate.
        if (entity.getCode().equals("200")) {
            showToast("更换成功");
            plate = plate_temporary;
            mPresenter.getParkingDetail(id, carStatus, projId, channelId, parkId, plate);
            EventBus.getDefault().post(REFRESH_STATUS);
        } else {
            showToast(entity.getMsg());
        }
    }

    @Override
    public void onPDSuccess(NomorEntity entity) {
        // The refresh event is posted before finishing, so the list screen can reload without this
        // record.
        if (entity.getCode().equals("200")) {
            showToast("删除成功");
            EventBus.getDefault().post(REFRESH_STATUS);
            finish();
        } else {
            showToast(entity.getMsg());
        }
    }

    /**
     * Receives every String posted on EventBus on the main thread, including this screen's own
     * REFRESH_STATUS. That message splits to ["REFRESH_STATUS"], does not match "platepd" and is
     * ignored. "platepd,ABC1234" sends ABC1234 through the same 7-character rule as the editor,
     * but without trimming. A bare "platepd" throws on index 1 and is swallowed by the catch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDataPlate(String updatename) {
        try {
            String[] sArray = updatename.split(",");
            if (sArray[0].equals("platepd")) {
                String edittext = sArray[1];
                if (edittext.length() >= 7) {
                    mPresenter.getParkUpdate(id, edittext, carType, oldCarName, parkId, projId);
                    plate_temporary = edittext;
                    detailBinding.editText.setText("");
                    if (keyboardUtil != null) {
                        keyboardUtil.hideKeyboard();
                    }
                    detailBinding.editTextLayout.setVisibility(View.GONE);
                    detailBinding.keyboardView.setVisibility(View.GONE);
                } else {
                    ToastUtils2.showLongToast("请输入正确的车牌号");
                }
            }

        } catch (Exception e) {

        }


    }
}
