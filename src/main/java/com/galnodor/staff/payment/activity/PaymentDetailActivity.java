/*
 * Shows one object's owner bills up to an end month, filtered by payment type, and leads either to
 * a single bill's screen or to a payment reminder screen. onCreate reads the filter values from
 * the launching Intent, wires the views and a list fragment, then calls getData. getData sends the
 * detail query through PaymentDetailPresenter and the SMS batch check through SmsBatchPresenter.
 * Results come back through the view callbacks: dropdown options go to the selector, bill rows go
 * to the fragment, and the not-reminder message is kept for the reminder screen. Picking a payment
 * type stores its key in payType and reruns getData.
 */
package com.galnodor.staff.payment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.payment.mvp.PaymentFinalView;
import app.payment.mvp.SmsBatchView;
import app.payment.remote.PaymentDetailRepository;
import app.payment.remote.PaymentSummaryRepository;
import app.payment2.PaymentDetailPresenter;
import app.payment2.SmsBatchPresenter;
import app.util.AppUtils;
import app.util.DateUtils;
import app.util.ResourceUtils2;
import app.util.ToastUtils2;
import app.util.UserInfoUtils;
import v2.ClickTracker;

import com.galnodor.common.oldarch.activity.BaseRequestWithTitleActivity;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.widget.StringDropdownSelectorView;
import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.payment.api.entity.PaymentDetailFinalEntity;
import com.galnodor.payment.api.entity.PaymentDetailOwnerEntity;
import com.galnodor.staff.R;
import com.galnodor.staff.bean.payment.DatasEntity;
import com.galnodor.staff.bean.payment.PaymentHouseOwnerEntity;
import com.galnodor.staff.bean.payment.PaymentOwnedInfoEntity;

import payment.owner.PaymentDetailFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 业主账单
 */

