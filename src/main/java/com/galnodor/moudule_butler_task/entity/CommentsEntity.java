/*
 * Holds one note: a time string, a description and a list of URL strings. They can be set together
 * by the constructor or one at a time by the setters.
 */
package com.galnodor.moudule_butler_task.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 备注
 */
public class CommentsEntity implements Parcelable {
    private String dataTime;
    private String desc;
    private List<String> urlList;

    /**
     * Stores the caller's list reference itself, not a copy, so later changes the caller makes to
     * that list also show through getUrlList.
     */
    public CommentsEntity(String dataTime, String desc, List<String> urlList) {
        this.dataTime = dataTime;
        this.desc = desc;
        this.urlList = urlList;
    }

    public String getDataTime() {
        return dataTime;
    }

    public String getDesc() {
        return desc;
    }

    public List<String> getUrlList() {
        return urlList;
    }

    public void setDataTime(String dataTime) {
        this.dataTime = dataTime;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }
}
