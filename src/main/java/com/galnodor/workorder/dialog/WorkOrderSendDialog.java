/*
 * The dialog collects a receiver and a question category, then submits them together with the
 * current user's identity and phone. Its four constructors differ only in where projectCode,
 * workOrderCode, the category and baseInfo come from, and each one builds the window and views
 * right away. Choices arrive asynchronously. The category comes from WorkOrderQuestionActivity on
 * "question_from_send", and the receiver arrives on "get_send_member", the key given to
 * ChooseContactDialog. Both are received through observeForever observers that dismiss removes.
 * After a successful request the dialog posts an empty string on the caller's source key and
 * closes.
 */
package com.galnodor.workorder.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.workorder.R;
import com.galnodor.workorder.activity.WorkOrderQuestionActivity;
import com.galnodor.workorder.api.bean.WorkOrderBaseInfoEntity;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.galnodor.workorder.api.bean.WorkOrderMemberEntity;
import com.galnodor.workorder.api.bean.WorkOrderPoolEntity;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;
import com.zallato.parkcontrol.manager.UserManager;

import app.imagepicker.WorkOrderCache;
import app.imagepicker.WorkOrderFormData;
import app.util.AppUtils;
import app.util.ButtonUtil;
import app.util.ResourceUtils2;
import app.util.ToastUtils2;
import app.util.UserInfoUtils;
import app.workorder.remote.SeckillRepository;
import workorder.contract.SeckillView;
import workorder.presenter.SeckillPresenter;
import v2.ClickTracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Centered dialog that sends a work order to a chosen receiver with a question category, submitted
 * through presenter.seckill.
 */
public class WorkOrderSendDialog extends Dialog implements SeckillView, View.OnClickListener {
    private SeckillPresenter presenter;
    private String projectCode;
    private String workOrderCode;
    /**
     * Both questionCode and questionName must be non-empty for submit. They start from the entity
     * or the arguments and are replaced when the question page answers.
     */
    private String questionCode;
    private String questionName;
    /**
     * Upper-cased account of the chosen receiver. It is null until a member arrives on
     * "get_send_member", and submit rejects it while empty.
     */
    private String receiverAccount;
    private TextView questionText;
    private TextView contactText;
    private TextView cancelButton;
    private TextView submitButton;
    private ViewGroup contactLayout;
    private ViewGroup questionLayout;
    private FragmentActivity activity;
    private String source;
    /**
     * Passed to the contact picker and read for the question page extras; the question observer
     * writes the new category back into it.
     */
    private WorkOrderBaseInfoEntity baseInfo;
    /**
     * Only used to build the contact label; submit reads receiverAccount instead.
     */
    private WorkOrderMemberEntity selectedMember;
    /**
     * observeForever registrations are not tied to any lifecycle, so these references are kept in
     * order to remove them in dismiss and before registering again.
     */
    private Observer<WorkOrderQuestionTypeEntity> questionObserver;
    private Observer<WorkOrderMemberEntity> memberObserver;
    private Observer<Object> formDataObserver;

    public WorkOrderSendDialog(FragmentActivity activity, WorkOrderDetailEntity detailEntity, String source) {
        super(activity, R.style.BottomDialog);
        this.activity = activity;
        this.projectCode = detailEntity.getProjectCode();
        this.workOrderCode = detailEntity.getWorkOrderCode();
        this.questionCode = detailEntity.getQuestionClassificationCode();
        this.questionName = detailEntity.getQuestionClassificationName();
        this.source = source;
        this.baseInfo = detailEntity;
        // The presenter reports back through the SeckillView callbacks that this dialog
        // implements.
        presenter = new SeckillPresenter(new SeckillRepository(), this);
        setupWindow();
    }

    public WorkOrderSendDialog(FragmentActivity activity, WorkOrderPoolEntity poolEntity, String source) {
        super(activity, R.style.BottomDialog);
        this.activity = activity;
        this.projectCode = poolEntity.getProjectCode();
        this.workOrderCode = poolEntity.getWorkOrderCode();
        this.questionCode = poolEntity.getQuestionClassificationCode();
        this.questionName = poolEntity.getQuestionClassificationName();
        this.source = source;
        // A pool entry is reduced to a minimal base info holding only the work order code,
        // category code and project code.
        this.baseInfo = buildBaseInfo(poolEntity);
        presenter = new SeckillPresenter(new SeckillRepository(), this);
        setupWindow();
    }

