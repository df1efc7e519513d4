/*
 * Holds the outcome a user records for one checked item: an overall check_result code compared
 * against the RESULT_* constants, any fault reasons and fault remark, attached images, a free
 * remark, either a chosen option or a typed value, and the time spent. Every field is a plain
 * value written through the setters or the full constructor, with no validation and no state
 * derived from other fields.
 */
package com.aldevia.device_manage.ui.knowledge.model;

import com.aldevia.device_manage.network.model.TaskImage;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so Java serialization also writes the fault_reason and image lists,
 * whose element types must themselves be serializable or writing fails with
 * NotSerializableException.
 */
public class TaskCheckResult implements Serializable {
//    1：正常，2：异常
    public static final int RESULT_UNKNOWN = 0;
    public static final int RESULT_NORMAL = 1;
    public static final int RESULT_ABNORMAL = 2;
    private int check_result;
    private List<FaultData>fault_reason;
    private String fault_remark;
    private List<TaskImage> image;
    private String remark;//备注
    private int result_choose;//选项类型结果
    private String result_value;//值类型结果
    private int use_time;//耗时

    public int getCheck_result() {
        return check_result;
    }

    public List<FaultData> getFault_reason() {
        return fault_reason;
    }

    public String getFault_remark() {
        return fault_remark;
    }

    public List<TaskImage> getImage() {
        return image;
    }

    public String getRemark() {
        return remark;
    }

    public int getResult_choose() {
        return result_choose;
    }

    public String getResult_value() {
        return result_value;
    }

    public int getUse_time() {
        return use_time;
    }

    public void setCheck_result(int check_result) {
        this.check_result = check_result;
    }

    /**
     * Stores the caller's list reference as is, not a copy, so later changes to that list show
     * through getFault_reason; setImage and the full constructor keep their lists the same way.
     */
    public void setFault_reason(List<FaultData> fault_reason) {
        this.fault_reason = fault_reason;
    }

    public void setFault_remark(String fault_remark) {
        this.fault_remark = fault_remark;
    }

    public void setImage(List<TaskImage> image) {
        this.image = image;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setResult_choose(int result_choose) {
        this.result_choose = result_choose;
    }

    public void setResult_value(String result_value) {
        this.result_value = result_value;
    }

    public void setUse_time(int use_time) {
        this.use_time = use_time;
    }

    public TaskCheckResult() {
    }

    public TaskCheckResult(int check_result, List<FaultData> fault_reason, String fault_remark, List<TaskImage> image, String remark, int result_choose, String result_value, int use_time) {
        this.check_result = check_result;
        this.fault_reason = fault_reason;
        this.fault_remark = fault_remark;
        this.image = image;
        this.remark = remark;
        this.result_choose = result_choose;
        this.result_value = result_value;
        this.use_time = use_time;
    }
}
