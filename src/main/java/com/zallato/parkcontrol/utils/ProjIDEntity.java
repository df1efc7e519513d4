/*
 * Holds the park area list from the server in one lazily created process-wide instance; the list
 * starts empty and setList replaces it whole.
 */
package com.zallato.parkcontrol.utils;

import com.zallato.parkcontrol.http.bean.ParkAreaEntity;

import java.util.ArrayList;

public class ProjIDEntity {
    private ArrayList<ParkAreaEntity.DataBean> list = new ArrayList<>();
    private static ProjIDEntity mSingleton;

    private ProjIDEntity() {
    }

    public static ProjIDEntity getInstance() {
        // The outer test skips locking once the instance exists; the inner test, under the lock,
        // lets only one thread create it.
        if (mSingleton == null) {
            synchronized (ProjIDEntity.class) {
                if (mSingleton == null) {
                    mSingleton = new ProjIDEntity();
                }
            }
        }
        return mSingleton;
    }

    public ArrayList<ParkAreaEntity.DataBean> getList() {
        return list;
    }

    public void setList(ArrayList<ParkAreaEntity.DataBean> list) {
        this.list = list;
    }
}
