/*
 * Modal dialog for urging a work order: the user types urge content, optionally picks recipients,
 * and submits through ReminderPresenter. Tapping the contact row loads the project's organisation
 * members. The presenter answers with showSelectableMembers, which opens ContactChooseDialog and
 * receives the picked members on the "get_urge_member" LiveEventBus channel. submitUrge builds the
 * request map from the typed text, task code, recipients and current user, and the presenter
 * reports back through onRequestSuccess or onRequestError. The submit button is disabled on tap
 * and enabled again on empty content, on error or on success.
 */
package com.galnodor.workorder.dialog;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.DcDetailEntity;
import com.galnodor.workorder.api.bean.Member;
import com.galnodor.workorder.api.bean.WorkOrderMemberEntity;
import com.zallato.parkcontrol.manager.UserManager;

import workorder.list.WorkOrderMemberAdapter;
import workorder.contract.MemberSelectView;
import app.imagepicker.WorkOrderCache;
import app.imagepicker.WorkOrderFormData;
import app.util.AppUtils;
import app.util.ButtonUtil;
import app.util.ResourceUtils2;
import app.util.ToastUtils2;
import app.util.UserInfoUtils;
import filter.MaxLengthFilter;
import workorder.presenter.ReminderPresenter;
import app.workorder.remote.OrgMemberRepository;
import v2.ClickTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工单督办弹窗
 */
public class UrgeDcDialog extends Dialog implements MemberSelectView, View.OnClickListener {

    private TextView submitOrderView, cancelOrderView, defaultDescView, morePersonView;
    private EditText reportDetailEdit;
    private FragmentActivity activity;
    private ViewGroup contactLayout;
    /**
     * The constructor reads taskCode from the entity's task detail; eventKey names the channel
     * that is told of a successful urge.
     */
    private String taskCode, eventKey;
    /**
     * Equal to the 1000 passed to MaxLengthFilter below, and used as the denominator of the length
     * counter.
     */
    private int maxDescLength = 1000;
    private List<WorkOrderMemberEntity> urgeMembers;
    private RecyclerView urgeRecyclerView;
    private WorkOrderMemberAdapter urgeMemberAdapter;
    private ReminderPresenter urgePresenter;
    private DcDetailEntity detailEntity;
    /**
     * Last text seen by the watcher; submitUrge sends it as contentDetail and refuses to submit
     * while it is null or empty.
     */
    private String urgeContent;

    public UrgeDcDialog(FragmentActivity context, DcDetailEntity entity, String eventKey) {
        super(context, R.style.MiddleDialog);
        this.activity = context;
        urgePresenter = new ReminderPresenter(new OrgMemberRepository(), this);
        this.detailEntity = entity;
        // Read at once, so the entity and its task detail must be non-null when the dialog is
        // built.
        this.taskCode = detailEntity.getTaskDetail().getQuesTaskCode();
        this.eventKey = eventKey;
        initWindow();
    }

    private void requestUrgeMembers() {
        Map<String, Object> params = new HashMap<>();
        params.put("organizationId", detailEntity.getTaskDetail().getProjectCode());
        urgePresenter.loadOrgMembers(params);
    }

