/*
 * Lets the user crop a picture to a square, then sends it for face detection. Depending on the
 * FaceIntentBean from the intent, it either returns the detected picture to the caller or
 * registers it against a person. The done button runs compressImage and confirmImage, which
 * base64-encode the crop and call the presenter, and the presenter answers through the
 * FaceContract.View callbacks below. Those callbacks read state that earlier steps keep in fields:
 * base64Data from confirmImage, and faceUrl and facePicId from detectFaceSuccess. Every exit sets
 * RESULT_OK and carries its outcome in intent extras, often a CallBackBean serialized to JSON with
 * Gson.
 */
package com.calnonia.face.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.norbelia.rx_base.base.CallBackBean;
import com.norbelia.rx_base.event.RefreshDataEvent;
import com.norbelia.rx_base.modal.CommonTipModal;
import com.norbelia.rx_base.mvp.IMVPActivity;
import com.calnonia.face.R;
import com.calnonia.face.bean.FaceDataBean;
import com.calnonia.face.bean.FaceDeteceRes;
import com.calnonia.face.bean.FaceDetectReq;
import com.calnonia.face.bean.FaceIntentBean;
import com.calnonia.face.bean.FaceScaleReq;
import com.calnonia.face.bean.FaceScaleRes;
import com.calnonia.face.bean.FaceUploadRes;
import com.calnonia.face.utils.CommonUtils;
import com.calnonia.face.utils.FileUtil;
import com.calnonia.face.view.cropview.PicCropView;

import org.greenrobot.eventbus.EventBus;

/**
 * 裁切上传页
 */
public class CropImageActivity extends IMVPActivity<FaceContract.View, FacePresenter> implements View.OnClickListener, FaceContract.View {

    /**
     * Intent extra key under which callers pass the image location as a string; init parses it
     * with Uri.parse.
     */
    public static String IMAGE_URI = "IMAGE_URI";

    private PicCropView cropView;

    private Bitmap mCroppedBitmap;
    private String mFilePath;
    private String facePicId;

    private TextView mBackTv;
    private TextView mDoneTv;
    private TextView mCancelTv;
    private ImageView mRoundIv;
    private ImageView mBackIv;

    private FaceIntentBean faceIntentBean;

    /**
     * Picture URL and id returned by detection; moveToLast hands them back to the caller.
     */
    private String faceUrl;
    /**
     * Base64 form of the last compressed crop, kept so the scaling request in showReplaceModal can
     * resend the same image without compressing it again.
     */
    private String base64Data;

    @Override
    public void createView() {
        setContentView(R.layout.calnonia_face_activity_crop);
        cropView = (PicCropView) $(R.id.cropView);
        mBackTv = (TextView) $(R.id.tv_back);
        mDoneTv = (TextView) $(R.id.tv_done);
        mCancelTv = (TextView) $(R.id.tv_cancel);
        mRoundIv = (ImageView) $(R.id.tv_round);
        mBackIv = (ImageView) $(R.id.iv_back);
    }

    @Override
    public void init() {
        super.init();
        Intent intent = getIntent();
        String imagePath = intent.getStringExtra(IMAGE_URI);
        faceIntentBean = (FaceIntentBean) getIntent().getSerializableExtra("inent_face_bean");
        // The crop aspect is fixed to a square here, and the crop view reads its image from the
        // parsed Uri.
        cropView.of(Uri.parse(imagePath)).asSquare().initialize(this);
    }

    @Override
    public void initEvent() {
        mDoneTv.setOnClickListener(this);
        mCancelTv.setOnClickListener(this);
        mRoundIv.setOnClickListener(this);
        mBackIv.setOnClickListener(this);
        mBackTv.setOnClickListener(this);
    }

