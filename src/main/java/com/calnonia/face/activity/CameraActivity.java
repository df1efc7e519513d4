/*
 * Captures a face photo, checks it with the presenter and returns the outcome to the calling
 * activity through setResult. A successful capture saves the bitmap and hands its file URI to the
 * crop page, then closes. Confirm compresses the image and sends it as base64 for face detection.
 * On success it either finishes at once or first registers the face, depending on the intent bean.
 * Results take two shapes: url and picture-id extras for the ZHENXIN_OTHER gather type, or a JSON
 * CallBackBean under "intent_call_back_face" for the other types. The replace-avatar modal and the
 * scaling callbacks finish with that same JSON shape.
 */
package com.calnonia.face.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.norbelia.rx_base.base.CallBackBean;
import com.norbelia.rx_base.modal.CommonTipModal;
import com.norbelia.rx_base.mvp.IMVPActivity;
import com.calnonia.face.FaceConstants;
import com.calnonia.face.R;
import com.calnonia.face.bean.FaceDataBean;
import com.calnonia.face.bean.FaceDeteceRes;
import com.calnonia.face.bean.FaceDetectReq;
import com.calnonia.face.bean.FaceIntentBean;
import com.calnonia.face.bean.FaceScaleReq;
import com.calnonia.face.bean.FaceScaleRes;
import com.calnonia.face.bean.FaceUploadRes;
import com.calnonia.face.entry.FaceDetectOutlet;
import com.calnonia.face.utils.CommonUtils;
import com.calnonia.face.utils.FileUtil;
import com.calnonia.face.view.camera.CameraView;
import com.calnonia.face.view.camera.listener.ErrorListener;
import com.calnonia.face.view.camera.listener.JCameraListener;
import com.calnonia.face.view.camera.listener.ReturnListener;

import java.io.File;

import v2.ClickTracker;

/**
 * 相机拍照页面
 */
public class CameraActivity extends IMVPActivity<FaceContract.View, FacePresenter> implements FaceContract.View {

    /**
     * Lifecycle is forwarded to it from onResume and onPause so the camera opens and closes with
     * the page.
     */
    private CameraView mCameraView;

    private ImageView mPreImg;
    private TextView mRetakeTv;
    private TextView mConfirmTv;
    private RelativeLayout mPreRootLayout;
    /**
     * Set by captureSuccess, replaced by compressImage with the decoded compressed copy, and
     * cleared on retake.
     */
    private Bitmap mImageBitmap = null;
    private MediaPlayer mediaPlayer;
    private FaceIntentBean faceIntentBean;
    private TextView tvFaceError;
    /**
     * Kept after confirmImage so the scaling request in showReplaceModal can send the same image.
     */
    private String base64Data;
    /**
     * This field and facePicId are filled from the detect result and later put into the
     * ZHENXIN_OTHER result intent.
     */
    private String faceUrl;
    private String facePicId;

