/*
 * Holds four pending counts for the alarm overview, one each for the assign, check, confirm and
 * handle steps. They are Strings, not ints, so a caller that needs arithmetic must parse them.
 * Each getter returns "" when its value is unset, which Integer.parseInt rejects with
 * NumberFormatException.
 */
package com.calnonia.firecontrol.api;

import java.io.Serializable;

/**
 * 报警管理概览数据响应实体
 */
public class AlarmOverviewResponse implements Serializable {

    private String waitAssignNum;

    private String waitCheckNum;

    private String waitConfirmNum;

    private String waitHandleNum;

    public String getWaitAssignNum() {
        return waitAssignNum == null ? "" : waitAssignNum;
    }

    public String getWaitCheckNum() {
        return waitCheckNum == null ? "" : waitCheckNum;
    }

    public String getWaitConfirmNum() {
        return waitConfirmNum == null ? "" : waitConfirmNum;
    }

    public String getWaitHandleNum() {
        return waitHandleNum == null ? "" : waitHandleNum;
    }

    public void setWaitAssignNum(String waitAssignNum) {
        this.waitAssignNum = waitAssignNum;
    }

    public void setWaitCheckNum(String waitCheckNum) {
        this.waitCheckNum = waitCheckNum;
    }

    public void setWaitConfirmNum(String waitConfirmNum) {
        this.waitConfirmNum = waitConfirmNum;
    }

    public void setWaitHandleNum(String waitHandleNum) {
        this.waitHandleNum = waitHandleNum;
    }
}
