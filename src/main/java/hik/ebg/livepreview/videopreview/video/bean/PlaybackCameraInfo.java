/*
 * Camera information for the playback screen. It extends CameraInfoBean with a record style and a
 * seek position. setCameraInfo copies chosen display and state fields from another bean into this
 * one.
 */
package hik.ebg.livepreview.videopreview.video.bean;

import hik.ebg.livepreview.entry.bean.CameraInfoBean;

/**
 * 回放界面使用的摄像机信息类
 */

public class PlaybackCameraInfo extends CameraInfoBean {

    private String recordStyle;

    /**
     * Defaults to 0 until it is set.
     */
    private long seekTime;

    public String getRecordStyle() {
        return recordStyle;
    }

    public long getSeekTime() {
        return seekTime;
    }

    public void setCameraInfo(CameraInfoBean cameraInfo) {
        // A null source changes nothing. Only the listed fields are copied, and all other
        // inherited fields keep their current values.
        if (cameraInfo != null){
            setName(cameraInfo.getName());//设置名称
            setDeviceName(cameraInfo.getDeviceName());
            setProductKey(cameraInfo.getProductKey());
            setPictureId(cameraInfo.getPictureId());
            setThumbUrl(cameraInfo.getThumbUrl());
            setPictureURL(cameraInfo.getPictureURL());
            setPlaying(cameraInfo.isPlaying());
        }
    }

    public void setRecordStyle(String recordStyle) {
        this.recordStyle = recordStyle;
    }

    public void setSeekTime(long seekTime) {
        this.seekTime = seekTime;
    }
}