    public WorkOrderSendDialog(FragmentActivity activity, String projectCode,
                               String workOrderCode, String questionCode,
                               String questionName, String source) {
        super(activity, R.style.BottomDialog);
        this.activity = activity;
        this.projectCode = projectCode;
        this.workOrderCode = workOrderCode;
        this.questionCode = questionCode;
        this.questionName = questionName;
        this.source = source;
        // Same minimal base info as buildBaseInfo, built from the raw arguments. Fields such as
        // bookSource stay unset, so the bookSource check in initViews sees null.
        WorkOrderBaseInfoEntity base = new WorkOrderBaseInfoEntity();
        base.setWorkOrderCode(workOrderCode);
        base.setQuestionClassificationCode(questionCode);
        base.setProjectCode(projectCode);
        this.baseInfo = base;
        presenter = new SeckillPresenter(new SeckillRepository(), this);
        setupWindow();
    }

    /**
     * Only questionName, projectCode and workOrderCode are taken from the entity here; questionCode
     * stays null, and submit rejects an empty questionCode until a category is picked.
     */
    public WorkOrderSendDialog(FragmentActivity activity, WorkOrderBaseInfoEntity baseInfoEntity, String source) {
        super(activity, R.style.BottomDialog);
        this.activity = activity;
        this.baseInfo = baseInfoEntity;
        this.projectCode = baseInfoEntity.getProjectCode();
        this.workOrderCode = baseInfoEntity.getWorkOrderCode();
        this.source = source;
        this.questionName = baseInfoEntity.getQuestionClassificationName();
        presenter = new SeckillPresenter(new SeckillRepository(), this);
        // setupWindow must run after the fields are set, because initViews reads questionName and
        // baseInfo to fill and possibly lock the category row.
        setupWindow();
    }

    /**
     * The start, end, empty and network-error callbacks do nothing; only the error and success
     * callbacks change the UI.
     */
    @Override
    public void onRequestStart() {
    }

    @Override
    public void onRequestEnd() {
    }

    @Override
    public void onRequestDataEmpty() {
    }

    @Override
    public void dismiss() {
        // Removing the three observers stops them from updating views of a closed dialog and from
        // keeping it referenced. Each is removed with the same key and class it was registered
        // with.
        if (questionObserver != null) {
            LiveEventBus.get("question_from_send", WorkOrderQuestionTypeEntity.class).removeObserver(questionObserver);
        }
        if (memberObserver != null) {
            LiveEventBus.get("get_send_member", WorkOrderMemberEntity.class).removeObserver(memberObserver);
        }
        if (formDataObserver != null) {
            LiveEventBus.get("get_send_member", Object.class).removeObserver(formDataObserver);
        }
        super.dismiss();
    }

