/*
 * Declares the operations on collection tasks: LiveData reads of all tasks, by status, or by
 * project and status, and an RxJava Flowable read by project. The writes clear the table, insert,
 * rewrite a whole task, or set the recorder or the status by task id.
 */
package com.aldevia.device_manage.db;

import androidx.lifecycle.LiveData;

import com.aldevia.device_manage.ui.power.model.PowerTaskEntity;

import java.util.List;

import io.reactivex.Flowable;

/** Energy-meter collection tasks kept for offline work (table tb_energy_collection). */
public interface PowerTaskDao {
    LiveData<List<PowerTaskEntity>> getAllPowerTask();

    LiveData<List<PowerTaskEntity>> getPowerTaskByStatus(int status);

    LiveData<List<PowerTaskEntity>> getPowerTaskByCondition(String projectId, int status);

    Flowable<List<PowerTaskEntity>> getPowerTasksByProjectId(String projectId);

    void deleteAll();

    void insert(List<PowerTaskEntity> tasks);

    int upDateTask(PowerTaskEntity task);

    void updateTaskRecorder(String recorder, List<String> taskIds);

    void updateTaskStatus(String taskId, int status);
}
