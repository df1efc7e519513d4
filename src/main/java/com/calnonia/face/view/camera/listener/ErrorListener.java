/*
 * Gets a bare notice, with no cause, when the camera view fails.
 */
package com.calnonia.face.view.camera.listener;

/**
 * 拍照控件的回调
 */
public interface ErrorListener {
    void onError();
}
