/*
 * Maps VacantTaskRecordSaveEntity objects to and from the VACANT_TASK_RECORD_SAVE_ENTITY SQLite
 * table for greenDAO, keyed by the text checkRoomId. Four things describe the same sixteen
 * columns: the Properties ordinals, the column order in createTable, the 1-based bind indexes in
 * both bindValues overloads, and the cursor offsets in both readEntity methods. Adding, removing
 * or reordering a field means changing all of them together. The two ArrayList fields are stored
 * as single TEXT columns, each through its own ListToStringConverter. The greenDAO base class
 * drives the calls: bindValues when writing rows, and readKey and readEntity when loading them.
 */
package com.galnodor.staff.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galnodor.moudule_butler_task.entity.VacantTaskRecordSaveEntity;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.dao.DaoSession;

/**
 * Uses String keys, so an entity's identity is its checkRoomId value rather than the SQLite rowid;
 * see updateKeyAfterInsert.
 */
public class VacantTaskRecordSaveEntityDao extends AbstractDao<VacantTaskRecordSaveEntity, String> {

    public static final String TABLENAME = "VACANT_TASK_RECORD_SAVE_ENTITY";

    /**
     * Each Property's first argument is its column ordinal. That ordinal is the cursor offset read
     * in readEntity and one less than the bind index in bindValues. The true flag marks
     * CheckRoomId as the primary key, and the last argument is the column name used in
     * createTable.
     */
    public static class Properties {
        public final static Property CheckRoomId = new Property(0, String.class, "checkRoomId", true, "CHECK_ROOM_ID");
        public final static Property CheckRoomName = new Property(1, String.class, "checkRoomName", false, "CHECK_ROOM_NAME");
        public final static Property CreateBy = new Property(2, String.class, "createBy", false, "CREATE_BY");
        public final static Property CurrentUserAccount = new Property(3, String.class, "currentUserAccount", false, "CURRENT_USER_ACCOUNT");
        public final static Property CurrentUserMemberId = new Property(4, String.class, "currentUserMemberId", false, "CURRENT_USER_MEMBER_ID");
        public final static Property CurrentUserName = new Property(5, String.class, "currentUserName", false, "CURRENT_USER_NAME");
        public final static Property CurrentUserPhone = new Property(6, String.class, "currentUserPhone", false, "CURRENT_USER_PHONE");
        public final static Property ElectricityInfo = new Property(7, String.class, "electricityInfo", false, "ELECTRICITY_INFO");
        public final static Property GasInfo = new Property(8, String.class, "gasInfo", false, "GAS_INFO");
        public final static Property TaskContent = new Property(9, String.class, "taskContent", false, "TASK_CONTENT");
        public final static Property VacantHousingState = new Property(10, String.class, "vacantHousingState", false, "VACANT_HOUSING_STATE");
        public final static Property WaterInfo = new Property(11, String.class, "waterInfo", false, "WATER_INFO");
        public final static Property TaskId = new Property(12, int.class, "taskId", false, "TASK_ID");
        public final static Property TaskexecId = new Property(13, int.class, "taskexecId", false, "TASKEXEC_ID");
        public final static Property Pics = new Property(14, String.class, "pics", false, "PICS");
        public final static Property ProjectCodes = new Property(15, String.class, "projectCodes", false, "PROJECT_CODES");
    }

    /**
     * Each list field has its own converter instance. The converter turns an ArrayList of strings
     * into one TEXT value on write and back into a list on read, and is only called for non-null
     * values in either direction.
     */
    private final VacantTaskRecordSaveEntity.ListToStringConverter picsConverter = new VacantTaskRecordSaveEntity.ListToStringConverter();
    private final VacantTaskRecordSaveEntity.ListToStringConverter projectCodesConverter = new VacantTaskRecordSaveEntity.ListToStringConverter();

