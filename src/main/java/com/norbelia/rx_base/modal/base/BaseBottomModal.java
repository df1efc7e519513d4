/*
 * Places the BaseModal window at the bottom of the screen at full screen width, while the height
 * stays wrap-content.
 */
package com.norbelia.rx_base.modal.base;

import android.view.Gravity;
import android.view.WindowManager;

/**
 * 自底部弹出、与屏幕同宽的弹窗
 */
public abstract class BaseBottomModal extends BaseModal {

    @Override
    int gravity() {
        return Gravity.BOTTOM;
    }

    @Override
    int width() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }
}
