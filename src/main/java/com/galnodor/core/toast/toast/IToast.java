/*
 * Common API for the toast kinds here, with three icon type codes for setImageType: success, error
 * and loading.
 */
package com.galnodor.core.toast.toast;

/**
 * Toast 接口
 */
public interface IToast {
    //图片类型
    int IMAGE_TYPE_SUCCESS = 0x01;
    int IMAGE_TYPE_ERROR = 0x02;
    int IMAGE_TYPE_LOADING = 0x03;

    void cancel();
    void setImageIsVisible(boolean visible);
    void setImageType(int imageType);
    IToast setToastDuration(int delay);
    IToast setToastText(CharSequence msg);
    void show();

}
