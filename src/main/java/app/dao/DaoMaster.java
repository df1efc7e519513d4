/*
 * Builds the offline database's schema at version 1 from six DAOs: RECORD and CACHE from this
 * package and four task tables from another. createAllTables and dropAllTables run each DAO's
 * static table statement in the same order. The constructor registers the same six classes, so
 * newSession can build a DaoSession over their configs. OpenHelper creates every table when the
 * database file is first opened. DevOpenHelper handles a version change by dropping every table,
 * and so losing its rows, and then creating them all again.
 */
package app.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import com.galnodor.staff.dao.TaskInfoEntityDao;
import com.galnodor.staff.dao.TaskInterviewInfoEntityDao;
import com.galnodor.staff.dao.TaskSupervisionSubmitEntityDao;
import com.galnodor.staff.dao.TaskSupervisionDraftEntityDao;

/**
 * Master of the app's offline database (greenDAO schema). Each DAO in the build creates and drops
 * its table here and is registered in the constructor.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Both the helper and AbstractDaoMaster get this number; if it is raised, DevOpenHelper drops
     * and re-creates every table the next time the database opens.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        RecordDao.createTable(db, ifNotExists);
        CacheDao.createTable(db, ifNotExists);
        TaskInfoEntityDao.createTable(db, ifNotExists);
        TaskInterviewInfoEntityDao.createTable(db, ifNotExists);
        TaskSupervisionSubmitEntityDao.createTable(db, ifNotExists);
        TaskSupervisionDraftEntityDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        RecordDao.dropTable(db, ifExists);
        CacheDao.dropTable(db, ifExists);
        TaskInfoEntityDao.dropTable(db, ifExists);
        TaskInterviewInfoEntityDao.dropTable(db, ifExists);
        TaskSupervisionSubmitEntityDao.dropTable(db, ifExists);
        TaskSupervisionDraftEntityDao.dropTable(db, ifExists);
    }

    /**
     * Wraps the raw Android SQLiteDatabase in greenDAO's StandardDatabase and hands it to the
     * Database constructor.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // DaoSession's constructor reads and clones a config for each of these six classes from
        // daoConfigMap. A class it reads that is not registered here gives null and fails there.
        registerDaoClass(RecordDao.class);
        registerDaoClass(CacheDao.class);
        registerDaoClass(TaskInfoEntityDao.class);
        registerDaoClass(TaskInterviewInfoEntityDao.class);
        registerDaoClass(TaskSupervisionSubmitEntityDao.class);
        registerDaoClass(TaskSupervisionDraftEntityDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope keeps one cached object per key for the life of the session, until
        // DaoSession.clear() empties it.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the tables on first open. */
    public abstract static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }

    /** Drops and re-creates every table when the schema version changes. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists true lets the drop pass over any table that the older schema never had.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
