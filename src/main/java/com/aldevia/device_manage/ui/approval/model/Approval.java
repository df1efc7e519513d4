/*
 * Holds one approval request: project, creator, string timestamps, a numeric type and status,
 * approver counts, and nested lists of approval roles and recorded decisions. getTypeName and
 * getStatusName turn the type and status codes into display labels, which ApprovalAdapter puts
 * straight into its rows. Unknown codes give an empty label. The outer class and both nested
 * classes implement Serializable, so a whole approval, nested lists included, can go through Java
 * serialization.
 */
package com.aldevia.device_manage.ui.approval.model;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization needs every field's type to be serializable as well, which ApprovalRole and
 * ApprovalDetail satisfy. The concrete lists assigned to the List fields must also be
 * serializable.
 */
public class Approval implements Serializable {
    /**
     * 审批类型
     */
    public static final int APPROVAL_TYPE_DEVICE_SCRAP = 1; // 设备报废申请
    /**
     * The type codes skip 2, and getTypeName returns an empty label for it.
     */
    public static final int APPROVAL_TYPE_ACCEPTANCE = 3; // 整改验收申请

    /**
     * 审批id
     */
    private String id;
    /**
     * 项目id
     */
    private String projectId;
    /**
     * 项目名称
     */
    private String projectName;
    /**
     * 业务表Id
     */
    private String refId;
    /**
     * 审批类型(1:设备报废申请,3：整改验收申请）
     */
    private int type;
    /**
     * 状态（2: 待审核, 3:已通过, 4：已拒绝）
     */
    private int status;
    /**
     * 任务描述
     */
    private String title;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 创建人
     */
    private String createBy;
    /**
     * 创建人名称
     */
    private String createByName;
    /**
     * 审批时间
     */
    private String finishTime;
    /**
     * 审批人Id
     */
    private String updateBy;
    /**
     * 更新时间
     */
    private String updateTime;
    /**
     * 备注
     */
    private String remark;
    /**
     * 版本号
     */
    private int version;
    /**
     * 审批人数量
     */
    private int approvalNum;
    /**
     * 已审批数量
     */
    private int dealNum;
    /**
     * 审批节点
     */
    private List<ApprovalRole> approvalRoles;
    /**
     * 审批数据
     */
    private List<ApprovalDetail> approvalDetails;

    public List<ApprovalDetail> getApprovalDetails() {
        return approvalDetails;
    }

    public int getApprovalNum() {
        return approvalNum;
    }

    /**
     * Returns the stored list itself, null if it was never set. Unlike
     * ScrapDevice.getSpaceParentIds, there is no fallback to an empty list.
     */
    public List<ApprovalRole> getApprovalRoles() {
        return approvalRoles;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateByName() {
        return createByName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDealNum() {
        return dealNum;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getId() {
        return id;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getRefId() {
        return refId;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Maps 2 to the pending label, 3 to approved and 4 to rejected. Any other value, including the
     * default 0 of an object whose status was never set, gives an empty string.
     */
    public String getStatusName() {
        switch (status) {
            case 2:
                return "待审核";
            case 3:
                return "已通过";
            case 4:
                return "已拒绝";
        }
        return "";
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    /**
     * Switches on the two type constants: 1 gives the device-scrap label, 3 the
     * rectification-acceptance label, and anything else an empty string.
     */
    public String getTypeName() {
        switch (type) {
            case APPROVAL_TYPE_DEVICE_SCRAP:
                return "设备报废";
            case APPROVAL_TYPE_ACCEPTANCE:
                return "整改验收";
        }
        return "";
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getVersion() {
        return version;
    }

    /**
     * True once a decision exists, whether approved (3) or rejected (4). Status 2 (pending) and
     * unknown codes count as undecided. A caller that needs only acceptance must check for status
     * 3 itself.
     */
    public boolean isApproved() {
        return status == 3 || status == 4;
    }

    public void setApprovalDetails(List<ApprovalDetail> approvalDetails) {
        this.approvalDetails = approvalDetails;
    }

    public void setApprovalNum(int approvalNum) {
        this.approvalNum = approvalNum;
    }

    public void setApprovalRoles(List<ApprovalRole> approvalRoles) {
        this.approvalRoles = approvalRoles;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateByName(String createByName) {
        this.createByName = createByName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDealNum(int dealNum) {
        this.dealNum = dealNum;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * One recorded decision. approvalLevel is a String here while ApprovalRole.level is an int, so
     * matching a detail to its role needs a conversion. Only the five-argument constructor is
     * declared.
     */
    public static class ApprovalDetail implements Serializable {
        private String approvalBy; // 审批人Id
        private String approvalByName; // 审批人名称
        private String approvalTime; // 审批时间
        private String approvalLevel; // 审批等级
        private String remark; // 备注

        public ApprovalDetail(String approvalBy, String approvalByName, String approvalTime, String approvalLevel, String remark) {
            this.approvalBy = approvalBy;
            this.approvalByName = approvalByName;
            this.approvalTime = approvalTime;
            this.approvalLevel = approvalLevel;
            this.remark = remark;
        }

        public String getApprovalBy() {
            return approvalBy;
        }

        public String getApprovalByName() {
            return approvalByName;
        }

        public String getApprovalLevel() {
            return approvalLevel;
        }

        public String getApprovalTime() {
            return approvalTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setApprovalBy(String approvalBy) {
            this.approvalBy = approvalBy;
        }

        public void setApprovalByName(String approvalByName) {
            this.approvalByName = approvalByName;
        }

        public void setApprovalLevel(String approvalLevel) {
            this.approvalLevel = approvalLevel;
        }

        public void setApprovalTime(String approvalTime) {
            this.approvalTime = approvalTime;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    public static class ApprovalRole implements Serializable {
        private String id; // 审核角色Id
        private int level; // 审核等级
        private String name; // 角色名称

        /**
         * The parameter order is id, name, level, which differs from the field order. Swapped
         * string arguments would compile without error.
         */
        public ApprovalRole(String id, String name, int level) {
            this.id = id;
            this.name = name;
            this.level = level;
        }

        public String getId() {
            return id;
        }

        public int getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
