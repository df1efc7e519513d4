/*
 * Holds a serializable check outcome for a task: a result code, a chosen option, a value string,
 * two remarks, a time figure, and lists of fault data and images. An instance comes either from
 * the empty constructor followed by setters, or from the eight-argument constructor at the end.
 * The class holds data only, and nothing in it checks that check_result is one of the three
 * declared codes.
 */
package com.aldevia.device_manage.network.model;

import java.io.Serializable;
import java.util.List;

public class TaskCheckResult implements Serializable {
    /**
     * These are the result codes for check_result; 0 is also the int default, so an object from
     * the empty constructor reads as RESULT_UNKNOWN.
     */
    public static final int RESULT_UNKNOWN = 0;
    public static final int RESULT_NORMAL = 1;
    public static final int RESULT_ABNORMAL = 2;

    private int check_result;
    private String fault_remark;
    private String remark;
    private int result_choose;
    private String result_value;
    private int use_time;
    private List<FaultData> fault_reason;
    private List<TaskImage> image;

    /**
     * Leaves every int at 0 and every string and list at null; fill it through the setters.
     */
    public TaskCheckResult() {
    }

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


    /**
     * The parameter order differs from the field declarations: fault_reason comes before
     * fault_remark, and image comes before remark. Callers must follow this signature, not the
     * field list, and two adjacent String or int arguments in the wrong order would still compile.
     */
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
