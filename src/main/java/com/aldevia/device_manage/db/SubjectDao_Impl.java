/*
 * Implements the subject DAO on an EntityTable over the subject table, so every read is a where
 * clause on that table, returned as LiveData that reruns when the table changes. Levels are plain
 * integers: level 1 selects the top rows and level 2 the next. Those rows can be filtered with or
 * without a parentId, and getSubjectsWithParent takes both the level and the parent from the
 * caller.
 */
package com.aldevia.device_manage.db;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.aldevia.device_manage.ui.task.model.Subject;

import java.util.Collections;
import java.util.List;

public final class SubjectDao_Impl implements SubjectDao {
  private final RoomDatabase __db;
  private final EntityTable<Subject> __table;

  public SubjectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__table = new EntityTable<>(__db, "subject", Subject.class);
  }

  @Override
  public void deleteAll() {
    __table.execute("DELETE FROM subject");
  }

  @Override
  public void insertAll(List<Subject> subjects) {
    __table.insertAll(subjects);
  }

  @Override
  public LiveData<List<Subject>> getAllSubjects() {
    return __table.liveList(null);
  }

  @Override
  public LiveData<List<Subject>> getSubjectsByParent(String parentId) {
    // Matches rows of any level; a null parentId binds NULL and matches no rows.
    return __table.liveList("parentId = ?", parentId);
  }

  @Override
  public LiveData<List<Subject>> getTopLevelSubjects() {
    return __table.liveList("level = 1");
  }

  @Override
  public LiveData<List<Subject>> getSecondLevelSubjects() {
    return __table.liveList("level = 2");
  }

  @Override
  public LiveData<List<Subject>> getSecondLevelByParentId(String parentId) {
    return __table.liveList("level = 2 AND parentId = ?", parentId);
  }

  @Override
  public LiveData<List<Subject>> getSubjectsWithParent(int level, String parentId) {
    return __table.liveList("level = ? AND parentId = ?", level, parentId);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
