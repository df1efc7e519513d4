/*
 * Shows an order summary built from the "data" intent extra and, once the agreement box is ticked,
 * places the order in two network steps. initData parses that extra into SubmitOrderModel to fill
 * the views, and keeps the raw JSON in dataJson. On save, queryOwnerId looks up an owner id for
 * the "mobile" extra. Then submitOrder reuses the "requestData" object from dataJson, adds the
 * remark, user ids and ownerId, and posts it. On success it posts ClientEvent 101, opens
 * OrderDetailWebActivity with the new order's id and number, sets RESULT_OK and finishes.
 */
package com.galnodor.staff.client.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.galnodor.common.oldarch.activity.BaseWaterMarkActivity;
import com.galnodor.common.oldarch.eventbus.ClientEvent;
import com.galnodor.common.widget.TitleBarDj;
import com.galnodor.staff.R;
import com.galnodor.staff.client.bean.OrderSubmitModel;
import com.galnodor.staff.client.bean.SubmitOrderModel;
import com.galnodor.staff.client.task.Callback;
import com.galnodor.staff.client.task.HomeService;
import com.galnodor.staff.client.task.Task;

import app.util.AppUtils;
import app.util.SpUtils;
import app.util.ToastUtils2;

import org.greenrobot.eventbus.EventBus;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import v2.ClickTracker;

/**
 * 立即下单
 */
public class OrderSubmitActivity extends BaseWaterMarkActivity {
    /**
     * Actual order amount copied from requestData in initData and shown in moneyTv as the same
     * string.
     */
    private String price;
    /**
     * Order number from the putOrder response. It stays empty until a submission succeeds, then
     * goes to the detail screen as "orderNo".
     */
    private String orderPayNo = "";

