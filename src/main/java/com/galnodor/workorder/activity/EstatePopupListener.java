/*
 * Dims the approve screen while the estate-type popup is open: popupShow makes the activity's
 * backgroundAlphaView visible, and popupDismiss hides it again whatever position is passed.
 */
package com.galnodor.workorder.activity;

import android.view.View;

import com.galnodor.workorder.dialog.EstateTypePopup;

class EstatePopupListener implements EstateTypePopup.PopupCallback {
    final  WorkOrderApproveActivity activity;

    EstatePopupListener(WorkOrderApproveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void popupDismiss(int position) {
        activity.backgroundAlphaView.setVisibility(View.GONE);

    }

    @Override
    public void popupShow() {
        activity.backgroundAlphaView.setVisibility(View.VISIBLE);

    }
}
