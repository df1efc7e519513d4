/*
 * Implements the skill label DAO on an EntityTable over skill_label. A label counts as a parent
 * when its parent_id is NULL or empty. The parent read and deleteParent use the same test, so they
 * cover the same rows; children are matched by project id and parent id.
 */
package com.aldevia.device_manage.db;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.aldevia.device_manage.ui.task.model.SkillLabel;

import java.util.Collections;
import java.util.List;

public final class SkillLabelDao_Impl implements SkillLabelDao {
  private final RoomDatabase __db;
  private final EntityTable<SkillLabel> __table;

  public SkillLabelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__table = new EntityTable<>(__db, "skill_label", SkillLabel.class);
  }

  @Override
  public LiveData<List<SkillLabel>> getParentSkillLabelList(String projectId) {
    return __table.liveList("project_id = ? AND (parent_id IS NULL OR parent_id = '')", projectId);
  }

  @Override
  public LiveData<List<SkillLabel>> getSkillLabelList(String projectId, String parentId) {
    // parent_id = ? never matches NULL, so a null parentId returns no rows; parents come from
    // getParentSkillLabelList.
    return __table.liveList("project_id = ? AND parent_id = ?", projectId, parentId);
  }

  @Override
  public void deleteParent(String projectId) {
    __table.execute("DELETE FROM skill_label WHERE project_id = ? AND (parent_id IS NULL OR parent_id = '')", projectId);
  }

  @Override
  public void delete(String projectId, String parentId) {
    __table.execute("DELETE FROM skill_label WHERE project_id = ? AND parent_id = ?", projectId, parentId);
  }

  @Override
  public void insertAll(List<SkillLabel> labels) {
    __table.insertAll(labels);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
