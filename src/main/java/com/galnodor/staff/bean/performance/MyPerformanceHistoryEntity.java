/*
 * Wraps the JSON "list" array of HistoryPerformanceEntity records; when the key is absent, getList
 * returns null.
 */
package com.galnodor.staff.bean.performance;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Holds no state besides the list reference, which is stored and returned as is.
 */
public class MyPerformanceHistoryEntity {

    @SerializedName("list")
    private List<HistoryPerformanceEntity> list;

    public List<HistoryPerformanceEntity> getList() {
        return list;
    }

    public void setList(List<HistoryPerformanceEntity> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "MyPerformanceHistoryEntity{" +
                ", list=" + list +
                '}';
    }
}
