package com.aldevia.device_manage.db;

import androidx.lifecycle.LiveData;

import com.aldevia.device_manage.ui.task.model.Subject;

import java.util.List;

/**
 * Professional systems and their device classes (table subject): level 1 are systems, level 2 the
 * classes under them.
 */
public interface SubjectDao {
    void deleteAll();

    void insertAll(List<Subject> subjects);

    LiveData<List<Subject>> getAllSubjects();

    LiveData<List<Subject>> getSubjectsByParent(String parentId);

    LiveData<List<Subject>> getTopLevelSubjects();

    LiveData<List<Subject>> getSecondLevelSubjects();

    LiveData<List<Subject>> getSecondLevelByParentId(String parentId);

    LiveData<List<Subject>> getSubjectsWithParent(int level, String parentId);
}
