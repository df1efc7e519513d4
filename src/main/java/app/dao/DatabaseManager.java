package app.dao;

import com.galnodor.core.BaseApplication;

/** Opens the app's offline database once, from the Application, and holds its session. */
public final class DatabaseManager {
    private static final String DATABASE_NAME = "staff.db";
    private static final DatabaseManager INSTANCE = new DatabaseManager();

    private DaoSession daoSession;

    private DatabaseManager() {
    }

    public static DatabaseManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init() {
        if (daoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(BaseApplication.getInstance(), DATABASE_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /** Empties the offline tables (the settings screen's "clear cache"): drops and creates them again. */
    public static void clearAllTables() {
        INSTANCE.init();
        org.greenrobot.greendao.database.Database db = INSTANCE.daoSession.getDatabase();
        DaoMaster.dropAllTables(db, true);
        DaoMaster.createAllTables(db, true);
        INSTANCE.daoSession.clear();
    }
}
