package com.galnodor.workorder.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.workorder.activity.WorkOrderFullImageActivity;

import v2.ClickTracker;

/**
 * Opens the full-screen view of a camera photo using the URI kept for this item. The item is
 * removed if that view posts its path on "fullcamera".
 */
class CameraImageClickListener implements View.OnClickListener {
    final FollowUpDialog dialog ;
    final String imagePath ;
    final View itemView;
    final Uri imageUri;
    private CameraImageObserver observer;
    CameraImageClickListener(FollowUpDialog dialog,String imagePath, View itemView) {
        this.dialog = dialog;
        this.imagePath = imagePath;
        this.itemView = itemView;
        // Made with the item, right after its camera result: the dialog's cameraUri is this
        // item's photo now, and the next camera result overwrites it.
        this.imageUri = dialog.cameraUri;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        Intent intent = new Intent(dialog.context, WorkOrderFullImageActivity.class);
        Bundle b1 = new Bundle();
        b1.putString("path", "fullcamera");
        b1.putParcelable("imageUri",imageUri);
        intent.putExtras(b1);
        dialog.startActivity(intent);
        // One observer per item, added on its first tap, bound to the dialog's lifecycle.
        if (observer == null) {
            observer = new CameraImageObserver(this);
            LiveEventBus.get("fullcamera", String.class).observe(dialog, observer);
        }
    }
}
