/*
 * Models one detail response in two parts: a list of RectData records and a single TaskDetail
 * holding the task's many descriptive, status and date values. Both nested types are non-static
 * inner classes, so each of their instances is tied to an enclosing DcDetailEntity. Every value is
 * a plain string that starts as null. Setters store input unchanged, getters return it unchanged,
 * and the two toString methods produce readable dumps for logs.
 */
package com.galnodor.workorder.api.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so Java serialization derives one
 * from each class's shape; adding, removing or retyping a field changes that value and stops
 * earlier serialized copies from loading.
 */
public class DcDetailEntity implements Serializable {

    /**
     * This stays null until setRectData is called, so readers must handle both null and an empty
     * list. The List implementation assigned must itself be serializable, or writing this object
     * throws NotSerializableException.
     */
    private List<RectData> rectData;
    /**
     * Each entity holds one task detail, also null until set; nothing links it to the records in
     * rectData except being in the same object.
     */
    private TaskDetail taskDetail;

    /**
     * Returns the stored list itself, not a copy, so adding or removing records through the result
     * changes this entity.
     */
    public List<RectData> getRectData() {
        return this.rectData;
    }

    public TaskDetail getTaskDetail() {
        return this.taskDetail;
    }

    /**
     * Keeps the caller's list reference, so changes the caller later makes to that list also show
     * up here.
     */
    public void setRectData(List<RectData> rectData) {
        this.rectData = rectData;
    }

    /**
     * Replaces the task detail as a whole; passing null clears it.
     */
    public void setTaskDetail(TaskDetail taskDetail) {
        this.taskDetail = taskDetail;
    }

    /**
     * Because this class is non-static, each RectData holds a hidden reference to the
     * DcDetailEntity that created it. Outside code must therefore create one as entity.new
     * RectData(), and serializing a RectData also writes that enclosing entity with its whole list
     * and task detail.
     */
    public class RectData implements Serializable {
        /**
         * files is one string, not a list; this class imposes no format on its content.
         */
        private String files;
        /**
         * jobName and userName are separate from TaskDetail name fields such as builderName and
         * orderUserName, and nothing here keeps them in step.
         */
        private String jobName;
        private String operate;
        private String questaskDesc;
        private String recordDesc;
        /**
         * recordId is the first value toString prints, so it is the value to look for when reading
         * logged records.
         */
        private String recordId;
        /**
         * This field is independent of TaskDetail.state; the two are never compared or
         * synchronised in this class.
         */
        private String state;
        /**
         * Dates here and in TaskDetail are stored as text, so sorting by submitDate compares
         * strings; that matches time order only if every value uses the same zero-padded format.
         */
        private String submitDate;
        private String userName;

        /**
         * RectData getters return fields as stored, null included; unlike DJLoginModel, there is
         * no empty-string fallback.
         */
        public String getFiles() {
            return this.files;
        }

        public String getJobName() {
            return this.jobName;
        }

        public String getOperate() {
            return this.operate;
        }

        public String getQuestaskDesc() {
            return this.questaskDesc;
        }

        public String getRecordDesc() {
            return this.recordDesc;
        }

        public String getRecordId() {
            return this.recordId;
        }

        public String getState() {
            return this.state;
        }

        public String getSubmitDate() {
            return this.submitDate;
        }

        public String getUserName() {
            return this.userName;
        }

