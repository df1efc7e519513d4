/*
 * Declares bulk insert, deletion by int id, and FaultData lookups returning LiveData lists or
 * single records, filtered by device type, fault id or text.
 */
package com.aldevia.device_manage.db;

import androidx.lifecycle.LiveData;

import com.aldevia.device_manage.ui.knowledge.model.FaultData;

import java.util.List;

public interface FaultInfoDao {

    void insertAll(List<FaultData> users);


    /**
     * Takes an int id, while every lookup below takes String ids.
     */
    void deleteFaultData(int id);

    // 故障现象(通过设备类型)
    LiveData<List<FaultData>> getPhenomenonByDtId(String devTypeId);

    // 故障现象(所有)
    LiveData<List<FaultData>> getAllFaultPhenomenons();

    // 故障现象
    LiveData<FaultData> getPhenomenonById(String id);

    // 故障现象
    LiveData<List<FaultData>> getFaultPhenomenon(String devTypeId, String filter);

    LiveData<List<FaultData>> getFaultReasons(String faultId);

    // 所有的故障原因
    LiveData<List<FaultData>> getAllFaultReasons();

}
