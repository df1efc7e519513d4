/*
 * Declares reads and writes of power task detail rows: bulk and single inserts, a single update
 * and a full delete. Queries by task id return LiveData or an RxJava Flowable, alongside queries
 * that filter by device, loop and task, or by device full name.
 */
package com.aldevia.device_manage.db;

import androidx.lifecycle.LiveData;

import com.aldevia.device_manage.ui.power.model.PowerTaskDetailEntity;

import java.util.List;

import io.reactivex.Flowable;

public interface PowerDetailDao {

    void insertAllData(List<PowerTaskDetailEntity> data);

    void insertSingleRecord(PowerTaskDetailEntity data);

    void updateSingleRecord(PowerTaskDetailEntity data);

    void deleteAll();

    LiveData<List<PowerTaskDetailEntity>> getEntityById(String taskId);

    Flowable<List<PowerTaskDetailEntity>> getEntityByRxId(String taskId);

    LiveData<List<PowerTaskDetailEntity>> filterByCondition(String taskId, String device, String loop, String task);

    LiveData<List<PowerTaskDetailEntity>> queryDevLikeDevName(String taskId, String deviceFullName);
}
