package com.aldevia.device_manage.widgets.screen;

/** The confirm button of a screening popup, with the item chosen. */
public interface OnConfirmListener {
    void onConfirm(ScreenPopupWindow popupWindow, IScreenViewData data);
}
