/*
 * Shows one month's payment detail tree for a project, lets staff filter it by payment type, open
 * an owner's bills, and start a payment reminder for checked items. onCreate binds the layout,
 * initView copies the intent extras into fields, and getData sends two requests: a detail load
 * through basePresenter and an SMS batch check through detailPresenter, both created in
 * getBasePresenter. The presenter callbacks fill the payment-type dropdown and store
 * notReminderMsg. The call-pay button checks the tree selection, builds a parameter map from the
 * fields, user info and checked rows, and passes it to CallPaymentActivity.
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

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

import app.util.AppUtils;
import app.util.DateUtils;
import app.util.ResourceUtils2;
import app.util.ToastUtils2;
import app.util.UserInfoUtils;

import binding.BindView2;
import inject.OnClick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.payment.adapter.OwnerTreeAdapter;
import app.payment.mvp.PaymentFinalView;
import app.payment.mvp.SmsBatchView;
import listener.OnRecyclerItemClickListener;
import app.payment2.PaymentDetailPresenter;
import app.payment2.SmsBatchPresenter;
import app.payment.remote.PaymentDetailRepository;
import app.payment.remote.PaymentSummaryRepository;
import v2.ClickTracker;

public class PaymentDetailMonthActivity extends BaseRequestWithTitleActivity implements PaymentFinalView, SmsBatchView {

    @BindView2(R.id.ll_selector_wrapper)
    private LinearLayout llSelectorWrapper;
    @BindView2(R.id.dsv_payment_type)
    private StringDropdownSelectorView paymentTypeSelector;
    @BindView2(R.id.tv_date)
    private TextView dateView;
    @BindView2(R.id.tv_status)
    private TextView statusView;
    @BindView2(R.id.btn_call_pay)
    private Button callPayButton;
    @BindView2(R.id.recyclerView)
    private RecyclerView recyclerView;
    private OwnerTreeAdapter ownerAdapter;
    /**
     * Created in getBasePresenter and returned to the base class; getData calls loadDetails on it.
     */
    private PaymentDetailPresenter basePresenter;
    /**
     * Also created in getBasePresenter but kept only in this field; getData runs checkSmsBatch
     * through it.
     */
    private SmsBatchPresenter detailPresenter;

    private String title;
    private String endMonth;
    private String objectId;
    private String payState;
    /**
     * Starts as the localized "all" text and becomes the key of the dropdown item the user picks;
     * sent with every detail request.
     */
    private String payType;
    private String areaId;
    private String areaName;

    /**
     * Null until showSmsOwnedList runs, then never null; forwarded unchanged to
     * CallPaymentActivity.
     */
    private String notReminderMsg;

    private void initView() {
        title = getIntent().getStringExtra("title");
        endMonth = getIntent().getStringExtra("endMonth");
        payState = getIntent().getStringExtra("payState");
        objectId = getIntent().getStringExtra("objectId");
        areaId = getIntent().getStringExtra("areaId");
        areaName = getIntent().getStringExtra("areaName");

        // endMonth arrives in yyyy.MM form, the same source pattern getData uses, and is shown
        // with the 截至yyyy年MM月 pattern.
        dateView.setText(DateUtils.convertDateFormat("截至yyyy年MM月", "yyyy.MM", endMonth));
        statusView.setText(payState);
        setTitle(title);
        payType = ResourceUtils2.getString(R.string.all);
        paymentTypeSelector.setDefaultText(ResourceUtils2.getString(R.string.payment_type));
        paymentTypeSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                paymentTypeSelector.showDropdown(llSelectorWrapper, 0, 0);
            }
        });
        // Picking a payment type stores its key and reruns both requests, so the SMS batch check
        // repeats on every filter change.
        paymentTypeSelector.setOnItemClickListener(new StringDropdownSelectorView.OnItemClickListener2() {
            @Override
            public void onItemClick(KeyValueEntity keyValueEntity, int position) {
                payType = keyValueEntity.getKey();
                getData();
            }
        });

        ownerAdapter = new OwnerTreeAdapter(this, recyclerView);
        ownerAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Drops rapid repeated taps so the bill screen is not started twice.
                if (AppUtils.isFastClick()) {
                    return;
                }
                PaymentDetailOwnerEntity ownerEntity = ownerAdapter.getItem(position);
                // Rows with an empty subjectId open nothing.
                if(TextUtils.isEmpty(ownerEntity.getSubjectId())){
                    return;
                }
                // The page-level title, state, month and project go along unchanged, but area and
                // the ids come from the tapped row, not from this screen's areaId and areaName.
                Intent billIntent = new Intent(PaymentDetailMonthActivity.this, PaymentDetailBillActivity.class);
                billIntent.putExtra("title", title);
                billIntent.putExtra("payState", payState);
                billIntent.putExtra("endMonth", endMonth);
                billIntent.putExtra("objectId", objectId);
                billIntent.putExtra("subjectId", ownerEntity.getSubjectId());
                billIntent.putExtra("ownerId", ownerEntity.getOwnerId());
                billIntent.putExtra("feeId", ownerEntity.getFeeId());
                billIntent.putExtra("areaId", ownerEntity.getAreaId());
                billIntent.putExtra("areaName", ownerEntity.getAreaName());
                startActivity(billIntent);
            }

            @Override
            public void onItemChildClick(View view, View childView, int position) {
                PaymentDetailOwnerEntity model = ownerAdapter.getItem(position);
                switch (childView.getId()) {
                    // A checkbox at any of the four tree levels sets the row and its descendants
                    // to the opposite of its current state, then updateParentCheck brings the
                    // ancestors into line; the whole list is redrawn because several rows can
                    // change.
                    case R.id.ivCheckLev1:
                    case R.id.ivCheckLev2:
                    case R.id.ivCheckLev3:
                    case R.id.ivCheckLev4:
                        ownerAdapter.setCheckedRecursive(model, !model.isCheck());
                        ownerAdapter.updateParentCheck(model);
                        ownerAdapter.notifyDataSetChanged();
                        break;

                    // Only level-2 and level-3 parent rows fold or unfold; the adapter reads the
                    // expand flag when it redraws.
                    case R.id.llParentLev2:
                    case R.id.llParentLev3:
                        model.setExpand(!model.isExpand());
                        ownerAdapter.notifyDataSetChanged();
                        break;

                }
            }
        });
    }

    /**
     * Sets the grey normal style once at start; nothing in this class changes it afterwards.
     */
    private void initCallButtonStyle() {
        callPayButton.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_btn_normal_bg));
        callPayButton.setTextColor(ContextCompat.getColor(this, R.color.gray_999));
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("objectId", objectId);
        params.put("endMonth", endMonth);
        params.put("payState", payState);
        // This put replaces the raw value from the line above, so the request carries endMonth in
        // yyyy-MM form only.
        params.put("endMonth", DateUtils.convertDateFormat("yyyy-MM", "yyyy.MM", endMonth));
        params.put("payType", payType);
        basePresenter.loadDetails(params);

        // The intent must carry a Map under "params", or this line throws; showLoading is added to
        // it before each SMS batch check.
        Map map = (Map) getIntent().getSerializableExtra("params");
        map.put("showLoading", "1");
        detailPresenter.checkSmsBatch(map);

    }

    /**
     * Returns true when every checked owner row has the same feeOwner, e.g. A, A gives true and A,
     * B gives false. An empty list makes get(0) throw, and a null feeOwner on a later row throws
     * at equals.
     */
    public static boolean isEqual(List<PaymentDetailOwnerEntity> checkedOwners) {
        List<String> ownerList = new ArrayList<>();
        for (PaymentDetailOwnerEntity entity : checkedOwners) {
            ownerList.add(entity.getFeeOwner());
        }

        String firstValue = ownerList.get(0);
        for (String value : ownerList) {
            if (!value.equals(firstValue)) {
                return false;
            }
        }
        return true;
    }

    @OnClick(R.id.btn_call_pay)
    private void onClick(View view) {
        if (view.getId() == R.id.btn_call_pay) {
            if (AppUtils.isFastClick()) {
                return;
            }
            PaymentOwnedInfoEntity entity = new PaymentOwnedInfoEntity();
            List<PaymentHouseOwnerEntity> mCustDatas = null;
            // Without a PaymentOwnedInfoEntity extra, entity stays a new empty object and
            // mCustDatas stays null, so ownerName and mobile are never added to the map.
            if (getIntent().getSerializableExtra("PaymentOwnedInfoEntity") != null
                    && getIntent().getSerializableExtra("PaymentOwnedInfoEntity") instanceof PaymentOwnedInfoEntity) {
                entity = (PaymentOwnedInfoEntity) getIntent().getSerializableExtra("PaymentOwnedInfoEntity");
                mCustDatas = entity.getCustDatas();
            }
            // Checks run in order: something selected, at least one checked subject, then a single
            // owner; each failure shows a toast and stops here.
            if (!ownerAdapter.hasAnySelection()) {
                ToastUtils2.showShortToast("请选择催缴项目");
                return;
            }
            if (ownerAdapter.getCheckedRvModels().size() == 0) {
                ToastUtils2.showShortToast("请选择催缴科目");
                return;
            }
            if (!isEqual(ownerAdapter.getCheckedOwners())){
                ToastUtils2.showShortToast("请勾选单一业主进行催缴");
                return;
            }
            Intent intent = new Intent(this, CallPaymentActivity.class);
            Map<String, Object> params = new HashMap<>();
            // The reminder is sent on behalf of the logged-in user, whose account, nickname and
            // phone come from UserInfoUtils.
            params.put("accounts", UserInfoUtils.getUserAccount());// 催缴人id
            params.put("accountsName", UserInfoUtils.getUserNickname());// 催缴人姓名
            params.put("accountsMobile", UserInfoUtils.getUserPhone());// 催缴人电话
            params.put("payState", payState);// 缴费状态
            params.put("endMonth", endMonth);// 账单月份
            params.put("reminderType", "单个");// 催缴方式
            params.put("objId", objectId);// 项目id
            params.put("objName", title);// 项目名称
            params.put("objType", entity.getObjType());// 项目类型

            List<PaymentDetailOwnerEntity> list = ownerAdapter.getCheckedOwners();

            // Matches checked owner rows to customer entries by name; if several match, the last
            // match sets ownerName and mobile.
            if (mCustDatas != null) {
                for (int i = 0; i <= mCustDatas.size() - 1; i++) {
                    mCustDatas.get(i).getMobile();
                    mCustDatas.get(i).getOwnerName();
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).isOwner() && list.get(j).getFeeOwner().equals(mCustDatas.get(i).getOwnerName())) {
                            params.put("ownerName", mCustDatas.get(i).getOwnerName());// 业主姓名
                            params.put("mobile", mCustDatas.get(i).getMobile());// 业主电话
                        }
                    }
                }
            }

            // ownerId and feeType come from the last checked row flagged as owner; if none is
            // flagged, neither is set.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isOwner()) {
                    params.put("ownerId", list.get(i).getOwnerId());// 业主id
                    intent.putExtra("feeType", list.get(i).getFeeType());// 费用类型
                }
            }

            params.put("areaId", areaId);
            params.put("areaName", areaName);
            // The extras carry the map, the message from showSmsOwnedList, the checked subject
            // rows and, under "b", whether every item is checked.
            intent.putExtra("mapParams", (Serializable) params);
            intent.putExtra("notReminderMsg", notReminderMsg);
            intent.putExtra("dataList", (Serializable) ownerAdapter.getCheckedRvModels());
            intent.putExtra("b", ownerAdapter.isAllChecked());
            startActivity(intent);
        }
    }

    @Override
    public void showFinalKeyValues(List<KeyValueEntity> keyValueEntityList) {
        paymentTypeSelector.setDataList(keyValueEntityList);
    }

    @Override
    public void showPaymentDetailFinalList(List<PaymentDetailFinalEntity> detailFinalEntityList) {

    }

    /**
     * While the dropdown is open, a touch only closes it and is not dispatched further, so it
     * cannot also hit a row or button.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (paymentTypeSelector.isShowing()) {
            paymentTypeSelector.dismiss();
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void showSmsBatchData(DatasEntity entity) {

    }

    @Override
    public void showSmsOwnedList(List<PaymentOwnedInfoEntity> list) {
        // Only the first entry's message is kept; an empty list makes get(0) throw. An empty
        // message becomes "".
        notReminderMsg = list.get(0).getNotReminderMsg();
        if (TextUtils.isEmpty(notReminderMsg)) {
            notReminderMsg = "";
        }
    }

    /**
     * Builds both presenters with this activity as their view; getData needs both fields set
     * before it runs.
     */
    @Override
    public BasePresenter getBasePresenter() {
        basePresenter = new PaymentDetailPresenter(new PaymentDetailRepository(), this);
        detailPresenter = new SmsBatchPresenter(new PaymentSummaryRepository(), this);
        return basePresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setMainLayout must come before bindLayout so the annotated view fields can be filled,
        // and initView must run before getData because the request reads the fields it sets.
        super.onCreate(savedInstanceState);
        setLoadingMessage("查询中");
        setMainLayout(R.layout.activity_payment_detail_month);
        bindLayout();
        initView();
        initCallButtonStyle();
        getData();
    }

    @Override
    protected void onDestroy() {
        // Closes the dropdown if it is still open when the screen is destroyed (before the base
        // unbinds the views).
        paymentTypeSelector.dismiss();
        super.onDestroy();
    }
}
