/*
 * Declares Task storage: one observable query returning LiveData, two synchronous reads, and four
 * void methods that take a Task, a list of Tasks, or an id with an int.
 */
package com.aldevia.device_manage.db;

import androidx.lifecycle.LiveData;

import com.aldevia.device_manage.ui.task.model.Task;

import java.util.List;

public interface TaskDao {

    LiveData<List<Task>> getTasks(String projectId, String userId, int taskListId, String search);

    Task getTask(String task_detail_id);

    List<Task> getTasksByUploadStatus(int mUploadStatus);

    void insertAll(List<Task> repositorys);

    void deleteTask(Task userFav);

    void updateTask(Task userFav);

    void updateTaskStatusById(String task_detail_id, int taskListId);
}
