/*
 * Route paths, intent extra keys and video type codes that other components use to open this
 * module's screens.
 */
package com.galnodor.review;

/**
 * 开放给外部组件的路由以及参数配置
 */
public class PathConstant {

    //播放器Activity
    public static final String REVIEW_PLAYER = "/review/review-player";

    //回放activity
    public static final String REVIEW_PLAY_BACK = "/review/playback";

    /**
     * PlayBackActivity's injector reads name, type, project_id and pkdn by these same literal
     * strings, so changing one here breaks that lookup.
     */
    public final static String INTENT_NAME = "name";
    public final static String INTENT_TYPE = "type";
    public final static String INTENT_PROJECT_ID = "project_id";
    public final static String INTENT_PKDN = "pkdn";
    public final static String INTENT_IS_VIDEO_PLAY_BACK = "isVideoPlaybackEnable";
    public final static String INTENT_IS_REPORT_ENABLE = "isReportEnable";
    public final static String INTENT_IS_REJECT_ENABLE = "isRejectEnable";
    public final static String INTENT_IS_APPROVE_ENABLE = "isApproveEnable";


    public static class VideoType {
        /**
         * Private constructor keeps this a constant holder.
         */
        private VideoType() {
        }

        public static final int RTMP = 1;
        public static final int RTSP = 2;
    }
}
