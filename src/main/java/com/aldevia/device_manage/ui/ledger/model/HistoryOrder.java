/*
 * Serializable record of a past work order on a device. It holds the order number, title, status
 * code, commit and finish times, handler, handling mode, fault parts and reason, material info and
 * image attachments. Most getters return fields as set. The exceptions are errorParts and
 * errorReason, which are replaced by empty strings when read while null, and getStatusName, which
 * maps the status code to a label.
 */
package com.aldevia.device_manage.ui.ledger.model;

import com.aldevia.device_manage.network.model.TaskImage;

import java.io.Serializable;
import java.util.List;

public class HistoryOrder implements Serializable {

    /**
     * Java serialization of this object succeeds only if TaskImage, and the list implementation
     * holding it, are themselves serializable.
     */
    private List<TaskImage> appendix; // 附件
    /**
     * Times are kept as strings exactly as supplied; nothing here parses or checks their format.
     */
    private String commitTime;
    private String deviceNo;
    private String errorParts;
    private String errorReason;
    private String finishTime;
    private String handleMode;
    private String handlerName;
    private String id;
    private String materialInfo;
    private String orderNo;
    private String status;
    private String title;

    public List<TaskImage> getAppendix() {
        return appendix;
    }

    public String getCommitTime() {
        return commitTime;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public String getErrorParts() {
        // Writes the empty string back into the field. After the first read a null value is gone
        // for good, so later reads and serialization see "" rather than null.
        if (errorParts == null) {
            errorParts = "";
        }
        return errorParts;
    }

    public String getErrorReason() {
        // Same lazy replacement as getErrorParts: a null reason becomes "" in the field itself.
        if (errorReason == null) {
            errorReason = "";
        }
        return errorReason;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getHandleMode() {
        return handleMode;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public String getId() {
        return id;
    }

    public String getMaterialInfo() {
        return materialInfo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        // Null is handled before the switch, because switching on a null String throws
        // NullPointerException.
        if (status == null) {
            return "";
        }
        // Only code "1" has a label, 待处理. Any other code, for example "2", falls through to the
        // empty string, as does an empty status.
        switch (status) {
            case "1":
                return "待处理";
        }
        return "";
    }


    public String getTitle() {
        return title;
    }

    public void setAppendix(List<TaskImage> appendix) {
        this.appendix = appendix;
    }

    public void setCommitTime(String commitTime) {
        this.commitTime = commitTime;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setErrorParts(String errorParts) {
        this.errorParts = errorParts;
    }

    public void setErrorReason(String errorReason) {
        this.errorReason = errorReason;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public void setHandleMode(String handleMode) {
        this.handleMode = handleMode;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaterialInfo(String materialInfo) {
        this.materialInfo = materialInfo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