    @Override
    protected void onResume() {
        super.onResume();
        mCameraView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCameraView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Loading is dismissed before super.onDestroy so the indicator doesn't outlive the page.
        // The reminder player is then released and cleared.
        dismissLoading();
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void createView() {
        setContentView(R.layout.calnonia_face_activity_camera);
        mCameraView = (CameraView) $(R.id.jcameraview);
        mPreImg = (ImageView) $(R.id.iv_preview);
        mRetakeTv = (TextView) $(R.id.tv_retake);
        mConfirmTv = (TextView) $(R.id.tv_confirm);
        mPreRootLayout = (RelativeLayout) $(R.id.rl_pre_root);
        tvFaceError=(TextView) $(R.id.tv_face_error);
    }

    @Override
    public void init() {
        super.init();
        // The extra key is spelled as it stands. A missing bean leaves the field null, and
        // confirmImage then does nothing.
        faceIntentBean = (FaceIntentBean) getIntent().getSerializableExtra("inent_face_bean");

        if (faceIntentBean != null && faceIntentBean.getGatherType() == FaceConstants.GATHER_TYPE_ZHENXIN_OTHER) {
            // Only the ZHENXIN_OTHER gather type sets this flag on the camera view.
            mCameraView.setIsPostPosition(true);
        }
        // The reminder sound plays once per init. Its player is kept so onDestroy can release it.
        playReminder();
    }

    @Override
    public void initEvent() {
        //错误监听
        mCameraView.setErrorListener(new ErrorListener() {
            @Override
            public void onError() {
                // A camera error ends the page with result code 103 and an empty intent.
                Intent intent = new Intent();
                setResult(103, intent);
                finish();
            }
        });

        //JCameraView监听
        mCameraView.setJCameraListener(new JCameraListener() {

            @Override
            public void captureSuccess(Bitmap bitmap) {
                // Any exception here is caught and only has its stack trace refilled, so nothing
                // is reported and the page stays open.
                try {
                    mPreRootLayout.setVisibility(View.VISIBLE);
                    mImageBitmap = bitmap;
                    mPreImg.setImageBitmap(mImageBitmap);

                    // This is null when saving fails, and that null is still passed on to the crop
                    // page.
                    String cropImgUri = saveBitmapToFileUri(mImageBitmap);
                    FaceDetectOutlet.gotoCropImageActivity(CameraActivity.this, cropImgUri, faceIntentBean);
                    // The page closes right after the crop page is started, so the crop page takes
                    // over the flow.
                    finish();
                } catch (Exception e) {
                    e.fillInStackTrace();
                }
            }
        });

        //返回监听
        mCameraView.setReturnListener(new ReturnListener() {
            @Override
            public void onReturn() {
                finish();
            }
        });

        mRetakeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // Undoes what authError and authErrorInline set. Confirm is re-enabled and the error
                // text hidden before the camera resumes.
                mImageBitmap = null;
                mPreRootLayout.setVisibility(View.GONE);
                mConfirmTv.setEnabled(true);
                mConfirmTv.setBackgroundResource(R.drawable.calnonia_face_yellow_round_bg);

                tvFaceError.setVisibility(View.GONE);

                // The capture controls are shown and made clickable again before onResume restarts
                // the preview.
                mCameraView.setCaptureLayoutVisible(View.VISIBLE);
                mCameraView.setCaptureLayoutClickable(true);
                mCameraView.onResume();

            }
        });

        mConfirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // Without a connection nothing is compressed or sent; a short toast is shown
                // instead.
                if(CommonUtils.isNetworkConnected(CameraActivity.this)){
                    confirmImage();
                }else {
                    ToastUtils.showShort("请检查网络情况");
                }
            }
        });

    }

    /**
     * A non-empty message is toasted. An empty one shows the inline error view with whatever text
     * it already holds. Either way Confirm stays disabled until retake re-enables it.
     */
    private void authError(String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {
            Toast.makeText(CameraActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        } else {
            tvFaceError.setVisibility(View.VISIBLE);
        }
        mConfirmTv.setEnabled(false);
        mConfirmTv.setBackgroundResource(R.drawable.calnonia_face_yellow_round_disable_bg);
    }

    /**
     * The inline text is replaced only for a non-empty message; otherwise the previous text is
     * shown again.
     */
    private void authErrorInline(String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {
            tvFaceError.setText(errorMsg);
        }
        tvFaceError.setVisibility(View.VISIBLE);

        mConfirmTv.setEnabled(false);
        mConfirmTv.setBackgroundResource(R.drawable.calnonia_face_yellow_round_disable_bg);
    }

    /**
     * Either compression fails and the page shows an error, or the loading indicator is shown and
     * detection starts. The indicator stays up until a presenter callback dismisses it.
     */
    private void confirmImage() {
        if (faceIntentBean == null) {
            return;
        }

        byte[] imagesArray = compressImage();
        if (imagesArray == null) {
            authError("");
        } else {
            showLoading();

            FaceDetectReq detectReq = new FaceDetectReq();
            // The scaling request sends the same appType value.
            detectReq.setAppType(2);
            detectReq.setProjectId(faceIntentBean.getProjectId());
            detectReq.setAccountId(faceIntentBean.getAccountId());
            // NO_WRAP gives one line with no line breaks. The string is kept in base64Data for
            // reuse by the scaling request.
            base64Data = Base64.encodeToString(imagesArray, Base64.NO_WRAP);
            detectReq.setPictureUrl(base64Data);
            mPresenter.detectFace(detectReq);

        }
    }

    /**
     * Two stages: compressScale2 output is saved to a file, and that file is decoded back and
     * passed through compressScale to get the bytes. An empty save path returns null, and
     * confirmImage turns that into authError("").
     */
    private byte[] compressImage() {
        final String compressPath = FileUtil.saveBitmap(this, FileUtil.compressScale2(mImageBitmap));
        if (TextUtils.isEmpty(compressPath)) {
            return null;
        }
        // 再次进行压缩
        mImageBitmap = BitmapFactory.decodeFile(compressPath);
        byte[] imagesArray = FileUtil.compressScale(mImageBitmap);  // 压缩
        return imagesArray;
    }

    @Override
    public void detectFaceSuccess(FaceDeteceRes detectRes) {
        // A null result counts as failure: loading is dismissed and the empty-message error is
        // shown.
        if (detectRes != null) {
            faceUrl = detectRes.getPictureUrl();
            facePicId = detectRes.getPictureId();
            //人脸检测成功
            if (faceIntentBean.isOnlyUplaod()) {
                dismissLoading();
                moveToLast();

            } else {
                //要进行登记
                mPresenter.uploadFaceId(detectRes.getPictureId(), faceIntentBean.getPersonId(), faceIntentBean.getProjectId(), faceIntentBean.getGatherType(), faceIntentBean.getAccountId(), detectRes.getPictureUrl());
            }
        } else {
            dismissLoading();
            authError("");
        }
    }

    @Override
    public void detectFaceError(String errorMsg) {
        dismissLoading();
        authError(errorMsg);
    }

    /**
     * ZHENXIN_OTHER gets the url and picture id extras. Every other gather type gets a JSON
     * CallBackBean with result true and replace_avatar FACE_UNREPLACE_AVATAR (0). Both finish with
     * RESULT_OK.
     */
    private void moveToLast() {
        if (faceIntentBean.getGatherType() == FaceConstants.GATHER_TYPE_ZHENXIN_OTHER) {
            Intent intent = new Intent();
            //往上个页面传递参数即可
            intent.putExtra("intent_face_url", faceUrl);
            intent.putExtra("intent_face_pic_id", facePicId);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            //其他采集类型回调
            Intent intent = new Intent();
            CallBackBean<FaceDataBean> callBackBean = new CallBackBean<>();
            callBackBean.setResult(true);
            FaceDataBean faceDataBean = new FaceDataBean();
            faceDataBean.setReplace_avatar(FaceConstants.FACE_UNREPLACE_AVATAR);
            callBackBean.setData(faceDataBean);
            String callBackFace = new Gson().toJson(callBackBean);
            intent.putExtra("intent_call_back_face", callBackFace);

            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void uploadFaceIdSuccess(FaceUploadRes faceUploadRes) {
        if (faceUploadRes != null) {
            // getPictureType is a nullable Boolean, so null and false both take the failure
            // branch.
            if (faceUploadRes.getPictureType() != null && faceUploadRes.getPictureType()) {
                //人脸登记成功
                dismissLoading();

                //判断一下是不是社区,如果是,直接返回即可
                if (faceIntentBean.getGatherType() == FaceConstants.GATHER_TYPE_ZHENXIN_OTHER) {
                    Intent intent = new Intent();
                    //往上个页面传递参数即可
                    intent.putExtra("intent_face_url", faceUrl);
                    intent.putExtra("intent_face_pic_id", facePicId);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    //其他采集类型回调
                    Intent intent = new Intent();
                    CallBackBean<FaceDataBean> callBackBean = new CallBackBean<>();
                    callBackBean.setResult(true);
                    FaceDataBean faceDataBean = new FaceDataBean();
                    faceDataBean.setReplace_avatar(FaceConstants.FACE_UNREPLACE_AVATAR);
                    callBackBean.setData(faceDataBean);
                    String callBackFace = new Gson().toJson(callBackBean);
                    intent.putExtra("intent_call_back_face", callBackFace);

                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            } else {
                dismissLoading();
                // authErrorInline keeps the server message visible on the page instead of toasting it.
                authErrorInline(faceUploadRes.getMsg());
            }
        } else {
            // A null upload response is treated like a failed detection: loading is dismissed and
            // the empty-message error is shown.
            dismissLoading();
            authError("");
        }
    }

    @Override
    public void uploadFaceIdError(String error) {
        dismissLoading();
        authError(error);
    }

    /**
     * Called once from init. The player is released in onDestroy.
     */
    private void playReminder() {
        mediaPlayer = MediaPlayer.create(this, R.raw.take_picture_reminder);
        mediaPlayer.start();
    }

    private String saveBitmapToFileUri(Bitmap bitmap) {
        final String compressPath = FileUtil.saveBitmap(this, FileUtil.compressScale2(bitmap));
        if (TextUtils.isEmpty(compressPath)) {
            return null;
        }
        Uri fileUri = Uri.fromFile(new File(compressPath));
        return fileUri.toString();
    }


    /**
     * The cancel button sends a scaling request built from base64Data, and the scaling callbacks
     * finish the page. The submit button finishes at once with result true and replace_avatar 0.
     */
    private void showReplaceModal() {

        final CommonTipModal modal = CommonTipModal.newInstance(
                "",
                getResources().getString(R.string.calnonia_face_replace_face),
                getResources().getString(R.string.calnonia_face_no),
                getResources().getString(R.string.calnonia_face_yes));
        modal.setContentColor(com.norbelia.rx_base.R.color.rx_modal_content_color);
        modal.setCancelColor(com.norbelia.rx_base.R.color.rx_modal_cancel_color);
        modal.setSubmitColor(com.norbelia.rx_base.R.color.rx_modal_sure_color);
        modal.setOnCancelClickListener(new CommonTipModal.OnCancelClickListener() {
            @Override
            public void onCancel() {
                modal.dismiss();
                showLoading();

                FaceScaleReq scaleReq = new FaceScaleReq();
                scaleReq.setAppType(2);
                scaleReq.setAccountId(faceIntentBean.getAccountId());
                // Picture type 1 with a 300 × 300 scaling size.
                scaleReq.setPictureType(1);
                scaleReq.setPictureUrl(base64Data);
                scaleReq.setScalingHeight(300);
                scaleReq.setScalingWide(300);
                mPresenter.saveScalingLogo(scaleReq);
            }
        });
        modal.setOnSubmitClickListener(new CommonTipModal.OnSubmitClickListener() {
            @Override
            public void onSubmit() {
                modal.dismiss();
                Intent intent = new Intent();
                CallBackBean<FaceDataBean> callBackBean = new CallBackBean<>();
                callBackBean.setResult(true);
                FaceDataBean faceDataBean = new FaceDataBean();
                faceDataBean.setReplace_avatar(FaceConstants.FACE_UNREPLACE_AVATAR);
                callBackBean.setData(faceDataBean);
                String callBackFace = new Gson().toJson(callBackBean);
                intent.putExtra("intent_call_back_face", callBackFace);

                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        modal.show(getSupportFragmentManager());
    }

    /**
     * Failure payload: result false plus the given error message. It is still returned with
     * RESULT_OK, so callers must read the JSON to tell success from failure.
     */
    private Intent getReplaceFaceIntent(String msg) {
        Intent intent = new Intent();
        CallBackBean<FaceDataBean> callBackBean = new CallBackBean<>();
        callBackBean.setResult(false);
        callBackBean.setError_msg(msg);
        intent.putExtra("intent_call_back_face", new Gson().toJson(callBackBean));
        return intent;
    }

    @Override
    public void saveScalingLogoError(String msg) {
        dismissLoading();
        ToastUtils.showShort("替换头像失败");
        setResult(Activity.RESULT_OK, getReplaceFaceIntent(msg));
        finish();
    }

    @Override
    public void saveScalingLogoSuccess(FaceScaleRes faceScaleRes) {
        dismissLoading();

        // A null response is handled like a failed scaling, with an empty error message.
        if (faceScaleRes == null) {
            ToastUtils.showShort("替换头像失败");
            setResult(Activity.RESULT_OK, getReplaceFaceIntent(""));
            finish();
            return;
        } else {
            // A true picture type returns replace_avatar FACE_REPLACE_AVATAR (1) plus the scaled
            // picture url as face_data. Null or false returns the failure payload.
            if (faceScaleRes.getPictureType() != null && faceScaleRes.getPictureType()) {
                ToastUtils.showShort("替换头像成功");
                //进行回调
                Intent intent = new Intent();
                CallBackBean<FaceDataBean> callBackBean = new CallBackBean<>();
                callBackBean.setResult(true);
                FaceDataBean faceDataBean = new FaceDataBean();
                faceDataBean.setReplace_avatar(FaceConstants.FACE_REPLACE_AVATAR);
                faceDataBean.setFace_data(faceScaleRes.getPictureUrl());
                callBackBean.setData(faceDataBean);
                String callBackFace = new Gson().toJson(callBackBean);
                intent.putExtra("intent_call_back_face", callBackFace);

                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                ToastUtils.showShort("替换头像失败");
                setResult(Activity.RESULT_OK, getReplaceFaceIntent(""));
                finish();
            }


        }

    }
}
