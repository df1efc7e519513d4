/*
 * Places the BaseModal window in the centre of the screen with a width that follows its content,
 * while the height stays wrap-content.
 */
package com.norbelia.rx_base.modal.base;

import android.view.Gravity;
import android.view.WindowManager;

/**
 * 居中弹窗，宽度随内容
 */
public abstract class BaseCenterModal extends BaseModal {

    @Override
    int gravity() {
        return Gravity.CENTER;
    }

    @Override
    int width() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }
}
