/*
 * Contract for device type rows, exposed as LiveData queries over all types, over parts, by parent
 * id, by single id and by a list of ids, plus bulk insert and full delete.
 */
package com.aldevia.device_manage.db;

import androidx.lifecycle.LiveData;

import com.aldevia.device_manage.ui.ledger.model.DeviceTypeSer;

import java.util.List;

public interface DeviceTypeDao {

    LiveData<List<DeviceTypeSer>> getAllDeviceTypes();

    LiveData<List<DeviceTypeSer>> getAllDevicePart();

    LiveData<List<DeviceTypeSer>> getDeviceTypeById(String parentId);

    LiveData<List<DeviceTypeSer>> getDevicePartById(String parentId);

    LiveData<DeviceTypeSer> getSingleTypeById(String id);

    LiveData<List<DeviceTypeSer>> getDeviceTypeInSysIds(List<String> ids);

    void insertAll(List<DeviceTypeSer> deviceTypes);

    void deleteAll();
}
