/*
 * Holds one plan node's details as Gson reads them from JSON, with nested static types for the
 * entries of datumPoinList, the execNodePersonnel entries and the outcome-file groups, which in
 * turn nest their own file entries. Gson fills the private fields directly by reflection using the
 * @SerializedName keys, so the getters and setters play no part in parsing and only give other
 * code access to the values. Every class here implements Serializable, so a whole node can go
 * through Java serialization as long as its list contents can too. No value is validated or
 * defaulted: absent JSON keys leave reference fields null and primitive fields zero.
 */
package com.galnodor.staff.bean.plan;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Every scalar field of the node, including times and status, is a String, so values keep whatever
 * text the payload carried and must be compared by content with equals.
 */
public class PlanNodeDetail implements Serializable {
    /**
     * Status codes held as Strings to match the type of status; writing
     * STATUS_1.equals(getStatus()) gives false for a null status instead of throwing a
     * NullPointerException.
     */
    public static final String STATUS_0 = "0";
    public static final String STATUS_1 = "1";
    public static final String STATUS_3 = "3";

    @SerializedName("achievements")
    private String achievements;
    @SerializedName("actualFinishTime")
    private String actualFinishTime;
    @SerializedName("actualStartTime")
    private String actualStartTime;
    @SerializedName("businessLine")
    private String businessLine;
    @SerializedName("cancel")
    private String cancel;
    @SerializedName("code")
    private String code;
    @SerializedName("completionCriteria")
    private String completionCriteria;
    @SerializedName("completionSituation")
    private String completionSituation;
    @SerializedName("constructionPeriod")
    private String constructionPeriod;
    @SerializedName("controlLevel")
    private String controlLevel;
    @SerializedName("datumPoint")
    private String datumPoint;
    @SerializedName("earlyWarning")
    private String earlyWarning;
    @SerializedName("failureReason")
    private String failureReason;
    @SerializedName("id")
    private String id;
    @SerializedName("level")
    private String level;
    @SerializedName("manageTask")
    private String manageTask;
    @SerializedName("name")
    private String name;
    @SerializedName("planFinishTime")
    private String planFinishTime;
    @SerializedName("planName")
    private String planName;
    /**
     * Declared as Object, so under Gson's default settings this holds a generic value built from
     * whatever JSON appears: a map for an object, a list for an array, a String, a Double for any
     * number, or a Boolean. Callers must check the runtime type before casting.
     */
    @SerializedName("planNodeList")
    private Object planNodeList;
    @SerializedName("planStartTime")
    private String planStartTime;
    @SerializedName("responsibleDepartment")
    private String responsibleDepartment;
    @SerializedName("status")
    private String status;
    @SerializedName("taskType")
    private String taskType;
    @SerializedName("userId")
    private String userId;
    /**
     * The annotation value, not the field name, ties this field to the payload key, so the key
     * string must keep its exact spelling. Each array element is built as a DatumPoinListItem.
     */
    @SerializedName("datumPoinList")
    private List<DatumPoinListItem> datumPoinList;
    @SerializedName("execNodePersonnel")
    private List<ExecNodePersonnel> execNodePersonnel;
    /**
     * No element class is given, so Gson fills this with the same generic maps, lists, strings,
     * Doubles and Booleans as planNodeList.
     */
    @SerializedName("followupTaskList")
    private List<?> followupTaskList;
    @SerializedName("outcomeFileList")
    private List<OutcomeFileListItem> outcomeFileList;
    /**
     * Untyped in the same way as followupTaskList, so its elements need runtime type checks before
     * use.
     */
    @SerializedName("workGuideList")
    private List<?> workGuideList;

    /**
     * Each getter returns the stored reference itself. A returned list is the live field, so
     * adding to or clearing it changes this node.
     */
    public String getAchievements() {
        return achievements;
    }

    /**
     * Times come back as the raw strings from the payload; nothing here parses them or checks
     * their format.
     */
    public String getActualFinishTime() {
        return actualFinishTime;
    }

    public String getActualStartTime() {
        return actualStartTime;
    }

    public String getBusinessLine() {
        return businessLine;
    }

    public String getCancel() {
        return cancel;
    }

    public String getCode() {
        return code;
    }

    public String getCompletionCriteria() {
        return completionCriteria;
    }

    public String getCompletionSituation() {
        return completionSituation;
    }

    public String getConstructionPeriod() {
        return constructionPeriod;
    }

