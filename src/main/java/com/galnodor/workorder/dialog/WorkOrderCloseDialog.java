/*
 * Dialog for closing a work order abnormally. It collects a close reason and content text and
 * sends them, with approvers and the current user's identity, through
 * WorkOrderMemberPresenter.submitClose; the outcome comes back through its WorkOrderApprovalView
 * callbacks. The close reason arrives from a CloseReasonDialog over the "get_close_reason" bus
 * key. On success it re-enables the submit button, toasts the message, posts an empty string on
 * eventKey and dismisses. It also turns picked or captured images into files and passes each
 * through addWatermark into addImage, and it dials member phones.
 */
package com.galnodor.workorder.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.common.oldarch.network.entity.AddImageEntity;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.ApprovalTemplateBean;
import com.galnodor.workorder.api.bean.Member;
import com.galnodor.workorder.api.bean.MembersByOrgChainBean;
import com.galnodor.workorder.api.bean.WorkOrderCloseReasonEntity;
import com.galnodor.workorder.api.bean.WorkOrderMemberEntity;
import com.zallato.parkcontrol.manager.UserManager;

import app.callback.ResultCallback2;
import app.imagepicker.PhotoWatermarkUtils;
import app.imagepicker.WorkOrderCache;
import app.util.ButtonUtil;
import app.util.DialUtil;
import app.util.FilePathResolver;
import app.util.ToastUtils2;
import app.util.UserInfoUtils;

import v2.ClickTracker;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import workorder.list.WorkOrderMemberAdapter;

import workorder.contract.WorkOrderApprovalView;

import workorder.presenter.WorkOrderMemberPresenter;

