package com.galnodor.staff.bean.plan;

/** One option of the task list's status or time filter: its value and its label. */
public class PlanStatus {
    private String status;
    private String desc;

    public String getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }
}