    private void bindViews(Window window) {
        submitOrderView = window.findViewById(R.id.txtSubmitOrder);
        submitOrderView.setOnClickListener(this);

        cancelOrderView = window.findViewById(R.id.txtCancelOrder);
        cancelOrderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                dismiss();
            }
        });

        defaultDescView = window.findViewById(R.id.txtDefaultReportDesc);
        reportDetailEdit = window.findViewById(R.id.txtReportDetail);
        reportDetailEdit.addTextChangedListener(new TextWatcher() {

            // Holds the CharSequence passed to beforeTextChanged; both the length check and the
            // counter read it.
            CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Over the limit, the text is cut to its first maxDescLength characters and a
                // notice is shown; setText then fires this watcher again with the shorter text.
                if (temp.length() > maxDescLength) {
                    AppUtils.showNotice(ResourceUtils2.getString(R.string.order_detail_prefix) + maxDescLength + ResourceUtils2.getString(R.string.order_detail_suffix), activity);
                    reportDetailEdit.setText(temp.subSequence(0, maxDescLength));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                urgeContent = temp.toString();
                // Example: after 12 characters the counter reads "12/1000".
                defaultDescView.setText(temp.length() + "/" + maxDescLength);
            }
        });
        reportDetailEdit.setFilters(new InputFilter[]{new MaxLengthFilter(activity, 1000)});

        contactLayout = window.findViewById(R.id.layoutContact);
        contactLayout.setOnClickListener(this);

        morePersonView = window.findViewById(R.id.txtMorePerson);
        urgeRecyclerView = findViewById(R.id.rvUrgePerson);
        urgeRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
    }


    private void initWindow() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_workorder_urge_dc, null);
        setCancelable(true);
        Window window = getWindow();
        // 32dp side padding with a MATCH_PARENT width leaves a margin on each side, and the
        // gravity centres the dialog.
        int padding = AppUtils.dpToPx(activity, 32.0F);
        window.getDecorView().setPadding(padding, 0, padding, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        setContentView(contentView);

        bindViews(window);
    }

    @Override
    public void showSelectableMembers(List<WorkOrderMemberEntity> entities) {
        // The chooser is given the same key that the observer below listens on.
        ContactChooseDialog dialog = new ContactChooseDialog(activity, entities, false, "get_urge_member");
        dialog.show();
        // The chooser's title is set after it has been shown.
        dialog.setTitle("选择提醒人");
        // The activity is the lifecycle owner, so delivery stops once the activity is destroyed.
        // Each post replaces urgeMembers and rebuilds the list adapter with the picked members.
        LiveEventBus.get("get_urge_member", WorkOrderFormData.class).observe(activity, new Observer<WorkOrderFormData>() {
            @Override
            public void onChanged(WorkOrderFormData formData) {
                urgeMembers = formData.getMembers();
                urgeMemberAdapter = new WorkOrderMemberAdapter(activity, formData.getMembers(), 106);
                urgeRecyclerView.setAdapter(urgeMemberAdapter);
            }
        });
    }

    private void showErrorMessage(String message) {
        ToastUtils2.showShortToast(message);
        // Re-enables submit, which onClick disabled before calling submitUrge.
        ButtonUtil.setSubmitButtonEnabled(submitOrderView, submitOrderView.getContext());
    }

    private void submitUrge() {
        // Empty content stops the submit and re-enables the button so the user can try again.
        if (TextUtils.isEmpty(urgeContent)) {
            ToastUtils2.showShortToast("请输入催办内容");
            ButtonUtil.setSubmitButtonEnabled(submitOrderView, submitOrderView.getContext());
            return;
        }

        Map<String, Object> param = new HashMap<>();
        if (!TextUtils.isEmpty(urgeContent)) {
            param.put("contentDetail", urgeContent);
        }
        param.put("workOrderCode", taskCode);
        // The members chosen in the contact chooser go as the recipients, in the work-order
        // urge's form: the masked or missing userPhone gives way to phone.
        if (urgeMembers != null && !urgeMembers.isEmpty()) {
            // Example: a userPhone of "138****1234" contains '*', so the member's phone is sent
            // instead, while an unmasked userPhone is sent as it is. The account becomes userId
            // and the name becomes noticePerson. With no members chosen, recipient is left out of
            // the map.
            List<Member> members = new ArrayList<>();
            for (WorkOrderMemberEntity memberEntity : urgeMembers) {
                Member member = new Member();
                member.setNoticePerson(memberEntity.getName());
                boolean masked = TextUtils.isEmpty(memberEntity.getUserPhone()) || memberEntity.getUserPhone().indexOf('*') != -1;
                member.setTelephone(masked ? memberEntity.getPhone() : memberEntity.getUserPhone());
                member.setUserId(memberEntity.getAccount());
                members.add(member);
            }
            param.put("recipient", members);
        }
        // The sender's identity is read from UserManager, WorkOrderCache and UserInfoUtils at the
        // moment of submitting.
        param.put("currentUserMemberId", UserManager.getInstance().getUid());
        param.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
        param.put("currentUserName", UserInfoUtils.getUserNickname());

        // currentUserPhone takes the user phone when one is present, and the login phone when it
        // is null or empty.
        if (UserInfoUtils.getUserPhone() == null || UserInfoUtils.getUserPhone().equals("")) {
            param.put("currentUserPhone", UserInfoUtils.getLoginPhone());
        } else {
            param.put("currentUserPhone", UserInfoUtils.getUserPhone());
            // a masked value is replaced by the fallback
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                param.put("currentUserPhone", UserInfoUtils.getLoginPhone());
            }
        }
        // The outcome arrives in onRequestSuccess or onRequestError.
        urgePresenter.sendReminders(param);
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        if (v.getId() == R.id.txtSubmitOrder) {
            // Disabling first blocks repeat taps while the request is in flight; empty content,
            // onRequestError and onRequestSuccess enable the button again.
            ButtonUtil.setSubmitButtonDisabled(submitOrderView, submitOrderView.getContext());
            submitUrge();
        } else if (v.getId() == R.id.txtCancelOrder) {
            dismiss();
        } else if (v.getId() == R.id.layoutContact) {
            // Members are requested again on each tap, and the chooser opens only when the
            // presenter calls showSelectableMembers.
            requestUrgeMembers();
        }
    }


    @Override
    public void onInternetError() {

    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    public void onRequestSuccess(Object data) {
        ButtonUtil.setSubmitButtonEnabled(submitOrderView, submitOrderView.getContext());
        ToastUtils2.showShortToast("您的催办已成功");
        // An empty string is posted on eventKey purely as a signal, so listeners learn only that
        // an urge succeeded.
        LiveEventBus.get(eventKey).post("");
        dismiss();
    }

    @Override
    public void onRequestError(final String message) {
        // The toast and the button update touch views, so they run on the main thread: directly if
        // the call is already there, otherwise posted through a main-looper Handler.
        Runnable runnable = () -> showErrorMessage(message);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    @Override
    public void onRequestDataEmpty() {

    }
}
