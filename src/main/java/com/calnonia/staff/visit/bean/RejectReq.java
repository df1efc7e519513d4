/*
 * Serializable request holder that pairs a record id with a free-text reason; both are plain
 * strings, null until set, with no check on length or emptiness.
 */
package com.calnonia.staff.visit.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * 拒绝申请请求
 */
@Keep
public class RejectReq implements Serializable {
    /**
     * 拒绝原因
     */
    private String reason;

    /**
     *  申请记录id
     */
    private String recordId;

    public String getReason() {
        return reason;
    }

    public String getRecordId() {
        return recordId;
    }


    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

}
