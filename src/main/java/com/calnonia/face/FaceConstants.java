/*
 * Integer codes shared across the face module: gather types, collected state, avatar-replace flags
 * and a polling interval.
 */
package com.calnonia.face;

public class FaceConstants {

    //采集类型 1-社区真心 2-归心
    public static final int GATHER_TYPE_ZHENXIN_SELF = 0;
    public static final int GATHER_TYPE_ZHENXIN_OTHER = 1;
    public static final int GATHER_TYPE_GUIXIN_SEL = 2;

    //采集状态 0-未采集 1-已采集
    public static final int FACE_COLLECTED = 1;
    public static final int FACE_UNCOLLECT = 0;




    //是否替换头像 0-否 1-是
    public static final int FACE_UNREPLACE_AVATAR = 0;
    public static final int FACE_REPLACE_AVATAR = 1;


    /**
     * 5 * 1000 evaluates to 5000.
     */
    public static final long POLL_INTERVAL = 5 * 1000;
}
