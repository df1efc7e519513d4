/*
 * Declares staff storage keyed by project: bulk insert, delete by project id, and observable lists
 * by project or by name.
 */
package com.aldevia.device_manage.db;

import androidx.lifecycle.LiveData;

import com.aldevia.device_manage.ui.task.model.Staff;

import java.util.List;

public interface StaffDao {

    void insertAll(List<Staff> staffList);

    void deleteByProjectId(String projectId);

    LiveData<List<Staff>> getStaffs(String projectId);

    LiveData<List<Staff>> getStaffsLikeName(String name);
}