public class WorkOrderCloseDialog extends Dialog
        implements WorkOrderApprovalView, View.OnClickListener,
        WorkOrderMemberAdapter.OnMemberDialListener {
    private FragmentActivity activity;
    private Fragment fragment;
    private String workOrderCode;
    private TextView submitButton;
    private PictureChooseDialog imagePicker;
    private TextView closeReasonText;
    private String closeReason;
    private String content;
    private EditText contentEdit;
    private List<Member> firstApprovers;
    private List<Member> secondApprovers;
    private WorkOrderMemberPresenter presenter;
    private String eventKey;
    /**
     * Kept in a final field so the same instance can be removed before it is added again. It
     * stores the reason name, which is later sent as abnormalClosedReason, and shows that name on
     * screen.
     */
    private final Observer<WorkOrderCloseReasonEntity> closeReasonObserver = new Observer<WorkOrderCloseReasonEntity>() {
        @Override
        public void onChanged(WorkOrderCloseReasonEntity reason) {
            closeReason = reason.getReasonName();
            closeReasonText.setText(reason.getReasonName());
        }
    };

    private void showCloseReasons() {
        new CloseReasonDialog(activity, "", "get_close_reason").show();
        // The key must match the one handed to CloseReasonDialog. The observer is
        // registered once at a time, and removed when the dialog stops.
        LiveEventBus.get("get_close_reason", WorkOrderCloseReasonEntity.class).removeObserver(closeReasonObserver);
        LiveEventBus.get("get_close_reason", WorkOrderCloseReasonEntity.class).observeForever(closeReasonObserver);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // observeForever is not tied to any lifecycle, so without this removal the observer would
        // outlive the dialog and keep writing to its views.
        LiveEventBus.get("get_close_reason", WorkOrderCloseReasonEntity.class).removeObserver(closeReasonObserver);
    }


    @Override
    public void showMembers(List<MembersByOrgChainBean> users) {
    }

    @Override
    public void showAssignableMembers(List<MembersByOrgChainBean> users) {
    }

    @Override
    public void showNextMembers(List<MembersByOrgChainBean> users) {
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestEnd() {

    }

    private void showErrorMessage(String error) {
        ToastUtils2.showShortToast(error);
        // Re-enabling pairs with the disable done in onClick before submitting, so the user can
        // try again.
        ButtonUtil.setSubmitButtonEnabled(submitButton, submitButton.getContext());
    }

    @Override
    public void onRequestError(String error) {
        // Presenter callbacks may arrive off the main thread. In that case the toast and button
        // work is posted to the main looper; otherwise it runs at once.
        Runnable runnable = () -> showErrorMessage(error);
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

    }

    @Override
    public void showCloseSubmitted(String message) {
        // The empty string posted on eventKey acts as a bare signal and carries no data.
        ButtonUtil.setSubmitButtonEnabled(submitButton, submitButton.getContext());
        ToastUtils2.showShortToast(message);
        LiveEventBus.get(eventKey).post("");
        this.dismiss();
    }

    @Override
    public void showApprovalTemplate(ApprovalTemplateBean template) {

    }


    private void submitClose() {
        // The check reads the content field, not the EditText. An empty value shows the field's
        // hint as the toast and re-enables the button so the click can be retried.
        if (TextUtils.isEmpty(content)) {
            ToastUtils2.showShortToast(contentEdit.getHint().toString());
            ButtonUtil.setSubmitButtonEnabled(submitButton, submitButton.getContext());
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("contentDetail", content);
        params.put("workOrderCode", workOrderCode);
        // closeReason stays null until a reason has been picked, and it is put into the map either
        // way.
        params.put("abnormalClosedReason", closeReason);
        // Each approver list is added only when it is non-empty, so the request leaves the key out
        // instead of sending an empty list.
        if (!firstApprovers.isEmpty()) {
            params.put("firstApprover", firstApprovers);
        }
        if (!secondApprovers.isEmpty()) {
            params.put("secondApprover", secondApprovers);
        }
        // The current user's id, account prefix, nickname and phone go with every close request.
        params.put("currentUserMemberId", UserManager.getInstance().getUid());
        params.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
        params.put("currentUserName", UserInfoUtils.getUserNickname());
        // currentUserPhone falls back to the login phone when the user phone is null, empty or
        // contains '*'.
        if (UserInfoUtils.getUserPhone() == null || UserInfoUtils.getUserPhone().equals("")) {
            params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
        } else {
            params.put("currentUserPhone", UserInfoUtils.getUserPhone());
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
            }
        }
        presenter.submitClose(params);
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        if (v.getId() == R.id.txtCancelOrder) {
            this.dismiss();
        } else if (v.getId() == R.id.layoutCloseReason) {
            showCloseReasons();
        } else if (v.getId() == R.id.txtConfirmOrder) {
            // The button is disabled before submitting so that a second tap cannot send twice. The
            // validation, error and success paths re-enable it.
            ButtonUtil.setSubmitButtonDisabled(submitButton, submitButton.getContext());
            submitClose();
        }
    }

    public void addImage(AddImageEntity imageEntity) {

    }

    private void addWatermark(File file) {
        // Both outcomes add the original file path with false. A failure also shows a toast, so
        // the image is kept even without a watermark.
        PhotoWatermarkUtils.addWatermark(activity, file, new ResultCallback2<String>() {
            @Override
            public void onSuccess(String data) {
                addImage(new AddImageEntity(file.getAbsolutePath(), false));
            }

            @Override
            public void onFailed(int code, String message) {
                addImage(new AddImageEntity(file.getAbsolutePath(), false));
                ToastUtils2.showShortToast("图片添加水印失败");
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored.
        if (resultCode != Activity.RESULT_OK) return;
        // Request 17 reads the file path held by the current imagePicker, so pickImages must have
        // run first. An empty path or a missing file shows the take_pic_error toast.
        if (requestCode == 17) {
            File file;
            if (!TextUtils.isEmpty(imagePicker.getFilePath())) {
                file = new File(imagePicker.getFilePath());
                if (!file.exists()) {
                    ToastUtils2.showShortToast(activity.getResources().getString(R.string.take_pic_error));
                    return;
                }
                addWatermark(file);
                return;
            }
            ToastUtils2.showShortToast(activity.getResources().getString(R.string.take_pic_error));
            return;
        }

        // Request 166 resolves the returned data URI to a file path. A path that cannot be
        // resolved, or a file that is missing, gives the same toast.
        if (requestCode == 166) {
            Uri uri = data.getData();
            File file;
            String realPath = FilePathResolver.getInstance().getFilePathByUri(uri);
            if (!TextUtils.isEmpty(realPath)) {
                file = new File(realPath);
                if (!file.exists()) {
                    ToastUtils2.showShortToast(activity.getResources().getString(R.string.take_pic_error));
                    return;
                }
                addWatermark(file);
                return;
            }
            ToastUtils2.showShortToast(activity.getResources().getString(R.string.take_pic_error));
        }

    }


    public void pickImages() {
        // Each call replaces the picker, and onActivityResult reads its path from this latest
        // instance.
        imagePicker = new PictureChooseDialog(activity, fragment);
        // Integer.MAX_VALUE puts no practical cap on how many pictures can be chosen.
        imagePicker.setMaxSelectNum(Integer.MAX_VALUE);
        imagePicker.setOnPictureSelectedListener(new PictureChooseDialog.OnPictureSelectedListener() {
            @Override
            public void onPicturesSelected(List<String> data) {
                for (String path : data) {
                    // Empty paths and files that do not exist are skipped without a toast, unlike
                    // the single-file paths in onActivityResult.
                    if (!TextUtils.isEmpty(path)) {
                        File file = new File(path);
                        if (file.exists()) {
                            addWatermark(file);
                        }
                    }
                }
            }
        });

        imagePicker.show();
    }

    @Override
    public void onDialClick(WorkOrderMemberEntity entity, int pos) {
        // A null entity does nothing. A null or empty user phone dials the plain phone instead.
        if (entity != null) {
            if (entity.getUserPhone() == null || entity.getUserPhone().equals("")) {
                DialUtil.dial(entity.getPhone(), activity);
            } else {
                // a masked number ('*') cannot be dialled, fall back to the plain phone
                if (entity.getUserPhone().indexOf('*') != -1) {
                    DialUtil.dial(entity.getPhone(), activity);
                } else {
                    DialUtil.dial(entity.getUserPhone(), activity);
                }
            }
        }
    }

    /**
     * Builds the dialog on the activity, which it keeps; it sets none of this class's other fields.
     */
    protected WorkOrderCloseDialog(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
    }
}