    @Override
    public void onRequestError(String msg) {
        Runnable showError = () -> showError(msg);
        // The toast and button update must run on the main thread, so a callback from another
        // thread is posted to the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showError.run();
        } else {
            new Handler(Looper.getMainLooper()).post(showError);
        }
    }

    @Override
    public void onInternetError() {
    }

    @Override
    public void onRequestSuccess(Object obj) {
        // Re-enabled because onClick disabled the button before calling submit.
        ButtonUtil.setSubmitButtonEnabled(submitButton, submitButton.getContext());
        // An empty string on the caller's source key tells its observers that the send succeeded.
        LiveEventBus.get(source).post("");
        dismiss();
    }

    private void openQuestionPage() {
        Intent intent = new Intent(activity, WorkOrderQuestionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("name", questionName);
        bundle.putString("path", "question_from_send");
        // workOrderSource, bookSource and projectCode come from baseInfo, which lacks the source
        // fields when built by buildBaseInfo or the string constructor.
        bundle.putString("workOrderSource", baseInfo.getWorkOrderSource());
        bundle.putString("bookSource", baseInfo.getBookSource());
        bundle.putString("projectCode", baseInfo.getProjectCode());
        intent.putExtras(bundle);
        activity.startActivity(intent);
        // The question page answers on the "question_from_send" key, and the observer is removed
        // when the dialog is dismissed.
        if (questionObserver != null) {
            LiveEventBus.get("question_from_send", WorkOrderQuestionTypeEntity.class).removeObserver(questionObserver);
        }
        LiveEventBus.get("question_from_send", WorkOrderQuestionTypeEntity.class)
                .observeForever(questionObserver = new Observer<WorkOrderQuestionTypeEntity>() {
                    @Override
                    public void onChanged(WorkOrderQuestionTypeEntity entity) {
                        // Switches the label from its placeholder look to the content style once a
                        // real category is chosen.
                        questionText.setTextAppearance(activity, R.style.MComponentTextContentSmall);
                        questionText.setTextColor(ResourceUtils2.getColor(R.color.color_gray_6));
                        // The fields and baseInfo are updated together, so submit and the next
                        // question page both see the new category.
                        questionCode = entity.getQuestionClassifyNumber();
                        questionName = entity.getQuestionClassifyDetailName();
                        questionText.setText(questionName);
                        baseInfo.setQuestionClassificationCode(questionCode);
                        baseInfo.setQuestionClassificationName(questionName);
                    }
                });
    }

    private void initViews(Window window) {
        contactText = window.findViewById(R.id.txtContactContent);
        cancelButton = window.findViewById(R.id.txtCancelOrder);
        cancelButton.setOnClickListener(this);
        submitButton = window.findViewById(R.id.txtSubmitOrder);
        submitButton.setOnClickListener(this);
        contactLayout = window.findViewById(R.id.layoutContact);
        contactLayout.setOnClickListener(this);
        questionLayout = window.findViewById(R.id.layoutQuestion);
        questionLayout.setOnClickListener(this);
        contactText = window.findViewById(R.id.txtContactContent);
        questionText = window.findViewById(R.id.txtQuestionContent);
        // When questionName is empty, the layout's placeholder text stays.
        if (!TextUtils.isEmpty(questionName)) {
            questionText.setText(questionName);
        }
        // For bookSource "13", and for names ending in either fixed suffix, the category is
        // locked: the arrow drawable is cleared and the row no longer opens the question page.
        if (baseInfo.getBookSource() != null && baseInfo.getBookSource().equals("13")) {
            questionText.setCompoundDrawables(null, null, null, null);
            questionLayout.setOnClickListener(null);
        }
        if (questionName != null && (questionName.endsWith("-不满意沟通") || questionName.endsWith("-不满意沟通”"))) {
            questionText.setCompoundDrawables(null, null, null, null);
            questionLayout.setOnClickListener(null);
        }
    }

    /**
     * Builds the dialog: 32dp side margins, full width, centred.
     */
    private void setupWindow() {
        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_workorder_send, null);
        setCancelable(true);
        Window window = getWindow();
        int margin = AppUtils.dpToPx(activity, 32.0f);
        // The margin is applied as decor padding, so the MATCH_PARENT width is inset by it on both
        // sides.
        window.getDecorView().setPadding(margin, 0, margin, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        setContentView(root);
        initViews(window);
    }

    private void showError(String msg) {
        ToastUtils2.showShortToast(msg);
        ButtonUtil.setSubmitButtonEnabled(submitButton, submitButton.getContext());
    }

    private WorkOrderBaseInfoEntity buildBaseInfo(WorkOrderPoolEntity poolEntity) {
        WorkOrderBaseInfoEntity base = new WorkOrderBaseInfoEntity();
        base.setWorkOrderCode(poolEntity.getWorkOrderCode());
        base.setQuestionClassificationCode(poolEntity.getQuestionClassificationCode());
        base.setProjectCode(poolEntity.getProjectCode());
        return base;
    }

    private void submit() {
        // The receiver is checked before the category, so with neither chosen only the receiver
        // notice shows.
        if (TextUtils.isEmpty(receiverAccount)) {
            AppUtils.showNotice("请选择接单人", activity);
            // Each early return re-enables the button, because onClick disabled it before calling
            // submit.
            ButtonUtil.setSubmitButtonEnabled(submitButton, submitButton.getContext());
            return;
        }
        if (TextUtils.isEmpty(questionCode) || TextUtils.isEmpty(questionName)) {
            AppUtils.showNotice(ResourceUtils2.getString(R.string.please_choose_question_category), activity);
            ButtonUtil.setSubmitButtonEnabled(submitButton, submitButton.getContext());
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("workOrderCode", workOrderCode);
        // currentAccount and currentUserAccount carry the same value.
        map.put("currentAccount", WorkOrderCache.getAccountPrefixUpper());
        map.put("projectCode", projectCode);
        map.put("questionClassificationCode", questionCode);
        map.put("questionClassificationName", questionName);
        map.put("mode", "1");
        map.put("receiveAccount", receiverAccount);
        map.put("currentUserMemberId", UserManager.getInstance().getUid());
        map.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
        map.put("currentUserName", UserInfoUtils.getUserNickname());
        // currentUserPhone comes from getUserPhone when that is non-empty and has no '*';
        // otherwise getLoginPhone is sent.
        if (UserInfoUtils.getUserPhone() != null && !UserInfoUtils.getUserPhone().equals("")) {
            map.put("currentUserPhone", UserInfoUtils.getUserPhone());
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                map.put("currentUserPhone", UserInfoUtils.getLoginPhone());
            }
        } else {
            map.put("currentUserPhone", UserInfoUtils.getLoginPhone());
        }
        // The button stays disabled until the presenter calls onRequestSuccess or onRequestError.
        presenter.seckill(map);
    }

    private void chooseContact() {
        final ChooseContactDialog dialog = new ChooseContactDialog(activity, baseInfo, true, "get_send_member");
        dialog.show();
        dialog.setTitleText("选择接单人");
        // Old observers are removed first, so repeated taps leave only one observer per key.
        if (memberObserver != null) {
            LiveEventBus.get("get_send_member", WorkOrderMemberEntity.class).removeObserver(memberObserver);
        }
        LiveEventBus.get("get_send_member", WorkOrderMemberEntity.class)
                .observeForever(memberObserver = new Observer<WorkOrderMemberEntity>() {
                    @Override
                    public void onChanged(WorkOrderMemberEntity entity) {
                        if (entity != null) {
                            receiverAccount = entity.getAccount().toUpperCase();
                            selectedMember = entity;
                            // The label is "name/phone". It shows userPhone unless that is empty
                            // or masked with '*', the same rule ContactChooseDialog uses for
                            // dialing.
                            if (entity.getUserPhone() != null && !entity.getUserPhone().equals("")) {
                                contactText.setText(selectedMember.getName() + "/" + selectedMember.getUserPhone());
                                if (entity.getUserPhone().indexOf('*') != -1) {
                                    contactText.setText(selectedMember.getName() + "/" + selectedMember.getPhone());
                                }
                            } else {
                                contactText.setText(selectedMember.getName() + "/" + selectedMember.getPhone());
                            }
                        } else {
                            // A null post leaves the previous receiver in place and only shows a
                            // toast.
                            ToastUtils2.showShortToast("接收人不能为空");
                        }
                    }
                });
        if (formDataObserver != null) {
            LiveEventBus.get("get_send_member", Object.class).removeObserver(formDataObserver);
        }
        // A second observer on the same key, typed Object. A WorkOrderFormData clears only the
        // label, and receiverAccount and selectedMember keep their values.
        LiveEventBus.get("get_send_member", Object.class)
                .observeForever(formDataObserver = new Observer<Object>() {
                    @Override
                    public void onChanged(Object formData) {
                        if (formData instanceof WorkOrderFormData) {
                            contactText.setText("");
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        ClickTracker.onClick(view);
        if (view.getId() == R.id.txtCancelOrder) {
            dismiss();
        } else if (view.getId() == R.id.txtSubmitOrder) {  
            // Disabled before validation so a double tap cannot submit twice. Validation failures,
            // success and onRequestError re-enable it.
            ButtonUtil.setSubmitButtonDisabled(submitButton, submitButton.getContext());
            submit();
        } else if (view.getId() == R.id.layoutContact) {
            chooseContact();
        } else if (view.getId() == R.id.layoutQuestion) {
            // initViews may have removed this row's listener, so this branch runs only while the
            // category is not locked.
            openQuestionPage();
        }
    }
}
