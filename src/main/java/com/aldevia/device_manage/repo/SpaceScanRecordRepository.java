/*
 * Wraps the scan record DAO. Inserts are handed to the disk IO executor so the caller does not
 * wait on the database, while a lookup by task id returns the DAO's LiveData directly.
 */
package com.aldevia.device_manage.repo;

import androidx.lifecycle.LiveData;

import com.aldevia.device_manage.AppExecutors;
import com.aldevia.device_manage.db.AppDataBase;
import com.aldevia.device_manage.db.AppDataBaseHelper;
import com.aldevia.device_manage.db.SpaceScanRecordDao;
import com.aldevia.device_manage.ui.task.model.SpaceScanRecord;

public class SpaceScanRecordRepository {

    private final AppDataBase mDataBase = AppDataBaseHelper.getInstance().getAppDataBase();
    private SpaceScanRecordDao mSpaceScanRecordDao;

    public SpaceScanRecordRepository() {
        mSpaceScanRecordDao = mDataBase.spaceScanRecordDao();
    }

    /**
     * Runs asynchronously, so a read made right after this call may not yet see the record.
     */
    public void addSpaceScanRecord(final SpaceScanRecord record) {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                mSpaceScanRecordDao.insert(record);
            }
        });
    }

    public LiveData<SpaceScanRecord> getSpaceScanRecord(String task_id) {
        return mSpaceScanRecordDao.getRecord(task_id);
    }
}
