/*
 * Shows whether the user's face photo is authorized, polling the server while authorization is in
 * progress, and lets the user recapture a photo. init asks FacePermissionPresenter for the status,
 * and getFacePermissionSuccess reads the response code to show the success, pending or failure
 * layout. A pending code schedules one more request after POLL_INTERVAL through PollingHandler,
 * while errors stop polling and show the empty view. Photos taken or chosen from the recapture
 * dialog come back in onActivityResult and are returned to the caller as this activity's result.
 */
package com.calnonia.face.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.norbelia.rx_base.mvp.IMVPActivity;
import com.calnonia.face.GetPhotoDialog;
import com.calnonia.face.R;
import com.calnonia.face.bean.FaceIntentBean;
import com.calnonia.face.bean.FacePermissionRes;
import com.calnonia.face.entry.FaceCallBack;
import com.calnonia.face.entry.FaceDetectOutlet;

import java.lang.ref.WeakReference;

import v2.ClickTracker;

public class FacePermissionActivity extends IMVPActivity<FacePermissionContract.View, FacePermissionPresenter> implements FacePermissionContract.View {
    /**
     * Message code for the delayed status request, shared by startPolling, stopPolling and
     * PollingHandler.
     */
    private static final int MSG_POLLING = 1;
    /**
     * Delay in milliseconds before re-checking a pending status, so 5 seconds.
     */
    private static final int POLL_INTERVAL = 5000;

    private ImageView ivBack;
    private ImageView faceIv;
    private View faceloadIv;
    /**
     * Status title whose text is set for each response code.
     */
    private TextView statusTv;
    private TextView loadingTipsTv;
    private LinearLayout successLayout;
    private LinearLayout failLayout;
    private TextView topRecaptureBtn;
    private TextView bottomRecaptureBtn;
    private ScrollView contentLayout;

    private boolean haveLoadPhotoUrl; // 是否已经加载过人像

    private GetPhotoDialog mDialog;
    private View emptyView;
    /**
     * Bound to the main looper and holds the activity only weakly, so a queued poll does not keep
     * a finished activity reachable.
     */
    private final PollingHandler pollingHandler = new PollingHandler( this);
    /**
     * Read from the intent only to pass on to the camera and crop screens; the status request does
     * not use it.
     */
    private FaceIntentBean bean;

