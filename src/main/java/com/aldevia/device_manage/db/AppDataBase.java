/*
 * Declares the app's Room database as one abstract accessor per DAO, covering staff,
 * organizations, tasks, spaces, ledger devices, device types, dictionaries, attributes, skill
 * labels, faults, projects and subjects. AppDataBaseHelper builds the concrete instance through
 * Room.databaseBuilder under the file name device_manage.db. Callers reach each table only through
 * these accessors, which return DAO implementations bound to that database, such as
 * DeviceAttributeDao_Impl.
 */
package com.aldevia.device_manage.db;

import androidx.room.RoomDatabase;

public abstract class AppDataBase extends RoomDatabase {
    public abstract StaffDao staffDao();

    public abstract OrganizationDao organizationDao();

    public abstract TaskOfflineDao taskOfflineDao();

    public abstract TaskListDao taskListDao();

    public abstract TaskCategoryDao taskCategoryDao();

    public abstract TaskShowDao taskShowDao();

    public abstract TaskDetailDao taskDetailDao();

    public abstract TaskDao taskDao();

    public abstract SpaceDao spaceDao();

    public abstract SpaceScanRecordDao spaceScanRecordDao();

    public abstract LedgerDeviceDao ledgerDeviceDao();

    public abstract ClassifySpaceDao classifySpaceDao();

    public abstract DeviceTypeDao deviceTypeDao();

    public abstract DeviceDicDao deviceDicDao();

    public abstract DeviceAttributeDao deviceAttributeDao();

    public abstract SkillLabelDao skillLabelDao();

    public abstract QuestionInfoDao questionInfoDao();

    public abstract FaultInfoDao faultInfoDao();

    public abstract ProjectDao projectDao();

    public abstract PowerTaskDao powerTaskDao();

    public abstract PowerDetailDao powerDetailDao();

    public abstract SubjectDao subjectDao();
}
