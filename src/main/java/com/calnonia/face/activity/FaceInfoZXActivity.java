/*
 * Shows a person's face photo and the list of face permissions returned by the server, and lets
 * the user pick or take a new photo. init reads a FaceIntentBean from the intent and asks
 * FaceInfoZXPresenter for data. The presenter answers through getFaceInfoSuccess or
 * getFaceInfoError, which switch between the content and the empty view. While a response is
 * flagged for refresh, each success schedules one more request after POLL_INTERVAL through
 * PollingHandler, so requests chain until a response without the flag, an error or onDestroy.
 * Photo results arrive in onActivityResult and are handed back to the caller as this activity's
 * result.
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
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.norbelia.rx_base.mvp.IMVPActivity;
import com.calnonia.face.GetPhotoDialog;
import com.calnonia.face.R;
import com.calnonia.face.activity.adapter.FaceInfoListAdapter;
import com.calnonia.face.bean.FaceIntentBean;
import com.calnonia.face.bean.FacePermsRes;
import com.calnonia.face.entry.FaceCallBack;
import com.calnonia.face.entry.FaceDetectOutlet;

import java.lang.ref.WeakReference;

import v2.ClickTracker;

public class FaceInfoZXActivity extends IMVPActivity<FaceInfoZXContract.View, FaceInfoZXPresenter> implements FaceInfoZXContract.View {
    /**
     * Message code for the delayed re-request; startPolling and stopPolling both use it, so
     * removeMessages drops only polling messages.
     */
    private static final int MSG_POLLING = 1;
    /**
     * Delay in milliseconds between a refresh-flagged response and the next request, so 5 seconds.
     */
    private static final int POLL_INTERVAL = 5000;

    private ImageView ivBack;
    private ImageView ivFaceInfo;
    private TextView hasFacePermsTv;
    private RecyclerView mListView;
    private LinearLayout changeFaceLayout;
    private FaceInfoListAdapter mAdapter;
    private NestedScrollView contentLayout;

    /**
     * Intent argument holding gather type and person id; it is reused for every poll and passed to
     * the camera and crop screens, and stays null when the intent carries none.
     */
    private FaceIntentBean bean;

    private boolean haveLoadPhotoUrl; // 是否已经加载过人像

    private GetPhotoDialog mDialog;
    /**
     * Bound to the main looper and holds the activity only weakly, so a queued poll does not keep
     * a finished activity reachable.
     */
    private final PollingHandler pollingHandler = new PollingHandler(this);

    /**
     * Needs mAdapter already set; init creates the adapter before calling this.
     */
    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mListView.setLayoutManager(layoutManager);//linear
        mListView.setAdapter(mAdapter);
    }

    /**
     * Loads the photo on each response until a non-empty URL has been seen, then skips later loads
     * so polling does not reload the image. Example: responses with "", "u", "v" load "" and "u",
     * set the flag on "u", and never load "v".
     */
    private void showFaceUrl(String picUrl) {
        if (!haveLoadPhotoUrl) {
            Glide.with(this).asBitmap().load(picUrl).into(ivFaceInfo);
        }

        if (!TextUtils.isEmpty(picUrl)) {
            haveLoadPhotoUrl = true;
        }
    }


    private View emptyView;
    

    /**
     * Builds the dialog once and reuses it; its listener keeps the activity passed on the first
     * call. The isShowing check keeps repeated taps from showing it twice.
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
     * Queues one request POLL_INTERVAL from now; it is called once per refresh-flagged response,
     * so each poll can lead to one next poll through its own response.
     */
    private void startPolling() {
        pollingHandler.sendEmptyMessageDelayed(MSG_POLLING, POLL_INTERVAL);
    }

    /**
     * Drops only a queued poll; a request already sent is not cancelled and still delivers its
     * response.
     */
    private void stopPolling() {
        pollingHandler.removeMessages(MSG_POLLING);
    }

    @Override
    public void createView() {
        // Binds every view used later; init and the response callbacks assume these fields are
        // set, so this must run first.
        setContentView(R.layout.calnonia_face_info_zx);
        ivBack = findViewById(R.id.iv_back);
        ivFaceInfo = findViewById(R.id.iv_face_info);
        hasFacePermsTv = findViewById(R.id.has_face_perms_tv);
        mListView = findViewById(R.id.list_view);
        changeFaceLayout = findViewById(R.id.change_face_layout);
        emptyView = $(com.norbelia.rx_base.R.id.empty_layout);
        contentLayout = findViewById(R.id.content_layout);
    }

    /**
     * Ends the poll chain, shows the server message if there is one, and swaps the content for the
     * empty view.
     */
    @Override
    public void getFaceInfoError(String msg) {
        stopPolling(); // 网络失败，暂停轮训
        if(!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
        // 请求失败——显示空白
        emptyView.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
    }

    @Override
    public void getFaceInfoSuccess(FacePermsRes bean) {
        // A null body changes nothing on screen and schedules no poll, so any running poll chain
        // ends here.
        if (bean == null) {
            return;
        }

        // 请求成功——隐藏空白图片，显示对应图片
        emptyView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);

        showFaceUrl(bean.getPicUrl());
        // A missing or empty list shows the no-permissions text in place of the list.
        boolean hasFacePerms = bean.getFacePerms() != null && !bean.getFacePerms().isEmpty();
        if (hasFacePerms) {
            mAdapter.setDataList(bean.getFacePerms());
            mListView.setVisibility(View.VISIBLE);
            hasFacePermsTv.setVisibility(View.GONE);
        } else {
            mListView.setVisibility(View.GONE);
            hasFacePermsTv.setVisibility(View.VISIBLE);
        }

        if (bean.isRefresh()) { // 需要轮训
            // 开始轮询
            startPolling();
        } else {
            stopPolling(); // 不需要轮训
        }
    }

    @Override
    public void init() {
        // The no-bean branch uses emptyView and contentLayout, so createView must already have
        // run.
        super.init();
        Intent intent = getIntent();
        // The key must match the one used by the screen that starts this activity.
        bean = (FaceIntentBean) intent.getSerializableExtra("inent_face_bean");
        if (bean != null) {
            // The request is sent before the adapter exists; getFaceInfoSuccess uses mAdapter, so
            // the adapter must be set before any response is handled.
            mPresenter.getFaceInfo(bean.getGatherType(), bean.getPersonId());

            // 初始化列表数据
            mAdapter = new FaceInfoListAdapter(this);
            initList();
        } else { // 没入参，显示空白
            emptyView.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initEvent() {
        ivBack.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            finish();
        });
        // Opens the dialog offering gallery or camera as the photo source.
        changeFaceLayout.setOnClickListener(v -> {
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
                        FaceDetectOutlet.gotoCropImageActivity(FaceInfoZXActivity.this, imgUri.toString(), bean);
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
     * Runs on the main thread; a fired poll re-requests with the stored bean, and does nothing
     * once the activity has been collected or bean is null.
     */
    private static class PollingHandler extends Handler {
        private final WeakReference<FaceInfoZXActivity> activityWeakReference;

        PollingHandler(FaceInfoZXActivity activity) {
            super(Looper.getMainLooper());
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            FaceInfoZXActivity activity = activityWeakReference.get();
            if (activity != null) {
                if (msg.what == MSG_POLLING) {
                    FaceInfoZXPresenter presenter = activity.mPresenter;
                    if (activity.bean != null) {
                        presenter.getFaceInfo(activity.bean.getGatherType(), activity.bean.getPersonId());
                    }
                }
            }
        }
    }
}