    /**
     * Builds the dialog once and reuses it; its listener keeps the activity passed on the first
     * call, and the isShowing check avoids showing it twice.
     */
    private void showSelectDialog(Activity activity) {
        if (mDialog == null) {
            mDialog = new GetPhotoDialog(activity, new GetPhotoDialog.GetPhotoListener() {
                @Override
                public void onGotoPicsClick() {
                    FaceDetectOutlet.choosePhoto(activity);
                }

                @Override
                public void onTakePhotoClick() {
                    FaceDetectOutlet.gotoCameraActivity(activity, bean);
                }

                @Override
                public void onDismiss() {

                }
            });
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * Queues one status request POLL_INTERVAL from now; it is called once per in-progress
     * response.
     */
    private void startPolling() {
        pollingHandler.sendEmptyMessageDelayed(MSG_POLLING, POLL_INTERVAL);
    }

    /**
     * Drops only a queued poll; a request already sent still delivers its response.
     */
    private void stopPolling() {
        pollingHandler.removeMessages(MSG_POLLING);
    }

    @Override
    public void createView() {
        // Binds every view used later; the response callbacks assume these fields are set.
        setContentView(R.layout.calnonia_face_activity_face_permission);
        ivBack = findViewById(R.id.iv_back);
        faceIv = findViewById(R.id.iv_face_info);
        faceloadIv = findViewById(R.id.iv_face_loading);
        statusTv = findViewById(R.id.tv_permission_status);
        successLayout = findViewById(R.id.layout_authorization_success);
        failLayout = findViewById(R.id.layout_authorization_fail);
        loadingTipsTv = findViewById(R.id.loading_tips_tv);
        topRecaptureBtn = findViewById(R.id.bt_recapture_top);
        bottomRecaptureBtn = findViewById(R.id.bt_recapture_bottom);
        contentLayout = findViewById(R.id.layout_content);
        emptyView = $(com.norbelia.rx_base.R.id.empty_layout);
    }

    /**
     * Ends the poll chain, shows the server message if any, and hides both the content and the
     * bottom recapture button behind the empty view.
     */
    @Override
    public void getFacePermissionError(String msg) {
        stopPolling(); // 网络失败，暂停轮训

        if(!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
        // 请求失败——显示空白
        contentLayout.setVisibility(View.GONE);
        bottomRecaptureBtn.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void getFacePermissionSuccess(FacePermissionRes bean) {
        // A null body changes nothing on screen and schedules no poll, so any running poll chain
        // ends here.
        if (bean == null) {
            return;
        }


        contentLayout.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);

        // Loads the photo on each response until a non-empty URL has been seen, then skips later
        // loads so polling does not reload the image.
        if (!haveLoadPhotoUrl) {
            Glide.with(this).asBitmap().load(bean.getPicUrl()).into(faceIv);
        }

        if (!TextUtils.isEmpty(bean.getPicUrl())) {
            haveLoadPhotoUrl = true;
        }
        // Code 1 is success, -1 is in progress, and every other code, 0 included, is shown as
        // failure. Example: codes -1, -1, 1 give two more requests 5 seconds apart, then polling
        // stops.
        if (bean.getCode() == 1) { // 成功
            stopPolling();

            faceloadIv.setVisibility(View.GONE);
            failLayout.setVisibility(View.GONE);
            loadingTipsTv.setVisibility(View.GONE);
            bottomRecaptureBtn.setVisibility(View.GONE);
            successLayout.setVisibility(View.VISIBLE);
            statusTv.setText("人脸授权成功");
        } else if (bean.getCode() == -1) {// 轮询中
            startPolling();
            successLayout.setVisibility(View.GONE);
            failLayout.setVisibility(View.GONE);
            faceloadIv.setVisibility(View.GONE);
            loadingTipsTv.setVisibility(View.VISIBLE);
            bottomRecaptureBtn.setVisibility(View.GONE);
            successLayout.setVisibility(View.GONE);
            statusTv.setText("正在进行人脸授权");
        } else {// 失败
            stopPolling(); // 停止轮询
            successLayout.setVisibility(View.GONE);
            faceloadIv.setVisibility(View.GONE);
            loadingTipsTv.setVisibility(View.GONE);
            failLayout.setVisibility(View.VISIBLE);
            // The bottom recapture button appears only in the failure state.
            bottomRecaptureBtn.setVisibility(View.VISIBLE);
            successLayout.setVisibility(View.GONE);
            statusTv.setText("人脸授权失败");
        }
    }

    @Override
    public void init() {
        super.init();
        // Without an intent no request is sent and the screen keeps its initial layout.
        if (getIntent() == null) {
            return;
        }
        bean = (FaceIntentBean) getIntent().getSerializableExtra("inent_face_bean");
        // Sent even when bean is null, because the status request takes no arguments.
        mPresenter.getFacePermission();
    }

    @Override
    public void initEvent() {
        ivBack.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            finish();
        });
        // Both recapture buttons open the same dialog.
        topRecaptureBtn.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            showSelectDialog(this);
        });
        bottomRecaptureBtn.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            showSelectDialog(this);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled pick, closes this screen too.
        if (resultCode == RESULT_OK) {
            if (requestCode == FaceDetectOutlet.RESULT_TAKE_PHOTO) {// 直接把结果返回外层
                setResult(RESULT_OK, data);
                finish();
            } else {
                // Other request codes go to FaceDetectOutlet, which reports either a detected-face
                // intent, passed straight back to the caller, or a chosen image, which is sent to
                // cropping with the same bean.
                FaceDetectOutlet.onFaceResult(this, requestCode, data, new FaceCallBack() {
                    @Override
                    public void onFaceDetect(Intent intent) {
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    @Override
                    public void onImgChoice(Uri imgUri) {
                        FaceDetectOutlet.gotoCropImageActivity(FacePermissionActivity.this, imgUri.toString(), bean);
                    }
                });
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopPolling(); // 停止轮询

        // Dismissed here so the dialog does not outlive the activity window.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Runs on the main thread; a fired poll requests the status again, and does nothing once the
     * activity has been collected.
     */
    private static class PollingHandler extends Handler {
        private final WeakReference<FacePermissionActivity> activityWeakReference;

        PollingHandler(FacePermissionActivity activity) {
            super(Looper.getMainLooper());
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            FacePermissionActivity activity = activityWeakReference.get();
            if (activity != null) {
                if (msg.what == MSG_POLLING) {
                    FacePermissionPresenter presenter = activity.mPresenter;
                    presenter.getFacePermission();
                }
            }
        }
    }
}
