/*
 * Base for title-bar request screens that collect images through a dialog the subclass supplies.
 * onCreate calls prepareImageDialog, then createImageDialog, then sets the dialog's title and host
 * activity, and restores any saved image list into it. onSaveInstanceState copies the dialog's
 * current images into imageList under the key that onCreate reads back. Activity results with
 * RESULT_OK, and permission results for request code 1010101, are passed on to the dialog.
 */
package com.galnodor.staff.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galnodor.staff.widget.AddTextAndImageViewContainDialog;
import com.galnodor.staff.widget.entity.AddImageEntity;

import java.util.ArrayList;

import utils.ResourceUtils;

public abstract class BaseAddImageActivity<T> extends BaseRequestWithTitleActivity<T> {

    /**
     * Holds the images carried across recreation; it is refilled from the dialog only when state
     * is saved.
     */
    protected ArrayList<AddImageEntity> imageList = new ArrayList<>();

    protected AddTextAndImageViewContainDialog imageDialog;

    /**
     * 创建照片dialog
     * @return
     */
    public abstract AddTextAndImageViewContainDialog createImageDialog();

    /**
     * 设置图片对话框相关属性
     */
    public abstract void prepareImageDialog();


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are not forwarded, so the dialog sees only successful
        // results.
        if (resultCode == Activity.RESULT_OK) {
            imageDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // prepareImageDialog runs before createImageDialog, so a subclass can set up what the
        // dialog needs first; both run after super.onCreate has set the title layout and the
        // presenter.
        prepareImageDialog();
        imageDialog = createImageDialog();
        imageDialog.setTitle(ResourceUtils.getString(2131821043));
        imageDialog.setActivity(BaseAddImageActivity.this);

        if(savedInstanceState != null){
            ArrayList<AddImageEntity> tempList = savedInstanceState.getParcelableArrayList("imageList");
            // A missing or empty saved list leaves imageList and the dialog untouched.
            if (tempList != null && tempList.size() > 0) {
                imageList.clear();
                imageList.addAll(tempList);
                imageDialog.addImageList(imageList);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // imageDialog is always assigned in onCreate, so it is closed here without a null check.
        imageDialog.dismissDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1010101) {
            imageDialog.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(imageDialog != null){
            imageList.clear();
            imageList.addAll(imageDialog.getImageList());
        }
        outState.putParcelableArrayList("imageList", imageList);
    }
}