    /**
     * Backing out still reports RESULT_OK, so the caller can only tell a back-out from a real
     * result by the string "-1" in FACE_URL.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("FACE_URL","-1");
        setResult(RESULT_OK, intent);
        finish();

        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        v2.ClickTracker.onClick(v);
        int id = v.getId();
        // Done needs a connection because confirmImage ends in a server request; without one only
        // a toast is shown and nothing is sent.
        if (id == R.id.tv_done) {
            if (CommonUtils.isNetworkConnected(this)) {
                confirmImage();
            } else {
                ToastUtils.showShort("请检查网络情况");
            }

        } else if (id == R.id.tv_cancel) {
            // tv_cancel is wired to the crop view's onAngleChange and does not close the page.
            cropView.onAngleChange();
        } else if (id == R.id.tv_round) {
            cropView.onRound();
        } else if (id == R.id.iv_back || id == R.id.tv_back) {
            onBackPressed();
        }
    }

    /**
     * Builds the detection request: the compressed crop travels as single-line base64 (NO_WRAP) in
     * the pictureUrl field, with appType 2 and the account and project ids from faceIntentBean. A
     * null from compressImage means the crop produced no bitmap, so the generic album error is
     * shown and no request is made; loading is shown only after that check, so this path has
     * nothing to dismiss.
     */
    private void confirmImage() {

        byte[] bytes = compressImage();

        if (bytes == null) {
            authError("");
            return;
        }

        showLoading();

        FaceDetectReq req = new FaceDetectReq();
        req.setAccountId(faceIntentBean.getAccountId());
        base64Data = Base64.encodeToString(bytes, Base64.NO_WRAP);
        req.setPictureUrl(base64Data);
        req.setProjectId(faceIntentBean.getProjectId());
        req.setAppType(2);
        mPresenter.detectFace(req);
    }

