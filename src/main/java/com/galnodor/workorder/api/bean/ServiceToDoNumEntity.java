package com.galnodor.workorder.api.bean;

/**
 * Adds a member id string and an int totalNum, which defaults to 0 until set, to
 * WorkOrderBaseInfoEntity.
 */
public class ServiceToDoNumEntity extends WorkOrderBaseInfoEntity {
    private String memberId;
    private int totalNum;

    public String getMemberId() {
        return memberId;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
