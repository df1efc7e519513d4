/*
 * Maps TaskSupervisionDraftEntity objects to rows of one SQLite table for greenDAO, keyed by the
 * text taskexecId. Each Properties ordinal is the column's place in createTable, one less than its
 * parameter index in bindValues and its cursor column less offset in readEntity, so all three must
 * change together. The picture list is stored as one TEXT column through ImageListConverter, and
 * submitFail as a 0 or 1 integer.
 */
package com.galnodor.staff.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galnodor.moudule_butler_task.entity.TaskSupervisionDraftEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

import app.dao.DaoSession;

/**
 * DAO for table "TASK_SUPERVISION_DRAFT_ENTITY" (greenDAO's generated form).
 */
public class TaskSupervisionDraftEntityDao extends AbstractDao<TaskSupervisionDraftEntity, String> {

    public static final String TABLENAME = "TASK_SUPERVISION_DRAFT_ENTITY";

    /**
     * Properties of entity TaskSupervisionDraftEntity.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name;
         * only TaskexecId is the key.
         */
        public final static Property TaskexecId = new Property(0, String.class, "taskexecId", true, "TASKEXEC_ID");
        public final static Property TaskId = new Property(1, String.class, "taskId", false, "TASK_ID");
        public final static Property TaskexecComment = new Property(2, String.class, "taskexecComment", false, "TASKEXEC_COMMENT");
        public final static Property SubmitTime = new Property(3, String.class, "submitTime", false, "SUBMIT_TIME");
        public final static Property ListPicUrl = new Property(4, String.class, "listPicUrl", false, "LIST_PIC_URL");
        public final static Property UserAccount = new Property(5, String.class, "userAccount", false, "USER_ACCOUNT");
        public final static Property SubmitFail = new Property(6, boolean.class, "submitFail", false, "SUBMIT_FAIL");
    }

    /**
     * One converter instance serves both writing and reading the picture list column.
     */
    private final TaskSupervisionDraftEntity.ImageListConverter listPicUrlConverter = new TaskSupervisionDraftEntity.ImageListConverter();

    public TaskSupervisionDraftEntityDao(DaoConfig config) {
        super(config);
    }

    public TaskSupervisionDraftEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // taskexecId is the table's text primary key; with ifNotExists true, an existing table is
        // left alone instead of raising an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"TASK_SUPERVISION_DRAFT_ENTITY\" (" +
                "\"TASKEXEC_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: taskexecId
                "\"TASK_ID\" TEXT," + // 1: taskId
                "\"TASKEXEC_COMMENT\" TEXT," + // 2: taskexecComment
                "\"SUBMIT_TIME\" TEXT," + // 3: submitTime
                "\"LIST_PIC_URL\" TEXT," + // 4: listPicUrl
                "\"USER_ACCOUNT\" TEXT," + // 5: userAccount
                "\"SUBMIT_FAIL\" INTEGER NOT NULL );"); // 6: submitFail
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK_SUPERVISION_DRAFT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TaskSupervisionDraftEntity entity) {
        // Clearing first matters because a null field skips its bind, so that parameter stays NULL
        // instead of keeping a value from the last entity bound to this reused statement.
        stmt.clearBindings();
        String taskexecId = entity.getTaskexecId();
        if (taskexecId != null) {
            stmt.bindString(1, taskexecId);
        }
        String taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindString(2, taskId);
        }
        String taskexecComment = entity.getTaskexecComment();
        if (taskexecComment != null) {
            stmt.bindString(3, taskexecComment);
        }
        String submitTime = entity.getSubmitTime();
        if (submitTime != null) {
            stmt.bindString(4, submitTime);
        }
        List<String> listPicUrl = entity.getListPicUrl();
        if (listPicUrl != null) {
            // A null list is stored as NULL and never reaches the converter; a non-null list is
            // turned into a single string.
            stmt.bindString(5, listPicUrlConverter.convertToDatabaseValue(listPicUrl));
        }
        String userAccount = entity.getUserAccount();
        if (userAccount != null) {
            stmt.bindString(6, userAccount);
        }
        // submitFail is a primitive, so it is always bound, as 1 or 0, to match the NOT NULL
        // column.
        stmt.bindLong(7, entity.getSubmitFail() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TaskSupervisionDraftEntity entity) {
        stmt.clearBindings();
        String taskexecId = entity.getTaskexecId();
        if (taskexecId != null) {
            stmt.bindString(1, taskexecId);
        }
        String taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindString(2, taskId);
        }
        String taskexecComment = entity.getTaskexecComment();
        if (taskexecComment != null) {
            stmt.bindString(3, taskexecComment);
        }
        String submitTime = entity.getSubmitTime();
        if (submitTime != null) {
            stmt.bindString(4, submitTime);
        }
        List<String> listPicUrl = entity.getListPicUrl();
        if (listPicUrl != null) {
            stmt.bindString(5, listPicUrlConverter.convertToDatabaseValue(listPicUrl));
        }
        String userAccount = entity.getUserAccount();
        if (userAccount != null) {
            stmt.bindString(6, userAccount);
        }
        stmt.bindLong(7, entity.getSubmitFail() ? 1L : 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is in column 0 counted from offset; offset lets these reads work when the
        // entity's columns start later in a wider row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public TaskSupervisionDraftEntity readEntity(Cursor cursor, int offset) {
        TaskSupervisionDraftEntity entity = new TaskSupervisionDraftEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TaskSupervisionDraftEntity entity, int offset) {
        entity.setTaskexecId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskexecComment(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSubmitTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // NULL reads back as a null list; any other text goes through the converter.
        entity.setListPicUrl(cursor.isNull(offset + 4) ? null : listPicUrlConverter.convertToEntityProperty(cursor.getString(offset + 4)));
        entity.setUserAccount(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Any non-zero stored value reads as true.
        entity.setSubmitFail(cursor.getShort(offset + 6) != 0);
    }

    @Override
    protected final String updateKeyAfterInsert(TaskSupervisionDraftEntity entity, long rowId) {
        // The row id is ignored because the key is the entity's own text id, not SQLite's row id.
        return entity.getTaskexecId();
    }

    @Override
    public String getKey(TaskSupervisionDraftEntity entity) {
        if (entity != null) {
            return entity.getTaskexecId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TaskSupervisionDraftEntity entity) {
        // True only when taskexecId is set; the row id plays no part.
        return entity.getTaskexecId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows greenDAO's update calls for this entity type.
        return true;
    }

}
