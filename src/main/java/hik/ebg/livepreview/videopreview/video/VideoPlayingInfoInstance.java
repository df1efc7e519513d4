/*
 * Holds the camera that is playing now, as one shared instance for the whole process. Callers set
 * it when playback starts, read it elsewhere, and clear it with release.
 */
package hik.ebg.livepreview.videopreview.video;

import hik.ebg.livepreview.entry.bean.CameraInfoBean;

/**
 * 正在播放中的摄像机信息
 */
public class VideoPlayingInfoInstance {

    private CameraInfoBean playingCameraInfo;

    private VideoPlayingInfoInstance() {
        playingCameraInfo = null;
    }

    /**
     * The holder class is first loaded on the first call to getInstance, and the JVM creates the
     * instance exactly once.
     */
    private static class PlayingHolder {
        private static VideoPlayingInfoInstance instance = new VideoPlayingInfoInstance();
    }

    public static VideoPlayingInfoInstance getInstance() {
        return PlayingHolder.instance;
    }


    public CameraInfoBean getPlayingCameraInfo() {
        return playingCameraInfo;
    }

    public void setPlayingCameraInfo(CameraInfoBean playingCameraInfo) {
        this.playingCameraInfo = playingCameraInfo;
    }

    /**
     * After this call, getPlayingCameraInfo returns null until a new camera is set.
     */
    public void release() {
        playingCameraInfo = null;
    }
}
