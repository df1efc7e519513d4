/*
 * Carries an integer event code, and optionally a tab position, as a message object; the constants
 * are the codes 101 to 113 that receivers compare against event.
 */
package com.galnodor.common.oldarch.eventbus;

/**
 * 客户端事件
 */
public class ClientEvent {
    public static final int REFRESH_ORDER_LIST = 101;
    public static final int REFRESH_CLASS_LIST = 102;
    public static final int CHANGE_TAB = 103;
    public static final int REFRESH_ADDRESS_LIST = 104;
    public static final int CHANGE_TAB_TO_ORDER = 105;
    public static final int GO_PAGE_LOGIN = 106;
    public static final int CHANGE_TAB_LOADDATA = 107;
    public static final int CHANGE_TAB_COUNT = 108;
    public static final int REFRESH_ADDRESS = 109;
    public static final int REFRESH_CALL_BILL = 110; // 刷新账单首页，包括头部和子列表
    public static final int REFRESH_CALL_BILL_CHILD = 111; // 只切换孩子时刷新账单首页，包括头部和子列表
    public static final int REFRESH_CALL_BILL_ONLY = 112; // 刷新家长修改账单，只刷新首页账单子列表
    public static final int REFRESH_INTERVIEW_LIST = 113;

    /**
     * Meant to hold one of the constants above, but the constructors accept any int.
     */
    public int event; // 事件名称
    /**
     * Stays 0 when the one-argument constructor is used.
     */
    public int position; // 指定刷新Tab位置

    public ClientEvent(int event){
        this.event = event;
    }

    public ClientEvent(int event, int position){
        this.event = event;
        this.position = position;
    }
}
