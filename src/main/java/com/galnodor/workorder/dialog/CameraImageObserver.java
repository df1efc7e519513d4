/*
 * Removes a camera-photo item from the dialog through removeImage when a string posted on
 * "fullcamera" equals that item's path.
 */
package com.galnodor.workorder.dialog;

class CameraImageObserver implements androidx.lifecycle.Observer<String> {
    final CameraImageClickListener clickListener;

    CameraImageObserver(CameraImageClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onChanged(String s) {
        if (s.equals(clickListener.imagePath)) {
            clickListener.dialog.removeImage(s,clickListener.itemView);
        }
    }
}
