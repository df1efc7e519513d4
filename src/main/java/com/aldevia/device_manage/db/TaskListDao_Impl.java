/*
 * Implements TaskListDao on Room, keeping one row per project whose list of strings is stored as a
 * single text column through StringConverters. insertAll writes or replaces a row and delete
 * removes rows by project_id, each inside a transaction that rolls back if it throws.
 * getTaskDetais returns LiveData holding the first row for a project, recomputed whenever Room
 * reports a change to that table, with the stored text turned back into a list.
 */
package com.aldevia.device_manage.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.aldevia.device_manage.db.converter.StringConverters;
import com.aldevia.device_manage.ui.task.model.TaskList;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class TaskListDao_Impl implements TaskListDao {

    private final RoomDatabase __db;

    private final EntityInsertionAdapter<TaskList> __insertionAdapterOfTaskList;

    private final SharedSQLiteStatement __preparedStmtOfDelete;

    /**
     * Returns an empty list: the only conversion, through StringConverters, is called directly in
     * bind and in the read below.
     */
    public static List<java.lang.Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public TaskListDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTaskList = new EntityInsertionAdapter<TaskList>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE lets a second insert for a conflicting row overwrite it. The
                // list goes into the task_collect_no_list column as one string.
                return "INSERT OR REPLACE INTO `taskList` (`project_id`,`task_collect_no_list`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TaskList value) {
                if (value.getProject_id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getProject_id());
                }
                final String _tmp;
                // The list is turned into one string before binding. When the converter returns
                // null, the column is stored as NULL.
                _tmp = StringConverters.reconvertToString(value.getTask_collect_no_list());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM taskList WHERE project_id = ?";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(final TaskList repositorys) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfTaskList.insert(repositorys);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final String projectId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        // A null projectId is bound as NULL, and since project_id = NULL never matches, nothing is
        // deleted.
        if (projectId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, projectId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The shared statement is handed back in finally, even if the delete throws.
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    @Override
    public LiveData<TaskList> getTaskDetais(final String projectId) {
        // This query names the table tasklist, while insert and delete use taskList. SQLite table
        // names are case-insensitive, so all three reach the same table.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tasklist WHERE project_id = ? ", 1);
        int _argIndex = 1;
        if (projectId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, projectId);
        }
        // Room recomputes the Callable after writes to the observed tasklist table; the false
        // argument means no transaction is used.
        return __db.getInvalidationTracker().createLiveData(new String[] {"tasklist"}, false, new Callable<TaskList>() {
            @Override
            public TaskList call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
                    final int _cursorIndexOfTaskCollectNoList = CursorUtil.getColumnIndexOrThrow(_cursor, "task_collect_no_list");
                    final TaskList _result;
                    // Only the first row is read. When no row matches, the LiveData delivers null
                    // instead of an object.
                    if (_cursor.moveToFirst()) {
                        _result = new TaskList();
                        final String _tmpProject_id;
                        if (_cursor.isNull(_cursorIndexOfProjectId)) {
                            _tmpProject_id = null;
                        } else {
                            _tmpProject_id = _cursor.getString(_cursorIndexOfProjectId);
                        }
                        _result.setProject_id(_tmpProject_id);
                        final List<String> _tmpTask_collect_no_list;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfTaskCollectNoList)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfTaskCollectNoList);
                        }
                        // The text is converted back into a list through StringConverters. The
                        // converter receives null when the column is NULL.
                        _tmpTask_collect_no_list = StringConverters.convertToList(_tmp);
                        _result.setTask_collect_no_list(_tmpTask_collect_no_list);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Releases the pooled query once this Callable is garbage-collected, since it is
                // reused on each recomputation.
                _statement.release();
            }
        });
    }
}
