/*
 * Bundles one comment, made of a time string, a description and a list of image URLs, with a
 * getter and setter for each.
 */
package com.galnodor.staff.widget.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CommentsEntity implements Parcelable {
    private String dataTime;
    private String desc;
    private List<String> urlList;

    /**
     * The list reference is stored as passed, so later changes the caller makes to it show through
     * getUrlList.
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
        // No file descriptors are held, so the contents mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }


}
