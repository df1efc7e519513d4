/*
 * Maps TaskInterviewInfoEntity objects to rows of one SQLite table through greenDAO, and maps rows
 * back to objects. The Properties ordinals, the column list in createTable, the bind indexes in
 * both bindValues overloads and the cursor offsets in both readEntity methods all describe the
 * same 33 columns in the same order, so a column change must be made in every one of them. Three
 * list-valued fields are flattened into single TEXT columns by converter instances held in fields,
 * and the same instances are used for writes and reads. Rows are keyed by the string checkRoomId,
 * which the caller supplies and the database never assigns.
 */
package com.galnodor.staff.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galnodor.moudule_butler_task.entity.TaskInterviewInfoEntity;

import java.util.List;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import app.dao.DaoSession;

/**
 * DAO for table "TASK_INTERVIEW_INFO_ENTITY".
*/
public class TaskInterviewInfoEntityDao extends AbstractDao<TaskInterviewInfoEntity, String> {

    /**
     * Unquoted table name. createTable and dropTable spell the same name out in their own quoted
     * literals instead of reading this constant, so renaming the table means editing all three
     * places.
     */
    public static final String TABLENAME = "TASK_INTERVIEW_INFO_ENTITY";

    /**
     * Properties of entity TaskInterviewInfoEntity.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its ordinal. The ordinal equals the column's cursor
         * offset in readEntity and is one less than its 1-based bind index in bindValues; for
         * example, TaskName has ordinal 3, is read at offset + 3 and is bound at index 4. Only
         * CheckRoomId passes true for the primary-key flag, matching the PRIMARY KEY column in
         * createTable.
         */
        public final static Property CheckRoomId = new Property(0, String.class, "checkRoomId", true, "CHECK_ROOM_ID");
        public final static Property TaskexecId = new Property(1, String.class, "taskexecId", false, "TASKEXEC_ID");
        public final static Property TaskId = new Property(2, String.class, "taskId", false, "TASK_ID");
        public final static Property TaskName = new Property(3, String.class, "taskName", false, "TASK_NAME");
        public final static Property CheckRoomName = new Property(4, String.class, "checkRoomName", false, "CHECK_ROOM_NAME");
        public final static Property BuildingId = new Property(5, String.class, "buildingId", false, "BUILDING_ID");
        public final static Property BuildingName = new Property(6, String.class, "buildingName", false, "BUILDING_NAME");
        public final static Property RoomType = new Property(7, String.class, "roomType", false, "ROOM_TYPE");
        public final static Property InterviewAddress = new Property(8, String.class, "interviewAddress", false, "INTERVIEW_ADDRESS");
        public final static Property InterviewType = new Property(9, String.class, "interviewType", false, "INTERVIEW_TYPE");
        public final static Property InterviewTypeName = new Property(10, String.class, "interviewTypeName", false, "INTERVIEW_TYPE_NAME");
        public final static Property IntervieweeInfo = new Property(11, String.class, "intervieweeInfo", false, "INTERVIEWEE_INFO");
        public final static Property InterviewContent = new Property(12, String.class, "interviewContent", false, "INTERVIEW_CONTENT");
        public final static Property TaskPertimeCompletedTime = new Property(13, String.class, "taskPertimeCompletedTime", false, "TASK_PERTIME_COMPLETED_TIME");
        public final static Property SubtaskExecStatus = new Property(14, String.class, "subtaskExecStatus", false, "SUBTASK_EXEC_STATUS");
        /**
         * TaskExecFreq, TaskCompletedNum and, further down, TaskpkgCode are the only int.class
         * properties. They map to INTEGER NOT NULL columns, are bound unconditionally and are read
         * without a null check.
         */
        public final static Property TaskExecFreq = new Property(15, int.class, "taskExecFreq", false, "TASK_EXEC_FREQ");
        public final static Property TaskCompletedNum = new Property(16, int.class, "taskCompletedNum", false, "TASK_COMPLETED_NUM");
        public final static Property TaskexecStatus = new Property(17, String.class, "taskexecStatus", false, "TASKEXEC_STATUS");
        public final static Property TaskContent = new Property(18, String.class, "taskContent", false, "TASK_CONTENT");
        public final static Property TaskStandard = new Property(19, String.class, "taskStandard", false, "TASK_STANDARD");
        public final static Property TaskPlanStartTime = new Property(20, String.class, "taskPlanStartTime", false, "TASK_PLAN_START_TIME");
        public final static Property TaskPlanEndTime = new Property(21, String.class, "taskPlanEndTime", false, "TASK_PLAN_END_TIME");
        public final static Property TaskActualStartTime = new Property(22, String.class, "taskActualStartTime", false, "TASK_ACTUAL_START_TIME");
        public final static Property TaskActualEndTime = new Property(23, String.class, "taskActualEndTime", false, "TASK_ACTUAL_END_TIME");
        /**
         * ListTaskexecIntervieweeMap, ListPicUrl and AudioInfo are declared as String although the
         * entity holds lists, because each column stores the converter's string form. A query on
         * one of these properties compares against that stored text, not against individual list
         * elements.
         */
        public final static Property ListTaskexecIntervieweeMap = new Property(24, String.class, "listTaskexecIntervieweeMap", false, "LIST_TASKEXEC_INTERVIEWEE_MAP");
        public final static Property TaskpkgOwner = new Property(25, String.class, "taskpkgOwner", false, "TASKPKG_OWNER");
        public final static Property TaskpkgName = new Property(26, String.class, "taskpkgName", false, "TASKPKG_NAME");
        public final static Property TaskpkgProject = new Property(27, String.class, "taskpkgProject", false, "TASKPKG_PROJECT");
        public final static Property TaskpkgProjectName = new Property(28, String.class, "taskpkgProjectName", false, "TASKPKG_PROJECT_NAME");
        public final static Property TaskpkgOwnerName = new Property(29, String.class, "taskpkgOwnerName", false, "TASKPKG_OWNER_NAME");
        public final static Property TaskpkgCode = new Property(30, int.class, "taskpkgCode", false, "TASKPKG_CODE");
        public final static Property ListPicUrl = new Property(31, String.class, "listPicUrl", false, "LIST_PIC_URL");
        public final static Property AudioInfo = new Property(32, String.class, "audioInfo", false, "AUDIO_INFO");
    }

    /**
     * One converter per list-valued field, shared by both bindValues overloads on write and both
     * readEntity methods on read. Whatever string format a converter produces is what lands in the
     * TEXT column, and rows written earlier are passed back through the same converter's
     * convertToEntityProperty, so changing a format affects how existing rows load.
     */
    private final TaskInterviewInfoEntity.PeopleInfoConverter peopleInfoConverter = new TaskInterviewInfoEntity.PeopleInfoConverter();
    private final TaskInterviewInfoEntity.ImageListConverter listPicUrlConverter = new TaskInterviewInfoEntity.ImageListConverter();
    private final TaskInterviewInfoEntity.AudioInfoConverter audioInfoConverter = new TaskInterviewInfoEntity.AudioInfoConverter();

    /**
     * Both arguments go straight to AbstractDao; beyond the three converters, this class keeps no
     * state of its own.
     */
    public TaskInterviewInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement begins CREATE TABLE IF NOT EXISTS
        // "TASK_INTERVIEW_INFO_ENTITY" (, so running it on a database that already has the table
        // does nothing. With false, it begins CREATE TABLE "TASK_INTERVIEW_INFO_ENTITY" ( and
        // SQLite reports an error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals, because rows are read back by
        // position. CHECK_ROOM_ID is a NOT NULL TEXT primary key, so an entity whose checkRoomId
        // is null cannot be stored. The three INTEGER columns are NOT NULL because their entity
        // fields are primitive ints that always hold a value. Every other column is nullable TEXT,
        // including the three holding converted lists.
        db.execSQL("CREATE TABLE " + constraint + "\"TASK_INTERVIEW_INFO_ENTITY\" (" +
                "\"CHECK_ROOM_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: checkRoomId
                "\"TASKEXEC_ID\" TEXT," + // 1: taskexecId
                "\"TASK_ID\" TEXT," + // 2: taskId
                "\"TASK_NAME\" TEXT," + // 3: taskName
                "\"CHECK_ROOM_NAME\" TEXT," + // 4: checkRoomName
                "\"BUILDING_ID\" TEXT," + // 5: buildingId
                "\"BUILDING_NAME\" TEXT," + // 6: buildingName
                "\"ROOM_TYPE\" TEXT," + // 7: roomType
                "\"INTERVIEW_ADDRESS\" TEXT," + // 8: interviewAddress
                "\"INTERVIEW_TYPE\" TEXT," + // 9: interviewType
                "\"INTERVIEW_TYPE_NAME\" TEXT," + // 10: interviewTypeName
                "\"INTERVIEWEE_INFO\" TEXT," + // 11: intervieweeInfo
                "\"INTERVIEW_CONTENT\" TEXT," + // 12: interviewContent
                "\"TASK_PERTIME_COMPLETED_TIME\" TEXT," + // 13: taskPertimeCompletedTime
                "\"SUBTASK_EXEC_STATUS\" TEXT," + // 14: subtaskExecStatus
                "\"TASK_EXEC_FREQ\" INTEGER NOT NULL ," + // 15: taskExecFreq
                "\"TASK_COMPLETED_NUM\" INTEGER NOT NULL ," + // 16: taskCompletedNum
                "\"TASKEXEC_STATUS\" TEXT," + // 17: taskexecStatus
                "\"TASK_CONTENT\" TEXT," + // 18: taskContent
                "\"TASK_STANDARD\" TEXT," + // 19: taskStandard
                "\"TASK_PLAN_START_TIME\" TEXT," + // 20: taskPlanStartTime
                "\"TASK_PLAN_END_TIME\" TEXT," + // 21: taskPlanEndTime
                "\"TASK_ACTUAL_START_TIME\" TEXT," + // 22: taskActualStartTime
                "\"TASK_ACTUAL_END_TIME\" TEXT," + // 23: taskActualEndTime
                "\"LIST_TASKEXEC_INTERVIEWEE_MAP\" TEXT," + // 24: listTaskexecIntervieweeMap
                "\"TASKPKG_OWNER\" TEXT," + // 25: taskpkgOwner
                "\"TASKPKG_NAME\" TEXT," + // 26: taskpkgName
                "\"TASKPKG_PROJECT\" TEXT," + // 27: taskpkgProject
                "\"TASKPKG_PROJECT_NAME\" TEXT," + // 28: taskpkgProjectName
                "\"TASKPKG_OWNER_NAME\" TEXT," + // 29: taskpkgOwnerName
                "\"TASKPKG_CODE\" INTEGER NOT NULL ," + // 30: taskpkgCode
                "\"LIST_PIC_URL\" TEXT," + // 31: listPicUrl
                "\"AUDIO_INFO\" TEXT);"); // 32: audioInfo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true gives DROP TABLE IF EXISTS "TASK_INTERVIEW_INFO_ENTITY",
        // which succeeds even when the table is missing. With false, a missing table makes SQLite
        // report an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK_INTERVIEW_INFO_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Writes every entity field into a prepared statement through greenDAO's DatabaseStatement
     * wrapper, using bind index ordinal + 1. The SQLiteStatement overload below does the same
     * against Android's own statement class. The two bodies must stay identical, or rows written
     * through one path will differ from rows written through the other.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TaskInterviewInfoEntity entity) {
        // The statement can be reused across entities, and nullable fields are bound only when
        // non-null. Clearing first therefore makes every skipped parameter NULL instead of leaving
        // the previous entity's value in place.
        stmt.clearBindings();
 
        String checkRoomId = entity.getCheckRoomId();
        // A null checkRoomId leaves parameter 1 unbound and therefore NULL, which the NOT NULL
        // primary-key column rejects.
        if (checkRoomId != null) {
            stmt.bindString(1, checkRoomId);
        }
 
        String taskexecId = entity.getTaskexecId();
        if (taskexecId != null) {
            stmt.bindString(2, taskexecId);
        }
 
        String taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindString(3, taskId);
        }
 
        String taskName = entity.getTaskName();
        if (taskName != null) {
            stmt.bindString(4, taskName);
        }
 
        String checkRoomName = entity.getCheckRoomName();
        if (checkRoomName != null) {
            stmt.bindString(5, checkRoomName);
        }
 
        String buildingId = entity.getBuildingId();
        if (buildingId != null) {
            stmt.bindString(6, buildingId);
        }
 
        String buildingName = entity.getBuildingName();
        if (buildingName != null) {
            stmt.bindString(7, buildingName);
        }
 
        String roomType = entity.getRoomType();
        if (roomType != null) {
            stmt.bindString(8, roomType);
        }
 
        String interviewAddress = entity.getInterviewAddress();
        if (interviewAddress != null) {
            stmt.bindString(9, interviewAddress);
        }
 
        String interviewType = entity.getInterviewType();
        if (interviewType != null) {
            stmt.bindString(10, interviewType);
        }
 
        String interviewTypeName = entity.getInterviewTypeName();
        if (interviewTypeName != null) {
            stmt.bindString(11, interviewTypeName);
        }
 
        String intervieweeInfo = entity.getIntervieweeInfo();
        if (intervieweeInfo != null) {
            stmt.bindString(12, intervieweeInfo);
        }
 
        String interviewContent = entity.getInterviewContent();
        if (interviewContent != null) {
            stmt.bindString(13, interviewContent);
        }
 
        String taskPertimeCompletedTime = entity.getTaskPertimeCompletedTime();
        if (taskPertimeCompletedTime != null) {
            stmt.bindString(14, taskPertimeCompletedTime);
        }
 
        String subtaskExecStatus = entity.getSubtaskExecStatus();
        if (subtaskExecStatus != null) {
            stmt.bindString(15, subtaskExecStatus);
        }
        // The int fields are bound with bindLong whatever their value, so zero is stored as 0
        // rather than NULL. Each int widens to long without loss.
        stmt.bindLong(16, entity.getTaskExecFreq());
        stmt.bindLong(17, entity.getTaskCompletedNum());
 
        String taskexecStatus = entity.getTaskexecStatus();
        if (taskexecStatus != null) {
            stmt.bindString(18, taskexecStatus);
        }
 
        String taskContent = entity.getTaskContent();
        if (taskContent != null) {
            stmt.bindString(19, taskContent);
        }
 
        String taskStandard = entity.getTaskStandard();
        if (taskStandard != null) {
            stmt.bindString(20, taskStandard);
        }
 
        String taskPlanStartTime = entity.getTaskPlanStartTime();
        if (taskPlanStartTime != null) {
            stmt.bindString(21, taskPlanStartTime);
        }
 
        String taskPlanEndTime = entity.getTaskPlanEndTime();
        if (taskPlanEndTime != null) {
            stmt.bindString(22, taskPlanEndTime);
        }
 
        String taskActualStartTime = entity.getTaskActualStartTime();
        if (taskActualStartTime != null) {
            stmt.bindString(23, taskActualStartTime);
        }
 
        String taskActualEndTime = entity.getTaskActualEndTime();
        if (taskActualEndTime != null) {
            stmt.bindString(24, taskActualEndTime);
        }
 
        // A null list leaves parameter 25 NULL, which readEntity turns back into a null list
        // without calling the converter. A non-null list, including an empty one, goes through the
        // converter and its string result is stored.
        List<TaskInterviewInfoEntity.PeopleInfo> listTaskexecIntervieweeMap = entity.getListTaskexecIntervieweeMap();
        if (listTaskexecIntervieweeMap != null) {
            stmt.bindString(25, peopleInfoConverter.convertToDatabaseValue(listTaskexecIntervieweeMap));
        }
 
        String taskpkgOwner = entity.getTaskpkgOwner();
        if (taskpkgOwner != null) {
            stmt.bindString(26, taskpkgOwner);
        }
 
        String taskpkgName = entity.getTaskpkgName();
        if (taskpkgName != null) {
            stmt.bindString(27, taskpkgName);
        }
 
        String taskpkgProject = entity.getTaskpkgProject();
        if (taskpkgProject != null) {
            stmt.bindString(28, taskpkgProject);
        }
 
        String taskpkgProjectName = entity.getTaskpkgProjectName();
        if (taskpkgProjectName != null) {
            stmt.bindString(29, taskpkgProjectName);
        }
 
        String taskpkgOwnerName = entity.getTaskpkgOwnerName();
        if (taskpkgOwnerName != null) {
            stmt.bindString(30, taskpkgOwnerName);
        }
        // taskpkgCode is bound at index 31 although it is property ordinal 30, the same plus-one
        // shift that every bind in this method follows.
        stmt.bindLong(31, entity.getTaskpkgCode());
 
        List<String> listPicUrl = entity.getListPicUrl();
        if (listPicUrl != null) {
            // The picture list goes through its own converter, and only a null list skips binding.
            stmt.bindString(32, listPicUrlConverter.convertToDatabaseValue(listPicUrl));
        }
 
        List<TaskInterviewInfoEntity.AudioInfo> audioInfo = entity.getAudioInfo();
        if (audioInfo != null) {
            // Index 33 is the last parameter, matching the 33 columns numbered from ordinal 0 to
            // 32.
            stmt.bindString(33, audioInfoConverter.convertToDatabaseValue(audioInfo));
        }
    }

    /**
     * Counterpart of the DatabaseStatement overload above, written against
     * android.database.sqlite.SQLiteStatement. Every index and null check here must match that
     * overload line for line.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TaskInterviewInfoEntity entity) {
        // Cleared for the same reason as in the other overload: unbound parameters must read as
        // NULL, not as leftovers from the last entity written.
        stmt.clearBindings();
 
        String checkRoomId = entity.getCheckRoomId();
        if (checkRoomId != null) {
            stmt.bindString(1, checkRoomId);
        }
 
        String taskexecId = entity.getTaskexecId();
        if (taskexecId != null) {
            stmt.bindString(2, taskexecId);
        }
 
        String taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindString(3, taskId);
        }
 
        String taskName = entity.getTaskName();
        if (taskName != null) {
            stmt.bindString(4, taskName);
        }
 
        String checkRoomName = entity.getCheckRoomName();
        if (checkRoomName != null) {
            stmt.bindString(5, checkRoomName);
        }
 
        String buildingId = entity.getBuildingId();
        if (buildingId != null) {
            stmt.bindString(6, buildingId);
        }
 
        String buildingName = entity.getBuildingName();
        if (buildingName != null) {
            stmt.bindString(7, buildingName);
        }
 
        String roomType = entity.getRoomType();
        if (roomType != null) {
            stmt.bindString(8, roomType);
        }
 
        String interviewAddress = entity.getInterviewAddress();
        if (interviewAddress != null) {
            stmt.bindString(9, interviewAddress);
        }
 
        String interviewType = entity.getInterviewType();
        if (interviewType != null) {
            stmt.bindString(10, interviewType);
        }
 
        String interviewTypeName = entity.getInterviewTypeName();
        if (interviewTypeName != null) {
            stmt.bindString(11, interviewTypeName);
        }
 
        String intervieweeInfo = entity.getIntervieweeInfo();
        if (intervieweeInfo != null) {
            stmt.bindString(12, intervieweeInfo);
        }
 
        String interviewContent = entity.getInterviewContent();
        if (interviewContent != null) {
            stmt.bindString(13, interviewContent);
        }
 
        String taskPertimeCompletedTime = entity.getTaskPertimeCompletedTime();
        if (taskPertimeCompletedTime != null) {
            stmt.bindString(14, taskPertimeCompletedTime);
        }
 
        String subtaskExecStatus = entity.getSubtaskExecStatus();
        if (subtaskExecStatus != null) {
            stmt.bindString(15, subtaskExecStatus);
        }
        stmt.bindLong(16, entity.getTaskExecFreq());
        stmt.bindLong(17, entity.getTaskCompletedNum());
 
        String taskexecStatus = entity.getTaskexecStatus();
        if (taskexecStatus != null) {
            stmt.bindString(18, taskexecStatus);
        }
 
        String taskContent = entity.getTaskContent();
        if (taskContent != null) {
            stmt.bindString(19, taskContent);
        }
 
        String taskStandard = entity.getTaskStandard();
        if (taskStandard != null) {
            stmt.bindString(20, taskStandard);
        }
 
        String taskPlanStartTime = entity.getTaskPlanStartTime();
        if (taskPlanStartTime != null) {
            stmt.bindString(21, taskPlanStartTime);
        }
 
        String taskPlanEndTime = entity.getTaskPlanEndTime();
        if (taskPlanEndTime != null) {
            stmt.bindString(22, taskPlanEndTime);
        }
 
        String taskActualStartTime = entity.getTaskActualStartTime();
        if (taskActualStartTime != null) {
            stmt.bindString(23, taskActualStartTime);
        }
 
        String taskActualEndTime = entity.getTaskActualEndTime();
        if (taskActualEndTime != null) {
            stmt.bindString(24, taskActualEndTime);
        }
 
        List<TaskInterviewInfoEntity.PeopleInfo> listTaskexecIntervieweeMap = entity.getListTaskexecIntervieweeMap();
        if (listTaskexecIntervieweeMap != null) {
            // Uses the same converter instance as the other overload, so both write paths store
            // the same text for the same list.
            stmt.bindString(25, peopleInfoConverter.convertToDatabaseValue(listTaskexecIntervieweeMap));
        }
 
        String taskpkgOwner = entity.getTaskpkgOwner();
        if (taskpkgOwner != null) {
            stmt.bindString(26, taskpkgOwner);
        }
 
        String taskpkgName = entity.getTaskpkgName();
        if (taskpkgName != null) {
            stmt.bindString(27, taskpkgName);
        }
 
        String taskpkgProject = entity.getTaskpkgProject();
        if (taskpkgProject != null) {
            stmt.bindString(28, taskpkgProject);
        }
 
        String taskpkgProjectName = entity.getTaskpkgProjectName();
        if (taskpkgProjectName != null) {
            stmt.bindString(29, taskpkgProjectName);
        }
 
        String taskpkgOwnerName = entity.getTaskpkgOwnerName();
        if (taskpkgOwnerName != null) {
            stmt.bindString(30, taskpkgOwnerName);
        }
        stmt.bindLong(31, entity.getTaskpkgCode());
 
        List<String> listPicUrl = entity.getListPicUrl();
        if (listPicUrl != null) {
            stmt.bindString(32, listPicUrlConverter.convertToDatabaseValue(listPicUrl));
        }
 
        List<TaskInterviewInfoEntity.AudioInfo> audioInfo = entity.getAudioInfo();
        if (audioInfo != null) {
            stmt.bindString(33, audioInfoConverter.convertToDatabaseValue(audioInfo));
        }
    }

    /**
     * Returns only the primary-key column at offset + 0, without building a full entity. A NULL
     * column gives a null key.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Builds a new entity by passing all 33 column values to its constructor in ordinal order, so
     * each argument position must line up with the constructor's parameters as well as with the
     * columns. The offset is where this table's first column sits in the cursor: with offset 0,
     * taskExecFreq is read at column 15; with offset 5, at column 20. NULL text columns become
     * null, and NULL list columns become null lists without reaching the converter. The three int
     * columns use getInt with no null check and rely on their NOT NULL schema.
     */
    @Override
    public TaskInterviewInfoEntity readEntity(Cursor cursor, int offset) {
        TaskInterviewInfoEntity entity = new TaskInterviewInfoEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // checkRoomId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // taskexecId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // taskId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // taskName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // checkRoomName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // buildingId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // buildingName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // roomType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // interviewAddress
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // interviewType
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // interviewTypeName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // intervieweeInfo
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // interviewContent
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // taskPertimeCompletedTime
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // subtaskExecStatus
            cursor.getInt(offset + 15), // taskExecFreq
            cursor.getInt(offset + 16), // taskCompletedNum
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // taskexecStatus
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // taskContent
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // taskStandard
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // taskPlanStartTime
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // taskPlanEndTime
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // taskActualStartTime
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // taskActualEndTime
            cursor.isNull(offset + 24) ? null : peopleInfoConverter.convertToEntityProperty(cursor.getString(offset + 24)), // listTaskexecIntervieweeMap
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // taskpkgOwner
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // taskpkgName
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // taskpkgProject
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // taskpkgProjectName
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // taskpkgOwnerName
            cursor.getInt(offset + 30), // taskpkgCode
            cursor.isNull(offset + 31) ? null : listPicUrlConverter.convertToEntityProperty(cursor.getString(offset + 31)), // listPicUrl
            cursor.isNull(offset + 32) ? null : audioInfoConverter.convertToEntityProperty(cursor.getString(offset + 32)) // audioInfo
        );
        return entity;
    }
    
    /**
     * The key is the caller-supplied checkRoomId string, so the SQLite rowId from the insert is
     * not used. The entity's own id is returned unchanged as its key.
     */
    @Override
    protected final String updateKeyAfterInsert(TaskInterviewInfoEntity entity, long rowId) {
        return entity.getCheckRoomId();
    }
    
    @Override
    public String getKey(TaskInterviewInfoEntity entity) {
        // A null entity yields a null key rather than an exception. hasKey below, by contrast,
        // expects a non-null entity.
        if(entity != null) {
            return entity.getCheckRoomId();
        } else {
            return null;
        }
    }

    /**
     * Constant true, so AbstractDao treats entities of this type as updatable rather than
     * read-only.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Fills an existing entity from the row at offset (same columns as readEntity above). */
    @Override
    public void readEntity(Cursor cursor, TaskInterviewInfoEntity entity, int offset) {
        // Overwrites every field of the given entity, the key included. An object refreshed this
        // way takes on the row's checkRoomId even if it held a different one before.
        entity.setCheckRoomId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTaskexecId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTaskName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCheckRoomName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBuildingId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBuildingName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRoomType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setInterviewAddress(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setInterviewType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setInterviewTypeName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIntervieweeInfo(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setInterviewContent(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTaskPertimeCompletedTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSubtaskExecStatus(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // As in the constructor path, the int columns are read with getInt alone and depend on the
        // NOT NULL schema to always hold a value.
        entity.setTaskExecFreq(cursor.getInt(offset + 15));
        entity.setTaskCompletedNum(cursor.getInt(offset + 16));
        entity.setTaskexecStatus(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTaskContent(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setTaskStandard(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setTaskPlanStartTime(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setTaskPlanEndTime(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setTaskActualStartTime(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setTaskActualEndTime(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        // A NULL list column sets the field to null, so any list previously held by this entity is
        // dropped rather than kept.
        entity.setListTaskexecIntervieweeMap(cursor.isNull(offset + 24) ? null : peopleInfoConverter.convertToEntityProperty(cursor.getString(offset + 24)));
        entity.setTaskpkgOwner(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setTaskpkgName(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setTaskpkgProject(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setTaskpkgProjectName(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setTaskpkgOwnerName(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setTaskpkgCode(cursor.getInt(offset + 30));
        entity.setListPicUrl(cursor.isNull(offset + 31) ? null : listPicUrlConverter.convertToEntityProperty(cursor.getString(offset + 31)));
        // Offset + 32 is the last column, the same value that readEntity above passes last to the
        // constructor.
        entity.setAudioInfo(cursor.isNull(offset + 32) ? null : audioInfoConverter.convertToEntityProperty(cursor.getString(offset + 32)));
    }

    /**
     * True when the entity carries a checkRoomId. The database never generates this key, so an
     * entity that returns false here must have its checkRoomId set before it can be stored. The
     * entity itself must be non-null, since getCheckRoomId is called on it directly.
     */
    @Override
    public boolean hasKey(TaskInterviewInfoEntity entity) {
        return entity.getCheckRoomId() != null;
    }

}
