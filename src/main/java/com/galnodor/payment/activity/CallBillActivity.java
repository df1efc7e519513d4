/*
 * Runs a bill-collection screen for one property and customer. It loads the bill for a chosen end
 * month, lets the user tick fee subjects, advance prepayments and discount plans, and then either
 * creates a POS QR payment order or a reminder that is shared through chat, link or SMS. onCreate
 * reads the batch entity from the intent and asks for months and discount rules. onMonthLoaded
 * builds the adapter and requests the bill, and onRequestSuccess fills the list and loads advance
 * items. Every change to a tick calls refreshPayState. That method fetches the clear-arrears cap
 * and submits a discount computation. The reply fills the amount fields that later payment
 * requests read, and discountSubmitting decides whether those amounts can be trusted.
 */
package com.galnodor.payment.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import payment.adapter.CallBillAdapter;
import app.payment.remote2.ButlerPaymentApi;
import app.config.AppConfig;
import payment.contract.ButlerPaymentView;
import payment.presenter.CallBillPresenter;
import app.sign.SignUtil2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.galnodor.common.oldarch.activity.BaseWaterMarkActivity;
import com.galnodor.common.oldarch.eventbus.ClientEvent;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.share.ShareCallBack;
import com.galnodor.common.share.ShareUtils;
import com.galnodor.common.web.WebViewJSActivity;
import com.galnodor.common.widget.DateDropdownSelectorView;
import com.galnodor.payment.R;
import com.galnodor.payment.ShareDialogHelper;
import com.galnodor.payment.api.entity.BatchCallEntity;
import com.galnodor.payment.api.entity.BillDiscountPlanVo;
import com.galnodor.payment.api.entity.CallBillEntity;
import com.galnodor.payment.api.entity.DiscountComputeEntity;
import com.galnodor.payment.api.entity.DiscountComputeRequest;
import com.galnodor.payment.api.entity.DiscountMaxAmountEntity;
import com.galnodor.payment.api.entity.DiscountPlanVo;
import com.galnodor.payment.api.entity.DiscountRulerEntity;
import com.galnodor.payment.api.entity.GoCallPayEntity;
import com.galnodor.payment.api.entity.MonthListModel;
import com.galnodor.payment.api.entity.ResourceOwner;
import com.galnodor.payment.widget.DiscountAmountDialog;
import com.galnodor.payment.widget.DiscountPlanCardLayout;
import com.galnodor.payment.widget.PayDialog;

import app.util.AppUtils;
import app.util.DateUtils;
import app.util.RequestBuilder2;
import app.util.ResourceUtils2;
import app.util.ToastUtils2;
import app.util.UserInfoUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import v2.ClickTracker;

/**
 * Serves as the click listener for the back, submit and POS-pay buttons and receives every
 * presenter callback through ButlerPaymentView. The screen state lives in the fields below and is
 * changed only by those callbacks, by user clicks and by EventBus events.
 */
