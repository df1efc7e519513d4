/*
 * Carries what is recorded for one vacant room: room and task identity, the current user's
 * details, meter readings, housing state, task content, picture paths and project codes. It is a
 * plain holder with getters, setters and an all-fields constructor, and unlike the inspection
 * entities it is not Parcelable. The nested ListToStringConverter turns a string list into a
 * single string and back through GsonUtils, so a list can be kept wherever only one text value
 * fits.
 */
package com.galnodor.moudule_butler_task.entity;

import com.google.gson.reflect.TypeToken;
import com.galnodor.common.oldarch.network.GsonUtils;

import java.util.ArrayList;

/**
 * Meter readings are Strings, so no numeric parsing or range check happens here; the caller's text
 * is kept as it is.
 */
public class VacantTaskRecordSaveEntity {
    //房间ID
    private String checkRoomId;


    //房间名称
    private String checkRoomName;


    //创建人user_name
    private String createBy;


    //itcode
    private String currentUserAccount;


    //MemberId
    private String currentUserMemberId;


    //user_nmae
    private String currentUserName;


    //mobile
    private String currentUserPhone;


    //电表读数
    private String electricityInfo;


    //燃气表读数
    private String gasInfo;



    // 任务内容
    private String taskContent;


    // 空置房屋状态
    private String vacantHousingState;


    // 水表度数
    private String waterInfo;


    // taskId
    private int taskId;


    // 活动id
    private int taskexecId;


    //图片相对路径
    private ArrayList<String> pics;


    //taskId对应的projectCodes
    private ArrayList<String> projectCodes;


    public String getCheckRoomId() {
        return checkRoomId;
    }

    public void setCheckRoomId(String checkRoomId) {
        this.checkRoomId = checkRoomId;
    }

    public String getCheckRoomName() {
        return checkRoomName;
    }

    public void setCheckRoomName(String checkRoomName) {
        this.checkRoomName = checkRoomName;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCurrentUserAccount() {
        return currentUserAccount;
    }

    public void setCurrentUserAccount(String currentUserAccount) {
        this.currentUserAccount = currentUserAccount;
    }

    public String getCurrentUserMemberId() {
        return currentUserMemberId;
    }

    public void setCurrentUserMemberId(String currentUserMemberId) {
        this.currentUserMemberId = currentUserMemberId;
    }

    public String getCurrentUserName() {
        return currentUserName;
    }

    public void setCurrentUserName(String currentUserName) {
        this.currentUserName = currentUserName;
    }

    public String getCurrentUserPhone() {
        return currentUserPhone;
    }

    public void setCurrentUserPhone(String currentUserPhone) {
        this.currentUserPhone = currentUserPhone;
    }

    public String getElectricityInfo() {
        return electricityInfo;
    }

    public void setElectricityInfo(String electricityInfo) {
        this.electricityInfo = electricityInfo;
    }

    public String getGasInfo() {
        return gasInfo;
    }

    public void setGasInfo(String gasInfo) {
        this.gasInfo = gasInfo;
    }

    /**
     * Returns the held list itself, so appending to it changes this record's pictures.
     */
    public ArrayList<String> getPics() {
        return pics;
    }

    public void setPics(ArrayList<String> pics) {
        this.pics = pics;
    }

    public ArrayList<String> getProjectCodes() {
        return projectCodes;
    }

    public void setProjectCodes(ArrayList<String> projectCodes) {
        this.projectCodes = projectCodes;
    }

    public String getTaskContent() {
        return taskContent;
    }

    public void setTaskContent(String taskContent) {
        this.taskContent = taskContent;
    }

    /**
     * taskId and taskexecId are ints, so an entity made with the no-arg constructor holds 0 for
     * both until they are set.
     */
    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public int getTaskexecId() {
        return taskexecId;
    }

    public void setTaskexecId(int taskexecId) {
        this.taskexecId = taskexecId;
    }

    public String getVacantHousingState() {
        return vacantHousingState;
    }

    public void setVacantHousingState(String vacantHousingState) {
        this.vacantHousingState = vacantHousingState;
    }

    public String getWaterInfo() {
        return waterInfo;
    }

    public void setWaterInfo(String waterInfo) {
        this.waterInfo = waterInfo;
    }

    /**
     * Takes sixteen values in field declaration order. Twelve of them are adjacent Strings, so
     * swapping two arguments still compiles; match each position to the field it is assigned to
     * below. The two lists are stored by reference, not copied.
     */
    public VacantTaskRecordSaveEntity(String checkRoomId, String checkRoomName, String createBy,
                                      String currentUserAccount, String currentUserMemberId,
                                      String currentUserName, String currentUserPhone,
                                      String electricityInfo, String gasInfo, String taskContent,
                                      String vacantHousingState, String waterInfo, int taskId,
                                      int taskexecId, ArrayList<String> pics, ArrayList<String> projectCodes) {
        this.checkRoomId = checkRoomId;
        this.checkRoomName = checkRoomName;
        this.createBy = createBy;
        this.currentUserAccount = currentUserAccount;
        this.currentUserMemberId = currentUserMemberId;
        this.currentUserName = currentUserName;
        this.currentUserPhone = currentUserPhone;
        this.electricityInfo = electricityInfo;
        this.gasInfo = gasInfo;
        this.taskContent = taskContent;
        this.vacantHousingState = vacantHousingState;
        this.waterInfo = waterInfo;
        this.taskId = taskId;
        this.taskexecId = taskexecId;
        this.pics = pics;
        this.projectCodes = projectCodes;
    }

    public VacantTaskRecordSaveEntity() {
    }

    /**
     * Static and nested, so it can be created without an outer entity; it keeps no state, and its
     * two methods can be called in any order.
     */
    public static class ListToStringConverter{

        /**
         * Serialises the whole list into one string with GsonUtils.toJson, the inverse of
         * convertToEntityProperty.
         */
        public String convertToDatabaseValue(ArrayList<String> entityProperty) {
            //将list转换为string
            return GsonUtils.toJson(entityProperty);
        }

        /**
         * The anonymous TypeToken subclass keeps ArrayList<String> available at runtime, which a
         * plain ArrayList.class could not, because Java erases generic arguments; the parser needs
         * it to know the element type.
         */
        public ArrayList<String> convertToEntityProperty(String databaseValue) {
            //将string转换为list
            ArrayList<String> list = GsonUtils.fromJson(databaseValue, new TypeToken<ArrayList<String>>() {
            }.getType());
            // Returns whatever the parser yields unchanged; this method does no check for null or
            // malformed input.
            return list;
        }
    }

}
