/*
 * Holds one approval as the server sends it, with the roles that must approve it and the approvals
 * already given; the two nested types are the elements of those lists.
 */
package com.aldevia.device_manage.network.model;

import java.util.List;

/**
 * An approval with its approver roles and the approvals given so far.
 */
public class ApprovalInfo {
    public String id;
    public String title;
    public String createBy;
    public String createByName;
    public String createTime;
    public String finishTime;
    public String projectId;
    public String projectName;
    public String refId;
    public String remark;
    public int status;
    public int type;
    public String updateBy;
    public String updateTime;
    public int version;
    /**
     * Each role carries its level as an int, while approvalDetails records approvalLevel as a
     * String, so matching a detail to a role needs a conversion.
     */
    public List<ApprovalRole> approvalRoles;
    public List<ApprovalDetail> approvalDetails;

    public static class ApprovalRole {
        public String id;
        public String name;
        public int level;
    }

    public static class ApprovalDetail {
        public String approvalBy;
        public String approvalByName;
        public String approvalTime;
        public String approvalLevel;
        public String remark;
    }
}
