/*
 * Maps the RECORD table, whose only column is an autoincrement _id, to Record objects. DaoMaster
 * calls the static createTable and dropTable when it builds, upgrades or clears the schema.
 * greenDAO's AbstractDao calls the overrides to bind an entity's id to a statement, read a row
 * from a cursor at a column offset, and write the new row id back after an insert.
 */
package app.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** greenDAO access object of the RECORD table, which logging out empties. */
public class RecordDao extends AbstractDao<RecordDao.Record, Long> {

    public static final String TABLENAME = "RECORD";

    /** A row of the table: its id. */
    public static class Record {
        public Long id;
    }

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public RecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ifNotExists true adds IF NOT EXISTS, so on an existing RECORD table the statement does
        // nothing instead of failing.
        db.execSQL("CREATE TABLE " + constraint + "\"RECORD\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECORD\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Record entity) {
        stmt.clearBindings();
        // An unset id binds nothing and leaves the parameter NULL, so SQLite picks the key on
        // insert.
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Record entity) {
        stmt.clearBindings();
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Record readEntity(Cursor cursor, int offset) {
        // Builds an empty Record and fills it through the three-argument overload, so both read
        // paths share one column mapping.
        Record entity = new Record();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Record entity, int offset) {
        entity.id = cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected final Long updateKeyAfterInsert(Record entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(Record entity) {
        return entity == null ? null : entity.id;
    }

    @Override
    public boolean hasKey(Record entity) {
        // A null entity throws here, while getKey returns null for one.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
