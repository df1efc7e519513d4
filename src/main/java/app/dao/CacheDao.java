/*
 * Maps the CACHE table, whose only column is an autoincrement _id, to Cache objects for greenDAO.
 * DaoMaster calls the static createTable and dropTable when it builds, upgrades or clears the
 * schema. AbstractDao calls the instance overrides to do three things: bind an entity's id into a
 * statement, read a row back from a cursor at a column offset, and copy the new row id into the
 * entity after an insert.
 */
package app.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** greenDAO access object of the CACHE table, which logging out empties. */
public class CacheDao extends AbstractDao<CacheDao.Cache, Long> {

    public static final String TABLENAME = "CACHE";

    /** A row of the table: its id. */
    public static class Cache {
        public Long id;
    }

    public static class Properties {
        /**
         * Property index 0 must match the cursor offset that readEntity reads; the statement binds
         * at 1 because SQLite parameters count from one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public CacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table does nothing; with false it fails when the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CACHE\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CACHE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Cache entity) {
        stmt.clearBindings();
        // A null id is left unbound, so the insert writes NULL and SQLite assigns the next
        // autoincrement key.
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Cache entity) {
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
    public Cache readEntity(Cursor cursor, int offset) {
        Cache entity = new Cache();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Cache entity, int offset) {
        entity.id = cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected final Long updateKeyAfterInsert(Cache entity, long rowId) {
        // Writes SQLite's new row id back into the entity, so later updates or deletes of that
        // object find its row.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(Cache entity) {
        return entity == null ? null : entity.id;
    }

    @Override
    public boolean hasKey(Cache entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
