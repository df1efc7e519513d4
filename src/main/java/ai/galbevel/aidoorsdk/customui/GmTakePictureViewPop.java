/*
 * Shows a full-width popup at the bottom of the screen that offers two ways to supply a face
 * picture: a camera row and an existing-photo row. Which rows appear depends on faceType and on
 * two integer flags read from GMSdkConfig for that type. The visibility is decided once, in
 * bindingView, when the base class builds the window on the first show. Tapping either row closes
 * the popup and then calls the matching listener method.
 */
package ai.galbevel.aidoorsdk.customui;

import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.databinding.ChangePicturePopLayoutBinding;
import ai.galbevel.aidoorsdk.utils.GMSdkConfig;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import v2.ClickTracker;

public class GmTakePictureViewPop extends GmrcPopControl<ChangePicturePopLayoutBinding> {
    /**
     * Called with no null check when either row is tapped, so it must be non-null before the popup
     * is first shown.
     */
    private PictureBtnClickListenter pictureBtnClickListenter;
    /**
     * Values 1 to 5 each select their own pair of config keys in bindingView; any other value
     * leaves both rows as the layout defines them.
     */
    private int faceType = 1;//1自己 2人员 3外来人员  4租客人

    public GmTakePictureViewPop(Activity context, PictureBtnClickListenter pictureBtnClickListenter, int faceType) {
        super(context);
        this.pictureBtnClickListenter = pictureBtnClickListenter;
        this.faceType = faceType;
        // This must be set before the first show, because initPop reads width when it creates the
        // PopupWindow; the base default is WRAP_CONTENT.
        this.width = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int setLayoutID() {
        return R.layout.change_picture_pop_layout;
    }

    @Override
    public void show(View id) {
        // The window is built and bound only once, so config flags are read on the first show;
        // later shows reuse that result even if the config changes.
        if (null == mPopupWindow) initPop();
        setBgAlpha();
        // Anchors to the bottom edge, unlike the centered placement in the base show.
        mPopupWindow.showAtLocation(id, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void bindingView(ChangePicturePopLayoutBinding popBinding) {
        // For each type, a flag of 0 hides its row and gives the other row the single-item
        // background. For example, with photo flag 0 and take-photo flag 1, the photo row is GONE
        // and the camera row stays visible with take_photo_single_bg_shape.
        if (faceType == 1) {
            if (GMSdkConfig.get().getIntValue("face_register_self_photo") == 0) {
                popBinding.changeHeadMyPhoto.setVisibility(View.GONE);
                popBinding.changeHeadTakePhotoRl.setBackgroundResource(R.drawable.take_photo_single_bg_shape);
            } else {
                popBinding.changeHeadMyPhoto.setVisibility(View.VISIBLE);
            }

            if (GMSdkConfig.get().getIntValue("face_register_self_take_photo") == 0) {
                popBinding.changeHeadTakePhotoRl.setVisibility(View.GONE);
                popBinding.changeHeadMyPhoto.setBackgroundResource(R.drawable.take_photo_single_bg_shape);
            } else {
                popBinding.changeHeadTakePhotoRl.setVisibility(View.VISIBLE);
            }

        } else if (faceType == 2) {
            if (GMSdkConfig.get().getIntValue("face_register_staff_photo") == 0) {
                popBinding.changeHeadMyPhoto.setVisibility(View.GONE);
                popBinding.changeHeadTakePhotoRl.setBackgroundResource(R.drawable.take_photo_single_bg_shape);
            } else {
                popBinding.changeHeadMyPhoto.setVisibility(View.VISIBLE);
            }

            if (GMSdkConfig.get().getIntValue("face_register_staff_take_photo") == 0) {
                popBinding.changeHeadTakePhotoRl.setVisibility(View.GONE);
                popBinding.changeHeadMyPhoto.setBackgroundResource(R.drawable.take_photo_single_bg_shape);
            } else {
                popBinding.changeHeadTakePhotoRl.setVisibility(View.VISIBLE);
            }
        } else if (faceType == 3) {
            if (GMSdkConfig.get().getIntValue("face_register_outer_photo") == 0) {
                popBinding.changeHeadMyPhoto.setVisibility(View.GONE);
                popBinding.changeHeadTakePhotoRl.setBackgroundResource(R.drawable.take_photo_single_bg_shape);
            } else {
                popBinding.changeHeadMyPhoto.setVisibility(View.VISIBLE);
            }

            if (GMSdkConfig.get().getIntValue("face_register_outer_take_photo") == 0) {
                popBinding.changeHeadTakePhotoRl.setVisibility(View.GONE);
                popBinding.changeHeadMyPhoto.setBackgroundResource(R.drawable.take_photo_single_bg_shape);
            } else {
                popBinding.changeHeadTakePhotoRl.setVisibility(View.VISIBLE);
            }
        } else if (faceType == 4) {
            if (GMSdkConfig.get().getIntValue("face_register_tenant_photo") == 0) {
                popBinding.changeHeadMyPhoto.setVisibility(View.GONE);
                popBinding.changeHeadTakePhotoRl.setBackgroundResource(R.drawable.take_photo_single_bg_shape);
            } else {
                popBinding.changeHeadMyPhoto.setVisibility(View.VISIBLE);
            }

            if (GMSdkConfig.get().getIntValue("face_register_tenant_take_photo") == 0) {
                popBinding.changeHeadTakePhotoRl.setVisibility(View.GONE);
                popBinding.changeHeadMyPhoto.setBackgroundResource(R.drawable.take_photo_single_bg_shape);
            } else {
                popBinding.changeHeadTakePhotoRl.setVisibility(View.VISIBLE);
            }
        } else if (faceType == 5) {
            if (GMSdkConfig.get().getIntValue("face_register_member_photo") == 0) {
                popBinding.changeHeadMyPhoto.setVisibility(View.GONE);
                popBinding.changeHeadTakePhotoRl.setBackgroundResource(R.drawable.take_photo_single_bg_shape);
            } else {
                popBinding.changeHeadMyPhoto.setVisibility(View.VISIBLE);
            }

            if (GMSdkConfig.get().getIntValue("face_register_member_take_photo") == 0) {
                popBinding.changeHeadTakePhotoRl.setVisibility(View.GONE);
                popBinding.changeHeadMyPhoto.setBackgroundResource(R.drawable.take_photo_single_bg_shape);
            } else {
                popBinding.changeHeadTakePhotoRl.setVisibility(View.VISIBLE);
            }
        }

        // Close only hides; hide also runs and clears any one-shot dismiss listener.
        popBinding.closeRl.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ClickTracker.onClick(v);
                hide();
            }
        });

        popBinding.changeHeadTakePhotoRl.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // The popup is dismissed, and the window alpha restored, before the listener runs.
                hide();
                pictureBtnClickListenter.takePicture();
            }
        });

        popBinding.changeHeadMyPhoto.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ClickTracker.onClick(v);
                hide();
                pictureBtnClickListenter.photo();
            }
        });
    }


    /**
     * Receives the user's choice: takePicture for the camera row and photo for the existing-photo
     * row.
     */
    public interface PictureBtnClickListenter {
        void takePicture();

        void photo();
    }
}