    public String getControlLevel() {
        return controlLevel;
    }

    public String getDatumPoint() {
        return datumPoint;
    }

    public String getEarlyWarning() {
        return earlyWarning;
    }

    public String getFailureReason() {
        return failureReason;
    }

    public String getId() {
        return id;
    }

    public String getLevel() {
        return level;
    }

    public String getManageTask() {
        return manageTask;
    }

    public String getName() {
        return name;
    }

    public String getPlanFinishTime() {
        return planFinishTime;
    }

    public String getPlanName() {
        return planName;
    }

    /**
     * Returns whatever generic structure Gson built, or null when the key was absent or explicitly
     * null.
     */
    public Object getPlanNodeList() {
        return planNodeList;
    }

    public String getPlanStartTime() {
        return planStartTime;
    }

    public String getResponsibleDepartment() {
        return responsibleDepartment;
    }

    /**
     * Null when the payload omits status, so compare through the constants rather than calling
     * equals on this value.
     */
    public String getStatus() {
        return status;
    }

    public String getTaskType() {
        return taskType;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Null, not empty, when the key is missing, so callers must check before iterating.
     */
    public List<DatumPoinListItem> getDatumPoinList() {
        return datumPoinList;
    }

    public List<ExecNodePersonnel> getExecNodePersonnel() {
        return execNodePersonnel;
    }

    public List<?> getFollowupTaskList() {
        return followupTaskList;
    }

    public List<OutcomeFileListItem> getOutcomeFileList() {
        return outcomeFileList;
    }

    public List<?> getWorkGuideList() {
        return workGuideList;
    }

    /**
     * Setters only assign. Nothing is checked, and a list passed in is kept by reference rather
     * than copied, so later changes made by the caller show through here.
     */
    public void setAchievements(String achievements) {
        this.achievements = achievements;
    }

    public void setActualFinishTime(String actualFinishTime) {
        this.actualFinishTime = actualFinishTime;
    }

    public void setActualStartTime(String actualStartTime) {
        this.actualStartTime = actualStartTime;
    }

    public void setBusinessLine(String businessLine) {
        this.businessLine = businessLine;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCompletionCriteria(String completionCriteria) {
        this.completionCriteria = completionCriteria;
    }

    public void setCompletionSituation(String completionSituation) {
        this.completionSituation = completionSituation;
    }

    public void setConstructionPeriod(String constructionPeriod) {
        this.constructionPeriod = constructionPeriod;
    }

    public void setControlLevel(String controlLevel) {
        this.controlLevel = controlLevel;
    }

    public void setDatumPoint(String datumPoint) {
        this.datumPoint = datumPoint;
    }

    public void setEarlyWarning(String earlyWarning) {
        this.earlyWarning = earlyWarning;
    }

    public void setFailureReason(String failureReason) {
        this.failureReason = failureReason;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setManageTask(String manageTask) {
        this.manageTask = manageTask;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlanFinishTime(String planFinishTime) {
        this.planFinishTime = planFinishTime;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setPlanNodeList(Object planNodeList) {
        this.planNodeList = planNodeList;
    }

    public void setPlanStartTime(String planStartTime) {
        this.planStartTime = planStartTime;
    }

    public void setResponsibleDepartment(String responsibleDepartment) {
        this.responsibleDepartment = responsibleDepartment;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDatumPoinList(List<DatumPoinListItem> datumPoinList) {
        this.datumPoinList = datumPoinList;
    }

    public void setExecNodePersonnel(List<ExecNodePersonnel> execNodePersonnel) {
        this.execNodePersonnel = execNodePersonnel;
    }

    public void setFollowupTaskList(List<?> followupTaskList) {
        this.followupTaskList = followupTaskList;
    }

    public void setOutcomeFileList(List<OutcomeFileListItem> outcomeFileList) {
        this.outcomeFileList = outcomeFileList;
    }

    public void setWorkGuideList(List<?> workGuideList) {
        this.workGuideList = workGuideList;
    }

    /**
     * One element of datumPoinList. It mixes Object, String and int fields, and these differ in
     * how a missing value shows up.
     */
    public static class DatumPoinListItem implements Serializable {
        /**
         * Object-typed like planNodeList, so it may hold a String, a Double, a map or a list
         * depending on what the payload sends.
         */
        @SerializedName("code")
        private Object code;
        @SerializedName("createBy")
        private String createBy;
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("id")
        private String id;
        @SerializedName("logicalType")
        private String logicalType;
        @SerializedName("name")
        private String name;
        @SerializedName("nodeId")
        private String nodeId;
        /**
         * Primitive ints: a missing or null key leaves 0, so a real 0 cannot be told apart from an
         * absent value. A value that cannot be read as an int makes Gson throw during parsing.
         */
        @SerializedName("periodVolume")
        private int periodVolume;
        @SerializedName("source")
        private int source;
        @SerializedName("sourceId")
        private String sourceId;
        @SerializedName("updateBy")
        private String updateBy;
        @SerializedName("updateTime")
        private String updateTime;
        /**
         * version is an int here but a String in ExecNodePersonnel and OutcomeFileListItem, so the
         * same key is parsed differently depending on which class receives it.
         */
        @SerializedName("version")
        private int version;

        public Object getCode() {
            return code;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public String getLogicalType() {
            return logicalType;
        }

        public String getName() {
            return name;
        }

        public String getNodeId() {
            return nodeId;
        }

        public int getPeriodVolume() {
            return periodVolume;
        }

        public int getSource() {
            return source;
        }

        public String getSourceId() {
            return sourceId;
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

        public void setCode(Object code) {
            this.code = code;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLogicalType(String logicalType) {
            this.logicalType = logicalType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNodeId(String nodeId) {
            this.nodeId = nodeId;
        }

        public void setPeriodVolume(int periodVolume) {
            this.periodVolume = periodVolume;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public void setSourceId(String sourceId) {
            this.sourceId = sourceId;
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
    }

    public static class ExecNodePersonnel implements Serializable {
        /**
         * All values, including times, version and isConfirm, are Strings kept as the payload sent
         * them.
         */
        private String createBy;
        private String createTime;
        private String isConfirm;
        private String type;
        private String updateBy;
        private String updateTime;
        private String userId;
        private String userLogin;
        private String userName;
        private String version;

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getIsConfirm() {
            return isConfirm;
        }

        public String getType() {
            return type;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserLogin() {
            return userLogin;
        }

        public String getUserName() {
            return userName;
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

        public void setIsConfirm(String isConfirm) {
            this.isConfirm = isConfirm;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserLogin(String userLogin) {
            this.userLogin = userLogin;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }

    /**
     * One outcome-file group of the node. Its fileVOList holds FileVOList entries, each made of an
     * id, a name and a url.
     */
    public static class OutcomeFileListItem implements Serializable {
        @SerializedName("createBy")
        private String createBy;
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("cycleNodeId")
        private String cycleNodeId;
        @SerializedName("fileName")
        private String fileName;
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("requirement")
        private String requirement;
        @SerializedName("type")
        private String type;
        @SerializedName("typeName")
        private String typeName;
        @SerializedName("updateBy")
        private String updateBy;
        @SerializedName("updateTime")
        private String updateTime;
        @SerializedName("version")
        private String version;
        /**
         * Null when the key is absent, so callers that iterate it must check for null first.
         */
        @SerializedName("fileVOList")
        private List<FileVOList> fileVOList;
        @SerializedName("nodeId")
        private String nodeId;
        /**
         * The key is all lowercase, unlike the camelCase keys around it, so the annotation value
         * must keep that exact spelling to match the payload.
         */
        @SerializedName("forceupload")
        private String forceupload;

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCycleNodeId() {
            return cycleNodeId;
        }

        public String getFileName() {
            return fileName;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRequirement() {
            return requirement;
        }

        public String getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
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

        public List<FileVOList> getFileVOList() {
            return fileVOList;
        }

        public String getNodeId() {
            return nodeId;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCycleNodeId(String cycleNodeId) {
            this.cycleNodeId = cycleNodeId;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRequirement(String requirement) {
            this.requirement = requirement;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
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

        public void setFileVOList(List<FileVOList> fileVOList) {
            this.fileVOList = fileVOList;
        }

        public void setNodeId(String nodeId) {
            this.nodeId = nodeId;
        }

        public String getForceupload() {
            return forceupload;
        }

        public void setForceupload(String forceupload) {
            this.forceupload = forceupload;
        }

        /**
         * Each instance is a single file entry, not a list. It holds the same three values as
         * SaveExecFileListReq's FileParamListItem, but the identifier uses the key "id" here and
         * "fileId" there.
         */
        public static class FileVOList implements Serializable {
            @SerializedName("id")
            private String id;
            @SerializedName("name")
            private String name;
            @SerializedName("url")
            private String url;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
