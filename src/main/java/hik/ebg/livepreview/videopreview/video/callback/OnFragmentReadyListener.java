/*
 * Callback a fragment fires after its views are set up.
 */
package hik.ebg.livepreview.videopreview.video.callback;

/**
 * 播放碎片的视图已建好
 */
public interface OnFragmentReadyListener {
    void onReady();
}
