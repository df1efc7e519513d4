/*
 * Displays the stored face picture for the FaceIntentBean passed in the intent and lets the user
 * replace it. The picture URL comes from the bean when present, otherwise from FaceInfoPresenter,
 * and is loaded with Glide and sized to the screen width. The more button opens the camera or
 * album chooser. Results from those steps return through onActivityResult, which either forwards
 * them to the caller or opens the crop page.
 */
package com.calnonia.face.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norbelia.rx_base.mvp.IMVPActivity;
import com.norbelia.rx_base.utils.StringUtils;
import com.calnonia.face.GetPhotoDialog;
import com.calnonia.face.R;
import com.calnonia.face.bean.FaceIntentBean;
import com.calnonia.face.entry.FaceCallBack;
import com.calnonia.face.entry.FaceDetectOutlet;
import com.calnonia.face.utils.ScreenUtils;

public class FaceInfoActivity extends IMVPActivity<FaceInfoContract.View, FaceInfoPresenter> implements FaceInfoContract.View {

    private ImageView ivBack;
    private ImageView ivMore;
    private ImageView ivImage;

    private View emptyView;

    private FaceIntentBean bean;

    private GetPhotoDialog mDialog;

    @Override
    public void createView() {
        setContentView(R.layout.calnonia_face_activity_face_info);
        ivBack = (ImageView) $(R.id.iv_back);
        ivMore = (ImageView) $(R.id.iv_more);
        ivImage = (ImageView) $(R.id.iv_face);
        emptyView = $(com.norbelia.rx_base.R.id.empty_layout);
    }

    @Override
    public void init() {
        super.init();
        // With no bean in the intent nothing is requested and the image stays empty.
        bean = (FaceIntentBean) getIntent().getSerializableExtra("inent_face_bean");

        if (bean != null) {
            String faceUrl = bean.getFaceUrl();
            // A URL already in the bean skips the network request.
            if (!StringUtils.isEmptyStr(faceUrl)) {
                showFaceUrl(faceUrl);
            } else {
                showLoading();
                mPresenter.getFaceInfo(bean.getAccountId(), bean.getPersonId(), bean.getGatherType());
            }
        }
    }

    @Override
    public void initEvent() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                v2.ClickTracker.onClick(view);
                finish();
            }
        });

        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                v2.ClickTracker.onClick(view);
                showSelectDialog(FaceInfoActivity.this);
            }
        });
    }

    @Override
    public void getFaceInfoError(String msg) {
        dismissLoading();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * A non-empty result is treated as the picture URL, and loading stays visible until Glide
     * finishes. An empty one swaps the image for the shared empty layout.
     */
    @Override
    public void getFaceInfoSuccess(String result) {
        if (!TextUtils.isEmpty(result)) {
            showFaceUrl(result);
        } else {
            dismissLoading();

            ivImage.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both Glide callbacks dismiss the loading indicator. Each returns false so Glide still
     * handles the target itself: it sets the bitmap into ivImage on success and applies its normal
     * failure handling otherwise.
     */
    private void showFaceUrl(String result) {
        Glide.with(this).asBitmap().load(result).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                dismissLoading();
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                dismissLoading();

                ivImage.setImageBitmap(resource);

                // The view is sized to the screen width, keeping the bitmap's aspect ratio: a 540
                // by 720 bitmap on a 1080 pixel wide screen gives rate 2.0 and a 1080 by 1440
                // view.
                int width = resource.getWidth();
                int height = resource.getHeight();
                float rate = ((float) ScreenUtils.getScreenWidth(FaceInfoActivity.this)) / (float) width;

                int bitWidth = (int) (width * rate);
                int bitHeight = (int) (height * rate);

                ViewGroup.LayoutParams layoutParams = ivImage.getLayoutParams();
                layoutParams.width = bitWidth;
                layoutParams.height = bitHeight;
                ivImage.setLayoutParams(layoutParams);
                return false;
            }
        }).into(ivImage);
    }

    /**
     * One dialog is created lazily and reused; unlike the entry page, dismissing it leaves this
     * page open.
     */
    private void showSelectDialog(final Activity activity) {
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so the dialog is not left attached to a destroyed window.
        if (mDialog != null)
            mDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only camera results are passed straight back. Album results go through
            // FaceDetectOutlet.onFaceResult, which yields either a detect intent to return or a
            // picked image that opens in the crop page with the same bean. A cancelled step closes
            // this page as well.
            if (requestCode == FaceDetectOutlet.RESULT_TAKE_PHOTO) {
                setResult(RESULT_OK, data);
                finish();
            } else {
                FaceDetectOutlet.onFaceResult(this, requestCode, data, new FaceCallBack() {
                    @Override
                    public void onFaceDetect(Intent intent) {
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onImgChoice(Uri fileUri) {
                        FaceDetectOutlet.gotoCropImageActivity(FaceInfoActivity.this, fileUri.toString(), bean);
                    }
                });
            }

        } else {
            finish();
        }
    }

}
