/*
 * Collects a description and a set of upgraders for one work order and submits an upgrade request
 * through WorkOrderMemberPresenter2, which answers through the MemberListView callbacks. The
 * constructor builds the layout and starts two member queries whose results arrive in showMembers
 * and showMemberSearchResult. Tapping the contact row opens UpgraderChooseDialog with those lists,
 * and its picks come back over LiveEventBus to replace upgraders. Submit disables its button,
 * validates content and upgraders, and builds a request map. Success posts an empty message under
 * eventKey and closes, while each failure path re-enables the button.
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

import app.util.AppUtils;
import app.util.ButtonUtil;
import app.util.ResourceUtils2;
import app.util.ToastUtils2;
import app.util.UserInfoUtils;

import app.imagepicker.WorkOrderCache;
import app.imagepicker.WorkOrderFormData;
import app.workorder.remote.OrgMemberRepo;

import workorder.contract.MemberListView;
import workorder.list.WorkOrderMemberAdapter;
import workorder.presenter.WorkOrderMemberPresenter2;

import filter.MaxLengthFilter;

import v2.ClickTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpgradeOrderDialog extends Dialog implements View.OnClickListener, MemberListView {


    private FragmentActivity activity;
    private WorkOrderMemberAdapter upgraderAdapter;
    /**
     * Holds the members actually submitted; each picker result replaces the whole list, and it
     * stays empty until the first pick.
     */
    private List<WorkOrderMemberEntity> upgraders;
    private TextView descriptionCounter;
    private EditText descriptionEditText;
    /**
     * Same limit as the MaxLengthFilter below; the text watcher also uses it for the counter and
     * for cutting the text back.
     */
    private int maxLength = 1000;
    private List<WorkOrderMemberEntity> selectedMembers = new ArrayList<>();
    /**
     * Both member lists are handed to the picker and are only cleared and refilled, never
     * reassigned, so the references the picker holds stay current.
     */
    private List<WorkOrderMemberEntity> selectedMembersBuffer = new ArrayList<>();
    private ViewGroup contactLayout;
    private TextView morePersonView;
    private RecyclerView upgraderListView;
    private WorkOrderBaseInfoEntity workOrderInfo;
    /**
     * Description text kept by the watcher; it is null until the first edit, which submitUpgrade
     * treats as empty.
     */
    private String content;

    private String eventKey;
    private String workOrderCode;
    private WorkOrderMemberPresenter2 presenter;
    private TextView cancelButton;
    private TextView submitButton;
    private Observer<WorkOrderFormData> upgraderObserver;


    public UpgradeOrderDialog(FragmentActivity activity, WorkOrderBaseInfoEntity workOrderInfo, String eventKey) {
        super(activity, R.style.BottomDialog);
        this.activity = activity;
        // workOrderCode is copied once here and is the code that submitUpgrade sends.
        this.workOrderCode = workOrderInfo.getWorkOrderCode();
        this.eventKey = eventKey;
        this.workOrderInfo = workOrderInfo;
        this.upgraders = new ArrayList<>();
        // The presenter reports back to this dialog through the MemberListView methods below.
        this.presenter = new WorkOrderMemberPresenter2(new OrgMemberRepo(), this);
        initWindow();
    }

    /**
     * 选择升级人
     */
    private void showUpgraderPicker() {
        // The "choose_upgrader" tag must match the LiveEventBus key observed in
        // onStart, or picks never reach this dialog.
        UpgraderChooseDialog dialog = new UpgraderChooseDialog(activity, workOrderInfo,
                this.selectedMembers, this.selectedMembersBuffer, false, "choose_upgrader");
        dialog.show();

        dialog.setTitle("选择升级人");
    }

    //获取组织下的所有人员信息
    private void getMembers() {
        Map<String, Object> andParam = new HashMap<>();
        // Members are queried by the work order's project code, used as the organization id.
        andParam.put("organizationId", workOrderInfo.getProjectCode());
        presenter.queryMembersByOrgRela(andParam);
    }

    //获取自己的信息
    private void getMyMessage() {
        Map<String, Object> andParam = new HashMap<>();
        andParam.put("organizationId", workOrderInfo.getProjectCode());
        // Adding the current user's uid narrows the query to that one member.
        andParam.put("memberId", UserManager.getInstance().getUid());
        presenter.queryMembersByOrgIdList(andParam);
    }



    /**
     * Fires the two member queries first, so their answers can fill the picker lists before the
     * contact row is tapped.
     */
    private void initUpgraderObserver() {
        getMembers();
        getMyMessage();
        // Observed from onStart to onStop, so picks arrive while the
        // dialog is shown. Each pick replaces the whole upgrader list and rebuilds the adapter.
        upgraderObserver = new Observer<WorkOrderFormData>() {
            @Override
            public void onChanged(WorkOrderFormData workOrderFormData) {
                upgraders = workOrderFormData.getMembers();
                upgraderAdapter = new WorkOrderMemberAdapter(activity, upgraders, 103);
                upgraderListView.setAdapter(upgraderAdapter);
            }
        };
    }

    @Override
    protected void onStart() {
        super.onStart();
        // observeForever is not tied to any lifecycle, so the matching removeObserver in onStop is
        // what stops delivery once the dialog is hidden.
        LiveEventBus.get("choose_upgrader", WorkOrderFormData.class).observeForever(upgraderObserver);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LiveEventBus.get("choose_upgrader", WorkOrderFormData.class).removeObserver(upgraderObserver);
    }


    private void initViews(Window window) {

        descriptionCounter = window.findViewById(R.id.txtDefaultReportDesc);
        descriptionEditText = window.findViewById(R.id.txtReportDetail);
        descriptionEditText.addTextChangedListener(new TextWatcher() {
            CharSequence beforeText;

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit copies the field's text into content and updates the counter, e.g. 12
                // chars shows 12/1000.
                content = beforeText.toString();
                descriptionCounter.setText(beforeText.length() + "/" + maxLength);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text longer than maxLength, e.g. 1005 chars, is cut to its first 1000 and
                // grayed, and a toast naming the limit is shown.
                if (beforeText.length() > maxLength) {
                    ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.order_detail_prefix) + maxLength + ResourceUtils2.getString(R.string.order_detail_suffix));

                    descriptionEditText.setTextColor(ResourceUtils2.getColor(R.color.color_gray_6));
                    descriptionEditText.setText(beforeText.subSequence(0, maxLength));
                }
            }
        });

        InputFilter[] inputFilters = new InputFilter[1];
        inputFilters[0] = new MaxLengthFilter(activity, 1000);
        descriptionEditText.setFilters(inputFilters);

        morePersonView = window.findViewById(R.id.txtMorePerson);
        upgraderListView = window.findViewById(R.id.rvUpgradePerson);
        upgraderListView.setLayoutManager(new LinearLayoutManager(activity));
        cancelButton = window.findViewById(R.id.txtCancelOrder);
        cancelButton.setOnClickListener(this);

        submitButton = window.findViewById(R.id.txtSubmitOrder);
        submitButton.setOnClickListener(this);
        contactLayout = window.findViewById(R.id.layoutContact);
        contactLayout.setOnClickListener(this);
        // Runs last, after upgraderListView is found, since the observer it creates sets adapters
        // on that list.
        initUpgraderObserver();

    }


    private void initWindow() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_workorder_upgrade, null);
        setCancelable(true);
        Window window = getWindow();
        int dp32 = AppUtils.dpToPx(activity, 32.0F);
        // 32dp side padding on a full-width, centered window leaves a margin on both sides.
        window.getDecorView().setPadding(dp32, 0, dp32, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        setContentView(view);
        initViews(window);
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        // All three clickable views route here and are told apart by id.
        if (v.getId() == R.id.txtCancelOrder) {
            dismiss();
        } else if (v.getId() == R.id.txtSubmitOrder) {
            // 避免重复按钮
            ButtonUtil.setSubmitButtonDisabled(submitButton, submitButton.getContext());
            // From here the button stays disabled until a validation failure, onRequestError or
            // onRequestSuccess re-enables it.
            submitUpgrade();
        } else if (v.getId() == R.id.layoutContact) {
            showUpgraderPicker();
        }
    }

    /**
     * Used for request errors; it shows the message and lets the user submit again.
     */
    private void showError(String message) {
        ToastUtils2.showShortToast(message);
        ButtonUtil.setSubmitButtonEnabled(submitButton, submitButton.getContext());
    }

    private void submitUpgrade() {

        // An empty description shows the field's hint as the message.
        if (TextUtils.isEmpty(content)) {
            ToastUtils2.showShortToast(descriptionEditText.getHint().toString());
            ButtonUtil.setSubmitButtonEnabled(submitButton, submitButton.getContext());
            return;
        }
        // Submitting is blocked while no upgraders have been picked.
        if (upgraders == null || upgraders.isEmpty()) {
            ToastUtils2.showShortToast("请选择升级人");
            ButtonUtil.setSubmitButtonEnabled(submitButton, submitButton.getContext());
            return;
        }

        Map<String, Object> orders = new HashMap<>();
        // The request map's keys are sent as named here; content is the raw description text.
        orders.put("workOrderCode", workOrderCode);
        orders.put("contentDetail", content);
        List<Member> members = new ArrayList<>();
        // Each upgrader becomes a Member carrying its name, its account as user id and a phone
        // number. For example, a user phone of 138****0000 is swapped for getPhone.
        for (WorkOrderMemberEntity upgrader : upgraders) {
            Member member = new Member();
            member.setNoticePerson(upgrader.getName());
            // 号码中含 * 时改用另一个号码字段
            if (upgrader.getUserPhone() != null && !upgrader.getUserPhone().equals("")) {
                member.setTelephone(upgrader.getUserPhone());
                if (upgrader.getUserPhone().indexOf('*') != -1) {
                    member.setTelephone(upgrader.getPhone());
                }
            } else {
                member.setTelephone(upgrader.getPhone());
            }
            member.setUserId(upgrader.getAccount());
            members.add(member);
        }
        // recipient holds the Member list, one entry per upgrader, in picker order.
        orders.put("recipient", members);
        // The current user's id, account, nickname and phone go along with the recipients.
        orders.put("currentUserMemberId", UserManager.getInstance().getUid());
        orders.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
        orders.put("currentUserName", UserInfoUtils.getUserNickname());
        // Same selection rule as for recipients: getUserPhone is used unless it is null, empty
        // or contains '*', otherwise getLoginPhone.
        if (UserInfoUtils.getUserPhone() != null && !UserInfoUtils.getUserPhone().equals("")) {
            orders.put("currentUserPhone", UserInfoUtils.getUserPhone());
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                orders.put("currentUserPhone", UserInfoUtils.getLoginPhone());
            }
        } else {
            orders.put("currentUserPhone", UserInfoUtils.getLoginPhone());
        }

        // The result comes back through onRequestSuccess or onRequestError.
        presenter.upgradeWorkOrder(orders);
    }


    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    public void onRequestError(String errorMsg) {
        Runnable runnable = () -> showError(errorMsg);
        // showError touches views, so it runs at once on the main thread and is posted to a
        // main-looper Handler from any other thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(runnable);
        }
    }

    @Override
    public void onInternetError() {

    }

    @Override
    public void onRequestDataEmpty() {

    }

    @Override
    public void onRequestSuccess(Object object) {
        ButtonUtil.setSubmitButtonEnabled(submitButton, submitButton.getContext());
        ToastUtils2.showShortToast("您的工单已升级");
        //发送全局消息
        LiveEventBus.get(eventKey).post("");
        // Closing also runs onStop, which unregisters the upgrader observer.
        dismiss();
    }

    @Override
    public void showMembers(List<WorkOrderMemberEntity> datas) {
        // Cleared first, then refilled with duplicates skipped by contains, i.e. by the entity's
        // equals.
        selectedMembersBuffer.clear();
        for (WorkOrderMemberEntity m : datas) {
            if (!selectedMembersBuffer.contains(m)) {
                selectedMembersBuffer.add(m);
            }
        }
    }

    @Override
    public void showMemberSearchResult(List<WorkOrderMemberEntity> members) {
        // Same clear-and-dedupe fill as showMembers, but into selectedMembers.
        selectedMembers.clear();
        for (WorkOrderMemberEntity m : members) {
            if (!selectedMembers.contains(m)) {
                selectedMembers.add(m);
            }
        }
    }
}
