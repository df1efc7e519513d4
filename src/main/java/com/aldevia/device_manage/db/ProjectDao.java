package com.aldevia.device_manage.db;

import androidx.lifecycle.LiveData;

import com.aldevia.device_manage.ui.task.model.Project;

import java.util.List;

/** The projects the user works in (table project). */
public interface ProjectDao {
    void deleteAll();

    void insertAll(List<Project> projects);

    LiveData<List<Project>> getProjectList();

    LiveData<Project> getProjectById(String id);
}
