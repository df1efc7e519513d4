package com.aldevia.device_manage.widgets.screen;

/** The reset button of a screening popup. */
public interface OnResetListener {
    void onReset(ScreenPopupWindow popupWindow);
}
