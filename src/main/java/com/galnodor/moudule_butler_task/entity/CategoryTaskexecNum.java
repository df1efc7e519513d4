/*
 * Stores three int counters (allNum, overNum, waitNum) with creator and updater strings, their
 * time strings and an int version. It is built through one constructor and can be changed by
 * setters. It implements Serializable, and every field is a primitive or a String, so Java
 * serialization can write the whole object.
 */
package com.galnodor.moudule_butler_task.entity;

import java.io.Serializable;

public class CategoryTaskexecNum implements Serializable {
    private int allNum;
    private String createBy;
    private String createTime;
    private int overNum;
    private String updateBy;
    private String updateTime;
    private int version;
    private int waitNum;

    /**
     * This is the only constructor, so each caller must pass all eight values in declaration
     * order. Swapping allNum, overNum, version or waitNum still compiles, because they share the
     * int type.
     */
    public CategoryTaskexecNum(int allNum, String createBy, String createTime, int overNum, String updateBy, String updateTime, int version, int waitNum) {
        this.allNum = allNum;
        this.createBy = createBy;
        this.createTime = createTime;
        this.overNum = overNum;
        this.updateBy = updateBy;
        this.updateTime = updateTime;
        this.version = version;
        this.waitNum = waitNum;
    }

    public int getAllNum() {
        return allNum;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getOverNum() {
        return overNum;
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

    public int getWaitNum() {
        return waitNum;
    }

    public void setAllNum(int allNum) {
        this.allNum = allNum;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setOverNum(int overNum) {
        this.overNum = overNum;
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

    public void setWaitNum(int waitNum) {
        this.waitNum = waitNum;
    }
}