        /**
         * Setters store the argument as given, without trimming or validation.
         */
        public void setFiles(String files) {
            this.files = files;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public void setOperate(String operate) {
            this.operate = operate;
        }

        public void setQuestaskDesc(String questaskDesc) {
            this.questaskDesc = questaskDesc;
        }

        public void setRecordDesc(String recordDesc) {
            this.recordDesc = recordDesc;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setSubmitDate(String submitDate) {
            this.submitDate = submitDate;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * Prints all nine fields in a fixed order, starting with recordId and ending with
         * userName; a null field appears as the text null.
         */
        public String toString() {
            return "RectData{recordId='" + this.recordId + '\'' + ", jobName='" + this.jobName + '\'' + ", operate='" + this.operate + '\'' + ", recordDesc='" + this.recordDesc + '\'' + ", questaskDesc='" + this.questaskDesc + '\'' + ", submitDate='" + this.submitDate + '\'' + ", files='" + this.files + '\'' + ", state='" + this.state + '\'' + ", userName='" + this.userName + '\'' + '}';
        }
    }

    /**
     * This is also a non-static inner class, so it needs an enclosing DcDetailEntity to be created
     * (entity.new TaskDetail()). Serializing it writes that entity as well, including rectData.
     */
    public class TaskDetail implements Serializable {
        /**
         * Every field is a String that defaults to null, including those whose names read as
         * numbers, dates or flags; this class neither converts nor validates any of them.
         */
        private String abnormityCloseStatus;
        private String appointmentDate;
        private String appointmentViewDate;
        private String areaName;
        private String areaProjRange;
        private String biProblemCategory;
        private String builderName;
        private String closeDate;
        private String closeStatus;
        private String colseFiles;
        private String contactAddress;
        private String contactName;
        private String contactPhone;
        /**
         * delayNum and repairNum are held as text, so any arithmetic on them needs parsing by the
         * caller, who must allow for null.
         */
        private String delayNum;
        private String emergencyLevel;
        private String endDate;
        private String evaluate;
        private String finishDate;
        private String fixDate;
        private String followUpProcessor;
        /**
         * Deadline fields such as giveOutDeadline, modifyonDeadline and replyCustomerDeadline are
         * plain strings. This class never compares them with the matching date fields, so any
         * overdue check must parse them elsewhere.
         */
        private String giveOutDeadline;
        /**
         * ifOverTime is stored as received and is not computed here from any date or deadline.
         */
        private String ifOverTime;
        private String infoId;
        private String insteadWork;
        private String insteadWorkUnit;
        /**
         * isGiveOut, isGroupComplainFlag and isPublic are strings, not booleans, so a check must
         * compare against the exact text the source sends. Null or unexpected values are not
         * mapped to false here.
         */
        private String isGiveOut;
        private String isGroupComplainFlag;
        private String isPublic;
        private String modifyon;
        private String modifyonDeadline;
        private String oemCheckStatus;
        private String orderUserName;
        private String originalUserName;
        private String otherBuilderNames;
        private String ownerAddress;
        private String ownerPhone;
        private String pauseStatus;
        private String problemTmpName;
        private String projectCode;
        private String projectName;
        private String quesDesc;
        private String quesRangeName;
        /**
         * quesTaskCode and quesTaskCodes are kept apart, and neither is derived from the other.
         */
        private String quesTaskCode;
        private String quesTaskCodes;
        private String quesTaskStateName;
        private String questionType;
        private String receiveDate;
        private String relateState;
        private String repairNum;
        private String replyCustomerDate;
        private String replyCustomerDeadline;
        private String reportProcess;
        private String roomTypeName;
        /**
         * state and quesTaskStateName are independent fields; setting one never updates the other.
         */
        private String state;
        private String submitDate;
        private String taskLevel;
        private String taskSource;

        /**
         * TaskDetail getters return each field as stored, so any of them returns null when its
         * value was never set.
         */
        public String getAbnormityCloseStatus() {
            return this.abnormityCloseStatus;
        }

        public String getAppointmentDate() {
            return this.appointmentDate;
        }

        public String getAppointmentViewDate() {
            return this.appointmentViewDate;
        }

        public String getAreaName() {
            return this.areaName;
        }

        public String getAreaProjRange() {
            return this.areaProjRange;
        }

        public String getBiProblemCategory() {
            return this.biProblemCategory;
        }

        public String getBuilderName() {
            return this.builderName;
        }

        public String getCloseDate() {
            return this.closeDate;
        }

        public String getCloseStatus() {
            return this.closeStatus;
        }

        public String getColseFiles() {
            return this.colseFiles;
        }

        public String getContactAddress() {
            return this.contactAddress;
        }

        public String getContactName() {
            return this.contactName;
        }

        public String getContactPhone() {
            return this.contactPhone;
        }

        public String getDelayNum() {
            return this.delayNum;
        }

        public String getEmergencyLevel() {
            return this.emergencyLevel;
        }

        public String getEndDate() {
            return this.endDate;
        }

        public String getEvaluate() {
            return this.evaluate;
        }

        public String getFinishDate() {
            return this.finishDate;
        }

        public String getFixDate() {
            return this.fixDate;
        }

        public String getFollowUpProcessor() {
            return this.followUpProcessor;
        }

        public String getGiveOutDeadline() {
            return this.giveOutDeadline;
        }

        public String getIfOverTime() {
            return this.ifOverTime;
        }

        public String getInfoId() {
            return this.infoId;
        }

        public String getInsteadWork() {
            return this.insteadWork;
        }

        public String getInsteadWorkUnit() {
            return this.insteadWorkUnit;
        }

        public String getIsGiveOut() {
            return this.isGiveOut;
        }

        public String getIsGroupComplainFlag() {
            return this.isGroupComplainFlag;
        }

        public String getIsPublic() {
            return this.isPublic;
        }

        public String getModifyon() {
            return this.modifyon;
        }

        public String getModifyonDeadline() {
            return this.modifyonDeadline;
        }

        public String getOemCheckStatus() {
            return this.oemCheckStatus;
        }

        public String getOrderUserName() {
            return this.orderUserName;
        }

        public String getOriginalUserName() {
            return this.originalUserName;
        }

        public String getOtherBuilderNames() {
            return this.otherBuilderNames;
        }

        public String getOwnerAddress() {
            return this.ownerAddress;
        }

        public String getOwnerPhone() {
            return this.ownerPhone;
        }

        public String getPauseStatus() {
            return this.pauseStatus;
        }

        public String getProblemTmpName() {
            return this.problemTmpName;
        }

        public String getProjectCode() {
            return this.projectCode;
        }

        public String getProjectName() {
            return this.projectName;
        }

        public String getQuesDesc() {
            return this.quesDesc;
        }

        public String getQuesRangeName() {
            return this.quesRangeName;
        }

        public String getQuesTaskCode() {
            return this.quesTaskCode;
        }

        public String getQuesTaskCodes() {
            return this.quesTaskCodes;
        }

        public String getQuesTaskStateName() {
            return this.quesTaskStateName;
        }

        public String getQuestionType() {
            return this.questionType;
        }

        public String getReceiveDate() {
            return this.receiveDate;
        }

        public String getRelateState() {
            return this.relateState;
        }

        public String getRepairNum() {
            return this.repairNum;
        }

        public String getReplyCustomerDate() {
            return this.replyCustomerDate;
        }

        public String getReplyCustomerDeadline() {
            return this.replyCustomerDeadline;
        }

        public String getReportProcess() {
            return this.reportProcess;
        }

        public String getRoomTypeName() {
            return this.roomTypeName;
        }

        public String getState() {
            return this.state;
        }

        public String getSubmitDate() {
            return this.submitDate;
        }

        public String getTaskLevel() {
            return this.taskLevel;
        }

        public String getTaskSource() {
            return this.taskSource;
        }

        /**
         * Each setter overwrites one field and touches nothing else, so related values such as a
         * status and its date must be set separately to stay consistent.
         */
        public void setAbnormityCloseStatus(String abnormityCloseStatus) {
            this.abnormityCloseStatus = abnormityCloseStatus;
        }

        public void setAppointmentDate(String appointmentDate) {
            this.appointmentDate = appointmentDate;
        }

        public void setAppointmentViewDate(String appointmentViewDate) {
            this.appointmentViewDate = appointmentViewDate;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setAreaProjRange(String areaProjRange) {
            this.areaProjRange = areaProjRange;
        }

        public void setBiProblemCategory(String biProblemCategory) {
            this.biProblemCategory = biProblemCategory;
        }

        public void setBuilderName(String builderName) {
            this.builderName = builderName;
        }

        public void setCloseDate(String closeDate) {
            this.closeDate = closeDate;
        }

        public void setCloseStatus(String closeStatus) {
            this.closeStatus = closeStatus;
        }

        public void setColseFiles(String colseFiles) {
            this.colseFiles = colseFiles;
        }

        public void setContactAddress(String contactAddress) {
            this.contactAddress = contactAddress;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public void setDelayNum(String delayNum) {
            this.delayNum = delayNum;
        }

        public void setEmergencyLevel(String emergencyLevel) {
            this.emergencyLevel = emergencyLevel;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setEvaluate(String evaluate) {
            this.evaluate = evaluate;
        }

        public void setFinishDate(String finishDate) {
            this.finishDate = finishDate;
        }

        public void setFixDate(String fixDate) {
            this.fixDate = fixDate;
        }

        public void setFollowUpProcessor(String followUpProcessor) {
            this.followUpProcessor = followUpProcessor;
        }

        public void setGiveOutDeadline(String giveOutDeadline) {
            this.giveOutDeadline = giveOutDeadline;
        }

        public void setIfOverTime(String ifOverTime) {
            this.ifOverTime = ifOverTime;
        }

        public void setInfoId(String infoId) {
            this.infoId = infoId;
        }

        public void setInsteadWork(String insteadWork) {
            this.insteadWork = insteadWork;
        }

        public void setInsteadWorkUnit(String insteadWorkUnit) {
            this.insteadWorkUnit = insteadWorkUnit;
        }

        public void setIsGiveOut(String isGiveOut) {
            this.isGiveOut = isGiveOut;
        }

        public void setIsGroupComplainFlag(String isGroupComplainFlag) {
            this.isGroupComplainFlag = isGroupComplainFlag;
        }

        public void setIsPublic(String isPublic) {
            this.isPublic = isPublic;
        }

        public void setModifyon(String modifyon) {
            this.modifyon = modifyon;
        }

        public void setModifyonDeadline(String modifyonDeadline) {
            this.modifyonDeadline = modifyonDeadline;
        }

        public void setOemCheckStatus(String oemCheckStatus) {
            this.oemCheckStatus = oemCheckStatus;
        }

        public void setOrderUserName(String orderUserName) {
            this.orderUserName = orderUserName;
        }

        public void setOriginalUserName(String originalUserName) {
            this.originalUserName = originalUserName;
        }

        public void setOtherBuilderNames(String otherBuilderNames) {
            this.otherBuilderNames = otherBuilderNames;
        }

        public void setOwnerAddress(String ownerAddress) {
            this.ownerAddress = ownerAddress;
        }

        public void setOwnerPhone(String ownerPhone) {
            this.ownerPhone = ownerPhone;
        }

        public void setPauseStatus(String pauseStatus) {
            this.pauseStatus = pauseStatus;
        }

        public void setProblemTmpName(String problemTmpName) {
            this.problemTmpName = problemTmpName;
        }

        public void setProjectCode(String projectCode) {
            this.projectCode = projectCode;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setQuesDesc(String quesDesc) {
            this.quesDesc = quesDesc;
        }

        public void setQuesRangeName(String quesRangeName) {
            this.quesRangeName = quesRangeName;
        }

        public void setQuesTaskCode(String quesTaskCode) {
            this.quesTaskCode = quesTaskCode;
        }

        public void setQuesTaskCodes(String quesTaskCodes) {
            this.quesTaskCodes = quesTaskCodes;
        }

        public void setQuesTaskStateName(String quesTaskStateName) {
            this.quesTaskStateName = quesTaskStateName;
        }

        public void setQuestionType(String questionType) {
            this.questionType = questionType;
        }

        public void setReceiveDate(String receiveDate) {
            this.receiveDate = receiveDate;
        }

        public void setRelateState(String relateState) {
            this.relateState = relateState;
        }

        public void setRepairNum(String repairNum) {
            this.repairNum = repairNum;
        }

        public void setReplyCustomerDate(String replyCustomerDate) {
            this.replyCustomerDate = replyCustomerDate;
        }

        public void setReplyCustomerDeadline(String replyCustomerDeadline) {
            this.replyCustomerDeadline = replyCustomerDeadline;
        }

        public void setReportProcess(String reportProcess) {
            this.reportProcess = reportProcess;
        }

        public void setRoomTypeName(String roomTypeName) {
            this.roomTypeName = roomTypeName;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setSubmitDate(String submitDate) {
            this.submitDate = submitDate;
        }

        public void setTaskLevel(String taskLevel) {
            this.taskLevel = taskLevel;
        }

        public void setTaskSource(String taskSource) {
            this.taskSource = taskSource;
        }

        /**
         * Prints under the label WorkOrderDetailEntity, so that is the text to search logs for.
         * The fields areaProjRange, biProblemCategory, colseFiles, fixDate, isGroupComplainFlag,
         * ownerAddress, ownerPhone, projectCode, quesTaskCodes, relateState and state are not
         * included in the output.
         */
        public String toString() {
            // String concatenation turns each null field into the text null, so an unset value
            // prints as name='null' and looks the same as a value that really is the word null.
            return "WorkOrderDetailEntity{ quesTaskCode='" + this.quesTaskCode + '\'' + ", quesTaskStateName='" + this.quesTaskStateName + '\'' + ", infoId='" + this.infoId + '\'' + ", areaName='" + this.areaName + '\'' + ", projectName='" + this.projectName + '\'' + ", contactAddress='" + this.contactAddress + '\'' + ", contactName='" + this.contactName + '\'' + ", contactPhone='" + this.contactPhone + '\'' + ", originalUserName='" + this.originalUserName + '\'' + ", followUpProcessor='" + this.followUpProcessor + '\'' + ", orderUserName='" + this.orderUserName + '\'' + ", otherBuilderNames='" + this.otherBuilderNames + '\'' + ", insteadWorkUnit='" + this.insteadWorkUnit + '\'' + ", builderName='" + this.builderName + '\'' + ", quesDesc='" + this.quesDesc + '\'' + ", reportProcess='" + this.reportProcess + '\'' + ", submitDate='" + this.submitDate + '\'' + ", appointmentViewDate='" + this.appointmentViewDate + '\'' + ", " +
                    "appointmentDate='" + this.appointmentDate + '\'' + ", modifyonDeadline='" + this.modifyonDeadline + '\'' + ", modifyon='" + this.modifyon + '\'' + ", giveOutDeadline='" + this.giveOutDeadline + '\'' + ", receiveDate='" + this.receiveDate + '\'' + ", replyCustomerDate='" + this.replyCustomerDate + '\'' + ", replyCustomerDeadline='" + this.replyCustomerDeadline + '\'' + ", finishDate='" + this.finishDate + '\'' + ", endDate='" + this.endDate + '\'' + ", closeDate='" + this.closeDate + '\'' + ", roomTypeName='" + this.roomTypeName + '\'' + ", problemTmpName='" + this.problemTmpName + '\'' + ", taskSource='" + this.taskSource + '\'' + ", emergencyLevel='" + this.emergencyLevel + '\'' + ", delayNum='" + this.delayNum + '\'' + ", repairNum='" + this.repairNum + '\'' + ", isGiveOut='" + this.isGiveOut + '\'' + ", ifOverTime='" + this.ifOverTime + '\'' + ", evaluate='" + this.evaluate + '\'' + ", closeStatus='" + this.closeStatus + '\'' + ", taskLevel='" + this.taskLevel + '\'' + ", pauseStatus='" + this.pauseStatus + '\'' + ", insteadWork='" + this.insteadWork + '\'' + ", quesRangeName='" + this.quesRangeName + '\'' + ", isPublic='" + this.isPublic + '\'' + ", abnormityCloseStatus='" + this.abnormityCloseStatus + '\'' + ", oemCheckStatus='" + this.oemCheckStatus + '\'' + ", questionType='" + this.questionType + '\'' + '}';
        }
    }
}
