/*
 * Shows one meal order passed in the "mealModel" intent extra and lets the user cancel it. Every
 * onResume reloads the detail through HomeService.getOrderInfo, fills the text views, rebuilds the
 * service list and recomputes whether the cancel button shows. Tapping that button opens a confirm
 * dialog. Confirming sends cancelOrderById, and on success sets RESULT_OK, posts a ClientEvent and
 * opens a message dialog whose confirm finishes the screen. mealModel must be set in onCreate
 * before onResume, since both requests read its id.
 */
package com.galnodor.staff.client.user;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.galnodor.common.oldarch.activity.BaseWaterMarkActivity;
import com.galnodor.common.oldarch.eventbus.ClientEvent;
import com.galnodor.common.widget.TitleBarDj;
import com.galnodor.staff.R;
import com.galnodor.staff.client.bean.MealInfoModel;
import com.galnodor.staff.client.bean.MealModel;
import com.galnodor.staff.client.bean.MealService;
import com.galnodor.staff.client.task.Callback;
import com.galnodor.staff.client.task.HomeService;
import com.galnodor.staff.client.task.Task;

import app.util.AppUtils;
import app.util.SpUtils;
import app.util.ToastUtils2;

import dialog2.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.client.adapter.MealServiceAdapter;

import v2.ClickTracker;

/**
 * 套餐详情
 */
public class MealInfoActivity extends BaseWaterMarkActivity {

