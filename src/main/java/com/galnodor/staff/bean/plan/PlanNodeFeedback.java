package com.galnodor.staff.bean.plan;

/** One row of a plan node's feedback record: who (role, name), the result and what they said. */
public class PlanNodeFeedback {
    private String role;
    private String name;
    private String status;
    private String represent;

    public String getRole() {
        return role;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getRepresent() {
        return represent;
    }
}
