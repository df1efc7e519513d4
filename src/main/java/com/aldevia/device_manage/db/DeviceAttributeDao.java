/*
 * Contract for device attribute rows: an observable list of all rows, a full wipe and a bulk
 * insert.
 */
package com.aldevia.device_manage.db;

import androidx.lifecycle.LiveData;

import com.aldevia.device_manage.ui.ledger.model.DeviceDbAttribute;

import java.util.List;

public interface DeviceAttributeDao {

    LiveData<List<DeviceDbAttribute>> getAllAttributes();

    void deleteAll();

    void insertAll(List<DeviceDbAttribute> deviceDbAttributes);
}
