/*
 * Maps TaskInfoEntity objects to rows of the SQLite table TASK_INFO_ENTITY through greenDAO's
 * AbstractDao, keyed by the String taskexecId. Properties fixes 37 column ordinals (0 to 36), and
 * every other member depends on that order: createTable declares the columns in it, both
 * bindValues variants bind ordinal n at statement index n + 1, and both readEntity variants read
 * ordinal n from cursor column offset + n. AbstractDao calls bindValues on insert and update and
 * readEntity and readKey when it loads query results. The key comes from the entity itself, so
 * updateKeyAfterInsert ignores the SQLite row id.
 */
package com.galnodor.staff.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galnodor.moudule_butler_task.entity.TaskInfoEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.dao.DaoSession;

/**
 * DAO for table "TASK_INFO_ENTITY".
 */
public class TaskInfoEntityDao extends AbstractDao<TaskInfoEntity, String> {

    /**
     * Same name that createTable and dropTable write as quoted literals; renaming the table means
     * changing all three strings together.
     */
    public static final String TABLENAME = "TASK_INFO_ENTITY";

    /**
     * Properties of entity TaskInfoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes its ordinal, Java type, entity field name, primary-key flag and
         * column name; only this one is marked as the key, which getKey, readKey and hasKey also
         * read.
         */
        public final static Property TaskexecId = new Property(0, String.class, "taskexecId", true, "TASKEXEC_ID");
        public final static Property SearchValue = new Property(1, String.class, "searchValue", false, "SEARCH_VALUE");
        public final static Property BeginTime = new Property(2, String.class, "beginTime", false, "BEGIN_TIME");
        public final static Property EndTime = new Property(3, String.class, "endTime", false, "END_TIME");
        public final static Property UserAccount = new Property(4, String.class, "userAccount", false, "USER_ACCOUNT");
        public final static Property CreateBy = new Property(5, String.class, "createBy", false, "CREATE_BY");
        public final static Property CreateTime = new Property(6, String.class, "createTime", false, "CREATE_TIME");
        public final static Property DeleteFlag = new Property(7, String.class, "deleteFlag", false, "DELETE_FLAG");
        /**
         * Primitive boolean, so the column is INTEGER NOT NULL holding 1 or 0 rather than a
         * nullable TEXT like most other columns.
         */
        public final static Property HighLightFlag = new Property(8, boolean.class, "highLightFlag", false, "HIGH_LIGHT_FLAG");
        public final static Property OverFlag = new Property(9, boolean.class, "overFlag", false, "OVER_FLAG");
        public final static Property Remark = new Property(10, String.class, "remark", false, "REMARK");
        public final static Property SubtaskExecStatus = new Property(11, String.class, "subtaskExecStatus", false, "SUBTASK_EXEC_STATUS");
        public final static Property TaskActualEndTime = new Property(12, String.class, "taskActualEndTime", false, "TASK_ACTUAL_END_TIME");
        public final static Property TaskActualStartTime = new Property(13, String.class, "taskActualStartTime", false, "TASK_ACTUAL_START_TIME");
        public final static Property TaskAutoFlag = new Property(14, String.class, "taskAutoFlag", false, "TASK_AUTO_FLAG");
        public final static Property TaskBizTypeL1 = new Property(15, String.class, "taskBizTypeL1", false, "TASK_BIZ_TYPE_L1");
        public final static Property TaskBizTypeL2 = new Property(16, String.class, "taskBizTypeL2", false, "TASK_BIZ_TYPE_L2");
        public final static Property TaskCode = new Property(17, String.class, "taskCode", false, "TASK_CODE");
        /**
         * Primitive int, stored as INTEGER NOT NULL; the entity can never hand a null here, so
         * bindValues binds it without a null check.
         */
        public final static Property TaskCompletedNum = new Property(18, int.class, "taskCompletedNum", false, "TASK_COMPLETED_NUM");
        public final static Property TaskContent = new Property(19, String.class, "taskContent", false, "TASK_CONTENT");
        public final static Property TaskExecCycle = new Property(20, String.class, "taskExecCycle", false, "TASK_EXEC_CYCLE");
        public final static Property TaskExecFreq = new Property(21, int.class, "taskExecFreq", false, "TASK_EXEC_FREQ");
        public final static Property TaskId = new Property(22, String.class, "taskId", false, "TASK_ID");
        public final static Property TaskName = new Property(23, String.class, "taskName", false, "TASK_NAME");
        public final static Property TaskPertimeCompletedTime = new Property(24, String.class, "taskPertimeCompletedTime", false, "TASK_PERTIME_COMPLETED_TIME");
        public final static Property TaskPlanEndTime = new Property(25, String.class, "taskPlanEndTime", false, "TASK_PLAN_END_TIME");
        public final static Property TaskPlanStartTime = new Property(26, String.class, "taskPlanStartTime", false, "TASK_PLAN_START_TIME");
        public final static Property TaskStandard = new Property(27, String.class, "taskStandard", false, "TASK_STANDARD");
        public final static Property TaskexecStatus = new Property(28, String.class, "taskexecStatus", false, "TASKEXEC_STATUS");
        public final static Property TaskpkgCode = new Property(29, String.class, "taskpkgCode", false, "TASKPKG_CODE");
        public final static Property TaskpkgDetailId = new Property(30, String.class, "taskpkgDetailId", false, "TASKPKG_DETAIL_ID");
        public final static Property TaskpkgId = new Property(31, String.class, "taskpkgId", false, "TASKPKG_ID");
        public final static Property TaskpkgName = new Property(32, String.class, "taskpkgName", false, "TASKPKG_NAME");
        public final static Property TaskpkgType = new Property(33, String.class, "taskpkgType", false, "TASKPKG_TYPE");
        public final static Property UpdateBy = new Property(34, String.class, "updateBy", false, "UPDATE_BY");
        public final static Property UpdateTime = new Property(35, String.class, "updateTime", false, "UPDATE_TIME");
        /**
         * Ordinal 36 is the last one, so a row has 37 columns and bindValues uses indexes 1 to 37;
         * a new column must take ordinal 37 and be added in the same spot in every method.
         */
        public final static Property VacantGrade = new Property(36, String.class, "vacantGrade", false, "VACANT_GRADE");
    };


    /**
     * DaoConfig carries the database, the column lists built from Properties and the statement
     * cache that AbstractDao works with; the session is handed up so this DAO is tied to it.
     */
    public TaskInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS" and does nothing
        // on an existing table; with false it starts "CREATE TABLE" and SQLite reports an error if
        // the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TASK_INFO_ENTITY\" (" +
                "\"TASKEXEC_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: taskexecId
                "\"SEARCH_VALUE\" TEXT," + // 1: searchValue
                "\"BEGIN_TIME\" TEXT," + // 2: beginTime
                "\"END_TIME\" TEXT," + // 3: endTime
                "\"USER_ACCOUNT\" TEXT," + // 4: userAccount
                "\"CREATE_BY\" TEXT," + // 5: createBy
                "\"CREATE_TIME\" TEXT," + // 6: createTime
                "\"DELETE_FLAG\" TEXT," + // 7: deleteFlag
                "\"HIGH_LIGHT_FLAG\" INTEGER NOT NULL ," + // 8: highLightFlag
                "\"OVER_FLAG\" INTEGER NOT NULL ," + // 9: overFlag
                "\"REMARK\" TEXT," + // 10: remark
                "\"SUBTASK_EXEC_STATUS\" TEXT," + // 11: subtaskExecStatus
                "\"TASK_ACTUAL_END_TIME\" TEXT," + // 12: taskActualEndTime
                "\"TASK_ACTUAL_START_TIME\" TEXT," + // 13: taskActualStartTime
                "\"TASK_AUTO_FLAG\" TEXT," + // 14: taskAutoFlag
                "\"TASK_BIZ_TYPE_L1\" TEXT," + // 15: taskBizTypeL1
                "\"TASK_BIZ_TYPE_L2\" TEXT," + // 16: taskBizTypeL2
                "\"TASK_CODE\" TEXT," + // 17: taskCode
                "\"TASK_COMPLETED_NUM\" INTEGER NOT NULL ," + // 18: taskCompletedNum
                "\"TASK_CONTENT\" TEXT," + // 19: taskContent
                "\"TASK_EXEC_CYCLE\" TEXT," + // 20: taskExecCycle
                "\"TASK_EXEC_FREQ\" INTEGER NOT NULL ," + // 21: taskExecFreq
                "\"TASK_ID\" TEXT," + // 22: taskId
                "\"TASK_NAME\" TEXT," + // 23: taskName
                "\"TASK_PERTIME_COMPLETED_TIME\" TEXT," + // 24: taskPertimeCompletedTime
                "\"TASK_PLAN_END_TIME\" TEXT," + // 25: taskPlanEndTime
                "\"TASK_PLAN_START_TIME\" TEXT," + // 26: taskPlanStartTime
                "\"TASK_STANDARD\" TEXT," + // 27: taskStandard
                "\"TASKEXEC_STATUS\" TEXT," + // 28: taskexecStatus
                "\"TASKPKG_CODE\" TEXT," + // 29: taskpkgCode
                "\"TASKPKG_DETAIL_ID\" TEXT," + // 30: taskpkgDetailId
                "\"TASKPKG_ID\" TEXT," + // 31: taskpkgId
                "\"TASKPKG_NAME\" TEXT," + // 32: taskpkgName
                "\"TASKPKG_TYPE\" TEXT," + // 33: taskpkgType
                "\"UPDATE_BY\" TEXT," + // 34: updateBy
                "\"UPDATE_TIME\" TEXT," + // 35: updateTime
                "\"VACANT_GRADE\" TEXT);"); // 36: vacantGrade
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes SQLite report an error
        // instead of doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK_INFO_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TaskInfoEntity entity) {
        // AbstractDao reuses compiled statements, so without this clear any index left unbound
        // below would still carry the previous entity's value instead of NULL.
        stmt.clearBindings();
 
        // Statement indexes are 1-based while ordinals start at 0, so taskexecId (ordinal 0) goes
        // to index 1; if it is null the index stays unbound and the NOT NULL key column rejects
        // the row.
        String taskexecId = entity.getTaskexecId();
        if (taskexecId != null) {
            stmt.bindString(1, taskexecId);
        }
 
        // Nullable String columns follow the same rule: a non-null value is bound as text, a null
        // one is skipped and so written as SQL NULL.
        String searchValue = entity.getSearchValue();
        if (searchValue != null) {
            stmt.bindString(2, searchValue);
        }
 
        String beginTime = entity.getBeginTime();
        if (beginTime != null) {
            stmt.bindString(3, beginTime);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(4, endTime);
        }
 
        String userAccount = entity.getUserAccount();
        if (userAccount != null) {
            stmt.bindString(5, userAccount);
        }
 
        String createBy = entity.getCreateBy();
        if (createBy != null) {
            stmt.bindString(6, createBy);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(7, createTime);
        }
 
        String deleteFlag = entity.getDeleteFlag();
        if (deleteFlag != null) {
            stmt.bindString(8, deleteFlag);
        }
        // Booleans are bound as 1 or 0 on indexes 9 and 10 (ordinals 8 and 9); readEntity turns
        // them back with getShort != 0, so any nonzero stored value reads as true.
        stmt.bindLong(9, entity.getHighLightFlag() ? 1L: 0L);
        stmt.bindLong(10, entity.getOverFlag() ? 1L: 0L);
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(11, remark);
        }
 
        String subtaskExecStatus = entity.getSubtaskExecStatus();
        if (subtaskExecStatus != null) {
            stmt.bindString(12, subtaskExecStatus);
        }
 
        String taskActualEndTime = entity.getTaskActualEndTime();
        if (taskActualEndTime != null) {
            stmt.bindString(13, taskActualEndTime);
        }
 
        String taskActualStartTime = entity.getTaskActualStartTime();
        if (taskActualStartTime != null) {
            stmt.bindString(14, taskActualStartTime);
        }
 
        String taskAutoFlag = entity.getTaskAutoFlag();
        if (taskAutoFlag != null) {
            stmt.bindString(15, taskAutoFlag);
        }
 
        String taskBizTypeL1 = entity.getTaskBizTypeL1();
        if (taskBizTypeL1 != null) {
            stmt.bindString(16, taskBizTypeL1);
        }
 
        String taskBizTypeL2 = entity.getTaskBizTypeL2();
        if (taskBizTypeL2 != null) {
            stmt.bindString(17, taskBizTypeL2);
        }
 
        String taskCode = entity.getTaskCode();
        if (taskCode != null) {
            stmt.bindString(18, taskCode);
        }
        // The int is widened to long for bindLong; ordinal 18 lands on index 19, one above its
        // ordinal like every other field.
        stmt.bindLong(19, entity.getTaskCompletedNum());
 
        String taskContent = entity.getTaskContent();
        if (taskContent != null) {
            stmt.bindString(20, taskContent);
        }
 
        String taskExecCycle = entity.getTaskExecCycle();
        if (taskExecCycle != null) {
            stmt.bindString(21, taskExecCycle);
        }
        // taskExecFreq is the second primitive int, ordinal 21 on index 22, and is always bound
        // since it cannot be null.
        stmt.bindLong(22, entity.getTaskExecFreq());
 
        // From here the remaining Strings keep the ordinal-plus-one pattern, e.g. taskId (ordinal
        // 22) on index 23.
        String taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindString(23, taskId);
        }
 
        String taskName = entity.getTaskName();
        if (taskName != null) {
            stmt.bindString(24, taskName);
        }
 
        String taskPertimeCompletedTime = entity.getTaskPertimeCompletedTime();
        if (taskPertimeCompletedTime != null) {
            stmt.bindString(25, taskPertimeCompletedTime);
        }
 
        String taskPlanEndTime = entity.getTaskPlanEndTime();
        if (taskPlanEndTime != null) {
            stmt.bindString(26, taskPlanEndTime);
        }
 
        String taskPlanStartTime = entity.getTaskPlanStartTime();
        if (taskPlanStartTime != null) {
            stmt.bindString(27, taskPlanStartTime);
        }
 
        String taskStandard = entity.getTaskStandard();
        if (taskStandard != null) {
            stmt.bindString(28, taskStandard);
        }
 
        String taskexecStatus = entity.getTaskexecStatus();
        if (taskexecStatus != null) {
            stmt.bindString(29, taskexecStatus);
        }
 
        String taskpkgCode = entity.getTaskpkgCode();
        if (taskpkgCode != null) {
            stmt.bindString(30, taskpkgCode);
        }
 
        String taskpkgDetailId = entity.getTaskpkgDetailId();
        if (taskpkgDetailId != null) {
            stmt.bindString(31, taskpkgDetailId);
        }
 
        String taskpkgId = entity.getTaskpkgId();
        if (taskpkgId != null) {
            stmt.bindString(32, taskpkgId);
        }
 
        String taskpkgName = entity.getTaskpkgName();
        if (taskpkgName != null) {
            stmt.bindString(33, taskpkgName);
        }
 
        String taskpkgType = entity.getTaskpkgType();
        if (taskpkgType != null) {
            stmt.bindString(34, taskpkgType);
        }
 
        String updateBy = entity.getUpdateBy();
        if (updateBy != null) {
            stmt.bindString(35, updateBy);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(36, updateTime);
        }
 
        // vacantGrade is ordinal 36, so index 37 is the last parameter the insert or update
        // statement expects.
        String vacantGrade = entity.getVacantGrade();
        if (vacantGrade != null) {
            stmt.bindString(37, vacantGrade);
        }
    }

    /**
     * Same binding as the SQLiteStatement variant, but on greenDAO's DatabaseStatement wrapper;
     * the two bodies must stay identical in index order or rows written through one path would
     * disagree with the other.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TaskInfoEntity entity) {
        // Cleared first for the same reason as above: a reused statement must not keep a value
        // from the previous entity.
        stmt.clearBindings();
 
        // taskexecId again on index 1, skipped when null so the NOT NULL key column rejects the
        // row.
        String taskexecId = entity.getTaskexecId();
        if (taskexecId != null) {
            stmt.bindString(1, taskexecId);
        }
 
        String searchValue = entity.getSearchValue();
        if (searchValue != null) {
            stmt.bindString(2, searchValue);
        }
 
        String beginTime = entity.getBeginTime();
        if (beginTime != null) {
            stmt.bindString(3, beginTime);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(4, endTime);
        }
 
        String userAccount = entity.getUserAccount();
        if (userAccount != null) {
            stmt.bindString(5, userAccount);
        }
 
        String createBy = entity.getCreateBy();
        if (createBy != null) {
            stmt.bindString(6, createBy);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(7, createTime);
        }
 
        String deleteFlag = entity.getDeleteFlag();
        if (deleteFlag != null) {
            stmt.bindString(8, deleteFlag);
        }
        // Booleans become 1L or 0L here as well, on indexes 9 and 10.
        stmt.bindLong(9, entity.getHighLightFlag() ? 1L: 0L);
        stmt.bindLong(10, entity.getOverFlag() ? 1L: 0L);
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(11, remark);
        }
 
        String subtaskExecStatus = entity.getSubtaskExecStatus();
        if (subtaskExecStatus != null) {
            stmt.bindString(12, subtaskExecStatus);
        }
 
        String taskActualEndTime = entity.getTaskActualEndTime();
        if (taskActualEndTime != null) {
            stmt.bindString(13, taskActualEndTime);
        }
 
        String taskActualStartTime = entity.getTaskActualStartTime();
        if (taskActualStartTime != null) {
            stmt.bindString(14, taskActualStartTime);
        }
 
        String taskAutoFlag = entity.getTaskAutoFlag();
        if (taskAutoFlag != null) {
            stmt.bindString(15, taskAutoFlag);
        }
 
        String taskBizTypeL1 = entity.getTaskBizTypeL1();
        if (taskBizTypeL1 != null) {
            stmt.bindString(16, taskBizTypeL1);
        }
 
        String taskBizTypeL2 = entity.getTaskBizTypeL2();
        if (taskBizTypeL2 != null) {
            stmt.bindString(17, taskBizTypeL2);
        }
 
        String taskCode = entity.getTaskCode();
        if (taskCode != null) {
            stmt.bindString(18, taskCode);
        }
        // taskCompletedNum, ordinal 18, bound unconditionally on index 19 as a long.
        stmt.bindLong(19, entity.getTaskCompletedNum());
 
        String taskContent = entity.getTaskContent();
        if (taskContent != null) {
            stmt.bindString(20, taskContent);
        }
 
        String taskExecCycle = entity.getTaskExecCycle();
        if (taskExecCycle != null) {
            stmt.bindString(21, taskExecCycle);
        }
        // taskExecFreq, ordinal 21, bound unconditionally on index 22.
        stmt.bindLong(22, entity.getTaskExecFreq());
 
        String taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindString(23, taskId);
        }
 
        String taskName = entity.getTaskName();
        if (taskName != null) {
            stmt.bindString(24, taskName);
        }
 
        String taskPertimeCompletedTime = entity.getTaskPertimeCompletedTime();
        if (taskPertimeCompletedTime != null) {
            stmt.bindString(25, taskPertimeCompletedTime);
        }
 
        String taskPlanEndTime = entity.getTaskPlanEndTime();
        if (taskPlanEndTime != null) {
            stmt.bindString(26, taskPlanEndTime);
        }
 
        String taskPlanStartTime = entity.getTaskPlanStartTime();
        if (taskPlanStartTime != null) {
            stmt.bindString(27, taskPlanStartTime);
        }
 
        String taskStandard = entity.getTaskStandard();
        if (taskStandard != null) {
            stmt.bindString(28, taskStandard);
        }
 
        String taskexecStatus = entity.getTaskexecStatus();
        if (taskexecStatus != null) {
            stmt.bindString(29, taskexecStatus);
        }
 
        String taskpkgCode = entity.getTaskpkgCode();
        if (taskpkgCode != null) {
            stmt.bindString(30, taskpkgCode);
        }
 
        String taskpkgDetailId = entity.getTaskpkgDetailId();
        if (taskpkgDetailId != null) {
            stmt.bindString(31, taskpkgDetailId);
        }
 
        String taskpkgId = entity.getTaskpkgId();
        if (taskpkgId != null) {
            stmt.bindString(32, taskpkgId);
        }
 
        String taskpkgName = entity.getTaskpkgName();
        if (taskpkgName != null) {
            stmt.bindString(33, taskpkgName);
        }
 
        String taskpkgType = entity.getTaskpkgType();
        if (taskpkgType != null) {
            stmt.bindString(34, taskpkgType);
        }
 
        String updateBy = entity.getUpdateBy();
        if (updateBy != null) {
            stmt.bindString(35, updateBy);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(36, updateTime);
        }
 
        // Last field on index 37, matching the other bindValues.
        String vacantGrade = entity.getVacantGrade();
        if (vacantGrade != null) {
            stmt.bindString(37, vacantGrade);
        }
    }

    /**
     * Returns the entity's own taskexecId as its key, or null when given no entity.
     */
    @Override
    public String getKey(TaskInfoEntity entity) {
        if (entity != null) {
            return entity.getTaskexecId();
        } else {
            return null;
        }
    }

    /**
     * Builds a new entity from one cursor row; offset is the position of this entity's first
     * column, so with offset 5 taskCompletedNum (ordinal 18) is read from column 23.
     */
    @Override
    public TaskInfoEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments are passed by position in ordinal order; each nullable String
        // column gives null when the cell is SQL NULL, booleans come from getShort != 0 and the
        // two ints from getInt.
        TaskInfoEntity entity = new TaskInfoEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // taskexecId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // searchValue
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // beginTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // endTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userAccount
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // createBy
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // createTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // deleteFlag
            cursor.getShort(offset + 8) != 0, // highLightFlag
            cursor.getShort(offset + 9) != 0, // overFlag
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // remark
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // subtaskExecStatus
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // taskActualEndTime
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // taskActualStartTime
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // taskAutoFlag
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // taskBizTypeL1
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // taskBizTypeL2
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // taskCode
            cursor.getInt(offset + 18), // taskCompletedNum
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // taskContent
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // taskExecCycle
            cursor.getInt(offset + 21), // taskExecFreq
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // taskId
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // taskName
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // taskPertimeCompletedTime
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // taskPlanEndTime
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // taskPlanStartTime
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // taskStandard
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // taskexecStatus
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // taskpkgCode
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // taskpkgDetailId
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // taskpkgId
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // taskpkgName
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // taskpkgType
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // updateBy
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // updateTime
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36) // vacantGrade
        );
        // A fresh object on every call; the three-argument readEntity is the variant that fills an
        // existing instance instead.
        return entity;
    }
    
    /**
     * Because the key is a String chosen by the caller, the SQLite row id from the insert is not
     * used and the entity keeps the taskexecId it was inserted with.
     */
    @Override
    protected final String updateKeyAfterInsert(TaskInfoEntity entity, long rowId) {
        return entity.getTaskexecId();
    }
    
    /**
     * Reads only the key column at offset + 0, giving null when that cell is SQL NULL, without
     * building a whole entity.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    
 
    /**
     * Returning true lets AbstractDao refill entities of this type in place through the
     * setter-based readEntity below.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Fills an existing entity from the row at offset (same columns as readEntity above). */
    @Override
    public void readEntity(Cursor cursor, TaskInfoEntity entity, int offset) {
        // Overwrites every field, including the key, from the row, so the instance ends up
        // matching the row exactly; values already in the entity are not kept.
        entity.setTaskexecId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSearchValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBeginTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEndTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserAccount(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateBy(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreateTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDeleteFlag(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Any nonzero short in the flag columns becomes true, zero becomes false, as in the
        // constructor-based read.
        entity.setHighLightFlag(cursor.getShort(offset + 8) != 0);
        entity.setOverFlag(cursor.getShort(offset + 9) != 0);
        entity.setRemark(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSubtaskExecStatus(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTaskActualEndTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTaskActualStartTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTaskAutoFlag(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTaskBizTypeL1(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTaskBizTypeL2(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTaskCode(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        // The two int columns are read with getInt straight into the primitive setters, with no
        // null check since the columns are NOT NULL.
        entity.setTaskCompletedNum(cursor.getInt(offset + 18));
        entity.setTaskContent(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setTaskExecCycle(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setTaskExecFreq(cursor.getInt(offset + 21));
        entity.setTaskId(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setTaskName(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setTaskPertimeCompletedTime(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setTaskPlanEndTime(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setTaskPlanStartTime(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setTaskStandard(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setTaskexecStatus(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setTaskpkgCode(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setTaskpkgDetailId(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setTaskpkgId(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setTaskpkgName(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setTaskpkgType(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setUpdateBy(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setUpdateTime(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        // Last column, ordinal 36, read from offset + 36 like the final argument of the other
        // readEntity.
        entity.setVacantGrade(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
    }

    /**
     * An entity counts as having a key only when its taskexecId is non-null; an empty string still
     * counts as a key here.
     */
    @Override
    public boolean hasKey(TaskInfoEntity entity) {
        return entity.getTaskexecId() != null;
    }

}
