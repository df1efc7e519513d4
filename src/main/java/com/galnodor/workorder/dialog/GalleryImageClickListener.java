package com.galnodor.workorder.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.workorder.activity.WorkOrderFullImageActivity;

import v2.ClickTracker;

/**
 * Opens the full-screen view of a gallery photo using the URI kept for this item. It then listens
 * on "fullgallery" for that image's removal.
 */
class GalleryImageClickListener implements View.OnClickListener {
    final FollowUpDialog dialog;
    final String imagePath;
    final View itemView;
    final Uri imageUri;
    private GalleryImageObserver imageObserver;

    GalleryImageClickListener(FollowUpDialog dialog,Uri imageUri, String imagePath, View itemView) {
        this.dialog = dialog;
        this.imagePath = imagePath;
        this.itemView = itemView;
        this.imageUri = imageUri;
    }
    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        Intent intent = new Intent(dialog.context, WorkOrderFullImageActivity.class);
        Bundle b1 = new Bundle();
        b1.putString("path", "fullgallery");
        b1.putParcelable("imageUri",imageUri);
        intent.putExtras(b1);
        dialog.startActivity(intent);
        // "fullgallery" is shared with images added through the picture picker, so each observer
        // checks the path itself. One observer per item is added on its first tap, bound to the
        // dialog's lifecycle.
        if (imageObserver == null) {
            imageObserver = new GalleryImageObserver(this);
            LiveEventBus.get("fullgallery", String.class).observe(dialog, imageObserver);
        }
    }
    }
