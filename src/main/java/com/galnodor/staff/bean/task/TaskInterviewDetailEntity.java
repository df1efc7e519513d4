/*
 * Holds the detail of one interview task execution as a plain data holder. The outer class keeps
 * task-level identifiers, planned and actual times as strings, two counters and a list of nested
 * RoomListBean entries, each describing one interview record with its room, building, interviewee
 * and photo data. Values enter only through the setters and leave through the getters, with no
 * validation or conversion of any field. The one derived value is isComplete, which compares the
 * completed count with the execution frequency.
 */
package com.galnodor.staff.bean.task;

import java.util.List;

/**
 * @Description: 访谈-列表-详情实体
 */
public class TaskInterviewDetailEntity {

    private String taskId;                      //任务ID
    private String taskexecId;                  //任务执行ID
    /**
     * Planned and actual times are stored as plain strings in whatever format the setter receives;
     * nothing in this class parses them, checks their format or compares start with end.
     */
    private String taskPlanStartTime;           //计划开始时间
    private String taskPlanEndTime;             //计划结束时间
    private String taskActualStartTime;         //实际开始时间
    private String taskActualEndTime;           //实际结束时间
    /**
     * Read as the target count by isComplete; being an int, it is 0 until set, so a fresh instance
     * has a target of zero.
     */
    private int taskExecFreq;                   //执行频率 -任务执行的频率N/M（N:需要执行的次数；M:执行的时间单位（天/周/月/年））
    /**
     * Compared against taskExecFreq in isComplete; nothing here stops it from exceeding the
     * frequency or going negative.
     */
    private int taskCompletedNum;               //已完成的访谈记录的条数
    /**
     * Kept as a bare string with no unit or parsing in this class; each RoomListBean carries its
     * own field of the same name.
     */
    private String taskPertimeCompletedTime;    //每次执行时完成任务最低要求时间
    private String taskexecStatus;              //任务执行状态
    /**
     * Null until setRoomList is called, so code that iterates it has to handle null as well as an
     * empty list.
     */
    private List<RoomListBean> roomList;          //子任务-访谈任务执行记录 集合对象


    /**
     * Returns the stored list itself, not a copy, so changes made through the result show up in
     * this entity.
     */
    public List<RoomListBean> getRoomList() {
        return roomList;
    }

    public String getTaskActualEndTime() {
        return taskActualEndTime;
    }

    public String getTaskActualStartTime() {
        return taskActualStartTime;
    }

    public int getTaskCompletedNum() {
        return taskCompletedNum;
    }

