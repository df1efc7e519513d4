/*
 * Holds a process-wide AppDataBase behind a one-time initialisation guard. initDataBase must run
 * once, typically at application start, before any getInstance call. The constructor opens
 * device_manage.db and registers a chain of schema migrations from version 1 to 7. When no
 * registered path reaches the current version, Room drops and recreates the tables instead of
 * failing.
 */
package com.aldevia.device_manage.db;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

public class AppDataBaseHelper {

    private static AppDataBaseHelper sInstance;
    /**
     * Flipped to true exactly once by initDataBase; getInstance reads it to reject use before
     * setup.
     */
    private static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static AppDataBaseHelper getInstance() {
        // Calling getInstance before initDataBase throws instead of returning a null instance.
        if (!initialized.get()) {
            throw new IllegalStateException("app data base has not initialized yet, call initDataBase first.");
        }
        return sInstance;
    }

    private final AppDataBase mDataBase;


    public static void initDataBase(Context context) {
        // compareAndSet lets only the first caller build the database, so later or concurrent
        // initDataBase calls do nothing and never open a second instance.
        if (initialized.compareAndSet(false, true)) {
            sInstance = new AppDataBaseHelper(context);
        }
    }

    private AppDataBaseHelper(Context context) {
        // The application context is used so the database does not keep a passed Activity alive.
        RoomDatabase.Builder<AppDataBase> builder = Room.databaseBuilder(context.getApplicationContext(), AppDataBase.class, "device_manage.db");
        // The migration fields are instance initializers, which Java runs before this constructor
        // body, so they are non-null here even though they are declared below. Room chains them by
        // version, so a database at version 3 runs 3_4, 4_5, 5_6 and 6_7 in that order.
        builder.addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6,MIGRATION_6_7);
        // Any version gap without a registered path, including a downgrade, wipes all tables and
        // loses local data rather than crashing.
        builder.fallbackToDestructiveMigration();
        mDataBase = builder.build();
    }

    private final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("AppDataBaseMigration", "1-2");
            database.execSQL("ALTER TABLE device_type ADD COLUMN fullParentIds TEXT");
            database.execSQL("ALTER TABLE device_type ADD COLUMN fullParentNames TEXT");
        }
    };

    private final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("AppDataBaseMigration", "2-3");
            // New table for skill labels; both bind flags are NOT NULL with default 1, so inserts
            // that omit them store 1.
            database.execSQL("CREATE TABLE IF NOT EXISTS 'skill_label' ('id' TEXT PRIMARY KEY NOT NULL, 'name' TEXT, 'project_id' TEXT, " +
                    "'parent_id' TEXT, 'parent_name' TEXT, 'update_time' TEXT, 'is_bind_member' INTEGER NOT NULL DEFAULT 1, " +
                    "'is_bind_task' INTEGER NOT NULL DEFAULT 1)");
        }
    };

    final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("AppDataBaseMigration", "3-4");
            database.execSQL("ALTER TABLE ledger_dev ADD COLUMN fullParentIds TEXT");
        }
    };

    final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("AppDataBaseMigration", "4-5");
            database.execSQL("ALTER TABLE organization ADD COLUMN projectId TEXT");
            database.execSQL("ALTER TABLE organization ADD COLUMN fullParentIds TEXT");
        }
    };


    final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("AppDataBaseMigration", "5-6");
            database.execSQL("ALTER TABLE task ADD COLUMN maintenance_id TEXT");
        }
    };


    final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("AppDataBaseMigration", "6-7");
            // SQLite requires a default when adding a NOT NULL column, so every existing
            // ledger_dev row receives deviceStatus 1.
            database.execSQL("ALTER TABLE ledger_dev ADD COLUMN deviceStatus INTEGER NOT NULL DEFAULT 1");
        }
    };
    /**
     * Returns the single database built in the constructor; reach it through
     * getInstance().getAppDataBase().
     */
    public AppDataBase getAppDataBase(){
        return mDataBase;
    }
}
