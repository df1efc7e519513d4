/*
 * Centered dialog for urging a work order. The user writes up to 1000 characters of urge text and
 * picks the people to remind, and the request goes out through WorkOrderMemberPresenter3. Tapping
 * the contact row loads members for the project code, and the presenter hands them to
 * showPickableMembers. That method opens a ContactChooseDialog and listens on "get_urge_member"
 * for the chosen members, which are then shown in a list. Submitting disables the button, checks
 * the text and recipients, builds the parameter map and calls loadReminders. onRequestSuccess
 * re-enables the button, toasts, posts an empty string on the caller's key and dismisses; errors
 * toast on the main thread and re-enable the button.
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
import com.galnodor.workorder.api.bean.Member;
import com.galnodor.workorder.api.bean.WorkOrderBaseInfoEntity;
import com.galnodor.workorder.api.bean.WorkOrderMemberEntity;
import com.zallato.parkcontrol.manager.UserManager;

import app.imagepicker.WorkOrderCache;
import app.imagepicker.WorkOrderFormData;
import app.util.AppUtils;
import app.util.ButtonUtil;
import app.util.ResourceUtils2;
import app.util.ToastUtils2;
import app.util.UserInfoUtils;
import app.workorder.remote.OrgMemberReminderRepo;

import filter.MaxLengthFilter;

import v2.ClickTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import workorder.list.WorkOrderMemberAdapter;

import workorder.contract.MemberPickerView;

import workorder.presenter.WorkOrderMemberPresenter3;

public class WorkOrderUrgeDialog extends Dialog implements MemberPickerView, View.OnClickListener {
    private FragmentActivity mContext;
    private String mProjectId;
    private String mWorkOrderCode;
    private WorkOrderMemberPresenter3 mMemberPresenter;
    private TextView submit;
    private TextView cancel;
    private TextView defaultHint;
    private EditText reportDetail;
    /**
     * This limit drives the text watcher and the counter. MaxLengthFilter below is given the
     * literal 1000, so both values must change together.
     */
    private int maxTextLen = 1000;
    private String reportDetailStr;
    private ViewGroup contact;
    private TextView more;
    private WorkOrderMemberAdapter urgePersonAdapter;
    private RecyclerView urgePerson;

    private String requestEventKey;
    /**
     * Null until a selection arrives, then replaced, not merged, on each new selection.
     */
    private List<WorkOrderMemberEntity> selectedUsers;
    private Observer<WorkOrderFormData> urgeMemberObserver;

    public WorkOrderUrgeDialog(FragmentActivity context, WorkOrderBaseInfoEntity baseInfoEntity, String requestEventKey) {
        super(context, R.style.MiddleDialog);
        this.mContext = context;
        // The dialog itself is passed as the MemberPickerView, so loaded members come back to
        // showPickableMembers and request results come back to the callbacks here.
        mMemberPresenter = new WorkOrderMemberPresenter3(new OrgMemberReminderRepo(), this);
        this.mProjectId = baseInfoEntity.getProjectCode();
        this.mWorkOrderCode = baseInfoEntity.getWorkOrderCode();
        // This must be set before any contact click, because getContactUrl reads the project code
        // from it.
        urgeBaseInfoEntity = baseInfoEntity;
        this.requestEventKey = requestEventKey;
        initDialog();
    }

    private void getContactUrl() {
        Map<String, Object> params = new HashMap<>();
        // The organization id sent is the work order's project code, the same value kept in
        // mProjectId.
        params.put("organizationId", urgeBaseInfoEntity.getProjectCode());
        mMemberPresenter.loadMemberList(params);
    }

    private void bindViews(Window window) {
        submit = window.findViewById(R.id.txtSubmitOrder);
        submit.setOnClickListener(this);
        cancel = window.findViewById(R.id.txtCancelOrder);
        // Cancel has its own listener, so it dismisses without going through onClick.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                dismiss();
            }
        });
        defaultHint = window.findViewById(R.id.txtDefaultReportDesc);
        reportDetail = window.findViewById(R.id.txtReportDetail);
        reportDetail.addTextChangedListener(new TextWatcher() {
            // Holds the sequence passed to beforeTextChanged, which the two later callbacks read
            // again.
            CharSequence text;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                text = charSequence;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Over-long input, for example 1005 characters after a paste, shows a notice and
                // is cut to the first maxTextLen characters. setText then fires this watcher again
                // with the shorter text.
                if (text.length() > maxTextLen) {
                    AppUtils.showNotice(ResourceUtils2.getString(R.string.order_detail_prefix) + maxTextLen + ResourceUtils2.getString(R.string.order_detail_suffix), mContext);
                    reportDetail.setText(text.subSequence(0, maxTextLen));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                reportDetailStr = text.toString();
                // The counter shows length over limit, so 12 characters shows 12/1000.
                defaultHint.setText(text.length() + "/" + maxTextLen);
            }
        });
        reportDetail.setFilters(new InputFilter[]{new MaxLengthFilter(mContext, 1000)});
        contact = window.findViewById(R.id.layoutContact);
        contact.setOnClickListener(this);
        more = window.findViewById(R.id.txtMorePerson);
        // Looked up on the dialog after setContentView. Its adapter is set only once members have
        // been chosen.
        urgePerson = findViewById(R.id.rvUrgePerson);
        urgePerson.setLayoutManager(new LinearLayoutManager(this.mContext));
    }

    private void initDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_workorder_urge, null);
        setCancelable(true);
        Window window = this.getWindow();
        int padding = AppUtils.dpToPx(mContext, 32);
        // With full width and 32 dp side padding, the centered dialog stays inset from the screen
        // edges.
        window.getDecorView().setPadding(padding, 0, padding, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        this.setContentView(view);
        bindViews(window);
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestEnd() {

    }

    private void showError(String error) {
        ToastUtils2.showShortToast(error);
        ButtonUtil.setSubmitButtonEnabled(submit, submit.getContext());
    }

    @Override
    public void onRequestError(String error) {
        // Callbacks may come off the main thread, so the toast and button work is posted to the
        // main looper when needed.
        Runnable runnable = () -> showError(error);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    @Override
    public void onRequestDataEmpty() {

    }

    @Override
    public void onInternetError() {

    }

    @Override
    public void onRequestSuccess(Object data) {
        // Treated as a finished urge: the button is re-enabled, the caller's key gets an empty
        // string and the dialog closes.
        ButtonUtil.setSubmitButtonEnabled(submit, submit.getContext());
        ToastUtils2.showShortToast("您的催办已成功");
        LiveEventBus.get(requestEventKey).post("");
        dismiss();
    }

    private WorkOrderBaseInfoEntity urgeBaseInfoEntity;

    private void urgeConfirm() {
        // Each failed check re-enables the button that onClick disabled, so the user can fix the
        // input and retry.
        if (TextUtils.isEmpty(reportDetailStr)) {
            ToastUtils2.showShortToast("请输入催办内容");
            ButtonUtil.setSubmitButtonEnabled(submit, submit.getContext());
            return;
        }
        if (selectedUsers == null || selectedUsers.isEmpty()) {
            ToastUtils2.showShortToast("请选择提醒人");
            ButtonUtil.setSubmitButtonEnabled(submit, submit.getContext());
            return;
        }
        //提醒人
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(reportDetailStr)) {
            params.put("contentDetail", reportDetailStr);
        }
        params.put("projectCode", mProjectId);
        params.put("workOrderCode", mWorkOrderCode);
        List<Member> members = new ArrayList<>();
        for (WorkOrderMemberEntity memberEntity : selectedUsers) {
            // Each selected member becomes a recipient with its name, its account as userId, and a
            // phone. The phone is the user phone unless that is null, empty or contains '*', in
            // which case the plain phone is used.
            Member member = new Member();
            member.setNoticePerson(memberEntity.getName());
            if (memberEntity.getUserPhone() == null || memberEntity.getUserPhone().equals("")) {
                member.setTelephone(memberEntity.getPhone());
            } else {
                member.setTelephone(memberEntity.getUserPhone());
                if (memberEntity.getUserPhone().indexOf('*') != -1) {
                    member.setTelephone(memberEntity.getPhone());
                }
            }
            member.setUserId(memberEntity.getAccount());
            members.add(member);
        }
        params.put("recipient", members);
        params.put("currentUserMemberId", UserManager.getInstance().getUid());
        params.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
        params.put("currentUserName", UserInfoUtils.getUserNickname());
        // Sends the user phone as currentUserPhone unless it is null, empty or contains '*'; in
        // those cases the login phone is sent.
        if (UserInfoUtils.getUserPhone() == null || UserInfoUtils.getUserPhone().equals("")) {
            params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
        } else {
            params.put("currentUserPhone", UserInfoUtils.getUserPhone());
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
            }
        }

        mMemberPresenter.loadReminders(params);
    }

    @Override
    public void showPickableMembers(List<WorkOrderMemberEntity> users) {
        // The key handed to ContactChooseDialog must match the one observed below.
        ContactChooseDialog chooseDialog = new ContactChooseDialog(mContext, users, false, "get_urge_member");
        chooseDialog.show();
        chooseDialog.setTitle("选择提醒人");
        // An observer replaces any earlier one each time the
        // member list is shown, and is removed when the dialog stops.
        if (urgeMemberObserver != null) {
            LiveEventBus.get("get_urge_member", WorkOrderFormData.class).removeObserver(urgeMemberObserver);
        }
        urgeMemberObserver = new Observer<WorkOrderFormData>() {
            @Override
            public void onChanged(WorkOrderFormData o) {
                // Each selection replaces the earlier one and rebuilds the adapter from the chosen
                // members.
                selectedUsers = o.getMembers();
                urgePersonAdapter = new WorkOrderMemberAdapter(mContext, o.getMembers(), 106);
                urgePerson.setAdapter(urgePersonAdapter);
            }
        };
        LiveEventBus.get("get_urge_member", WorkOrderFormData.class).observeForever(urgeMemberObserver);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (urgeMemberObserver != null) {
            // Nulled so that a later showPickableMembers does not try to remove it again.
            LiveEventBus.get("get_urge_member", WorkOrderFormData.class).removeObserver(urgeMemberObserver);
            urgeMemberObserver = null;
        }
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        if (v.getId() == R.id.txtSubmitOrder) {
            // Disabled before urgeConfirm so that repeated taps cannot send twice. The validation,
            // error and success paths enable it again.
            ButtonUtil.setSubmitButtonDisabled(submit, submit.getContext());
            urgeConfirm();
        } else if (v.getId() == R.id.txtCancelOrder) {
            this.dismiss();
        } else if (v.getId() == R.id.layoutContact) {
            getContactUrl();
        }
    }
}