    public int getTaskExecFreq() {
        return taskExecFreq;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskPertimeCompletedTime() {
        return taskPertimeCompletedTime;
    }

    public String getTaskPlanEndTime() {
        return taskPlanEndTime;
    }

    public String getTaskPlanStartTime() {
        return taskPlanStartTime;
    }

    public String getTaskexecId() {
        return taskexecId;
    }

    public String getTaskexecStatus() {
        return taskexecStatus;
    }

    /**
     * True once the completed count reaches or passes the frequency: with taskExecFreq 3, a
     * taskCompletedNum of 2 gives false and 3 or 4 gives true. When the frequency is 0, including
     * a fresh instance where both ints default to 0, the result is true even though nothing was
     * completed.
     */
    public boolean isComplete(){
        return taskCompletedNum >= taskExecFreq;
    }

    /**
     * Keeps the caller's list reference, so later edits the caller makes to that list change this
     * entity's rooms too.
     */
    public void setRoomList(List<RoomListBean> roomList) {
        this.roomList = roomList;
    }

    public void setTaskActualEndTime(String taskActualEndTime) {
        this.taskActualEndTime = taskActualEndTime;
    }

    public void setTaskActualStartTime(String taskActualStartTime) {
        this.taskActualStartTime = taskActualStartTime;
    }

    /**
     * Accepts any int, so isComplete reflects whatever pair of counter values was last set.
     */
    public void setTaskCompletedNum(int taskCompletedNum) {
        this.taskCompletedNum = taskCompletedNum;
    }

    public void setTaskExecFreq(int taskExecFreq) {
        this.taskExecFreq = taskExecFreq;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskPertimeCompletedTime(String taskPertimeCompletedTime) {
        this.taskPertimeCompletedTime = taskPertimeCompletedTime;
    }

    public void setTaskPlanEndTime(String taskPlanEndTime) {
        this.taskPlanEndTime = taskPlanEndTime;
    }

    public void setTaskPlanStartTime(String taskPlanStartTime) {
        this.taskPlanStartTime = taskPlanStartTime;
    }

    public void setTaskexecId(String taskexecId) {
        this.taskexecId = taskexecId;
    }

    public void setTaskexecStatus(String taskexecStatus) {
        this.taskexecStatus = taskexecStatus;
    }
    /**
     * One interview record within the task, keyed by taskexecRecdId. Being a static nested class,
     * its instances can exist without an outer entity and hold no link back to one.
     */
    public static class RoomListBean {
        private String taskexecRecdId;              //任务执行回访记录ID
        private String checkRoomId;                 //盘点房号编码
        private String checkRoomName;               //盘点房号名称
        private String subtaskExecStatus;           //子任务执行状态
        private String taskPertimeCompletedTime;    //每次执行时完成任务最低要求时间
        /**
         * A second room id and name pair kept beside checkRoomId and checkRoomName; no code here
         * maps one pair to the other or keeps them consistent.
         */
        private String checkRoomIdYr;                 //盘点房号编码-业融
        private String checkRoomNameYr;               //盘点房号名称-业融
        /**
         * Null until set; the list is stored and returned by reference.
         */
        private List<String> listPicUrl;            //现场图片

        private String buildingId;                  //楼栋ID
        private String buildingName;                //楼栋名称
        /**
         * Repeats the outer entity's taskId and taskexecId on every record; nothing here keeps
         * these copies in step with the outer values, so a change to one must be made to the other
         * by the caller.
         */
        private String taskId;                      //任务ID
        private String taskexecId;                  //任务执行ID
        /**
         * A single string; the nine numbered userType fields below are separate values that this
         * class never combines with it.
         */
        private String userType;                    //访谈对象TAB
        private String userName;                    //访谈对象名称
        private String interviewContent;            //访谈内容
        private String interviewAddress;            //访谈地点
        /**
         * interviewType holds a code and interviewTypeName its label; setting one leaves the other
         * unchanged.
         */
        private String interviewType;               //访谈方式编码
        private String interviewTypeName;           //访谈方式
        /**
         * Held as one delimited string and never split in this class, so reading individual
         * interviewees means parsing it elsewhere.
         */
        private String intervieweeInfo;             //被访者信息（多人以分号隔开）（科室/支部名称:访谈人,访谈人）
        /**
         * Each of the nine numbered fields is independent, with its own getter and setter and no
         * shared check or default.
         */
        private String userType1;                   //访谈对象绿创部
        private String userType2;                   //访谈对象置业经理
        private String userType3;                   //访谈对象地产责管
        private String userType4;                   //访谈对象维修
        private String userType5;                   //访谈对象秩管
        private String userType6;                   //访谈对象环境
        private String userType7;                   //访谈对象接管验房
        private String userType8;                   //访谈对象交付专员
        private String userType9;                   //访谈对象保洁
        /**
         * 燃气情况
         */
        private String gasInfo;
        /**
         * 水电情况
         */
        private String electricityInfo;
        /**
         * 从业者情况
         */
        private String waterInfo;

        public String getBuildingId() {
            return buildingId;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public String getCheckRoomId() {
            return checkRoomId;
        }

        public String getCheckRoomIdYr() {
            return checkRoomIdYr;
        }

        public String getCheckRoomName() {
            return checkRoomName;
        }

        public String getCheckRoomNameYr() {
            return checkRoomNameYr;
        }

        public String getElectricityInfo() {
            return electricityInfo;
        }

        public String getGasInfo() {
            return gasInfo;
        }

        public String getInterviewAddress() {
            return interviewAddress;
        }

        public String getInterviewContent() {
            return interviewContent;
        }

        public String getInterviewType() {
            return interviewType;
        }

        public String getInterviewTypeName() {
            return interviewTypeName;
        }

        public String getIntervieweeInfo() {
            return intervieweeInfo;
        }

        /**
         * Returns the stored picture list reference, or null if it was never set.
         */
        public List<String> getListPicUrl() {
            return listPicUrl;
        }

        public String getSubtaskExecStatus() {
            return subtaskExecStatus;
        }

        public String getTaskId() {
            return taskId;
        }

        public String getTaskPertimeCompletedTime() {
            return taskPertimeCompletedTime;
        }

        public String getTaskexecId() {
            return taskexecId;
        }

        public String getTaskexecRecdId() {
            return taskexecRecdId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserType() {
            return userType;
        }

        public String getUserType1() {
            return userType1;
        }

        public String getUserType2() {
            return userType2;
        }

        public String getUserType3() {
            return userType3;
        }

        public String getUserType4() {
            return userType4;
        }

        public String getUserType5() {
            return userType5;
        }

        public String getUserType6() {
            return userType6;
        }

        public String getUserType7() {
            return userType7;
        }

        public String getUserType8() {
            return userType8;
        }

        public String getUserType9() {
            return userType9;
        }

        /**
         * Returned as stored; like gasInfo and electricityInfo it is free text with no format
         * check.
         */
        public String getWaterInfo() {
            return waterInfo;
        }

        public void setBuildingId(String buildingId) {
            this.buildingId = buildingId;
        }

        public void setBuildingName(String buildingName) {
            this.buildingName = buildingName;
        }

        public void setCheckRoomId(String checkRoomId) {
            this.checkRoomId = checkRoomId;
        }

        public void setCheckRoomIdYr(String checkRoomIdYr) {
            this.checkRoomIdYr = checkRoomIdYr;
        }

        public void setCheckRoomName(String checkRoomName) {
            this.checkRoomName = checkRoomName;
        }

        public void setCheckRoomNameYr(String checkRoomNameYr) {
            this.checkRoomNameYr = checkRoomNameYr;
        }

        public void setElectricityInfo(String electricityInfo) {
            this.electricityInfo = electricityInfo;
        }

        public void setGasInfo(String gasInfo) {
            this.gasInfo = gasInfo;
        }

        public void setInterviewAddress(String interviewAddress) {
            this.interviewAddress = interviewAddress;
        }

        public void setInterviewContent(String interviewContent) {
            this.interviewContent = interviewContent;
        }

        public void setInterviewType(String interviewType) {
            this.interviewType = interviewType;
        }

        public void setInterviewTypeName(String interviewTypeName) {
            this.interviewTypeName = interviewTypeName;
        }

        public void setIntervieweeInfo(String intervieweeInfo) {
            this.intervieweeInfo = intervieweeInfo;
        }

        /**
         * Stores the given reference directly, so the list is shared with the caller rather than
         * copied.
         */
        public void setListPicUrl(List<String> listPicUrl) {
            this.listPicUrl = listPicUrl;
        }

        public void setSubtaskExecStatus(String subtaskExecStatus) {
            this.subtaskExecStatus = subtaskExecStatus;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public void setTaskPertimeCompletedTime(String taskPertimeCompletedTime) {
            this.taskPertimeCompletedTime = taskPertimeCompletedTime;
        }

        public void setTaskexecId(String taskexecId) {
            this.taskexecId = taskexecId;
        }

        public void setTaskexecRecdId(String taskexecRecdId) {
            this.taskexecRecdId = taskexecRecdId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public void setUserType1(String userType1) {
            this.userType1 = userType1;
        }

        public void setUserType2(String userType2) {
            this.userType2 = userType2;
        }

        public void setUserType3(String userType3) {
            this.userType3 = userType3;
        }

        public void setUserType4(String userType4) {
            this.userType4 = userType4;
        }

        public void setUserType5(String userType5) {
            this.userType5 = userType5;
        }

        public void setUserType6(String userType6) {
            this.userType6 = userType6;
        }

        public void setUserType7(String userType7) {
            this.userType7 = userType7;
        }

        public void setUserType8(String userType8) {
            this.userType8 = userType8;
        }

        public void setUserType9(String userType9) {
            this.userType9 = userType9;
        }

        public void setWaterInfo(String waterInfo) {
            this.waterInfo = waterInfo;
        }
    }

}
