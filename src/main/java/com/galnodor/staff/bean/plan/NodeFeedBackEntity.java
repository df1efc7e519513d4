/*
 * Groups the data for one node's feedback: the node itself, its achievement list and its approval
 * records. Each is exposed by a plain getter and setter with no copying or checks.
 */
package com.galnodor.staff.bean.plan;

import java.util.List;

public class NodeFeedBackEntity {

    //当前节点
    private PlanNode planNode;

    // 成果列表
    private List<Achievement> achievementList;

    // 审批记录列表
    private List<ApprovalRecord> approvalRecordList;


    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this entity.
     */
    public List<Achievement> getAchievementList() {
        return achievementList;
    }

    public List<ApprovalRecord> getApprovalRecordList() {
        return approvalRecordList;
    }

    public PlanNode getPlanNode() {
        return planNode;
    }

    public void setAchievementList(List<Achievement> achievementList) {
        this.achievementList = achievementList;
    }

    public void setApprovalRecordList(List<ApprovalRecord> approvalRecordList) {
        this.approvalRecordList = approvalRecordList;
    }

    public void setPlanNode(PlanNode planNode) {
        this.planNode = planNode;
    }
}
