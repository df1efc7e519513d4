package com.norbelia.zx_info;

/**
 * Groups shared codes for node kinds, user types, gender, relation to the household head,
 * authorization state, staff types and authorization kinds. It also holds the prefix that
 * SearchHistoryPresenter puts at the start of its preference keys.
 */
public class Constants {
    //标签
    public static final int NODE_TYPE_ORGANIZATION=1;
    public static final int NODE_TYPE_SPACE=2;
    public static final int NODE_TYPE_USER_INFO=3;

    /**
     * 用户类型
     */
    public static final int USER_TYPE_OWNER=1;
    public static final int USER_TYPE_LESSEE=2;
    public static final int USER_TYPE_OTHER=3;

    //性别
    public static final int GENDER_UN_KNOW=0;
    public static final int GENDER_MAN=1;
    public static final int GENDER_WOMEN=2;

    //与户主的关系
    public static final int RELATION_OWNER=1;
    public static final int RELATION_DEPENDENT=2;
    public static final int RELATION_CHILDREN=3;
    public static final int RELATION_SPOUSE=4;
    public static final int RELATION_PARTNER=5;
    public static final int RELATION_PARENT=6;
    /**
     * Relation codes jump from 6 to 10, so they can't serve as a dense array index.
     */
    public static final int RELATION_LESSEE=10;

    //是否授权
    public static final int AUTH_STATE_OPEN=0;
    public static final int AUTH_STATE_CLOSE=1;

    //记录模块
    public static final String MODULE_NAME="history_key";


    public static final int STAFF_TYPE_PROPERTY=1;//第一方
    public static final int STAFF_TYPE_TRIPARTITE=2;//第三方
    public static final int STAFF_TYPE_OTHER=3;//员工



    /**
     * Authorization kinds are strings, not ints, so compare them with equals.
     */
    public static final String AUTH_FACE="1";
    public static final String AUTH_DOOR="2";
    public static final String AUTH_BLUETOOTH="3";
    public static final String AUTH_QRCODE="4";
    public static final String AUTH_TALK="5";
    public static final String AUTH_VISITOR="6";
}
