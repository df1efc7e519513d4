/*
 * Declares storage of task categories: bulk insert, delete by root id, and reads by root id, as a
 * plain list or as LiveData, or by parent id.
 */
package com.aldevia.device_manage.db;

import androidx.lifecycle.LiveData;

import com.aldevia.device_manage.ui.task.model.TaskCategory;

import java.util.List;

public interface TaskCategoryDao {

    void insertAll(List<TaskCategory> entities);

    void deleteByRootId(String rootId);

    List<TaskCategory> getTaskCategorysByRootId(String rootId);

    LiveData<List<TaskCategory>> getTaskCategorysLiveDataByRootId(String rootId);

    LiveData<List<TaskCategory>> getTaskCategorysByParentId(String ParentId);
}
