/*
 * Represents one node of a question classification tree as a serializable bean. It holds its own
 * number and level, its parent's number and level, flags kept as strings, and title and content
 * text. Identity rests on questionClassifyNumber alone: equals and hashCode both use only that
 * field, so objects with the same number count as one entry in sets, maps and List.contains.
 * getIsFastDeal is the only getter that turns a flag into a Boolean.
 */
package com.galnodor.workorder.api.bean;

import java.io.Serializable;
import java.util.Objects;

/**
 * 工单问题类型
 */
public class WorkOrderQuestionTypeEntity implements Serializable {
    private String createTime;
    private String createBy;
    private String updateTime;
    private String updateBy;
    /**
     * Flags such as isDeleted, isLeafNode, isFavorite and isChoosable are raw strings that no
     * method here reads, so their allowed values come from whoever fills them.
     */
    private String isDeleted;
    /**
     * A String here, while WorkOrderOverTimeReasonEntity keeps its version as an int.
     */
    private String version;
    private String questionClassifyNumber;
    /**
     * questionType, level and parentLevel are primitive ints, so unset values read as 0.
     */
    private int questionType;
    private int level;
    private int parentLevel;
    /**
     * Links this node to its parent by number; nothing here checks that the parent exists or that
     * parentLevel matches it.
     */
    private String parentQuestionClassifyNumber;
    private String isLeafNode;
    private String isFavorite;
    private String isChoosable;
    private String questionTitle;
    private String questionContent;
    private String isPaidService;
    private String isQuestionTag;
    private String skillTagNumber;
    private String questionClassifyDetailName;
    private String isValidTag;
    /**
     * Read back only as a Boolean through getIsFastDeal, so the raw text cannot be got from this
     * object.
     */
    private String isFastDeal;//快速办理

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getIsChoosable() {
        return isChoosable;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    /**
     * Only the exact value "Y" counts as true. An unset value counts as false.
     */
    public Boolean getIsFastDeal() {
        // Putting the literal first keeps a null field from throwing, and case and spaces matter,
        // so "y" gives false.
        return "Y".equals(isFastDeal);
    }

    public String getIsFavorite() {
        return isFavorite;
    }

    public String getIsLeafNode() {
        return isLeafNode;
    }

    public String getIsPaidService() {
        return isPaidService;
    }

    public String getIsQuestionTag() {
        return isQuestionTag;
    }

    public String getIsValidTag() {
        return isValidTag;
    }

    public int getLevel() {
        return level;
    }

    public int getParentLevel() {
        return parentLevel;
    }

    public String getParentQuestionClassifyNumber() {
        return parentQuestionClassifyNumber;
    }

    public String getQuestionClassifyDetailName() {
        return questionClassifyDetailName;
    }

    public String getQuestionClassifyNumber() {
        return questionClassifyNumber;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public int getQuestionType() {
        return questionType;
    }

    public String getSkillTagNumber() {
        return skillTagNumber;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getVersion() {
        return version;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setIsChoosable(String isChoosable) {
        this.isChoosable = isChoosable;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsFastDeal(String isFastDeal) {
        this.isFastDeal = isFastDeal;
    }

    public void setIsFavorite(String isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setIsLeafNode(String isLeafNode) {
        this.isLeafNode = isLeafNode;
    }

    public void setIsPaidService(String isPaidService) {
        this.isPaidService = isPaidService;
    }

    public void setIsQuestionTag(String isQuestionTag) {
        this.isQuestionTag = isQuestionTag;
    }

    public void setIsValidTag(String isValidTag) {
        this.isValidTag = isValidTag;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setParentLevel(int parentLevel) {
        this.parentLevel = parentLevel;
    }

    public void setParentQuestionClassifyNumber(String parentQuestionClassifyNumber) {
        this.parentQuestionClassifyNumber = parentQuestionClassifyNumber;
    }

    public void setQuestionClassifyDetailName(String questionClassifyDetailName) {
        this.questionClassifyDetailName = questionClassifyDetailName;
    }

    public void setQuestionClassifyNumber(String questionClassifyNumber) {
        this.questionClassifyNumber = questionClassifyNumber;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public void setSkillTagNumber(String skillTagNumber) {
        this.skillTagNumber = skillTagNumber;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Lists fields as name=value pairs, with String values in single quotes and ints bare, so a
     * null String shows as 'null'. isFastDeal does not appear in the output.
     */
    @Override
    public String toString() {
        return "WorkOrderQuestionTypeEntity{" +
                "createTime='" + createTime + '\'' +
                ", createBy='" + createBy + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", updateBy='" + updateBy + '\'' +
                ", isDeleted='" + isDeleted + '\'' +
                ", version='" + version + '\'' +
                ", questionClassifyNumber='" + questionClassifyNumber + '\'' +
                ", questionType=" + questionType +
                ", level=" + level +
                ", parentLevel=" + parentLevel +
                ", parentQuestionClassifyNumber='" + parentQuestionClassifyNumber + '\'' +
                ", isLeafNode='" + isLeafNode + '\'' +
                ", isFavorite='" + isFavorite + '\'' +
                ", isChoosable='" + isChoosable + '\'' +
                ", questionTitle='" + questionTitle + '\'' +
                ", questionContent='" + questionContent + '\'' +
                ", isPaidService='" + isPaidService + '\'' +
                ", isQuestionTag='" + isQuestionTag + '\'' +
                ", skillTagNumber='" + skillTagNumber + '\'' +
                ", questionClassifyDetailName='" + questionClassifyDetailName + '\'' +
                ", isValidTag='" + isValidTag + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        // The same reference returns true before any field is read.
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a base
        // instance, even with the same number.
        if (o == null || getClass() != o.getClass()) return false;
        WorkOrderQuestionTypeEntity that = (WorkOrderQuestionTypeEntity) o;
        // this.questionClassifyNumber must be non-null or this call throws NullPointerException; a
        // null number on the other object just gives false.
        return questionClassifyNumber.equals(that.questionClassifyNumber);
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal objects share a hash;
        // Objects.hash also accepts a null number.
        return Objects.hash(questionClassifyNumber);
    }
}
