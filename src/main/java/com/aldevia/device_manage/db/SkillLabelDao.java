package com.aldevia.device_manage.db;

import androidx.lifecycle.LiveData;

import com.aldevia.device_manage.ui.task.model.SkillLabel;

import java.util.List;

/** Skill labels of a project (table skill_label): parent labels have no parent_id. */
public interface SkillLabelDao {
    LiveData<List<SkillLabel>> getParentSkillLabelList(String projectId);

    LiveData<List<SkillLabel>> getSkillLabelList(String projectId, String parentId);

    void deleteParent(String projectId);

    void delete(String projectId, String parentId);

    void insertAll(List<SkillLabel> labels);
}
