/*
 * Material request states, each with a display label, a status code string and a count.
 */
package com.brirador.rcwz.bean;

public enum MaterialStatus {
    NEED_TO_SUBMIT("待提交","0,4,5"), CHECK_IN("审批中","1"), NEED_TO_RECEIVE("待领料","");

    public String mName;
    public String mStatus;
    /**
     * Each constant is a singleton, so its count applies across the whole app.
     */
    private int mCount;

    MaterialStatus(String name, String status) {
        mName = name;
        mStatus = status;
    }

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        mCount = count;
    }
}
