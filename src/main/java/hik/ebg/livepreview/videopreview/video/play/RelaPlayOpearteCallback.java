/*
 * Hooks through which live playback reports start, success, failure with two codes, stop,
 * orientation change and teardown to its host page.
 */
package hik.ebg.livepreview.videopreview.video.play;

import hik.ebg.livepreview.entry.bean.CameraInfoBean;

/**
 * 实时预览的播放状态，交给宿主页面
 */
public interface RelaPlayOpearteCallback {
    void onPlayStart(CameraInfoBean cameraInfoBean);

    void onPlaySuccess(CameraInfoBean cameraInfoBean);

    void onPlayFail(int errorCode, int subCode);

    void onPlayStop();

    void onScreenChange(int orientation);

    void onDestroy();
}
