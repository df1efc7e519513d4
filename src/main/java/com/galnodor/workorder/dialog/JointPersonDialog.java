/*
 * Collects a collaboration note and a set of people picked in ChooseContactDialog, then submits
 * them for a work order through WorkOrderJointPresenter. The constructor inflates the layout and
 * binds the views at once, so the dialog is ready before it is shown. Tapping the contact area
 * opens the picker and listens on the "get_joint_member" bus key; each non-empty selection
 * replaces jointMembers and the list adapter. Submitting disables the button, checks the note and
 * the members, builds the request map and hands it to the presenter. Its error and success
 * callbacks re-enable the button, and success also posts an empty string on busKey and dismisses.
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
import app.workorder.remote.WorkOrderJointRepo;
import workorder.contract.WorkOrderPlainView2;
import workorder.list.WorkOrderMemberAdapter;
import workorder.presenter.WorkOrderJointPresenter;
import v2.ClickTracker;
import filter.MaxLengthFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JointPersonDialog extends Dialog implements WorkOrderPlainView2, View.OnClickListener {

    private FragmentActivity activity;
    private WorkOrderBaseInfoEntity orderInfo;
    private WorkOrderJointPresenter presenter;
    /**
     * Cap used by the text watcher for truncation, the toast and the counter. The MaxLengthFilter
     * below gets its own literal 1000, so changing this field alone leaves the filter unchanged.
     */
    private int maxLength = 1000;
    private String orderCode;
    private String projectCode;
    private String classificationCode;
    /**
     * Written only by afterTextChanged, so it stays null until the first edit; TextUtils.isEmpty
     * in submitJoint treats null and a cleared box alike.
     */
    private String reportDetail;
    private String busKey;

    private ViewGroup contactLayout;
    private EditText detailEdit;
    private RecyclerView jointList;
    private TextView cancelButton;
    private TextView submitButton;
    private TextView descCounter;
    private TextView morePersonText;
    private WorkOrderMemberAdapter jointAdapter;
    /**
     * Latest non-empty selection from the picker; stays null until one arrives, which submitJoint
     * rejects.
     */
    private List<WorkOrderMemberEntity> jointMembers;
    /**
     * Kept so the forever-observer can be removed, both before a new one is registered and in
     * onStop.
     */
    private Observer<WorkOrderFormData> jointObserver;

    public JointPersonDialog(FragmentActivity activity, WorkOrderBaseInfoEntity entity, String busKey) {
        super(activity, R.style.BottomDialog);
        this.activity = activity;
        this.orderCode = entity.getWorkOrderCode();
        this.projectCode = entity.getProjectCode();
        this.classificationCode = entity.getQuestionClassificationCode();
        this.orderInfo = entity;
        this.busKey = busKey;
        // The dialog passes itself as the view, so request results come back through the callbacks
        // at the end of this class.
        presenter = new WorkOrderJointPresenter(new WorkOrderJointRepo(), this);
        // Runs in the constructor, so the views exist as soon as the dialog is built.
        initWindow();
    }

    /**
     * Each tap on the contact layout replaces this dialog's observer on "get_joint_member". It is
     * removed again when the dialog stops.
     */
    private void showJointPicker() {
        // Uses the same bus key this method observes below.
        ChooseContactDialog dialog = new ChooseContactDialog(activity, orderInfo, false, "get_joint_member");
        dialog.show();
        dialog.setTitleText("选择协同人");
        // Removing the previous observer keeps repeated taps from stacking observers that would
        // each rebuild the list.
        if (jointObserver != null) {
            LiveEventBus.get("get_joint_member", WorkOrderFormData.class).removeObserver(jointObserver);
        }
        jointObserver = new Observer<WorkOrderFormData>() {
                    @Override
                    public void onChanged(WorkOrderFormData formData) {
                        // A null or empty selection is ignored, so the previous members and list
                        // stay in place.
                        if ((formData.getMembers() != null) && !formData.getMembers().isEmpty()) {
                            jointMembers = formData.getMembers();
                            // A new adapter is built for each delivery rather than updating the
                            // old one.
                            jointAdapter = new WorkOrderMemberAdapter(activity, formData.getMembers(), 102);
                            jointList.setAdapter(jointAdapter);
                            // Example: 6 members show the "more" label, while exactly 5 hide it.
                            if (formData.getMembers().size() > 5) {
                                morePersonText.setVisibility(View.VISIBLE);
                            } else {
                                morePersonText.setVisibility(View.GONE);
                            }
                        }
                    }
                };
        // observeForever is not tied to any lifecycle, so this registration lasts until
        // removeObserver is called.
        LiveEventBus.get("get_joint_member", WorkOrderFormData.class).observeForever(jointObserver);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dialog.dismiss leads to onStop, so after closing, later selections on the key no longer
        // reach this dialog.
        if (jointObserver != null) {
            LiveEventBus.get("get_joint_member", WorkOrderFormData.class).removeObserver(jointObserver);
            jointObserver = null;
        }
    }

    private void bindViews(Window window) {
        descCounter = window.findViewById(R.id.txtDefaultReportDesc);
        detailEdit = window.findViewById(R.id.txtReportDetail);
        // The callbacks read temp, the sequence captured in beforeTextChanged, rather than their
        // own arguments.
        detailEdit.addTextChangedListener(new TextWatcher() {
            CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the text exceeds maxLength, it shows the limit in a toast, greys the text
                // and keeps the first maxLength characters. For example, 1005 characters are cut
                // to 1000.
                if (temp.length() > maxLength) {
                    ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.order_detail_prefix)
                            + maxLength
                            + ResourceUtils2.getString(R.string.order_detail_suffix));
                    detailEdit.setTextColor(ResourceUtils2.getColor(R.color.color_gray_6));
                    // setText runs the watcher again on the shortened text, which then updates
                    // reportDetail and the counter.
                    detailEdit.setText(temp.subSequence(0, maxLength));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                reportDetail = temp.toString();
                // Example: a 12-character note shows "12/1000".
                descCounter.setText(temp.length() + "/" + maxLength);
            }
        });
        InputFilter filter = new MaxLengthFilter(activity, 1000);
        detailEdit.setFilters(new InputFilter[]{filter});
        morePersonText = window.findViewById(R.id.txtMorePerson);
        jointList = window.findViewById(R.id.rvJointPerson);
        // The RecyclerView needs a layout manager before an adapter set later can show items.
        jointList.setLayoutManager(new LinearLayoutManager(activity));
        cancelButton = window.findViewById(R.id.txtCancelOrder);
        cancelButton.setOnClickListener(this);
        submitButton = window.findViewById(R.id.txtSubmitOrder);
        submitButton.setOnClickListener(this);
        contactLayout = window.findViewById(R.id.layoutContact);
        // Cancel, submit and contact taps all go to onClick below.
        contactLayout.setOnClickListener(this);
    }

    private void initWindow() {
        // The layout is inflated with no parent, so the window attributes below set its width and
        // placement.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_workorder_joint, null);
        setCancelable(true);
        Window window = getWindow();
        // Converts 32dp to pixels; padding the decor view insets the full-width window by that
        // amount on each side.
        int dp = AppUtils.dpToPx(activity, 32F);
        window.getDecorView().setPadding(dp, 0, dp, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        // Must come before bindViews, whose window.findViewById calls need the content set.
        setContentView(view);
        bindViews(window);
    }

    /**
     * Called with the submit button already disabled; each failed check re-enables it, and
     * otherwise it stays disabled until a presenter callback.
     */
    private void submitJoint() {
        if (TextUtils.isEmpty(reportDetail)) {
            ToastUtils2.showShortToast("请输入协同内容");
            ButtonUtil.setSubmitButtonEnabled(submitButton, submitButton.getContext());
            return;
        }

        if ((jointMembers == null) || jointMembers.isEmpty()) {
            ToastUtils2.showShortToast("请选择协同人");
            ButtonUtil.setSubmitButtonEnabled(submitButton, submitButton.getContext());
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("workOrderCode", orderCode);
        params.put("contentDetail", reportDetail);
        List<Member> receivers = new ArrayList<>();
        // Each picked member becomes a Member with name, phone and account as user id.
        for (WorkOrderMemberEntity entity : jointMembers) {
            Member item = new Member();
            item.setNoticePerson(entity.getName());
            // Example: userPhone "12****34" contains '*', so getPhone() is sent instead; null or
            // "" also uses getPhone().
            if (entity.getUserPhone() != null && !entity.getUserPhone().equals("")) {
                item.setTelephone(entity.getUserPhone());
                // a masked value falls back to the other source
                if (entity.getUserPhone().indexOf('*') != -1) {
                    item.setTelephone(entity.getPhone());
                }
            } else {
                item.setTelephone(entity.getPhone());
            }
            item.setUserId(entity.getAccount());
            receivers.add(item);
        }
        params.put("receiver", receivers);
        // These three fields plus currentUserPhone identify the person submitting.
        params.put("currentUserMemberId", UserManager.getInstance().getUid());
        params.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
        params.put("currentUserName", UserInfoUtils.getUserNickname());
        // Same phone choice as for members: user phone unless null, empty or masked, otherwise the
        // login phone.
        if (UserInfoUtils.getUserPhone() != null && !UserInfoUtils.getUserPhone().equals("")) {
            params.put("currentUserPhone", UserInfoUtils.getUserPhone());
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
            }
        } else {
            params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
        }

        // The outcome comes back through onRequestError or onRequestSuccess.
        presenter.loadWorkOrderJoint(params);
    }

    /**
     * Shows the message, then re-enables submit so the user can retry.
     */
    private void showError(String erroInfo) {
        ToastUtils2.showShortToast(erroInfo);
        ButtonUtil.setSubmitButtonEnabled(submitButton, submitButton.getContext());
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        if (v.getId() == R.id.txtCancelOrder) {
            dismiss();
        } else if (v.getId() == R.id.txtSubmitOrder) {
            // Disabling before the request blocks repeat taps from sending duplicate submissions.
            ButtonUtil.setSubmitButtonDisabled(submitButton, submitButton.getContext());
            submitJoint();
        } else if (v.getId() == R.id.layoutContact) {
            showJointPicker();
        }
    }

    /**
     * Left empty; of the presenter callbacks, only onRequestError and onRequestSuccess re-enable
     * the submit button.
     */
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
    public void onRequestError(String msg) {
        // UI work must run on the main thread
        Runnable runnable = () -> showError(msg);
        // On the main thread the runnable runs at once; from any other thread it is posted to the
        // main looper.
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
    public void onRequestSuccess(Object data) {
        ButtonUtil.setSubmitButtonEnabled(submitButton, submitButton.getContext());
        ToastUtils2.showShortToast("工单已协同");
        // The empty string is only a signal to whoever listens on busKey. The dismiss that follows
        // also removes the picker observer through onStop.
        LiveEventBus.get(busKey).post("");
        dismiss();
    }
}