public class CallBillActivity extends BaseWaterMarkActivity
        implements View.OnClickListener, ButlerPaymentView {

    /**
     * Tag shared by the lifecycle logs and the log for a duplicate clear-arrears plan.
     */
    private String logTag = "CallBillActivity";

    private RecyclerView recyclerView;
    private CallBillAdapter billAdapter;
    /**
     * Looked up in initView but never used afterwards.
     */
    private RelativeLayout ownerLayout;
    private DateDropdownSelectorView endDateSelector;
    private TextView houseText;
    private TextView ownerText;
    private TextView ownerStatusText;

    /**
     * Comes from the intent, or from batchEntity when the intent gives none. onRequestSuccess
     * later replaces it with the custId of the first bill object, and updateOwnerVisibility
     * compares it with each owner's custId.
     */
    private String custId;
    private String custName;
    /**
     * Holds the type of the object whose advance items are requested next. The value is
     * overwritten before each requestObjectAdvance call, because that request reads this field and
     * not a parameter.
     */
    private String objectType;
    /**
     * Raw objectType extra from the intent. The WeCom share branch uses it to pick the customer
     * label.
     */
    private String objectTypeParam;

    /**
     * Copied from the latest bill response and sent with every advance-payment query.
     */
    private String areaId;

    /**
     * Copied from the latest bill response and sent with advance and discount-cap queries.
     */
    private String weiheId;

    private TextView totalAmountText;
    private TextView submitButton;
    private TextView posPayButton;
    /**
     * Request body for the bill query. It holds only batchEntity, and each bill request rewrites
     * the endMonth of every entry.
     */
    private ArrayList<BatchCallEntity> batchList;
    /**
     * Object whose advance items are requested next. It is set together with objectType just
     * before requestObjectAdvance.
     */
    private String objectId;
    /**
     * Latest bill response. buildPayEntity and buildComputeRequestList read its area, project and
     * butler fields without a null check, so both rely on a bill having arrived.
     */
    private CallBillEntity billEntity;
    /**
     * Parcelable batch entry from the intent. It supplies the house name, the customer fallback
     * and the project fields used in share texts and tracking events.
     */
    private BatchCallEntity batchEntity;
    private TextView billDetailView;
    /**
     * End month in yyyy.MM form. Every request turns it into the last day of that month in
     * yyyy-MM-dd form through DateUtils.lastDayOfMonth.
     */
    private String selectedDate;
    /**
     * Built in code and attached as the adapter's footer. It stays hidden until both a bill list
     * and at least one plan are present.
     */
    private DiscountPlanCardLayout discountPlanCard;
    /**
     * Amount payable after discount, taken from the compute reply. It is the string "0" whenever
     * amounts are reset.
     */
    private String totalPayAmount;
    /**
     * Total discount from the compute reply. It is sent with payment requests only when plan data
     * is attached.
     */
    private String planDiscountAmount;
    /**
     * Set only by a successful compute reply and cleared by resetAmounts. The bill detail page
     * needs it, and isDiscountApplied treats a null value as "no discount result yet".
     */
    private String billDetailKey;
    /**
     * 优惠计算接口返回的账单总额。
     */
    private String billTotalAmount;
    /**
     * Plan whose cap was last requested. onDiscountMaxAmountLoaded uses it to find the plan that
     * the reply belongs to.
     */
    private String selectedPlanId;
    /**
     * False while a bill list is reloading and true once onRequestSuccess has put the new list
     * into an existing adapter. It keeps the plan card hidden until then.
     */
    private boolean plansReady;
    /**
     * Created in onCreate before initView. Every network call and every reply goes through this
     * presenter.
     */
    private CallBillPresenter payPresenter;
    /**
     * Reused when a new order arrives while the dialog is still open. It is set to null on dismiss
     * and after a cancel, so the next order builds a fresh dialog.
     */
    private PayDialog payDialog;
    /**
     * 上次请求优惠上限时的方案与勾选科目，未变化时不重复请求。
     */
    private String lastPlanKey;
    /**
     * 优惠计算请求在途时置 true。
     */
    private boolean discountSubmitting;
    /**
     * 当前可用的优惠方案。
     */
    private final List<BillDiscountPlanVo> discountPlans = new ArrayList<>();
    /**
     * 生成聚合二维码的订单id
     */
    private String orderId;
    /**
     * 是否正在发起生成聚合二维码请求
     */
    private boolean paying = false;

    /**
     * 构建计算接口用的 planList：清欠给用户填的金额，非清欠传 null。
     */
    private List<DiscountPlanVo> buildDiscountPlanList() {
        // Includes only checked plans. The clear-arrears plan carries the user's amount, or "0"
        // when it has no valid amount. Other plans carry null. Example: A is a checked
        // clear-arrears plan with "50", B is checked and C is not, which gives [(A, "50"), (B,
        // null)].
        List<DiscountPlanVo> planList = new ArrayList<>();
        for (BillDiscountPlanVo plan : discountPlans) {
            if (!plan.isChecked()) {
                continue;
            }
            if (plan.isClearArrearsPlan()) {
                boolean hasAmount = plan.hasValidDiscountAmount();
                planList.add(new DiscountPlanVo(plan.getPlanId(),
                        hasAmount ? plan.getDiscountAmount() : "0"));
            } else {
                planList.add(new DiscountPlanVo(plan.getPlanId(), null));
            }
        }
        return planList;
    }

    /**
     * 勾选状态或优惠上限/自输优惠金额就绪时刷新合计：
     * 有勾选方案走优惠计算，否则显示子项勾选金额合计。
     */
    private void refreshPayState() {
        // Requires both a checked plan and at least one checked fee subject. A selection made only
        // of advance prepayments therefore takes the else branch and shows the plain checked sum.
        if (canApplyDiscount()) {
            // Runs before the computation so that the clear-arrears cap is fetched, or skipped
            // when the selection key is unchanged. The cap reply calls refreshPayState again,
            // which then submits a compute that uses the cap as the amount.
            requestComputePlans();
            billDetailView.setVisibility(View.VISIBLE);
            // Clears the amounts and marks a compute as in flight. The total text changes only
            // when onDiscountComputed arrives.
            submitDiscountCompute();
        } else {
            showEmptyAmount();
        }
    }

    /**
     * 不走优惠计算时，显示子项勾选金额合计。
     */
    private void showEmptyAmount() {
        // The detail link is hidden because billDetailKey is reset next and no discount result
        // remains to show.
        billDetailView.setVisibility(View.GONE);
        resetAmounts();
        // Passing null clears each plan's displayed discount, so figures from the old selection
        // disappear from the card.
        for (BillDiscountPlanVo plan : discountPlans) {
            discountPlanCard.updatePlanAmount(plan.getPlanId(), null);
        }
        // Uses the adapter's own checked-subject sum as the payable amount when no discount
        // applies. The amount is "0" before the adapter exists.
        if (billAdapter != null && billAdapter.getData() != null) {
            totalAmountText.setText(getString(R.string.payment_amount,
                    billAdapter.computeSubjectCheckedAmount()));
        } else {
            totalAmountText.setText(getString(R.string.payment_amount, "0"));
        }
    }

    /**
     * Returns the first clear-arrears plan. onDiscountRulerLoaded keeps at most one, so the result
     * is unique or null.
     */
    private BillDiscountPlanVo findClearArrearsPlan() {
        for (BillDiscountPlanVo plan : discountPlans) {
            if (plan.isClearArrearsPlan()) {
                return plan;
            }
        }
        return null;
    }

    /**
     * Returns null for an empty or null id and for an id that no loaded plan matches.
     */
    private BillDiscountPlanVo findPlanById(String planId) {
        if (TextUtils.isEmpty(planId)) {
            return null;
        }
        for (BillDiscountPlanVo plan : discountPlans) {
            if (planId.equals(plan.getPlanId())) {
                return plan;
            }
        }
        return null;
    }

    /**
     * 构建阶梯优惠计算的请求 body。
     */
    private List<DiscountComputeRequest.ComputeZxDiscountListVo> buildComputeRequestList() {
        // Builds one compute entry per bill object that has a checked subject or a positive
        // prepayment line, and skips objects with neither. Callers make sure billAdapter is not
        // null before calling.
        List<DiscountComputeRequest.ComputeZxDiscountListVo> computeVoList = new ArrayList<>();
        if (billAdapter.getData().size() == 0) {
            return computeVoList;
        }
        for (CallBillEntity.ObjectsEntity objectsEntity : billAdapter.getData()) {
            DiscountComputeRequest.ComputeZxDiscountListVo computeVo = new DiscountComputeRequest.ComputeZxDiscountListVo();
            List<String> checkedSubjectIds = new ArrayList<>();
            // Gathers the ids of checked subjects across all subject classes of this object.
            for (CallBillEntity.ObjectsEntity.SubjectClassesEntity subjectClass : objectsEntity.getSubjectClasses()) {
                for (CallBillEntity.ObjectsEntity.SubjectClassesEntity.SubjectsEntity subject
                        : subjectClass.getSubjects()) {
                    if (subject.isChecked()) {
                        checkedSubjectIds.add(subject.getSubjectId());
                    }
                }
            }
            if (!checkedSubjectIds.isEmpty()) {
                computeVo.setSubjectList(checkedSubjectIds);
            }
            List<DiscountComputeRequest.ComputeZxDiscountListVo.PreAccountList> preAccountList = new ArrayList<>();
            if (objectsEntity.getAdvanceList() != null) {
                for (CallBillEntity.ObjectsEntity.AdvancePaymentEntity advanceItem : objectsEntity.getAdvanceList()) {
                    if (!advanceItem.isChecked()) {
                        continue;
                    }
                    // A null or non-numeric typed amount is caught and leaves the base at zero, so
                    // no typed line is produced. Checked months are still counted below.
                    BigDecimal baseAmount = new BigDecimal(0);
                    try {
                        baseAmount = baseAmount.add(new BigDecimal(advanceItem.getInputAmount()));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // Only a positive typed amount becomes a prepayment line, labelled with the
                    // account type.
                    if (baseAmount.doubleValue() > 0) {
                        DiscountComputeRequest.ComputeZxDiscountListVo.PreAccountList item = new DiscountComputeRequest.ComputeZxDiscountListVo.PreAccountList();
                        item.setPreAccountName(advanceItem.getActType());
                        item.setPreAccountAmount(baseAmount.toString());
                        preAccountList.add(item);
                    }
                    List<CallBillEntity.ObjectsEntity.AdvancePaymentEntity.PaymentMonthEntity> monthList = advanceItem.getMonthList();
                    // Each checked month adds a line of actPrice × multiple. For example, a price
                    // of "120" and a multiple of "3" give "360". The price is not parsed inside a
                    // try block, so a non-numeric price throws here.
                    for (CallBillEntity.ObjectsEntity.AdvancePaymentEntity.PaymentMonthEntity month : monthList) {
                        if (!month.isChecked()) {
                            continue;
                        }
                        BigDecimal monthAmount = new BigDecimal(advanceItem.getActPrice())
                                .multiply(new BigDecimal(month.getMultiple()));
                        if (monthAmount.doubleValue() > 0) {
                            DiscountComputeRequest.ComputeZxDiscountListVo.PreAccountList item = new DiscountComputeRequest.ComputeZxDiscountListVo.PreAccountList();
                            item.setPreAccountName(advanceItem.getActType());
                            item.setPreAccountAmount(monthAmount.toString());
                            preAccountList.add(item);
                        }
                    }
                }
            }
            if (!preAccountList.isEmpty()) {
                computeVo.setPreAccountList(preAccountList);
            }
            if (!checkedSubjectIds.isEmpty()) {
                computeVo.setSubjectList(checkedSubjectIds);
            }
            // Object identity, project, butler, end date and customer fields are filled only for
            // entries that are actually sent.
            if (!checkedSubjectIds.isEmpty() || !preAccountList.isEmpty()) {
                computeVo.setAreaId(billEntity.getAreaId());
                computeVo.setWhId(billEntity.getWeiheId());
                computeVo.setObjectId(objectsEntity.getObjectId());
                computeVo.setButlerAccount(billEntity.getButlerAccount());
                computeVo.setEndMonth(DateUtils.lastDayOfMonth("yyyy-MM-dd", selectedDate, "yyyy.MM"));
                computeVo.setCustId(objectsEntity.getCustId());
                computeVo.setObjectName(objectsEntity.getObjectName());
                computeVoList.add(computeVo);
            }
        }
        return computeVoList;
    }

    /**
     * 当前用于支付的 planId，勾选的清欠方案优先。
     */
    private String findCheckedPlanId() {
        for (BillDiscountPlanVo plan : discountPlans) {
            if (plan.isChecked() && plan.isClearArrearsPlan()) {
                return plan.getPlanId();
            }
        }
        for (BillDiscountPlanVo plan : discountPlans) {
            if (plan.isChecked()) {
                return plan.getPlanId();
            }
        }
        return null;
    }

    /**
     * 提交payentity修改后的数据
     */
    private CallBillEntity buildPayEntity() {
        // Builds a new pay entity that keeps, for each bill object, only the checked subjects,
        // with the per-object subject total and the prepayment lines. The subject objects
        // themselves are reused, not rebuilt. When the list is empty, the result has no objects
        // and no area or butler fields.
        CallBillEntity payEntity = new CallBillEntity();
        List<CallBillEntity.ObjectsEntity> payObjectList = new ArrayList<>();
        if (billAdapter.getData().size() == 0) {
            return payEntity;
        }
        for (CallBillEntity.ObjectsEntity object : billAdapter.getData()) {
            CallBillEntity.ObjectsEntity payObjectsEntity = new CallBillEntity.ObjectsEntity();
            List<CallBillEntity.ObjectsEntity.SubjectClassesEntity> payClassList = new ArrayList<>();
            // Holds the sum of the checked subjects' payAmountSum for this object. Prepayments are
            // kept apart, in actMoney.
            BigDecimal billAddAmount = new BigDecimal(0);
            for (CallBillEntity.ObjectsEntity.SubjectClassesEntity subjectClass : object.getSubjectClasses()) {
                CallBillEntity.ObjectsEntity.SubjectClassesEntity payClassEntity = new CallBillEntity.ObjectsEntity.SubjectClassesEntity();
                List<CallBillEntity.ObjectsEntity.SubjectClassesEntity.SubjectsEntity> paySubjectList = new ArrayList<>();
                for (CallBillEntity.ObjectsEntity.SubjectClassesEntity.SubjectsEntity subject : subjectClass.getSubjects()) {
                    if (subject.isChecked()) {
                        paySubjectList.add(subject);
                        try {
                            // A non-numeric payAmountSum is caught and left out of the sum, but
                            // the subject itself is still included.
                            billAddAmount = billAddAmount.add(new BigDecimal(subject.getPayAmountSum()));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                // Classes with no checked subject are dropped. The object itself is still added
                // below, even when it ends up with no classes.
                if (paySubjectList.size() > 0) {
                    payClassEntity.setSubjectClassName(subjectClass.getSubjectClassName());
                    payClassEntity.setSubjectClassId(subjectClass.getSubjectClassId());
                    payClassEntity.setSubjectClassAmount(subjectClass.getSubjectClassAmount());
                    payClassEntity.setSubjects(paySubjectList);
                    payClassList.add(payClassEntity);
                }
            }
            payObjectsEntity.setSubjectClasses(payClassList);
            payObjectsEntity.setObjectType(object.getObjectType());
            payObjectsEntity.setObjectName(object.getObjectName());
            payObjectsEntity.setObjectId(object.getObjectId());
            payObjectsEntity.setFlag(object.getFlag());
            // The subject total and the result class amount get the same sum. Example: checked
            // subjects of "30.5" and "20" give "50.5".
            payObjectsEntity.setSubjectClassTotalAmount(billAddAmount.toString());
            payObjectsEntity.setCustPhones(object.getCustPhones());
            payObjectsEntity.setFeeExpanded(object.isFeeExpanded());
            payObjectsEntity.setResultClassAmount(billAddAmount.toString());

            // Prefers the project id from the bill response and falls back to the one from the
            // intent's batch entity.
            if (billEntity != null && !TextUtils.isEmpty(billEntity.getWeiheId())) {
                payObjectsEntity.setWeiheId(billEntity.getWeiheId());
            } else if (batchEntity != null && !TextUtils.isEmpty(batchEntity.getWeiheId())) {
                payObjectsEntity.setWeiheId(batchEntity.getWeiheId());
            }

            payObjectsEntity.setCustName(custName);
            payObjectsEntity.setCustId(custId);
            // Default values for "no prepayment". They are overwritten below whenever the object
            // has an advance list.
            payObjectsEntity.setIsPrepay("0");
            payObjectsEntity.setActMoney("0");
            payObjectsEntity.setActType("");

            List<CallBillEntity.ObjectsEntity.PrepaysEntity> prepaysEntityList = new ArrayList<>();
            StringBuilder actTypeBuilder = new StringBuilder();

            if (object.getAdvanceList() != null) {
                BigDecimal totalPrepaidAmount = new BigDecimal(0);
                List<CallBillEntity.ObjectsEntity.AdvancePaymentEntity> advanceList = object.getAdvanceList();
                for (CallBillEntity.ObjectsEntity.AdvancePaymentEntity advanceItem : advanceList) {
                    if (!advanceItem.isChecked()) {
                        continue;
                    }
                    BigDecimal baseAmount = new BigDecimal(0);
                    try {
                        baseAmount = baseAmount.add(new BigDecimal(advanceItem.getInputAmount()));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // A positive typed amount takes precedence. The continue statement skips that
                    // item's month list, so typing "200" and also ticking two months counts only
                    // 200.
                    if (baseAmount.doubleValue() > 0) {
                        totalPrepaidAmount = totalPrepaidAmount.add(baseAmount);
                        CallBillEntity.ObjectsEntity.PrepaysEntity prepaysEntity = new CallBillEntity.ObjectsEntity.PrepaysEntity();
                        prepaysEntity.setSubjectName(advanceItem.getActType());
                        prepaysEntity.setFeeAmount(baseAmount.toString());
                        prepaysEntity.setObjectId(object.getObjectId());
                        prepaysEntity.setFeeExpanded(advanceItem.isFeeExpanded());
                        prepaysEntity.setActPrice(advanceItem.getActPrice());
                        prepaysEntity.setTextFiledSeleted(false);
                        prepaysEntityList.add(prepaysEntity);
                        if (!TextUtils.isEmpty(advanceItem.getActType())) {
                            actTypeBuilder.append(advanceItem.getActType()).append(",");
                        }
                        continue;
                    }
                    List<CallBillEntity.ObjectsEntity.AdvancePaymentEntity.PaymentMonthEntity> monthList = advanceItem.getMonthList();
                    for (CallBillEntity.ObjectsEntity.AdvancePaymentEntity.PaymentMonthEntity month : monthList) {
                        if (month.isChecked()) {
                            // Month-based line, for example a price of "80" and a multiple of "6"
                            // give "480". The account type is appended once per checked month, so
                            // the same type can appear more than once.
                            BigDecimal monthAmount = new BigDecimal(advanceItem.getActPrice())
                                    .multiply(new BigDecimal(month.getMultiple()));
                            totalPrepaidAmount = totalPrepaidAmount.add(monthAmount);
                            if (!TextUtils.isEmpty(advanceItem.getActType())) {
                                actTypeBuilder.append(advanceItem.getActType()).append(",");
                            }
                            CallBillEntity.ObjectsEntity.PrepaysEntity prepaysEntity = new CallBillEntity.ObjectsEntity.PrepaysEntity();
                            prepaysEntity.setSubjectName(advanceItem.getActType());
                            prepaysEntity.setFeeAmount(monthAmount.toString());
                            prepaysEntity.setObjectId(object.getObjectId());
                            prepaysEntity.setFeeExpanded(advanceItem.isFeeExpanded());
                            prepaysEntity.setActPrice(advanceItem.getActPrice());
                            prepaysEntity.setTextFiledSeleted(false);
                            prepaysEntityList.add(prepaysEntity);
                        }
                    }
                }
                // isPrepay becomes "1" only for a positive total. actMoney is written even when
                // the total is zero, and then shows as "0".
                if (totalPrepaidAmount.doubleValue() > 0) {
                    payObjectsEntity.setIsPrepay("1");
                }
                payObjectsEntity.setActMoney(totalPrepaidAmount.toString());
                String actTypeString = actTypeBuilder.toString();
                // Removes the trailing separator, so "A,B," becomes "A,B".
                if (actTypeString.endsWith(",")) {
                    actTypeBuilder.deleteCharAt(actTypeBuilder.length() - 1);
                }
                payObjectsEntity.setActType(actTypeBuilder.toString());
                payObjectsEntity.setPrepays(prepaysEntityList);
            }

            payObjectList.add(payObjectsEntity);
        }
        payEntity.setObjects(payObjectList);
        payEntity.setAreaId(billEntity.getAreaId());
        payEntity.setAreaIdName(billEntity.getAreaIdName());
        // The butler account comes from the logged-in user, not from the bill response. The other
        // butler and project fields are copied from billEntity.
        payEntity.setButlerAccount(UserInfoUtils.getUserAccount());
        payEntity.setButlerName(billEntity.getButlerName());
        payEntity.setButlerPhone(billEntity.getButlerPhone());
        payEntity.setWeiheId(billEntity.getWeiheId());
        payEntity.setWeiheName(billEntity.getWeiheName());
        return payEntity;
    }

    /**
     * Looks only at fee subjects, so ticked advance items alone do not count. Returns false before
     * the adapter or its data exist.
     */
    private boolean hasCheckedObject() {
        if (billAdapter == null || billAdapter.getData() == null) {
            return false;
        }
        for (CallBillEntity.ObjectsEntity object : billAdapter.getData()) {
            if (hasCheckedSubject(object)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否勾选了该对象的任一费用科目。
     */
    private boolean hasCheckedSubject(CallBillEntity.ObjectsEntity object) {
        // Returns true on the first checked subject in any class of the object. A null object
        // yields false.
        if (object == null) {
            return false;
        }
        for (CallBillEntity.ObjectsEntity.SubjectClassesEntity subjectClass : object.getSubjectClasses()) {
            for (CallBillEntity.ObjectsEntity.SubjectClassesEntity.SubjectsEntity subject
                    : subjectClass.getSubjects()) {
                if (subject.isChecked()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns true if any loaded plan is ticked, whether or not it is the clear-arrears plan.
     */
    private boolean hasCheckedPlan() {
        for (BillDiscountPlanVo plan : discountPlans) {
            if (plan.isChecked()) {
                return true;
            }
        }
        return false;
    }

    /**
     * resetAmounts sets totalPayAmount to "0", so the total text shows a zero amount until a new
     * sum or compute result arrives.
     */
    private void resetPayView() {
        billDetailView.setVisibility(View.GONE);
        resetAmounts();
        totalAmountText.setText(getString(R.string.payment_amount, totalPayAmount));
    }

    @SuppressLint("NotifyDataSetChanged")
    private void setupAdapter(ArrayList<BatchCallEntity> callEntityList, String months) {
        billAdapter = new CallBillAdapter(callEntityList, months,
                houseText.getText().toString(), custName);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(billAdapter);
        // A view can have only one parent. The card is detached from any earlier parent, such as a
        // previous adapter's footer, before it is added again.
        if (discountPlanCard.getParent() instanceof ViewGroup) {
            ((ViewGroup) discountPlanCard.getParent()).removeView(discountPlanCard);
        }
        billAdapter.addFooterView(discountPlanCard);
        // Only these child ids are sent to onItemChildClick. A new clickable child in the item
        // layout must be registered here.
        billAdapter.addChildClickViewIds(R.id.iv_expand, R.id.iv_all_checked, R.id.iv_advance_checked,
                R.id.ll_advance_title);
        billAdapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    /**
     * Together with hasCheckedObject, this is the gate both for starting a compute and for the
     * submit button's plan fields.
     */
    private boolean canApplyDiscount() {
        return hasCheckedPlan() && hasCheckedObject();
    }

    /**
     * Holds only when a compute reply has produced a detail key and no newer compute is in flight.
     * Until then, payment uses the amount shown in the total text instead of billTotalAmount.
     */
    private boolean isDiscountApplied() {
        return canApplyDiscount() && !TextUtils.isEmpty(billDetailKey) && !discountSubmitting;
    }

    /**
     * 方案按 type 降序排列。
     */
    private static int comparePlanType(BillDiscountPlanVo o1, BillDiscountPlanVo o2) {
        return o2.getType() - o1.getType();
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        //展开收起
        if (view.getId() == R.id.iv_expand) {
            // Toggles the expanded state. The first expand of an object whose advance list is
            // still null also loads that list. An empty list is stored afterwards, so the load is
            // not repeated.
            billAdapter.getItem(position).setOpen(!billAdapter.getItem(position).isOpen());
            billAdapter.notifyItemChanged(position);
            if (billAdapter.getItem(position).getAdvanceList() == null) {
                objectId = billAdapter.getItem(position).getObjectId();
                objectType = billAdapter.getItem(position).getObjectType();
                requestObjectAdvance(position);
            }
        } else if (view.getId() == R.id.iv_all_checked) {
            // Toggles every subject of the object. If the advance list is not loaded yet,
            // onAdvancePaymentLoaded ticks the loaded items when the object is all-checked by
            // then.
            billAdapter.toggleAllChecked(billAdapter.getItem(position));
            if (billAdapter.getItem(position).getAdvanceList() == null) {
                objectId = billAdapter.getItem(position).getObjectId();
                objectType = billAdapter.getItem(position).getObjectType();
                requestObjectAdvance(position);
            }
            billAdapter.notifyDataSetChanged();

            refreshPayState();
        } else if (view.getId() == R.id.iv_advance_checked) {
            // An advance item can be ticked only when some prepayment amount has been entered. An
            // empty sum or "0" shows a toast and leaves the tick unchanged.
            String checkedAmount = billAdapter.computeCheckedAmount();
            if (TextUtils.isEmpty(checkedAmount) || "0".equals(checkedAmount)) {
                ToastUtils2.showShortToast("请输入某个预存的金额");
            } else {

                billAdapter.toggleAdvanceChecked(billAdapter.getItem(position));
                billAdapter.notifyDataSetChanged();

                refreshPayState();

            }
        } else if (view.getId() == R.id.ll_advance_title) {
            // Only toggles the advance section's open state. It does not affect amounts, so no
            // refresh is needed.
            billAdapter.getItem(position).setAdvanceOpen(!billAdapter.getItem(position).isAdvanceOpen());
            billAdapter.notifyItemChanged(position);

        }
    }

    /**
     * Reloads the bill for the new end month. Discount state is cleared and rules are requested
     * again when the bill reply arrives.
     */
    private void onDateSelected(Date date, String dateStr) {
        selectedDate = dateStr;
        endDateSelector.setDefaultText("" + selectedDate);
        requestBillList(selectedDate);
    }



    /**
     * Stores the user's clear-arrears amount on the plan and the card, then recomputes. The
     * selection key is unchanged, so the cap is not requested again.
     */
    private void applyDiscountAmount(BillDiscountPlanVo plan, String amount) {
        plan.setDiscountAmount(amount);
        discountPlanCard.updatePlanAmount(plan.getPlanId(), amount);
        refreshPayState();
    }

    /**
     * Retry from the QR dialog repeats the whole pay request. The paying flag blocks it while an
     * earlier request is still pending.
     */
    private void onPayRetry() {
        requestPay();
    }

    /**
     * Signs a map holding appId and orderId and asks the presenter to cancel. hideLoading later
     * closes the dialog and clears orderId. Without an orderId, only a toast is shown.
     */
    private void cancelOrderRequest() {
        if (orderId != null) {
            Map<String, Object> canCelOrder = new HashMap<>();
            canCelOrder.put("appId", "");
            canCelOrder.put("orderId", orderId);
            String sign = SignUtil2.sign(canCelOrder, "");
            payPresenter.cancelSmartPosOrder(orderId, sign);
        } else {
            ToastUtils2.showShortToast("");
        }
    }

    /**
     * Dismiss listener of the QR dialog. The next successful pay reply builds a new dialog instead
     * of updating this one.
     */
    private void resetQrState() {
        //置空一下重新创建二维码
        paying = false;
        payDialog = null;
    }

    private void initView() {
        ImageView backBtn = findViewById(R.id.iv_back);
        ownerLayout = (RelativeLayout) findViewById(R.id.rl_owner);
        houseText = (TextView) findViewById(R.id.tv_house);
        ownerText = (TextView) findViewById(R.id.tv_owner);
        ownerStatusText = (TextView) findViewById(R.id.tv_owner_status);
        recyclerView = findViewById(R.id.rv_list);
        totalAmountText = (TextView) findViewById(R.id.tv_total_amount);
        submitButton = (TextView) findViewById(R.id.tv_submit);
        posPayButton = (TextView) findViewById(R.id.tv_pos_pay);
        endDateSelector = (DateDropdownSelectorView) findViewById(R.id.select_end_date);
        billDetailView = (TextView) findViewById(R.id.tv_bill_detail);
        // The card is created here rather than inflated, because setupAdapter places it as the
        // list footer.
        discountPlanCard = new DiscountPlanCardLayout(this);
        discountPlanCard.setVisibility(View.GONE);
        // Ticking a plan recomputes the totals. Tapping the amount input opens the discount
        // dialog, which first needs a known cap.
        discountPlanCard.setOnDiscountPlanChangedListener(new DiscountPlanCardLayout.OnDiscountPlanChangedListener() {
            @Override
            public void onPlanChecked(BillDiscountPlanVo plan) {
                refreshPayState();
            }

            @Override
            public void onPlanInputClicked(BillDiscountPlanVo plan) {
                showDiscountInput(plan);
            }
        });



        backBtn.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        posPayButton.setOnClickListener(this);
        // The extra must already be in yyyy.MM form, because every request parses selectedDate
        // with that pattern.
        if (getIntent().hasExtra("selectDate")) {
            selectedDate = getIntent().getStringExtra("selectDate");
        } else {
            selectedDate = DateUtils.formatNow("yyyy.MM");
        }
        endDateSelector.setOnSelectListener(this::onDateSelected);
        Calendar pastDate = Calendar.getInstance();
        // Calendar months start at zero, so 1 - 1 means January. The picker covers that start
        // through 100 years from now and shows only year and month.
        pastDate.set(1900, 1 - 1, 1);
        Calendar futureDate = Calendar.getInstance();
        futureDate.add(Calendar.YEAR, 100);
        endDateSelector.showPicker(new boolean[]{true, true, false, false, false, false},
                "yyyy.MM", "", pastDate, futureDate);
        endDateSelector.setDefaultText("" + selectedDate);

        // Opens the server's bill detail page for the key from the last compute reply. The link is
        // shown only while a discount selection is active.
        billDetailView.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            Intent intent = new Intent(CallBillActivity.this, WebViewJSActivity.class);
            intent.putExtra("jump_url", AppConfig.wyJfBaseUrl +
                    "/payment/h5/callpay/detail?billDetailKey=" + billDetailKey);
            intent.putExtra("jump_title", "");
            startActivity(intent);
        });
    }

    /**
     * Reads the shared areaId, objectType, weiheId and objectId fields, so callers set objectId
     * and objectType first. The position is passed back to onAdvancePaymentLoaded.
     */
    private void requestObjectAdvance(int position) {
        Map<String, Object> objectAdvanceMap = new HashMap<>();
        objectAdvanceMap.put("areaId", areaId);
        objectAdvanceMap.put("objectType", objectType);
        objectAdvanceMap.put("", weiheId);
        objectAdvanceMap.put("objectId", objectId);
        payPresenter.queryAdvancePayment(objectAdvanceMap, position);
    }


    private void requestBillList(String selectedDate) {
        // Hides the plan card until onRequestSuccess marks the new list as ready.
        plansReady = false;
        discountPlanCard.setVisibility(View.GONE);
        Map<String, Object> map = new HashMap<>();
        // Writes the last day of the chosen month onto each batch entry, so the body and the
        // top-level endMonth agree.
        if (!batchList.isEmpty()) {
            for (int i = 0; i < batchList.size(); i++) {
                batchList.get(i).setEndMonth(DateUtils.lastDayOfMonth("yyyy-MM-dd", selectedDate, "yyyy.MM"));
            }
        }
        map.put("data", batchList);

        map.put("", "0");
        map.put("compatibleFreezeSubject", 1);
        map.put("endMonth", DateUtils.lastDayOfMonth("yyyy-MM-dd", selectedDate, "yyyy.MM"));
        payPresenter.queryCallBill(map);
    }

    /**
     * Fetches the discount cap only for the clear-arrears plan, and only when at least one subject
     * is checked. It runs whether or not that plan is ticked, which lets the input dialog ask for
     * a cap before the plan is chosen.
     */
    private void requestComputePlans() {
        BillDiscountPlanVo clearPlan = findClearArrearsPlan();
        if (clearPlan == null) {
            return;
        }
        if (billAdapter == null || billAdapter.getData() == null
                || billAdapter.getData().isEmpty()) {
            return;
        }
        String planId = clearPlan.getPlanId();
        String endMonth = DateUtils.lastDayOfMonth("yyyy-MM-dd", selectedDate, "yyyy.MM");
        StringBuilder planKeyBuilder = new StringBuilder();
        // Builds a key of plan, end date and each checked object:subject pair. For example, plan P
        // with subjects s1 and s2 on object o1 gives "P|<endMonth>|o1:s1|o1:s2". An identical key
        // skips the request.
        planKeyBuilder.append(planId).append("|").append(endMonth);
        boolean hasChecked = false;
        List<Map<String, Object>> selectedList = new ArrayList<>();
        for (CallBillEntity.ObjectsEntity object : billAdapter.getData()) {
            List<String> subjectIds = new ArrayList<>();
            boolean objectChecked = false;
            for (CallBillEntity.ObjectsEntity.SubjectClassesEntity subjectClass : object.getSubjectClasses()) {
                for (CallBillEntity.ObjectsEntity.SubjectClassesEntity.SubjectsEntity subject : subjectClass.getSubjects()) {
                    if (subject.isChecked()) {
                        objectChecked = true;
                        subjectIds.add(subject.getSubjectId());
                        planKeyBuilder.append("|").append(object.getObjectId())
                                .append(":").append(subject.getSubjectId());
                    }
                }
            }
            if (!objectChecked) {
                continue;
            }
            hasChecked = true;
            // One entry per object that has a checked subject, carrying the same planId and
            // endMonth and that object's subject ids.
            Map<String, Object> item = new HashMap<>();
            item.put("", weiheId);
            item.put("objectId", object.getObjectId());
            item.put("custId", object.getCustId());
            item.put("endMonth", endMonth);
            item.put("planId", planId);
            item.put("subjectList", subjectIds);
            selectedList.add(item);
        }
        if (!hasChecked || selectedList.isEmpty()) {
            return;
        }
        String planKey = planKeyBuilder.toString();
        // Returns without sending a request when the selection is unchanged. showWarning and
        // clearDiscountState set lastPlanKey to null, so the next call sends again.
        if (planKey.equals(lastPlanKey)) {
            return;
        }
        lastPlanKey = planKey;
        // Records which plan the coming cap reply belongs to.
        selectedPlanId = planId;
        payPresenter.queryDiscountMaxAmount(selectedList);
    }

    /**
     * Drops all plans and amounts after a new bill reply. onDiscountRulerLoaded fills the plans in
     * again.
     */
    private void clearDiscountState() {
        discountPlans.clear();
        selectedPlanId = null;
        lastPlanKey = null;
        discountSubmitting = false;
        resetAmounts();
        discountPlanCard.setPlans(new ArrayList<>());
        discountPlanCard.setVisibility(View.GONE);
    }

    /**
     * Uses "0" rather than null for the amounts, so text formatting and later parsing still get a
     * number.
     */
    private void resetAmounts() {
        planDiscountAmount = "0";
        billTotalAmount = "0";
        billDetailKey = null;
        totalPayAmount = "0";
    }

    private void setFullscreenLayout() {
        // Lets content draw under the status bar while keeping stable insets.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * 调用阶梯优惠计算接口得到支付金额。
     */
    private void submitDiscountCompute() {
        // With no bill rows, or no checked subject or positive prepayment, the plain checked sum
        // is shown instead.
        if (billAdapter == null || billAdapter.getData() == null
                || billAdapter.getData().isEmpty()) {
            showEmptyAmount();
            return;
        }
        List<DiscountComputeRequest.ComputeZxDiscountListVo> computeList = buildComputeRequestList();
        if (computeList.isEmpty()) {
            showEmptyAmount();
            return;
        }
        Map<String, Object> submitData = new HashMap<>();
        submitData.put("computeZxDiscountListVo", computeList);
        submitData.put("planList", buildDiscountPlanList());
        Gson gson = new Gson();
        String json = gson.toJson(submitData);
        Log.e("discountSubmitData:", json);
        // The flag stays true until onDiscountComputed or showSuccess. Meanwhile isDiscountApplied
        // is false and the zeroed amounts are not used as discounted totals.
        discountSubmitting = true;
        resetAmounts();
        payPresenter.computeDiscount(submitData);
    }

    private void showDiscountInput(BillDiscountPlanVo plan) {
        // Needs a checked subject and a known cap. Without a cap, a cap request is started (or
        // skipped if the key is unchanged) and the user is asked to try again.
        if (!hasCheckedObject()) {
            ToastUtils2.showShortToast("请先选择需要缴费的项目");
            return;
        }
        if (TextUtils.isEmpty(plan.getMaxDiscountAmount())) {
            requestComputePlans();
            ToastUtils2.showShortToast("优惠金额上限获取中，请稍后再试");
            return;
        }
        DiscountAmountDialog amountDialog = new DiscountAmountDialog(this);
        amountDialog.setMaxAmount(plan.getMaxDiscountAmount());
        // The dialog gets the cap as its limit. A confirmed amount goes through
        // applyDiscountAmount, which triggers a new compute.
        amountDialog.setListener(amount -> applyDiscountAmount(plan, amount));
        amountDialog.show();
    }



    /**
     * Shows the status tag when an owner with the current custId has moveOutStatus 0. The tag is
     * hidden when there is no entity or no owner list. If the list has no such owner, the tag
     * keeps its current visibility.
     */
    private void updateOwnerVisibility(BatchCallEntity callEntity) {
        if (callEntity != null) {
            List<ResourceOwner> owners = callEntity.getOwners();
            if (owners != null) {
                for (int i = 0; i < owners.size(); i++) {
                    ResourceOwner owner = owners.get(i);
                    if (!TextUtils.isEmpty(custId) && owner != null && custId.equals(owner.getCustId())) {
                        // 根据迁出状态更新标签可见性
                        if (owner.getMoveOutStatus() == 0) {
                            ownerStatusText.setVisibility(View.VISIBLE);
                            return;
                        }
                    }
                }
            } else {
                ownerStatusText.setVisibility(View.GONE);
            }
        } else {
            ownerStatusText.setVisibility(View.GONE);
        }
    }


    private void requestPay() {
        // Blocks repeated submits. The flag is cleared by onSmartPosPaid, onRequestError and
        // resetQrState.
        if (paying) {
            return;
        }
        // With a current discount result, the bill total from the compute reply is sent. Otherwise
        // the displayed total text is used. Either string must parse as a double on the next line.
        String totalAmount = isDiscountApplied() ? billTotalAmount : totalAmountText.getText().toString()
                .replaceAll("", "");
        totalAmount = String.format("", Double.parseDouble(totalAmount));
        String endMonth = DateUtils.lastDayOfMonth("yyyy-MM-dd", selectedDate, "yyyy.MM");
        Map<String, Object> authParams = new HashMap<>();
        authParams.put("reminderType", "");
        authParams.put("amountTotal", totalAmount);
        authParams.put("payState", "");
        authParams.put("appId", "");
        authParams.put("endMonth", endMonth);
        authParams.put("data", buildPayEntity());
        authParams.put("isReminder", "1");
        // The plan list, the chosen plan id and both discount figures are attached only while a
        // compute result is current.
        if (isDiscountApplied()) {
            authParams.put("planList", buildDiscountPlanList());
            authParams.put("planId", findCheckedPlanId());
            authParams.put("billTotalPayAmount", totalPayAmount);
            authParams.put("planDiscountAmount", planDiscountAmount);
        }
        // The signature covers every parameter put before this call. Anything added to authParams
        // after signing is not covered by it.
        String signStr = SignUtil2.sign(authParams, "");
        authParams.put("sign", signStr);
        paying = true;
        payPresenter.smartPosPay(authParams);
    }

    /**
     * 设置状态栏颜色
     */
    private void setStatusBarColor() {
        // Status bar colouring needs API 21. Setting fitsSystemWindows on the root child keeps the
        // layout below the bar once the fullscreen flags are applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ResourceUtils2.getColor(R.color.color_f39800));
            ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);

            ((ViewGroup) contentView.getChildAt(0)).setFitsSystemWindows(true);
            setFullscreenLayout();
        }
    }

    /**
     * 账单列表与优惠方案都就绪时才显示优惠区块。
     */
    private void updateDiscountCardVisibility() {
        // Requires both a bill list that has been put into the adapter and at least one usable
        // plan.
        boolean show = plansReady && !discountPlans.isEmpty();
        discountPlanCard.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDiscountRulerLoaded(ResponseObjectEntity<DiscountRulerEntity> result) {
        discountPlans.clear();
        discountPlanCard.setPlans(new ArrayList<>());
        discountPlanCard.setVisibility(View.GONE);
        if (result == null || result.getData() == null) {
            return;
        }
        boolean hasClearArrears = false;
        for (BillDiscountPlanVo plan : result.getData().getBillDiscountPlanOutVos()) {
            if (plan == null || TextUtils.isEmpty(plan.getPlanId())) {
                continue;
            }
            if (plan.isClearArrearsPlan()) {
                if (hasClearArrears) {
                    Log.e(logTag, "重复的清欠方案，已忽略：" + plan.getPlanId());
                    continue;
                }
                hasClearArrears = true;
            }
            plan.setChecked(false);
            plan.setDiscountAmount(null);
            discountPlans.add(plan);
        }
        if (discountPlans.isEmpty()) {
            return;
        }
        discountPlans.sort(CallBillActivity::comparePlanType);
        discountPlanCard.setPlans(discountPlans);
        updateDiscountCardVisibility();
        refreshPayState();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onAdvancePaymentLoaded(List<CallBillEntity.ObjectsEntity.AdvancePaymentEntity> list, int position) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (billAdapter == null) {
            return;
        }
        if (billAdapter.getData() == null || position < 0 || position >= billAdapter.getData().size()) {
            return;
        }
        // When the object is fully checked, new advance items start checked as well, matching the
        // select-all state.
        if (billAdapter.isAllChecked(billAdapter.getItem(position))) {
            for (CallBillEntity.ObjectsEntity.AdvancePaymentEntity advancePaymentEntity : list) {
                advancePaymentEntity.setChecked(true);
            }
        }
        billAdapter.getData().get(position).setAdvanceList(list);
        billAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSmartPosCancelled() {
        ToastUtils2.showShortToast("");
    }

    @Override
    public void onMonthLoaded(MonthListModel monthListModel) {
        String months = monthListModel.getMonths();
        setupAdapter(batchList, months);
        requestBillList(selectedDate);

    }

    @Override
    public void onOrderCanceled() {
        discountPlans.clear();
        discountPlanCard.setPlans(new ArrayList<>());
        discountPlanCard.setVisibility(View.GONE);
    }

    @Override
    public void onSmartPosPaid(ResponseObjectEntity<GoCallPayEntity> goCallPayEntityResponseObjectEntity) {
        paying = false;
        if (goCallPayEntityResponseObjectEntity != null && goCallPayEntityResponseObjectEntity.getData() != null) {
            GoCallPayEntity entity = goCallPayEntityResponseObjectEntity.getData();
            int code = goCallPayEntityResponseObjectEntity.getCode();
            String msg = goCallPayEntityResponseObjectEntity.getMsg();

            orderId = entity.getFldGuid();

            String fldQrcodeUrl = entity.getFldQrcodeUrl();
            String fldOrderNo = entity.getFldOrderNo();
            String fldAmount = entity.getFldAmount();
            // Each required field is rejected when it is empty or is the two-character text
            // "\"\"".
            if (TextUtils.isEmpty(fldQrcodeUrl) || "\"\"".equals(fldQrcodeUrl)) {
                ToastUtils2.showShortToast("");
                return;
            }
            if (TextUtils.isEmpty(fldOrderNo) || "\"\"".equals(fldOrderNo)) {
                ToastUtils2.showShortToast("");
                return;
            }
            if (TextUtils.isEmpty(fldAmount) || "\"\"".equals(fldAmount)) {
                ToastUtils2.showShortToast("");
                return;
            }
            String houseName = "";
            if (houseText != null) {
                houseName = houseText.getText().toString();
            }
            if (TextUtils.isEmpty(houseName) || "\"\"".equals(houseName)) {
                ToastUtils2.showShortToast("");
                return;
            }
            if (TextUtils.isEmpty(custName) || "\"\"".equals(custName)) {
                ToastUtils2.showShortToast("");
                return;
            }
            // The default lifetime is 300000 ms, which is five minutes.
            long timeMillis = 300000;
            String fldQrCodeExpireDate = entity.getFldQrCodeExpireDate();
            if (TextUtils.isEmpty(fldQrCodeExpireDate) || "\"\"".equals(fldQrCodeExpireDate)) {
                //有效期默认为5分钟
                timeMillis = 5 * 60 * 1000;
            } else {
                // Converts the expiry into a countdown in milliseconds. Both times are rounded to
                // whole seconds through the same format. For example, an expiry 90 s from now
                // gives 90000 ms. A past expiry or any parsing error stops here with a toast.
                try {
                    fldQrCodeExpireDate = fldQrCodeExpireDate.replaceAll("", "$1:$2");
                    SimpleDateFormat sdf0 = new SimpleDateFormat("");
                    Date date0 = sdf0.parse(fldQrCodeExpireDate);

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    long startTime = sdf.parse(sdf.format(date0)).getTime();
                    long endTime = sdf.parse(sdf.format(new Date())).getTime();
                    long diffTime = startTime - endTime;
                    if (diffTime <= 0) {
                        ToastUtils2.showShortToast("订单实效已过期，请联系IT运维");
                        return;
                    }
                    timeMillis = diffTime;
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils2.showShortToast("订单实效已过期，请联系IT运维");
                    return;
                }
            }
            // The first order opens a new dialog. A retry while it is open only updates the order
            // details and the countdown.
            if (payDialog == null) {
                payDialog = new PayDialog(this)
                        .setOrderInfo(houseText.getText().toString(), "" + custName, "" + fldAmount, fldQrcodeUrl, fldOrderNo)
                        .setExpireMillis(timeMillis)
                        .setOnRetryListener(this::onPayRetry)
                        .setOnCancelListener(this::cancelOrderRequest);
                payDialog.setOnDismissListener(this::resetQrState);

                // For response code 350006 with a non-empty message, that message is shown as the
                // dialog tip. In every other case the tip is cleared.
                if (code == 350006 && msg != null && !msg.isEmpty()) {
                    payDialog.setTipMessage(msg);
                } else {
                    payDialog.setTipMessage(null);
                }

                payDialog.show();
            } else {
                payDialog.updateOrder(houseText.getText().toString(), "" + custName, "" + fldAmount, fldQrcodeUrl,
                        fldOrderNo, timeMillis);

                if (code == 350006 && msg != null && !msg.isEmpty()) {
                    payDialog.setTipMessage(msg);
                } else {
                    payDialog.setTipMessage(null);
                }
            }

        } else {
            ToastUtils2.showShortToast("");
            return;
        }
    }

    /**
     * @param result 成功后更新view
     */
    @Override
    public void onRequestSuccess(CallBillEntity result) {
        // Sends the rules request, then clears the amounts and plan state for the new bill. The
        // rules reply fills the plans in again.
        if (result == null) {
            return;
        }
        payPresenter.queryDiscountRuler(result.getWeiheId());
        resetPayView();
        clearDiscountState();
        // A relation of "01" disables the reminder submit button and greys it out. Any other value
        // enables it.
        if (result.getZjRelation().equals("01")) {
            submitButton.setClickable(false);
            submitButton.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_submit_gray_button));
        } else {
            submitButton.setClickable(true);
            submitButton.setBackground(ContextCompat.getDrawable(this, R.drawable.yellow_bg));
        }
        // The butler phone is replaced with the logged-in user's phone before the entity is
        // stored.
        result.setButlerPhone(UserInfoUtils.getUserPhone());
        billEntity = result;
        List<CallBillEntity.ObjectsEntity> objectList = result.getObjects();

        // Swaps the first object with flag "1" into the front position. Only one swap is made.
        if (objectList.size() > 1) {
            //将 flag 为 1 的对象排到首位
            for (int i = 0; i < objectList.size(); i++) {
                if ("1".equals(objectList.get(i).getFlag())) {
                    CallBillEntity.ObjectsEntity entity = objectList.get(0);
                    objectList.set(0, objectList.get(i));
                    objectList.set(i, entity);
                    break;
                }
            }
        }

        // The first object is opened, and its id, type and customer become current, so the advance
        // request below loads its items.
        if (objectList.size() > 0) {
            objectList.get(0).setOpen(true);
            objectId = objectList.get(0).getObjectId();
            objectType = objectList.get(0).getObjectType();
            custId = objectList.get(0).getCustId();
        }
        areaId = result.getAreaId();
        weiheId = result.getWeiheId();
        // Always asks for position 0. When the list is empty, onAdvancePaymentLoaded rejects the
        // reply because the position is out of range.
        requestObjectAdvance(0);
        // Without an adapter, that is before onMonthLoaded, the rows are not shown and plansReady
        // stays false.
        if (billAdapter != null) {
            billAdapter.setList(objectList);
            plansReady = true;
            updateDiscountCardVisibility();
        }

    }

    @Override
    public void showFailure(String msg) {
        if (msg != null && !msg.isEmpty()) {
            ToastUtils2.showShortToast(msg);
        } else {
            ToastUtils2.showShortToast("");
        }
    }

    @Override
    public void showWarning(String msg) {
        lastPlanKey = null;
    }

    /**
     * 优惠计算成功后更新总计金额与方案优惠额。
     */
    @Override
    public void onDiscountComputed(ResponseObjectEntity<DiscountComputeEntity> result) {
        discountSubmitting = false;
        if (result != null && result.getData() != null) {
            billDetailKey = result.getData().getBillDetailKey();
            planDiscountAmount = result.getData().getPlanDiscountAmount();
            totalPayAmount = result.getData().getBillTotalPayAmount();
            billTotalAmount = result.getData().getBillTotalAmount();
            totalAmountText.setText(getString(R.string.payment_amount, totalPayAmount));
            for (DiscountPlanVo planResult : result.getData().getPlanList()) {
                BillDiscountPlanVo plan = findPlanById(planResult.getPlanId());
                if (plan == null || TextUtils.isEmpty(planResult.getDiscountAmount())) {
                    continue;
                }
                plan.setDiscountAmount(planResult.getDiscountAmount());
                discountPlanCard.updatePlanAmount(plan.getPlanId(), planResult.getDiscountAmount());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Every tap is reported first, then rapid repeats are ignored.
        ClickTracker.onClick(v);
        if (AppUtils.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_pos_pay) {
            // POS payment needs at least one bill row.
            if (billAdapter == null || billAdapter.getData() == null || billAdapter.getData().size() == 0) {
                ToastUtils2.showShortToast("请先选择需要缴费的项目");
                return;
            }
            String totalAmount = isDiscountApplied() ? billTotalAmount : totalAmountText
                    .getText().toString()
                    .replaceAll("", "");
            try {
                // A zero amount stops here with a toast. A non-numeric amount falls through to the
                // format check below.
                if (Float.parseFloat(totalAmount.trim()) == 0f) {
                    ToastUtils2.showShortToast("请先选择需要缴费的项目");
                    return;
                }
            } catch (NumberFormatException e) {
            }
            if (totalAmount == null || totalAmount.trim().isEmpty()) {
                ToastUtils2.showShortToast("金额不能为空");
                return;
            }
            try {
                float amount = Float.parseFloat(totalAmount.trim());
                if (amount == 0) {
                    ToastUtils2.showShortToast("欠缴或预缴总额不能为0");
                    return;
                }
                // Amounts above 200000 are refused. Otherwise requestPay builds and signs the
                // order.
                if (amount > 200000) {
                    ToastUtils2.showShortToast("催缴总金额不得大于20万");
                    return;
                }
                requestPay();
            } catch (NumberFormatException e) {
                e.printStackTrace();
                ToastUtils2.showShortToast("金额格式不正确");
            }
        } else if (id == R.id.tv_submit) {
            // This branch has no row check. Empty or non-numeric amounts are caught by the checks
            // below.
            String totalAmount = isDiscountApplied() ? billTotalAmount : totalAmountText
                    .getText().toString()
                    .replaceAll("", "");
            if (totalAmount == null || totalAmount.trim().isEmpty()) {
                ToastUtils2.showShortToast("金额不能为空");
                return;
            }
            try {
                float amount = Float.parseFloat(totalAmount.trim());
                if (amount == 0) {
                    ToastUtils2.showShortToast("欠缴或预缴总额不能为0");
                    return;
                }
                if (amount > 200000) {
                    ToastUtils2.showShortToast("催缴总金额不得大于20万");
                    return;
                }
                Map<String, Object> submitParams = new HashMap<>();
                submitParams.put("payState", "");
                submitParams.put("reminderType", "");
                submitParams.put("isReminder", "1");
                submitParams.put("amountTotal", totalAmount);
                submitParams.put("data", buildPayEntity());//缴费对象；
                // Uses canApplyDiscount rather than isDiscountApplied. Plan fields are sent
                // whenever a plan and a subject are ticked. Before a compute reply they carry the
                // zeroed amounts.
                if (canApplyDiscount()) {
                    submitParams.put("planList", buildDiscountPlanList());
                    submitParams.put("planId", findCheckedPlanId());
                    submitParams.put("billTotalPayAmount", totalPayAmount);
                    submitParams.put("planDiscountAmount", planDiscountAmount);
                }
                submitParams.put("endMonth", DateUtils.lastDayOfMonth("yyyy-MM-dd", selectedDate, "yyyy.MM"));
                payPresenter.goCallPay(submitParams);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                ToastUtils2.showShortToast("金额格式不正确");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. The layout must exist before initView looks up views, and the
        // presenter must exist before any query. EventBus registration is matched by unregister in
        // onDestroy.
        super.onCreate(savedInstanceState);

        setMainLayout(R.layout.payment_activity_call_bill);
        payPresenter =
                new CallBillPresenter(new ButlerPaymentApi(), this);
        EventBus.getDefault().register(this);
        initView();
        setStatusBarColor();
        objectTypeParam = getIntent().getStringExtra("objectType");
        custId = getIntent().getStringExtra("custId");
        custName = getIntent().getStringExtra("custName");
        batchEntity = getIntent().getParcelableExtra("data");
        // Without a batch entity, no query is sent and the screen stays empty.
        if (batchEntity == null) {
            return;
        }

        houseText.setText(batchEntity.getObjectName());
        houseText.setSelected(true);

        // 只有当custId为空时才使用batchEntity中的值
        if (TextUtils.isEmpty(custId)) {
            custId = batchEntity.getCustId();
            custName = batchEntity.getCustName();
        } else {
            batchEntity.setCustId(custId);
            batchEntity.setCustName(custName);
        }

        ownerText.setText(getString(R.string.payment_owner, custName));

        // 判断迁出状态并更新标签可见性
        updateOwnerVisibility(batchEntity);

        batchList = new ArrayList<>();

        // The butler account comes from the logged-in user. The single-entry batchList becomes the
        // body of every bill request.
        batchEntity.setButlerAccount(UserInfoUtils.getUserAccount());
        batchList.add(batchEntity);

        // The month reply creates the adapter and requests the bill. The rules request runs
        // alongside it.
        payPresenter.queryMonth(
                batchEntity.getAreaId(),
                batchEntity.getWeiheId()
        );
        payPresenter.queryDiscountRuler(batchEntity.getWeiheId());
        Log.d(logTag, "onCreate");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);

    }

    /**
     * 网络不可用
     */
    @Override
    public void onInternetError() {
        dismissLoadingDialog();
        showNoticeDialog(ResourceUtils2.getString(R.string.netdisconnect));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    public void onMessageEvent(ClientEvent event) {
        if (event.event == ClientEvent.REFRESH_CALL_BILL) {
            // Recalculates the adapter's checked sum before the list redraws.
            billAdapter.computeSubjectCheckedAmount();
            billAdapter.notifyDataSetChanged();

            refreshPayState();
        } else if (event.event == ClientEvent.REFRESH_CALL_BILL_CHILD) {
            //关闭键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }

            refreshPayState();
        } else if (event.event == ClientEvent.REFRESH_CALL_BILL_ONLY) {
            // Updates one row with payload "0", so only that row rebinds.
            billAdapter.notifyItemChanged(event.position,"0");

            refreshPayState();
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d(logTag, "onNewIntent");
    }

    @Override
    public void onRequestDataEmpty() {
        // Shows the empty-data notice and closes the loading dialog.
        showNoticeDialog(ResourceUtils2.getString(R.string.empty_data));
        dismissLoadingDialog();
    }

    @Override
    public void onRequestEnd() {
        dismissLoadingDialog();
    }

    /**
     * 请求出错，弹出提示信息
     */
    @Override
    public void onRequestError(String msg) {
        // Clears paying, so the POS pay can be tried again after a failed request.
        paying = false;
        if (!TextUtils.isEmpty(msg)) {
            showNoticeDialog(msg);
        } else {
            showNoticeDialog(ResourceUtils2.getString(R.string.request_error));
        }

    }

    @Override
    public void onRequestStart() {
        showLoadingDialog();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d(logTag, "onRestart");
    }

    /**
     * 弹出提示框
     */
    @Override
    public void showSuccess(String msg) {
        // Also ends any pending compute state. resetPayView then zeroes the amounts and the total
        // text.
        discountSubmitting = false;
        if (!TextUtils.isEmpty(msg)) {
            showNoticeDialog(msg);
        } else {
            showNoticeDialog(ResourceUtils2.getString(R.string.request_error));
        }
        resetPayView();
    }

    @Override
    public void hideLoading() {
        // Called after an order cancel. It closes and drops the QR dialog and clears orderId, so
        // the next pay starts a new order.
        ToastUtils2.showShortToast("订单取消成功");
        if (payDialog != null) {
            payDialog.close();
        }
        payDialog = null;
        orderId = null;
    }

    /**
     * cp接口拿到shareid等数据，打开分享框。
     */
    @Override
    public void onGoCallPaySuccess(GoCallPayEntity goCallPayEntity) {
        // The share dialog shows the owner text, the total text and the reply's expiry. The
        // adapter's selected names are passed as the last argument.
        String reminderUrl = goCallPayEntity.getReminderUrl();
        String custname = ownerText.getText().toString();
        String money = totalAmountText.getText().toString();

        ShareDialogHelper.getInstance().showShareDialog(this, reminderUrl, custname, money, goCallPayEntity.getExpireDate(), new ShareCallBack() {
            @Override
            public void clickWeChatCircle() {

            }

            @Override
            public void clickWeChat() {
                // Each channel posts the same tracking event with project and amount before
                // sharing.
                new RequestBuilder2().setKey("urgent_payment_detail_share").put("share_type", "")
                        .put("project_id", batchEntity.getWeiheId())
                        .put("project_name", batchEntity.getWeiheName())
                        .put("bill_money", goCallPayEntity.getAmount())
                        .post();

                String objectType = batchEntity.getObjectType();
                String ownerLocationType;
                if ("01".equals(objectType)) {
                    ownerLocationType = "";
                } else if ("02".equals(objectType)) {
                    ownerLocationType = "";
                } else if ("03".equals(objectType)) {
                    ownerLocationType = "";
                } else {
                    ownerLocationType = "";
                }
                objectTypeParam.equals("02");

                // A reminder URL containing "miniPay" is shared as a mini-program card. Other URLs
                // go out as a web link. Each URL is tagged with its channel.
                if (goCallPayEntity.getReminderUrl().contains("miniPay")) {
                    String projectName = TextUtils.isEmpty(batchEntity.getWeiheName()) ? batchEntity.getAreaName() :
                            batchEntity.getWeiheName();
                    String shareTitle = projectName + batchEntity.getObjectName() + "" + ownerLocationType;
                    String shareContent = "" + projectName
                            + "的房产物业账单为" + goCallPayEntity.getAmount() + "元，请及时缴费";

                    ShareUtils.getInstance().shareWXMini(CallBillActivity.this, goCallPayEntity.getReminderUrl() + "&paymentShareType=weChat", shareContent, shareTitle);

                } else {
                    String projectName = TextUtils.isEmpty(batchEntity.getWeiheName()) ? batchEntity.getAreaName() :
                            batchEntity.getWeiheName();
                    String shareTitle = projectName + "";

                    String shareContent = "" + projectName
                            + "的房产物业账单为" + goCallPayEntity.getAmount() + "元，请及时缴费";
                    ShareUtils.getInstance().shareWeChat(CallBillActivity.this, goCallPayEntity.getReminderUrl() + "&paymentShareType=weChat", shareTitle, shareContent);
                }

                // Records the share with reminderWay "06". The link branch uses "08" and the SMS
                // branch "07". The WeCom branch sends no record.
                Map<String, Object> reportMap = new HashMap<>();
                reportMap.put("shareId", goCallPayEntity.getShareId());
                reportMap.put("reminderWay", "06");
                payPresenter.butlerInsert(reportMap);
            }

            @Override
            public void clickWork() {
                new RequestBuilder2().setKey("urgent_payment_detail_share").put("share_type", "")
                        .put("project_id", batchEntity.getWeiheId())
                        .put("project_name", batchEntity.getWeiheName())
                        .put("bill_money", goCallPayEntity.getAmount())
                        .post();

                String objectType = batchEntity.getObjectType();
                String ownerLocationType;
                if ("01".equals(objectType)) {
                    ownerLocationType = "";
                } else if ("02".equals(objectType)) {
                    ownerLocationType = "";
                } else if ("03".equals(objectType)) {
                    ownerLocationType = "";
                } else {
                    ownerLocationType = "";
                }
                // The customer label in the WeCom text depends on whether the intent's objectType
                // was "02".
                String recordCustName = objectTypeParam.equals("02") ? "" : "";

                if (goCallPayEntity.getReminderUrl().contains("miniPay")) {
                    String projectName = TextUtils.isEmpty(batchEntity.getWeiheName()) ? batchEntity.getAreaName() :
                            batchEntity.getWeiheName();
                    String shareTitle = projectName + batchEntity.getObjectName() + "" + ownerLocationType;
                    String shareContent = "" + projectName
                            + "" + recordCustName + "" + goCallPayEntity.getAmount() + "元，请及时缴纳";
                    ShareUtils.getInstance().shareWxMiniByWxWork(CallBillActivity.this, goCallPayEntity.getReminderUrl() + "&paymentShareType=weCom", shareContent, shareTitle);
                } else {
                    String projectName = TextUtils.isEmpty(batchEntity.getWeiheName()) ? batchEntity.getAreaName() :
                            batchEntity.getWeiheName();
                    String shareTitle = projectName + batchEntity.getObjectName() + "" + ownerLocationType;
                    String shareContent = "" + projectName
                            + batchEntity.getObjectName() + "的房产目前待缴" + goCallPayEntity.getAmount() + "元，请及时缴费，如有需要可咨询物业服务中心";
                    ShareUtils.getInstance().shareWeWork(CallBillActivity.this, goCallPayEntity.getReminderUrl() + "&paymentShareType=weCom", shareTitle, shareContent);
                }
            }

            @Override
            public void clickLink() {
                new RequestBuilder2().setKey("urgent_payment_detail_share").put("share_type", "")
                        .put("project_id", batchEntity.getWeiheId())
                        .put("project_name", batchEntity.getWeiheName())
                        .put("bill_money", goCallPayEntity.getAmount())
                        .post();
                // Copies the reminder URL, tagged as a link share, to the clipboard, then records
                // the share.
                ShareUtils.getInstance().copyLink(CallBillActivity.this, goCallPayEntity.getReminderUrl() + "&paymentShareType=link");
                Map<String, Object> reportMap = new HashMap<>();
                reportMap.put("shareId", goCallPayEntity.getShareId());
                reportMap.put("reminderWay", "08");
                payPresenter.butlerInsert(reportMap);
            }

            @Override
            public void clickMessage() {
                new RequestBuilder2().setKey("urgent_payment_detail_share").put("share_type", "")
                        .put("project_id", batchEntity.getWeiheId())
                        .put("project_name", batchEntity.getWeiheName())
                        .put("bill_money", goCallPayEntity.getAmount())
                        .post();

                // The same map is passed to the SMS request and then, with reminderWay added, to
                // the share record.
                Map<String, Object> payBody = new HashMap<>();
                payBody.put("shareId", goCallPayEntity.getShareId());

                payPresenter.butlerSendSms(payBody);

                payBody.put("reminderWay", "07");
                payPresenter.butlerInsert(payBody);
            }
        }, billAdapter.getSelectedNames());


    }

    @Override
    public void onDiscountMaxAmountLoaded(ResponseObjectEntity<DiscountMaxAmountEntity> result) {
        // Ignores empty replies and replies for a plan that is no longer loaded. The key stays
        // set, so the same selection does not request the cap again.
        if (result == null || result.getData() == null || !result.getData().hasValue()) {
            return;
        }
        BillDiscountPlanVo plan = findPlanById(selectedPlanId);
        if (plan == null) {
            return;
        }
        // Stores the cap and uses it as the default discount. The refresh then submits a compute
        // with that amount.
        plan.setMaxDiscountAmount(result.getData().getMaxDiscountAmount());
        //默认优惠金额取上限
        plan.setDiscountAmount(result.getData().getMaxDiscountAmount());
        discountPlanCard.updatePlanAmount(plan.getPlanId(), result.getData().getMaxDiscountAmount());
        refreshPayState();
    }
}
