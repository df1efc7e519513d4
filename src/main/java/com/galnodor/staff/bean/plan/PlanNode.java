/*
 * Describes one progress node of a plan: its names, planned and actual start and finish times,
 * progress text and status. It is Serializable, and every field type (Long, String, Date and the
 * NodeStatusEnum enum) is serializable too, so a PlanNode can be written whole, for example inside
 * a Bundle.
 */
package com.galnodor.staff.bean.plan;

import com.galnodor.staff.bean.plan.enums.NodeStatusEnum;

import java.io.Serializable;
import java.util.Date;

/**
 * 计划进度节点实体类
 */
public class PlanNode implements Serializable {

    /**
     * A boxed Long, so null means no id has been assigned; cycleNodeId behaves the same way.
     */
    private Long nodeId;

    private String nodeName;

    private String planName;

    //计划启动时间
    private Date planStartTime;

    //计划完成时间
    private Date planFinishTime;

    /**
     * Progress is kept as text, not a number, so any arithmetic on it must parse it first.
     */
    private String finishProgress;

    //计划实际启动时间
    private Date actualStartTime;

    //计划实际完成时间
    private Date actualFinishTime;

    //节点状态
    private NodeStatusEnum nodeStatus;

    private Long cycleNodeId;

    /**
     * A plain string status held beside the typed nodeStatus. The two are set independently, and
     * nothing here keeps them in step.
     */
    private String status;

    /**
     * The Date getters return the stored Date object itself, and Date is mutable, so changing a
     * returned value changes this node.
     */
    public Date getActualFinishTime() {
        return actualFinishTime;
    }

    public Date getActualStartTime() {
        return actualStartTime;
    }

    public Long getCycleNodeId() {
        return cycleNodeId;
    }

    public String getFinishProgress() {
        return finishProgress;
    }

    public Long getNodeId() {
        return nodeId;
    }

    public String getNodeName() {
        return nodeName;
    }

    public NodeStatusEnum getNodeStatus() {
        return nodeStatus;
    }

    public Date getPlanFinishTime() {
        return planFinishTime;
    }

    public String getPlanName() {
        return planName;
    }

    public Date getPlanStartTime() {
        return planStartTime;
    }

    public String getStatus() {
        return status;
    }

    public void setActualFinishTime(Date actualFinishTime) {
        this.actualFinishTime = actualFinishTime;
    }

    public void setActualStartTime(Date actualStartTime) {
        this.actualStartTime = actualStartTime;
    }

    public void setCycleNodeId(Long cycleNodeId) {
        this.cycleNodeId = cycleNodeId;
    }

    public void setFinishProgress(String finishProgress) {
        this.finishProgress = finishProgress;
    }

    public void setNodeId(Long nodeId) {
        this.nodeId = nodeId;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public void setNodeStatus(NodeStatusEnum nodeStatus) {
        this.nodeStatus = nodeStatus;
    }

    public void setPlanFinishTime(Date planFinishTime) {
        this.planFinishTime = planFinishTime;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setPlanStartTime(Date planStartTime) {
        this.planStartTime = planStartTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
