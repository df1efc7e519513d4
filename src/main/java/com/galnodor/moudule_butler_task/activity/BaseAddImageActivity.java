/*
 * Base activity for screens that collect text and up to a few images in an
 * AddTextAndImageViewContainDialog. Subclasses supply the layout and the dialog view. onCreate
 * sets the layout first, then looks up the dialog and configures it. The chosen images are kept in
 * the images list, saved under "imageList" and put back after the activity is recreated. Activity
 * results and permission results are forwarded to the dialog.
 */
package com.galnodor.moudule_butler_task.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galnodor.common.oldarch.activity.BaseRequestWithTitleActivity;
import com.galnodor.common.oldarch.network.entity.AddImageEntity;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.widget.AddTextAndImageViewContainDialog;

import app.util.PermissionHintHelper;
import app.util.ResourceUtils2;

import java.util.ArrayList;

public abstract class BaseAddImageActivity<T> extends BaseRequestWithTitleActivity<T> {
    protected AddTextAndImageViewContainDialog imageDialog;
    protected ArrayList<AddImageEntity> images = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results reach the dialog; cancelled or failed results are dropped.
        if (resultCode == Activity.RESULT_OK) {
            imageDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be in place before findImageDialog runs, because subclasses find the
        // dialog by view id.
        setContentLayout();
        imageDialog = findImageDialog();
        imageDialog.setTitle(ResourceUtils2.getString(R.string.interview_content));
        imageDialog.setActivity(BaseAddImageActivity.this);
        imageDialog.setImageLimit(0, 3);
        // A restored list is applied only when it is non-empty; otherwise the dialog keeps its
        // fresh state.
        if (savedInstanceState != null) {
            ArrayList<AddImageEntity> images = savedInstanceState.getParcelableArrayList("imageList");
            if (images != null && images.size() > 0) {
                this.images.clear();
                this.images.addAll(images);
                imageDialog.setImages(this.images);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        imageDialog.clearImages();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1010101 is handled. The permission hint popup is hidden first, then
        // the result is passed to the dialog.
        if (requestCode == 1010101) {
            PermissionHintHelper.Companion.getLazyInstance().hidePopupWindow();
            imageDialog.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The saved list is refreshed from the dialog first, so user changes since onCreate are
        // kept.
        if (imageDialog != null) {
            this.images.clear();
            this.images.addAll(imageDialog.getImageList());
        }
        outState.putParcelableArrayList("imageList", this.images);
    }

    public abstract void setContentLayout();
    public abstract AddTextAndImageViewContainDialog findImageDialog();

}
