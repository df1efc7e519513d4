/*
 * Callback that hands the camera picked from the search results to its listener.
 */
package hik.ebg.livepreview.videopreview.search;

import hik.ebg.livepreview.entry.bean.CameraInfoBean;

/**
 * 搜索结果中点了一个监控点
 */
public interface OnItemClickListener {
    void onItemClick(CameraInfoBean cameraInfoBean);
}