    /**
     * The config supplies the database and table metadata that the base class works on.
     */
    public VacantTaskRecordSaveEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so an existing
        // table and its rows are left alone. With false, SQLite fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // TASK_ID and TASKEXEC_ID are NOT NULL because their fields are int and bindValues always
        // binds them. Every other column except the key accepts NULL, which bindValues leaves in
        // place for null fields.
        db.execSQL("CREATE TABLE " + constraint + "\"VACANT_TASK_RECORD_SAVE_ENTITY\" (" +
                "\"CHECK_ROOM_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: checkRoomId
                "\"CHECK_ROOM_NAME\" TEXT," + // 1: checkRoomName
                "\"CREATE_BY\" TEXT," + // 2: createBy
                "\"CURRENT_USER_ACCOUNT\" TEXT," + // 3: currentUserAccount
                "\"CURRENT_USER_MEMBER_ID\" TEXT," + // 4: currentUserMemberId
                "\"CURRENT_USER_NAME\" TEXT," + // 5: currentUserName
                "\"CURRENT_USER_PHONE\" TEXT," + // 6: currentUserPhone
                "\"ELECTRICITY_INFO\" TEXT," + // 7: electricityInfo
                "\"GAS_INFO\" TEXT," + // 8: gasInfo
                "\"TASK_CONTENT\" TEXT," + // 9: taskContent
                "\"VACANT_HOUSING_STATE\" TEXT," + // 10: vacantHousingState
                "\"WATER_INFO\" TEXT," + // 11: waterInfo
                "\"TASK_ID\" INTEGER NOT NULL ," + // 12: taskId
                "\"TASKEXEC_ID\" INTEGER NOT NULL ," + // 13: taskexecId
                "\"PICS\" TEXT," + // 14: pics
                "\"PROJECT_CODES\" TEXT);"); // 15: projectCodes
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the drop fails when the table is absent, so callers that cannot be
        // sure the table exists should pass true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VACANT_TASK_RECORD_SAVE_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Binds one entity through greenDAO's Database statement wrapper. Indexes are 1-based, so the
     * property with ordinal n goes to index n + 1; for example, pics (ordinal 14) goes to index
     * 15.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, VacantTaskRecordSaveEntity entity) {
        // The statement object is reused across rows. Without clearing, a null field would keep
        // the value bound for the previous entity instead of becoming NULL.
        stmt.clearBindings();
 
        // Null text fields are skipped rather than bound, which leaves the cleared slot as SQL
        // NULL.
        String checkRoomId = entity.getCheckRoomId();
        if (checkRoomId != null) {
            stmt.bindString(1, checkRoomId);
        }
 
        String checkRoomName = entity.getCheckRoomName();
        if (checkRoomName != null) {
            stmt.bindString(2, checkRoomName);
        }
 
        String createBy = entity.getCreateBy();
        if (createBy != null) {
            stmt.bindString(3, createBy);
        }
 
        String currentUserAccount = entity.getCurrentUserAccount();
        if (currentUserAccount != null) {
            stmt.bindString(4, currentUserAccount);
        }
 
        String currentUserMemberId = entity.getCurrentUserMemberId();
        if (currentUserMemberId != null) {
            stmt.bindString(5, currentUserMemberId);
        }
 
        String currentUserName = entity.getCurrentUserName();
        if (currentUserName != null) {
            stmt.bindString(6, currentUserName);
        }
 
        String currentUserPhone = entity.getCurrentUserPhone();
        if (currentUserPhone != null) {
            stmt.bindString(7, currentUserPhone);
        }
 
        String electricityInfo = entity.getElectricityInfo();
        if (electricityInfo != null) {
            stmt.bindString(8, electricityInfo);
        }
 
        String gasInfo = entity.getGasInfo();
        if (gasInfo != null) {
            stmt.bindString(9, gasInfo);
        }
 
        String taskContent = entity.getTaskContent();
        if (taskContent != null) {
            stmt.bindString(10, taskContent);
        }
 
        String vacantHousingState = entity.getVacantHousingState();
        if (vacantHousingState != null) {
            stmt.bindString(11, vacantHousingState);
        }
 
        String waterInfo = entity.getWaterInfo();
        if (waterInfo != null) {
            stmt.bindString(12, waterInfo);
        }
        // The two int ids are always bound, widened to long, matching their NOT NULL columns.
        stmt.bindLong(13, entity.getTaskId());
        stmt.bindLong(14, entity.getTaskexecId());
 
        // An empty list is not null, so it is still converted and stored. Only a null list becomes
        // SQL NULL, and it reads back as null.
        ArrayList<String> pics = entity.getPics();
        if (pics != null) {
            stmt.bindString(15, picsConverter.convertToDatabaseValue(pics));
        }
 
        ArrayList<String> projectCodes = entity.getProjectCodes();
        if (projectCodes != null) {
            stmt.bindString(16, projectCodesConverter.convertToDatabaseValue(projectCodes));
        }
    }

    /**
     * Performs the same binding as the overload above, but for a raw Android SQLiteStatement. The
     * two must be kept in step, or rows written through one path would differ from rows written
     * through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VacantTaskRecordSaveEntity entity) {
        stmt.clearBindings();
 
        String checkRoomId = entity.getCheckRoomId();
        if (checkRoomId != null) {
            stmt.bindString(1, checkRoomId);
        }
 
        String checkRoomName = entity.getCheckRoomName();
        if (checkRoomName != null) {
            stmt.bindString(2, checkRoomName);
        }
 
        String createBy = entity.getCreateBy();
        if (createBy != null) {
            stmt.bindString(3, createBy);
        }
 
        String currentUserAccount = entity.getCurrentUserAccount();
        if (currentUserAccount != null) {
            stmt.bindString(4, currentUserAccount);
        }
 
        String currentUserMemberId = entity.getCurrentUserMemberId();
        if (currentUserMemberId != null) {
            stmt.bindString(5, currentUserMemberId);
        }
 
        String currentUserName = entity.getCurrentUserName();
        if (currentUserName != null) {
            stmt.bindString(6, currentUserName);
        }
 
        String currentUserPhone = entity.getCurrentUserPhone();
        if (currentUserPhone != null) {
            stmt.bindString(7, currentUserPhone);
        }
 
        String electricityInfo = entity.getElectricityInfo();
        if (electricityInfo != null) {
            stmt.bindString(8, electricityInfo);
        }
 
        String gasInfo = entity.getGasInfo();
        if (gasInfo != null) {
            stmt.bindString(9, gasInfo);
        }
 
        String taskContent = entity.getTaskContent();
        if (taskContent != null) {
            stmt.bindString(10, taskContent);
        }
 
        String vacantHousingState = entity.getVacantHousingState();
        if (vacantHousingState != null) {
            stmt.bindString(11, vacantHousingState);
        }
 
        String waterInfo = entity.getWaterInfo();
        if (waterInfo != null) {
            stmt.bindString(12, waterInfo);
        }
        stmt.bindLong(13, entity.getTaskId());
        stmt.bindLong(14, entity.getTaskexecId());
 
        ArrayList<String> pics = entity.getPics();
        if (pics != null) {
            stmt.bindString(15, picsConverter.convertToDatabaseValue(pics));
        }
 
        ArrayList<String> projectCodes = entity.getProjectCodes();
        if (projectCodes != null) {
            stmt.bindString(16, projectCodesConverter.convertToDatabaseValue(projectCodes));
        }
    }

    /**
     * Returning true tells the base class that loaded entities of this type may be changed and
     * written back.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Reads only the key column, which is the first column of this entity's block starting at
     * offset.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * offset is where this table's sixteen columns start in the cursor, which is 0 for a plain
     * query. With offset 3, for example, pics is read from column 17.
     */
    @Override
    public VacantTaskRecordSaveEntity readEntity(Cursor cursor, int offset) {
        // Each text column is tested with isNull so that SQL NULL becomes a Java null. The list
        // columns are only passed to their converter when non-null. The int columns are read
        // directly because the schema forbids NULL in them.
        VacantTaskRecordSaveEntity entity = new VacantTaskRecordSaveEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // checkRoomId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // checkRoomName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // createBy
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // currentUserAccount
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // currentUserMemberId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // currentUserName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // currentUserPhone
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // electricityInfo
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // gasInfo
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // taskContent
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // vacantHousingState
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // waterInfo
            cursor.getInt(offset + 12), // taskId
            cursor.getInt(offset + 13), // taskexecId
            cursor.isNull(offset + 14) ? null : picsConverter.convertToEntityProperty(cursor.getString(offset + 14)), // pics
            cursor.isNull(offset + 15) ? null : projectCodesConverter.convertToEntityProperty(cursor.getString(offset + 15)) // projectCodes
        );
        return entity;
    }
    
    /**
     * The key is the entity's own checkRoomId rather than a value SQLite generates, so the rowId
     * from the insert is ignored and the existing key is returned.
     */
    @Override
    protected final String updateKeyAfterInsert(VacantTaskRecordSaveEntity entity, long rowId) {
        return entity.getCheckRoomId();
    }
    
    @Override
    public String getKey(VacantTaskRecordSaveEntity entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getCheckRoomId();
        } else {
            return null;
        }
    }

    /** Fills an existing entity from the row at offset (same columns as readEntity above). */
    @Override
    public void readEntity(Cursor cursor, VacantTaskRecordSaveEntity entity, int offset) {
        // Every setter runs, so a field whose column is NULL is reset to null rather than keeping
        // its previous value.
        entity.setCheckRoomId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCheckRoomName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateBy(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCurrentUserAccount(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCurrentUserMemberId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCurrentUserName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCurrentUserPhone(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setElectricityInfo(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGasInfo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTaskContent(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setVacantHousingState(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setWaterInfo(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTaskId(cursor.getInt(offset + 12));
        entity.setTaskexecId(cursor.getInt(offset + 13));
        entity.setPics(cursor.isNull(offset + 14) ? null : picsConverter.convertToEntityProperty(cursor.getString(offset + 14)));
        entity.setProjectCodes(cursor.isNull(offset + 15) ? null : projectCodesConverter.convertToEntityProperty(cursor.getString(offset + 15)));
    }

    /**
     * Unlike getKey, this dereferences entity without a null check, so callers must pass a
     * non-null entity. An entity counts as keyed once checkRoomId is non-null.
     */
    @Override
    public boolean hasKey(VacantTaskRecordSaveEntity entity) {
        return entity.getCheckRoomId() != null;
    }

}
