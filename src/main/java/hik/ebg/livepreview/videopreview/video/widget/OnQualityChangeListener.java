/*
 * Callback reporting the stream type chosen as the video quality.
 */
package hik.ebg.livepreview.videopreview.video.widget;

import hik.ebg.livepreview.videopreview.video.bean.StreamType;

/**
 * 选了清晰度
 */
public interface OnQualityChangeListener {
    void onQualityChange(StreamType streamType);
}
