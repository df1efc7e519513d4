/*
 * Declares the reads and writes for per-space scan records: observe one by space id, insert,
 * delete, or list them all.
 */
package com.aldevia.device_manage.db;

import androidx.lifecycle.LiveData;

import com.aldevia.device_manage.ui.task.model.SpaceScanRecord;

import java.util.List;

public interface SpaceScanRecordDao {
    LiveData<SpaceScanRecord> getRecord(String spaceId);

    void insert(SpaceScanRecord record);

    void deleteRecord(SpaceScanRecord record);

    List<SpaceScanRecord> getAllRecord();
}
