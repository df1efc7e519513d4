/*
 * Contract for stored device dictionaries: bulk insert and an observable lookup by title.
 */
package com.aldevia.device_manage.db;

import androidx.lifecycle.LiveData;

import com.aldevia.device_manage.ui.ledger.model.DeviceDic;

import java.util.List;

public interface DeviceDicDao {


    void insertAll(List<DeviceDic> deviceDics);

    LiveData<List<DeviceDic>> getDeviceDicByTitle(String title);
}
