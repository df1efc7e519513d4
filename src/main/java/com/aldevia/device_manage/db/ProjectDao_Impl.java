/*
 * Implements the project DAO on an EntityTable over the project table, whose columns map to
 * Project fields by the default name rules. The lists are LiveData that rerun when the table
 * changes; getProjectById emits the first row with that id, or null when there is none.
 */
package com.aldevia.device_manage.db;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.aldevia.device_manage.ui.task.model.Project;

import java.util.Collections;
import java.util.List;

public final class ProjectDao_Impl implements ProjectDao {
  private final RoomDatabase __db;
  private final EntityTable<Project> __table;

  public ProjectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__table = new EntityTable<>(__db, "project", Project.class);
  }

  @Override
  public void deleteAll() {
    __table.execute("DELETE FROM project");
  }

  @Override
  public void insertAll(List<Project> projects) {
    __table.insertAll(projects);
  }

  @Override
  public LiveData<List<Project>> getProjectList() {
    return __table.liveList(null);
  }

  @Override
  public LiveData<Project> getProjectById(String id) {
    return __table.liveFirst("id = ?", id);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
