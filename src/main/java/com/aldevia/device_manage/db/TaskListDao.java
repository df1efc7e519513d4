/*
 * Declares three TaskList operations keyed by String: a LiveData read, an insert, and a delete.
 */
package com.aldevia.device_manage.db;

import androidx.lifecycle.LiveData;

import com.aldevia.device_manage.ui.task.model.TaskList;

public interface TaskListDao {

    LiveData<TaskList> getTaskDetais(String projectId);

    void insertAll(TaskList repositorys);

    void delete(String projectId);
}