    /**
     * Shows msg, or the generic album error when msg is null or empty. It then disables the done
     * button and gives it the disabled colour, so after any failure the user cannot resend from
     * this page.
     */
    private void authError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, R.string.calnonia_face_error_album, Toast.LENGTH_SHORT).show();
        }

        mDoneTv.setEnabled(false);
        mDoneTv.setTextColor(ContextCompat.getColor(this, R.color.calnonia_face_common_yellow_disable));
    }

    /**
     * Returns null only when the crop view yields no bitmap. Otherwise the crop goes through
     * FileUtil.compressScale2 and is written to a file whose path is kept in mFilePath. That file
     * is decoded back, and FileUtil.compressScale turns the decoded bitmap into the bytes that are
     * sent.
     */
    private byte[] compressImage() {
        mCroppedBitmap = cropView.getOutput();
        if (mCroppedBitmap == null) {
            return null;
        }
        mFilePath = FileUtil.saveBitmap(this, FileUtil.compressScale2(mCroppedBitmap));
        mCroppedBitmap = BitmapFactory.decodeFile(mFilePath);
        return FileUtil.compressScale(mCroppedBitmap);
    }

    @Override
    public void detectFaceError(String msg) {
        dismissLoading();
        authError(msg);
        mDoneTv.setEnabled(false);
        mDoneTv.setTextColor(ContextCompat.getColor(this, R.color.calnonia_face_common_yellow_disable));
    }

    /**
     * A non-null response stores the picture URL and id. With isOnlyUplaod set, the flow ends here
     * through moveToLast. Otherwise the loading indicator stays up while uploadFaceId binds the
     * picture to the person, and uploadFaceIdSuccess or uploadFaceIdError dismisses it.
     */
    @Override
    public void detectFaceSuccess(FaceDeteceRes faceDeteceRes) {
        if (faceDeteceRes != null) {
            faceUrl = faceDeteceRes.getPictureUrl();
            facePicId = faceDeteceRes.getPictureId();
            if (faceIntentBean.isOnlyUplaod()) {
                dismissLoading();
                moveToLast();
            } else {
                mPresenter.uploadFaceId(faceDeteceRes.getPictureId(),
                        faceIntentBean.getPersonId(),
                        faceIntentBean.getProjectId(),
                        faceIntentBean.getGatherType(),
                        faceIntentBean.getAccountId(),
                        faceDeteceRes.getPictureUrl());
            }

        } else {
            dismissLoading();
            authError("");
        }
    }

    /**
     * A failed scaling request still finishes with RESULT_OK, carrying a CallBackBean whose result
     * is false and whose error_msg is the server message.
     */
    @Override
    public void saveScalingLogoError(String errorMsg) {
        dismissLoading();
        ToastUtils.showShort("替换头像失败");
        setResult(RESULT_OK, getReplaceFaceIntent(errorMsg));
        finish();
    }

    @Override
    public void saveScalingLogoSuccess(FaceScaleRes faceReplaceFaceRes) {
        dismissLoading();
        if (faceReplaceFaceRes != null) {

            // getPictureType is a nullable Boolean; checking null first makes a missing flag count
            // as failure instead of throwing on unboxing.
            if (faceReplaceFaceRes.getPictureType() != null && faceReplaceFaceRes.getPictureType()) {
                ToastUtils.showShort("替换头像成功");

                Intent intent = new Intent();
                CallBackBean<FaceDataBean> callBackBean = new CallBackBean<>();
                callBackBean.setResult(true);
                FaceDataBean dataBean = new FaceDataBean();
                // replace_avatar 1 reports that the avatar was replaced, and face_data carries the
                // new picture URL.
                dataBean.setReplace_avatar(1);
                dataBean.setFace_data(faceReplaceFaceRes.getPictureUrl());
                callBackBean.setData(dataBean);

                intent.putExtra("intent_call_back_face", new Gson().toJson(callBackBean));
                setResult(RESULT_OK, intent);
                finish();
            } else {
                ToastUtils.showShort("替换头像失败");
                setResult(RESULT_OK, getReplaceFaceIntent(""));
                finish();
            }
        } else {
            ToastUtils.showShort("替换头像失败");
            setResult(RESULT_OK, getReplaceFaceIntent(""));
            finish();
        }
    }

    @Override
    public void uploadFaceIdError(String error_mags) {
        dismissLoading();
        authError(error_mags);
    }

    /**
     * A true pictureType opens FaceInfoZXActivity with the same FaceIntentBean and closes this
     * page. A false one shows the server message and disables done.
     */
    @Override
    public void uploadFaceIdSuccess(FaceUploadRes faceUploadRes) {
        dismissLoading();
        if (faceUploadRes != null) {
            if (faceUploadRes.getPictureType()) {
                Intent intent = new Intent(this, FaceInfoZXActivity.class);
                intent.putExtra("inent_face_bean", faceIntentBean);
                startActivity(intent);
                finish();
            } else {
                authError(faceUploadRes.getMsg());
            }
        }
    }

    /**
     * gatherType 1 posts a sticky RefreshDataEvent, so a subscriber that registers later still
     * receives the new id and URL, and it also returns them as plain extras. Any other type
     * returns only a successful CallBackBean with replace_avatar 0 and no picture data.
     */
    private void moveToLast() {
        int type = faceIntentBean.getGatherType();
        if (type == 1) {
            EventBus.getDefault().postSticky(new RefreshDataEvent(facePicId, faceUrl, RefreshDataEvent.REFRESH_FACE_IMAGE));
            Intent intent = new Intent();
            intent.putExtra("intent_face_pic_id", facePicId);
            intent.putExtra("intent_face_url", faceUrl);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Intent intent = new Intent();
            CallBackBean<FaceDataBean> callBackBean = new CallBackBean<>();
            callBackBean.setResult(true);

            FaceDataBean faceDataBean = new FaceDataBean();
            faceDataBean.setReplace_avatar(0);
            callBackBean.setData(faceDataBean);

            intent.putExtra("intent_call_back_face", new Gson().toJson(callBackBean));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Failure result shared by the scaling paths; errorMsg is empty when the server response
     * itself was missing or negative.
     */
    private Intent getReplaceFaceIntent(String errorMsg) {
        Intent intent = new Intent();
        CallBackBean<FaceDataBean> callBackBean = new CallBackBean<>();
        callBackBean.setResult(false);
        callBackBean.setError_msg(errorMsg);
        intent.putExtra("intent_call_back_face", new Gson().toJson(callBackBean));

        return intent;
    }

    /**
     * Asks whether to replace the avatar with the picture just cropped; it depends on base64Data
     * already having been set by confirmImage.
     */
    private void showReplaceModal() {
        final CommonTipModal modal = CommonTipModal.newInstance("",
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

                // The cancel listener sends the stored base64 crop with pictureType 1 and a
                // scaling width and height of 300. The answer arrives in saveScalingLogoSuccess or
                // saveScalingLogoError, which close the page.
                FaceScaleReq req = new FaceScaleReq();
                req.setAppType(2);
                req.setAccountId(faceIntentBean.getAccountId());
                req.setPictureType(1);
                req.setPictureUrl(base64Data);
                req.setScalingHeight(300);
                req.setScalingWide(300);
                mPresenter.saveScalingLogo(req);
            }
        });

        // The submit listener closes the page with a successful result and replace_avatar 0, the
        // same payload moveToLast returns for non-1 gather types.
        modal.setOnSubmitClickListener(new CommonTipModal.OnSubmitClickListener() {
            @Override
            public void onSubmit() {
                modal.dismiss();

                Intent intent = new Intent();
                CallBackBean<FaceDataBean> callBackBean = new CallBackBean<>();
                callBackBean.setResult(true);
                FaceDataBean dataBean = new FaceDataBean();
                dataBean.setReplace_avatar(0);
                callBackBean.setData(dataBean);

                intent.putExtra("intent_call_back_face", new Gson().toJson(callBackBean));
                setResult(RESULT_OK, intent);
                finish();
            }
        });


        modal.show(getSupportFragmentManager());
    }
}