    @BindView(R.id.title_bar)
    TitleBarDj titleBar;
    @BindView(R.id.productNmeTv)
    TextView productNmeTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.serviceTimeTv)
    TextView serviceTimeTv;
    @BindView(R.id.serviceNumTv)
    TextView serviceNumTv;
    @BindView(R.id.serviceAddressTv)
    TextView serviceAddressTv;
    @BindView(R.id.serviceTypeTv)
    TextView serviceTypeTv;
    @BindView(R.id.remarkTv)
    TextView remarkTv;
    @BindView(R.id.serviceView)
    RecyclerView serviceView;
    @BindView(R.id.serviceNmeTv)
    TextView serviceNmeTv;
    @BindView(R.id.sumTv)
    TextView sumTv;
    @BindView(R.id.payTv)
    TextView payTv;
    @BindView(R.id.orderOnTimeTv)
    TextView orderOnTimeTv;
    @BindView(R.id.orderOnNumberTv)
    TextView orderOnNumberTv;
    @BindView(R.id.mealSaveBtn)
    LinearLayout mealSaveBtn;

    /**
     * Replaced by a fresh adapter on each load that returns services.
     */
    private MealServiceAdapter adapter = null;
    /**
     * Read once from the intent. Each request and the header text use it, so it must not be null
     * after onCreate.
     */
    private MealModel mealModel = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMainLayout(R.layout.client_meal_info);
        ButterKnife.bind(this);

        titleBar.setOnLeftMenuListener(this::onBackClicked);
        // getExtras() returns null when the intent has no extras, so callers must always put a
        // Serializable MealModel under "mealModel".
        mealModel = (MealModel) getIntent().getExtras().getSerializable("mealModel");
    }

    private void onBackClicked(View view) {
        ClickTracker.onClick(view);
        finish();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen repeats the detail request and
        // reapplies the button rule.
        initData();

    }

    /**
     * cancelOrder only enqueues the request, so the dialog is dismissed before any reply arrives.
     */
    private void onCancelConfirmed(ConfirmDialog confirmDialog, View it) {
        ClickTracker.onClick(it);
        cancelOrder(mealModel.getId());
        confirmDialog.dismiss();

    }

    private static void dismissCancelDialog(ConfirmDialog confirmDialog, View it) {
        ClickTracker.onClick(it);
        confirmDialog.dismiss();
    }

    /**
     * Reached only from the post-cancel message dialog. It closes this screen, which hands back
     * the RESULT_OK set before.
     */
    private void onExitConfirmed(ConfirmDialog confirmDialog, View it) {
        ClickTracker.onClick(it);
        finish();
        confirmDialog.dismiss();

    }

    private static void dismissDialog(ConfirmDialog confirmDialog, View it) {
        ClickTracker.onClick(it);
        confirmDialog.dismiss();
    }

    @OnClick({R.id.mealSaveBtn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.mealSaveBtn) {
            // A rapid second tap returns without opening another dialog, on top of the debounce in
            // the view binding.
            if (AppUtils.isFastClick()) {
                return;
            }
            ConfirmDialog confirmDialog = new ConfirmDialog(this);
            confirmDialog.setTitleText("提示");
            confirmDialog.setMessageText("确定要取消吗？");
            confirmDialog.setConfirmText("确定", it -> onCancelConfirmed(confirmDialog, it));
            confirmDialog.setCancelText("取消", it -> dismissCancelDialog(confirmDialog, it));
            confirmDialog.show();
        }

    }

    private void initData() {
        //基本信息
        loadMealInfo(mealModel.getId());
        try {
            int isPay = getIntent().getIntExtra("isPay", -1);
            // The button shows only if isPay is 0, the status is neither "97" nor "98", and
            // surplusNum equals totalNum. With surplus 4 and total "4" it shows; with total "5",
            // or with isPay absent (-1), it is hidden.
            mealSaveBtn.setVisibility(isPay == 0 && !"97".equals(mealModel.getOrderStatus()) && !"98".equals(mealModel.getOrderStatus()) && mealModel.getSurplusNum() == Integer.parseInt(mealModel.getTotalNum()) ? LinearLayout.VISIBLE : LinearLayout.GONE);

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends {"id", "visitType":"1"} as a JSON body, authorised by the token stored under
     * "accessToken".
     */
    private void cancelOrder(String id) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", id);
        jsonObject.addProperty("visitType", "1");
        String param = jsonObject.toString();
        String token = SpUtils.getString("accessToken");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param);

        Task.create(HomeService.class, token).cancelOrderById(body).enqueue(new Callback<String>() {
            @Override
            public void onError(String msg) {
                // A failure only toasts the message. The screen and its result stay unchanged.
                ToastUtils2.showShortToast(msg);
            }

            @Override
            public void onSuccess(String todayVisitInfoModel) {
                // The result is set before the dialog so it is already in place when the dialog's
                // confirm finishes the screen.
                setResult(RESULT_OK);
                showMessageDialog("取消成功，退款将在7-15个工作日内原路返回");
                // Posts event code 101 on the default EventBus after the dialog is shown.
                EventBus.getDefault().post(new ClientEvent(101));
            }
        });
    }

    /**
     * Masks the middle four digits of any run of 3+4+4 digits, so "13812345678" becomes
     * "138****5678". Strings without such a run come back unchanged, and a null phone throws.
     */
    public static String settingphone(String phone) {
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * 获取套餐详情
     */
    private void loadMealInfo(String id) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", id);
        // Same request shape as cancelOrder, with visitType "12" and sent to getOrderInfo.
        jsonObject.addProperty("visitType", "12");
        String param = jsonObject.toString();
        String token = SpUtils.getString("accessToken");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param);
        Task.create(HomeService.class, token).getOrderInfo(body).enqueue(new Callback<String>() {
            @Override
            public void onError(String msg) {
                Log.i("=======getOrderList==", "" + msg);
            }

            @Override
            public void onSuccess(String todayVisitInfoModel) {
                // Gson returns null for an empty body, and that case is only logged below.
                MealInfoModel mealInfoModel = new Gson().fromJson(todayVisitInfoModel, MealInfoModel.class);
                if (mealInfoModel != null) {
                    fillMealInfo(mealInfoModel);
                    boolean hasList = false;
                    List<MealService> list = new ArrayList<>();
                    // With a null or empty service list the text fields still update, but the list
                    // is not rebuilt, so any adapter from an earlier load stays on screen.
                    if (mealInfoModel.getServiceList() != null && mealInfoModel.getServiceList().size() > 0) {
                        // only the first service with status 1 is marked "0", all others "1"
                        for (MealService mealService : mealInfoModel.getServiceList()) {
                            // The flag is written onto the parsed objects themselves. For statuses
                            // [2, 1, 1] the flags become "1", "0", "1".
                            if (mealService.getOrderServiceStatus() == 1 && !hasList) {
                                mealService.setUnAllowedEditTime("0");
                                hasList = true;
                            } else {
                                mealService.setUnAllowedEditTime("1");
                            }
                            list.add(mealService);
                        }
                        Log.i("=======list==", new Gson().toJson(list));
                        // The order number goes to the adapter along with the list.
                        showServiceList(list, mealInfoModel.getOrderNo());
                    }
                } else {
                    Log.i("=======全部==", "全部列表为空!");
                }
            }
        });
    }

    protected void fillMealInfo(MealInfoModel mealInfoModel) {
        // The product name and class come from the intent's mealModel, not from the response.
        productNmeTv.setText(mealModel.getProductClassName());
        String startTime = mealInfoModel.getFirstServiceTime();
        // Keeps the first 16 characters and swaps "T" for a space, so "yyyy-MM-ddTHH:mm:ss" shows
        // as "yyyy-MM-dd HH:mm". Shorter strings show as they are.
        String displayTime = startTime.length() >= 16
                ? startTime.substring(0, 16).replace("T", " ")
                : startTime;
        timeTv.setText(displayTime + " (首次服务)");
        serviceTimeTv.setText(mealInfoModel.getServiceTimeNum() + "小时");
        // The parts are joined with no separators: count 1, unit "week", rate 2 gives "1周2次".
        serviceNumTv.setText(mealInfoModel.getRateUnitCount() + toUnitLabel(mealInfoModel.getRateUnit()) + mealInfoModel.getRate() + "次");
        serviceAddressTv.setText(mealInfoModel.getOrderServiceFullAddress());
        serviceTypeTv.setText(mealInfoModel.getOrderServiceLinkman() + "  " + settingphone(mealInfoModel.getOrderServiceMobile()));
        remarkTv.setText(mealInfoModel.getRemarks());
        serviceNmeTv.setText(mealModel.getProductName());
        sumTv.setText("¥" + mealInfoModel.getOrderMoney());
        payTv.setText("¥" + mealInfoModel.getOrderActualMoney());
        orderOnTimeTv.setText(mealInfoModel.getCreateDate());
        orderOnNumberTv.setText(mealInfoModel.getOrderNo());
    }

    private String toUnitLabel(String unit) {
        // A switch on a null String throws, and units other than week and month pass through
        // unchanged.
        switch (unit) {
            case "week":
                return "周";
            case "month":
                return "月";
            default:
                return unit;
        }
    }

    /**
     * Builds a dialog with the cancel button hidden, so its confirm, which finishes the activity,
     * is the only choice shown.
     */
    protected void showMessageDialog(String msg) {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);

        confirmDialog.setTitleText("提示");
        confirmDialog.setMessageText(msg);
        confirmDialog.setConfirmText("确定", it -> onExitConfirmed(confirmDialog, it));
        confirmDialog.setCancelText("取消", it -> dismissDialog(confirmDialog, it));
        confirmDialog.show();
        confirmDialog.setCancelHidden(true);

    }

    protected void showServiceList(List<MealService> mealServices, String orderNo) {
        // Each call builds a new adapter and layout manager. The list and order number are set
        // after the adapter is attached.
        adapter = new MealServiceAdapter();
        serviceView.setAdapter(adapter);
        serviceView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setList(mealServices);
        adapter.setOrderNo(orderNo);
    }
}