public class PaymentDetailActivity extends BaseRequestWithTitleActivity implements
    PaymentFinalView
    , SmsBatchView {

    private String title;
    private StringDropdownSelectorView paymentTypeSelector;
    private LinearLayout selectorWrapper;
    private TextView dateText;
    private TextView statusText;
    private Button callPayButton;
    private PaymentDetailFragment ownerListFragment;
    private PaymentDetailPresenter presenter;
    /**
     * Payment type filter sent with each query; it starts as the "all" string resource and becomes
     * the key of the picked dropdown item.
     */
    private String payType;
    private String payState;
    /**
     * Month string from the Intent; it is forwarded unchanged to the next screens and converted
     * with DateUtils only for the query map and the header text.
     */
    private String endMonth;
    private String objectId;
    private String areaId;
    private String whId;
    private String areaName;

    /**
     * Builds the detail query from the current filter fields and fires both requests; it runs once
     * at the end of onCreate and again after every dropdown pick.
     */
    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("objectId", objectId);
        params.put("endMonth", endMonth);
        params.put("payState", payState);
        // This replaces the raw endMonth put two lines above, so the request carries only the
        // DateUtils-converted month.
        params.put("endMonth", DateUtils.convertDateFormat("yyyy-MM", "yyyy.MM", endMonth));
        params.put("payType", payType);
        presenter.loadDetails(params);

        // Takes the map passed in the "params" extra and adds showLoading to it before the SMS
        // batch check.
        Map<String, Object> mapParams = (Map<String, Object>) getIntent().getSerializableExtra("params");
        mapParams.put("showLoading", "1");
        listPresenter.checkSmsBatch(mapParams);
    }


    @Override
    public void showFinalKeyValues(List<KeyValueEntity> entities) {
        paymentTypeSelector.setDataList(entities);
    }

    @Override
    public void showPaymentDetailFinalList(List<PaymentDetailFinalEntity> entities) {

        ownerListFragment.setEntities(entities);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (paymentTypeSelector.isShowing()) {
            paymentTypeSelector.dismiss();
            return false;
        }

        return super.dispatchTouchEvent(ev);
    }

    private SmsBatchPresenter listPresenter;
    String notReminderMsg;
    @Override
    public void showSmsOwnedList(List<PaymentOwnedInfoEntity> entities) {
        // Only the first element's message is read; a null or empty message is stored as "", so
        // once this has run the reminder screen gets a non-null string.
        notReminderMsg = entities.get(0).getNotReminderMsg();
        if (TextUtils.isEmpty(notReminderMsg)) {
            notReminderMsg = "";
        }
    }

    @Override
    public void showSmsBatchData(DatasEntity data) {

    }

    @Override
    public BasePresenter getBasePresenter() {
        // Both presenters are created here; getData uses presenter and listPresenter, which are
        // assigned nowhere else, so this must run before getData. Only the detail presenter is
        // returned to the base class.
        presenter = new PaymentDetailPresenter(
                new PaymentDetailRepository(), this);
        listPresenter = new SmsBatchPresenter(new PaymentSummaryRepository(), this);
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLoadingMessage("查询中");
        setMainLayout(R.layout.activity_payment_detail);
        title = getIntent().getStringExtra("title");
        endMonth = getIntent().getStringExtra("endMonth");
        payState = getIntent().getStringExtra("payState");
        objectId = getIntent().getStringExtra("objectId");
        areaId = getIntent().getStringExtra("areaId");
        whId = getIntent().getStringExtra("whId");
        areaName = getIntent().getStringExtra("areaName");

        selectorWrapper = findViewById(R.id.ll_selector_wrapper);
        paymentTypeSelector = findViewById(R.id.dsv_payment_type);
        dateText = findViewById(R.id.tv_date);
        statusText = findViewById(R.id.tv_status);
        callPayButton = findViewById(R.id.btn_call_pay);

        // The header shows the converted month; statusText shows payState exactly as received.
        dateText.setText(DateUtils.convertDateFormat("截至yyyy年MM月", "yyyy.MM", endMonth));
        statusText.setText(payState);
        setTitle(title);
        // Because payType starts as the "all" string, the first query asks for every payment type
        // until an item is picked.
        payType = ResourceUtils2.getString(R.string.all);
        paymentTypeSelector.setDefaultText(ResourceUtils2.getString(R.string.payment_type));
        ownerListFragment = new PaymentDetailFragment();

        getSupportFragmentManager().beginTransaction().replace(R.id.fl_list, ownerListFragment).commit();

        paymentTypeSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                paymentTypeSelector.showDropdown(selectorWrapper, 0, 0);
            }
        });

        paymentTypeSelector.setOnItemClickListener(new StringDropdownSelectorView.OnItemClickListener2() {
            @Override
            public void onItemClick(KeyValueEntity entity, int position) {
                // The picked item's key replaces the type filter and the whole query is reloaded;
                // the month and state filters stay as they were.
                payType = entity.getKey();
                getData();
            }
        });

        ownerListFragment.setOwnerClickListener(new PaymentDetailFragment.OwnerClickListener() {
            @Override
            public void onOwnerClick(PaymentDetailOwnerEntity entity, int position) {
                // Taps that AppUtils.isFastClick rejects are ignored. Object-level values come
                // from this screen, while subject, owner, fee and area come from the tapped row,
                // so areaId and areaName here are the row's, not the ones this screen received.
                if (AppUtils.isFastClick()) return;
                Intent detailIntent = new Intent(PaymentDetailActivity.this, PaymentDetailBillActivity.class);
                detailIntent.putExtra("title", title);
                detailIntent.putExtra("payState", payState);
                detailIntent.putExtra("endMonth", endMonth);
                detailIntent.putExtra("objectId", objectId);
                detailIntent.putExtra("subjectId", entity.getSubjectId());
                detailIntent.putExtra("ownerId", entity.getOwnerId());
                detailIntent.putExtra("feeId", entity.getFeeId());
                detailIntent.putExtra("areaId", entity.getAreaId());
                detailIntent.putExtra("areaName", entity.getAreaName());
                startActivity(detailIntent);
            }
        });

        callPayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                if (AppUtils.isFastClick()) return;
                // The checks run in order and the first failure stops with a toast: no list loaded
                // yet, isAdapterEmpty returning false, no selected subject, or checked rows with
                // more than one fee owner.
                if (ownerListFragment.getEntities() == null) return;
                PaymentOwnedInfoEntity info = new PaymentOwnedInfoEntity();
                List<PaymentHouseOwnerEntity> customInfo = null;
                // Without a PaymentOwnedInfoEntity extra, info stays a new empty entity so
                // getObjType still has an object to read, and customInfo stays null so the contact
                // loop is skipped.
                if (getIntent().getSerializableExtra("PaymentOwnedInfoEntity") != null
                        && getIntent().getSerializableExtra("PaymentOwnedInfoEntity") instanceof PaymentOwnedInfoEntity) {
                    info = (PaymentOwnedInfoEntity) getIntent().getSerializableExtra("PaymentOwnedInfoEntity");
                    customInfo = info.getCustDatas();
                }
                if (!ownerListFragment.isAdapterEmpty()) {
                    ToastUtils2.showShortToast("请选择催缴项目");
                    return;
                }
                if (ownerListFragment.getSelectedSubTypeModels().size() == 0) {
                    ToastUtils2.showShortToast("请选择催缴科目");
                    return;
                }
                if (!isEqual(ownerListFragment.getCheckedOwners())) {
                    ToastUtils2.showShortToast("请勾选单一业主进行催缴");
                    return;
                }
                Intent intent = new Intent(PaymentDetailActivity.this, CallPaymentActivity.class);
                Map<String, Object> param = new HashMap<>();
                param.put("accounts", UserInfoUtils.getUserAccount());
                param.put("accountsName", UserInfoUtils.getUserNickname());
                param.put("accountsMobile", UserInfoUtils.getUserPhone());
                param.put("payState", payState);
                param.put("endMonth", endMonth);
                param.put("reminderType", "单个");
                param.put("objId", objectId);
                param.put("objName", title);
                param.put("objType", info.getObjType());
                // Contacts are matched to checked rows that are owners when the row's feeOwner
                // equals the contact's ownerName; each match overwrites ownerName and mobile, so
                // the last match wins. Example: contacts [A, B] and one checked owner row for B
                // give B's name and mobile.
                if (customInfo != null) {
                    for (int i = 0; i <= customInfo.size() - 1; i++) {
                        String moblie = customInfo.get(i).getMobile();
                        String ownerName = customInfo.get(i).getOwnerName();
                        for (int j = 0; j < ownerListFragment.getCheckedOwners().size(); j++) {
                            if (ownerListFragment.getCheckedOwners().get(j).isOwner() && ownerListFragment.getCheckedOwners().get(j).getFeeOwner().equals(customInfo.get(i).getOwnerName())) {
                                param.put("ownerName", customInfo.get(i).getOwnerName());
                                param.put("mobile", customInfo.get(i).getMobile());
                            }
                        }
                    }
                }

                // ownerId and feeType likewise come from the last checked row that is an owner; if
                // no checked row is an owner, neither is set.
                for (int i = 0; i < ownerListFragment.getCheckedOwners().size(); i++) {
                    if (ownerListFragment.getCheckedOwners().get(i).isOwner()){
                        param.put("ownerId", ownerListFragment.getCheckedOwners().get(i).getOwnerId());
                        intent.putExtra("feeType", ownerListFragment.getCheckedOwners().get(i).getFeeType());
                    }
                }
                param.put("areaId", areaId);
                param.put("whId", whId);
                param.put("areaName", areaName);
                // The reminder screen receives the request map, the stored not-reminder message,
                // the selected subjects and whether every item is selected.
                intent.putExtra("mapParams", (Serializable) param);
                intent.putExtra("notReminderMsg", notReminderMsg);
                intent.putExtra("dataList", (Serializable) ownerListFragment.getSelectedSubTypeModels());
                intent.putExtra("b", ownerListFragment.isAllSelected());
                startActivity(intent);
            }
        });
        initExtras();
        getData();
    }

    private void initExtras() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An open dropdown is closed along with the activity.
        paymentTypeSelector.dismiss();
    }

    /**
     * 判断所有的feeOwner是否全部相等
     */
    public static boolean isEqual(List<PaymentDetailOwnerEntity> list) {
        // 获取第一个元素的feeOwner值
        List<String> lists = new ArrayList<>();
        // Collects every feeOwner, then compares each to the first. Example: [A, A] returns true,
        // [A, B] returns false at B. It reads element 0, so the list must not be empty, and equals
        // is called on each feeOwner, so none may be null.
        for (PaymentDetailOwnerEntity o : list) {
            lists.add(o.getFeeOwner());
        }
        String firstOwner = lists.get(0);
        for (String feeOwner : lists) {
            if (!feeOwner.equals(firstOwner)) {
                System.out.println("有一个不相等，返回false");
                return false;
            }
        }
        return true;
    }
}
