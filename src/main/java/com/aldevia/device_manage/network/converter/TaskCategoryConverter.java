/*
 * Copies a TaskCategoryInfo into a TaskCategory; the id, type, parent id and parent name pass
 * straight through.
 */
package com.aldevia.device_manage.network.converter;

import com.aldevia.device_manage.network.model.TaskCategoryInfo;
import com.aldevia.device_manage.ui.task.model.TaskCategory;

public class TaskCategoryConverter extends EntityConverter<TaskCategoryInfo, TaskCategory> {
    @Override
    public TaskCategory convert(TaskCategoryInfo taskCategoryInfo) {
        TaskCategory taskCategory = new TaskCategory();
        taskCategory.setId(taskCategoryInfo.getId());
        taskCategory.setType(taskCategoryInfo.getType());
        // A null name is skipped rather than set, so the TaskCategory keeps whatever name its
        // no-argument constructor leaves.
        if (taskCategoryInfo.getName() != null) {
            taskCategory.setName(taskCategoryInfo.getName());
        }
        taskCategory.setParent_id(taskCategoryInfo.getParent_id());
        taskCategory.setParent_name(taskCategoryInfo.getParent_name());
        return taskCategory;
    }
}
