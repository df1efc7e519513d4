/*
 * Receives the decoded picture after the camera view has turned it upright.
 */
package com.calnonia.face.view.camera.listener;

import android.graphics.Bitmap;

/**
 * 拍照完成，交出照片
 */
public interface JCameraListener {
    void captureSuccess(Bitmap bitmap);
}
