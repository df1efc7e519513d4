/*
 * An implementer gets the result Intent in one call and the picked image's Uri in the other.
 */
package com.calnonia.face.entry;

import android.content.Intent;
import android.net.Uri;

/**
 * 人脸采集入口的结果：采集完成，或选了一张图待裁剪
 */
public interface FaceCallBack {
    void onFaceDetect(Intent intent);

    void onImgChoice(Uri fileUri);
}
