/*
 * Removes a gallery item from the dialog through removeImage when a string posted on "fullgallery"
 * equals that item's path.
 */
package com.galnodor.workorder.dialog;

class GalleryImageObserver implements androidx.lifecycle.Observer<String> {
    final GalleryImageClickListener clickListener;

    GalleryImageObserver(GalleryImageClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onChanged(String s) {
        if (s.equals(clickListener.imagePath)) {
            clickListener.dialog.removeImage(s, clickListener.itemView);
        }
    }
}