    @BindView(R.id.title_bar)
    TitleBarDj titleBar;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.addressTv)
    TextView addressTv;
    @BindView(R.id.llc1)
    LinearLayout llc1;
    @BindView(R.id.typeTv)
    TextView typeTv;
    @BindView(R.id.productNameTv)
    TextView productNameTv;
    @BindView(R.id.tvServiceTitle)
    TextView tvServiceTitle;
    @BindView(R.id.serviceNumTv)
    TextView serviceNumTv;
    @BindView(R.id.serviceTimeTv)
    TextView serviceTimeTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.llc2)
    LinearLayout llc2;
    @BindView(R.id.myCoupon)
    LinearLayout myCoupon;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.myRemark)
    LinearLayout myRemark;
    @BindView(R.id.isCheck)
    CheckBox isCheck;
    @BindView(R.id.tvAgreement)
    TextView tvAgreement;
    @BindView(R.id.moneyTv)
    TextView moneyTv;
    @BindView(R.id.saveBtn)
    TextView saveBtn;
    @BindView(R.id.ll_extra)
    LinearLayout llExtra;
    /**
     * Raw "data" extra. initData parses it for display, and submitOrder parses it again to get its
     * "requestData" object as the base of the request body, so both depend on the same JSON shape.
     */
    private String dataJson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMainLayout(R.layout.client_submit);
        ButterKnife.bind(this);
        // The title bar's left menu records the click with ClickTracker and closes the screen
        // without setting a result.
        titleBar.setOnLeftMenuListener(v -> onLeftMenuClick(v));

        initData();
    }

    private void onLeftMenuClick(View v) {
        ClickTracker.onClick(v);
        finish();
    }

    /**
     * Single handler for the remark row, save button and agreement link; it tells them apart by
     * view id.
     */
    @OnClick({R.id.myRemark, R.id.saveBtn, R.id.tvAgreement})
    public void onViewClicked(View view) {
        // The AppUtils.isFastClick() check comes before the switch, so all three actions share it.
        if (AppUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.myRemark:
                // The current remark is passed in so RemarkActivity can prefill it. The edited
                // text comes back in onActivityResult under request code 104.
                Intent intent = new Intent(OrderSubmitActivity.this, RemarkActivity.class);
                intent.putExtra("remark", tvRemark.getText().toString());
                startActivityForResult(intent, 104);
                break;
            case R.id.saveBtn:
                // The agreement checkbox must be ticked before anything is sent; otherwise only a
                // toast is shown.
                if (!isCheck.isChecked()) {
                    ToastUtils2.showShortToast("请阅读并同意《到家用户协议》");
                    return;
                }
                // An owner id is needed first, so saving starts with the lookup, and submitOrder
                // runs only from that lookup's success callback.
                queryOwnerId();
                break;

            case R.id.tvAgreement:
                startActivity(new Intent(this, AgreementActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Posts {"mobile": value of the "mobile" extra} to checkOwnerMobile with the stored access
     * token. The loading dialog opened here is dismissed in both callbacks.
     */
    private void queryOwnerId() {
        JSONObject jsonObject = new JSONObject();
        String mobile = getIntent().getStringExtra("mobile");
        try {
            jsonObject.put("mobile", mobile);
        } catch (JSONException e) {
        }
        showLoadingDialog();
        String json = jsonObject.toString();
        String accessToken = SpUtils.getString("accessToken");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Task.create(HomeService.class, accessToken).checkOwnerMobile(body).enqueue(new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                dismissLoadingDialog();
                // An empty body stops here silently, and a body without "ownerId" shows a toast;
                // in both cases no order is sent.
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                try {
                    // A body that is not a JSON object throws here and ends in the same toast as a
                    // missing "ownerId".
                    JSONObject jsonObject = new JSONObject(result);
                    String ownerId = jsonObject.getString("ownerId");
                    submitOrder(ownerId);
                } catch (JSONException e) {
                    ToastUtils2.showShortToast("查询业主信息失败");
                }
            }

            @Override
            public void onError(String msg) {
                dismissLoadingDialog();
                ToastUtils2.showShortToast(msg);
            }
        });
    }

    /**
     * Copies the "requestData" object of dataJson, so the fields chosen on the previous screen are
     * sent as they are. It then sets visitType "12", the remark, userMobile, ownerId, orderType 2,
     * managerId (the stored userId) and managerAddrId from the intent.
     */
    private void submitOrder(String ownerId) {
        try {
            // If dataJson has no "requestData" object, this throws JSONException and the outer
            // catch skips the whole request.
            JSONObject jsonObject = new JSONObject(dataJson).getJSONObject("requestData");
            jsonObject.put("visitType", "12");
            jsonObject.put("remarks", tvRemark.getText().toString());
            String userMobile = SpUtils.getString("userMobile");
            String userId = SpUtils.getString("userId");
            jsonObject.put("userMobile", userMobile);
            String managerAddrId = getIntent().getStringExtra("managerAddrId");
            jsonObject.put("ownerId", ownerId);
            jsonObject.put("orderType", 2);
            jsonObject.put("managerId", userId);
            jsonObject.put("managerAddrId", managerAddrId);
            String json = jsonObject.toString();

            // The dialog opens only after the body is built, so a JSON failure above never leaves
            // it showing.
            showLoadingDialog();
            String accessToken = SpUtils.getString("accessToken");
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            Task.create(HomeService.class, accessToken).putOrder(body).enqueue(new Callback<String>() {
                @Override
                public void onSuccess(String result) {
                    dismissLoadingDialog();
                    if (TextUtils.isEmpty(result)) {
                        return;
                    }
                    // The response is mapped to OrderSubmitModel. Its id goes out as both "id" and
                    // "idForH5", and its order number as "orderNo".
                    OrderSubmitModel orderSubmitModel = new Gson().fromJson(result, OrderSubmitModel.class);
                    orderPayNo = orderSubmitModel.getOrderNo();
                    Log.i("===========orderPayNo=", "" + orderPayNo);
                    // Posted before navigating, so subscribers get ClientEvent 101 even though
                    // this screen finishes right after.
                    EventBus.getDefault().post(new ClientEvent(101));
                    Intent intent = new Intent(OrderSubmitActivity.this, OrderDetailWebActivity.class);
                    intent.putExtra("id", orderSubmitModel.getId());
                    intent.putExtra("idForH5", orderSubmitModel.getId());
                    intent.putExtra("flag", "0");
                    intent.putExtra("isPay", "0");
                    intent.putExtra("orderNo", orderPayNo);
                    // The detail screen is started, then this activity reports RESULT_OK to its
                    // own caller and finishes in the same callback.
                    startActivityForResult(intent, 109);
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onError(String msg) {
                    dismissLoadingDialog();
                    ToastUtils2.showShortToast(msg);
                }
            });
        } catch (JSONException e) {
        }
    }

    /**
     * Fills the summary views from the "data" extra. A missing or empty extra returns before any
     * view is set. A Gson syntax error or a non-numeric unit code stops partway, and the views
     * already filled keep their text.
     */
    protected void initData() {
        dataJson = getIntent().getStringExtra("data");
        if (TextUtils.isEmpty(dataJson)) {
            return;
        }
        try {
            SubmitOrderModel model = new Gson().fromJson(dataJson, SubmitOrderModel.class);
            SubmitOrderModel.RequestDataBean requestDataBean = model.getRequestData();
            SubmitOrderModel.ViewDataBean viewDataBean = model.getViewData();
            SubmitOrderModel.ViewDataBean.SpecsCurrentObjBean specsCurrentObjBean = viewDataBean.getSpecsCurrentObj();

            price = requestDataBean.getOrderActualMoney();
            moneyTv.setText(price);
            nameTv.setText(viewDataBean.getAddress().getUserInfo());
            addressTv.setText(viewDataBean.getAddress().getAddressInfo());
            typeTv.setText(viewDataBean.getProductName());
            String unit = "";
            // Unit "15" shows "specsName-unitName". Any other unit adds the sale price: specsName
            // "Basic", salePrice 50 and unitName "hour" give "Basic-50元/hour".
            if ("15".equals(specsCurrentObjBean.getUnit())) {
                unit = specsCurrentObjBean.getSpecsName() + "-" + specsCurrentObjBean.getUnitName();
            } else {
                unit = specsCurrentObjBean.getSpecsName() + "-" + specsCurrentObjBean.getSalePrice() + "元/" + specsCurrentObjBean.getUnitName();
            }

            productNameTv.setText(unit);
            // A serviceValue above 1 shows llExtra with the rate's remarks in serviceTimeTv.
            // Otherwise the row is hidden and the text cleared.
            if (specsCurrentObjBean.getServiceValue() > 1) {
                llExtra.setVisibility(View.VISIBLE);
                serviceTimeTv.setText(viewDataBean.getRatesCurrentObj().getRemarks());
            } else {
                llExtra.setVisibility(View.GONE);
                serviceTimeTv.setText("");
            }

            String unitName = "";
            String unitCode = specsCurrentObjBean.getUnit();
            if (!TextUtils.isEmpty(unitCode)) {
                // unitCode is used as an index into productUnit. A non-numeric value ends initData
                // through the NumberFormatException catch, leaving the count and time views unset.
                int unitIndex = Integer.parseInt(unitCode);
                tvServiceTitle.setText(viewDataBean.getProductUnit().get(unitIndex).getText());
                unitName = viewDataBean.getProductUnit().get(unitIndex).getUnitName();
            }
            String serviceNum = "";

            // The count comes from the first rule that matches. Fixed-time state 0 with unit "1"
            // uses serveDuration; otherwise a serviceValue above 1 uses that value; otherwise
            // prodNum is used. For example, fixedTimeState 1, serviceValue 3 and unitName "h" show
            // "3h". With an empty unit code, unitName stays "" and only the number appears.
            if (specsCurrentObjBean.getFixedTimeState() == 0 && "1".equals(specsCurrentObjBean.getUnit())) {
                serviceNum = viewDataBean.getServeDuration();
            } else if (specsCurrentObjBean.getServiceValue() > 1) {
                serviceNum = specsCurrentObjBean.getServiceValue() + "";
            } else {
                serviceNum = requestDataBean.getProdNum() + "";
            }

            serviceNumTv.setText(serviceNum + unitName);
            StringBuilder sb = new StringBuilder();
            // Joins the firstRateServerTime entries one per line with no trailing newline:
            // ["9:00", "14:00"] gives "9:00\n14:00". An empty list leaves timeTv blank.
            for (int i = 0; i < requestDataBean.getFirstRateServerTime().size(); i++) {
                sb.append(requestDataBean.getFirstRateServerTime().get(i));

                if (i != requestDataBean.getFirstRateServerTime().size() - 1) {
                    sb.append("\n");
                }
            }
            timeTv.setText(sb.toString());
        } catch (JsonSyntaxException e) {
            // Malformed JSON is only logged; views filled before the error keep their values.
            Log.e("error", e.toString());
        } catch (NumberFormatException e) {
        }
    }

    /**
     * Only RESULT_OK results are handled. For 104 the remark text is replaced with
     * RemarkActivity's "remark" extra, and for 109 this screen closes once the order detail
     * returns.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 104) {
            if (data != null) {
                tvRemark.setText(data.getStringExtra("remark"));
            }
        } else if (requestCode == 109) {
            finish();
        }


    }

}
