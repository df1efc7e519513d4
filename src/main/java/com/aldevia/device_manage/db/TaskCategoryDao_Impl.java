/*
 * Implements TaskCategoryDao on a Room database, storing TaskCategory objects as rows of the
 * TaskCategory table with six columns. Writes use a reusable insertion adapter or a shared delete
 * statement, and each runs inside a begin/setTransactionSuccessful/endTransaction block, so an
 * exception rolls the write back. All three reads bind one parent_id argument and turn each cursor
 * row into a TaskCategory. One read returns a List at once. The other two return LiveData that
 * Room recomputes whenever its invalidation tracker reports a change to the TaskCategory table.
 */
package com.aldevia.device_manage.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.aldevia.device_manage.ui.task.model.TaskCategory;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class TaskCategoryDao_Impl implements TaskCategoryDao {

    /**
     * Every statement and query in this class runs against this database. It also supplies the
     * transactions and the invalidation tracker that the LiveData reads use.
     */
    private final RoomDatabase __db;

    /**
     * Compiled once per DAO and reused by every insertAll call. Because the SQL is INSERT OR
     * REPLACE, a row that conflicts with an existing one replaces it instead of making the insert
     * fail.
     */
    private final EntityInsertionAdapter<TaskCategory> __insertionAdapterOfTaskCategory;

    /**
     * One compiled DELETE statement is lent out through acquire and handed back through release.
     * Each use must release it before it can be reused.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByRootId;

    /**
     * Returns no converters: every column is a String or the islast flag, and this class converts
     * the flag to an integer itself.
     */
    public static List<java.lang.Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public TaskCategoryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTaskCategory = new EntityInsertionAdapter<TaskCategory>(__db) {
            @Override
            public String createQuery() {
                // The column order here fixes the placeholder indices 1 to 6 used in bind below.
                // Reordering the columns means renumbering every bind call.
                return "INSERT OR REPLACE INTO `taskcategory` (`id`,`name`,`type`,`parent_id`,`parent_name`,`islast`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TaskCategory value) {
                // Each String field is checked for null so that a null value is stored as SQL NULL
                // instead of being passed to bindString. The same pattern repeats for indices 2 to
                // 5.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                if (value.getType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getType());
                }
                if (value.getParent_id() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getParent_id());
                }
                if (value.getParent_name() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getParent_name());
                }
                // SQLite has no boolean type, so islast is stored as the integer 1 or 0. The
                // readers below treat any nonzero value as true.
                final int _tmp = value.isIslast() ? 1 : 0;
                statement.bindLong(6, _tmp);
            }
        };
        this.__preparedStmtOfDeleteByRootId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The single placeholder is bound on every call in deleteByRootId, after acquire.
                final String _query = "DELETE FROM TaskCategory WHERE parent_id = ?";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(final List<TaskCategory> entities) {
        // Synchronous call. It first checks that the current thread is not inside a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        // The whole list is written in one transaction, so either every row is stored or, if one
        // insert throws, none is. An empty list commits a transaction that writes nothing.
        __db.beginTransaction();
        try {
            __insertionAdapterOfTaskCategory.insert(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteByRootId(final String rootId) {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before binding and released in the finally block, so it goes
        // back to the shared slot even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRootId.acquire();
        // A null rootId is bound as NULL. In SQL, parent_id = NULL is never true, so a null
        // argument deletes no rows.
        if (rootId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, rootId);
        }
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of deleted rows, which is discarded here.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Release comes after endTransaction, so the statement is handed back only once the
            // transaction has finished.
            __preparedStmtOfDeleteByRootId.release(_stmt);
        }
    }

    @Override
    public List<TaskCategory> getTaskCategorysByRootId(final String rootId) {
        // Takes a pooled query object sized for one argument. It goes back to the pool in the
        // finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM TaskCategory WHERE parent_id = ?", 1);
        int _argIndex = 1;
        // As with the delete, a null rootId matches no row, so the result is an empty list.
        if (rootId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, rootId);
        }
        __db.assertNotSuspendingTransaction();
        // The false and null arguments ask for no cursor copy and supply no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once by name before the loop, so the code does not
            // depend on the column order that SELECT * returns. A missing column throws before any
            // row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
            final int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_name");
            final int _cursorIndexOfIslast = CursorUtil.getColumnIndexOrThrow(_cursor, "islast");
            // The list is sized from the row count. Zero matching rows gives an empty list, never
            // null.
            final List<TaskCategory> _result = new ArrayList<TaskCategory>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TaskCategory _item;
                _item = new TaskCategory();
                final String _tmpId;
                // Checking isNull first makes a NULL column produce a null field on the object.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                _item.setType(_tmpType);
                final String _tmpParent_id;
                if (_cursor.isNull(_cursorIndexOfParentId)) {
                    _tmpParent_id = null;
                } else {
                    _tmpParent_id = _cursor.getString(_cursorIndexOfParentId);
                }
                _item.setParent_id(_tmpParent_id);
                final String _tmpParent_name;
                if (_cursor.isNull(_cursorIndexOfParentName)) {
                    _tmpParent_name = null;
                } else {
                    _tmpParent_name = _cursor.getString(_cursorIndexOfParentName);
                }
                _item.setParent_name(_tmpParent_name);
                final boolean _tmpIslast;
                final int _tmp;
                // Reverses the mapping in bind: a stored 1 gives true and 0 gives false.
                _tmp = _cursor.getInt(_cursorIndexOfIslast);
                _tmpIslast = _tmp != 0;
                _item.setIslast(_tmpIslast);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both cleanups run even if mapping a row throws, so no cursor or pooled query is left
            // open.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<TaskCategory>> getTaskCategorysLiveDataByRootId(final String rootId) {
        // Bound once here and reused on every recomputation of the LiveData. For that reason it is
        // not released after each query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM TaskCategory WHERE parent_id = ?", 1);
        int _argIndex = 1;
        if (rootId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, rootId);
        }
        // Watches the TaskCategory table; the false argument means the query does not run in a
        // transaction. After any write to that table, for example through insertAll or
        // deleteByRootId, Room calls the Callable again and the LiveData delivers the new list.
        return __db.getInvalidationTracker().createLiveData(new String[] {"TaskCategory"}, false, new Callable<List<TaskCategory>>() {
            @Override
            public List<TaskCategory> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
                    final int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_name");
                    final int _cursorIndexOfIslast = CursorUtil.getColumnIndexOrThrow(_cursor, "islast");
                    final List<TaskCategory> _result = new ArrayList<TaskCategory>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TaskCategory _item;
                        _item = new TaskCategory();
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setName(_tmpName);
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        _item.setType(_tmpType);
                        final String _tmpParent_id;
                        if (_cursor.isNull(_cursorIndexOfParentId)) {
                            _tmpParent_id = null;
                        } else {
                            _tmpParent_id = _cursor.getString(_cursorIndexOfParentId);
                        }
                        _item.setParent_id(_tmpParent_id);
                        final String _tmpParent_name;
                        if (_cursor.isNull(_cursorIndexOfParentName)) {
                            _tmpParent_name = null;
                        } else {
                            _tmpParent_name = _cursor.getString(_cursorIndexOfParentName);
                        }
                        _item.setParent_name(_tmpParent_name);
                        final boolean _tmpIslast;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIslast);
                        _tmpIslast = _tmp != 0;
                        _item.setIslast(_tmpIslast);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here, because the bound statement must survive for
                    // the next recomputation.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled statement is returned when this Callable is garbage-collected, since
                // the LiveData may re-run the query until then.
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<TaskCategory>> getTaskCategorysByParentId(final String ParentId) {
        // Runs the same SQL, table observation and row mapping as
        // getTaskCategorysLiveDataByRootId, with the argument bound from ParentId.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM TaskCategory WHERE parent_id = ?", 1);
        int _argIndex = 1;
        if (ParentId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, ParentId);
        }
        return __db.getInvalidationTracker().createLiveData(new String[] {"TaskCategory"}, false, new Callable<List<TaskCategory>>() {
            @Override
            public List<TaskCategory> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
                    final int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_name");
                    final int _cursorIndexOfIslast = CursorUtil.getColumnIndexOrThrow(_cursor, "islast");
                    final List<TaskCategory> _result = new ArrayList<TaskCategory>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TaskCategory _item;
                        _item = new TaskCategory();
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setName(_tmpName);
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        _item.setType(_tmpType);
                        final String _tmpParent_id;
                        if (_cursor.isNull(_cursorIndexOfParentId)) {
                            _tmpParent_id = null;
                        } else {
                            _tmpParent_id = _cursor.getString(_cursorIndexOfParentId);
                        }
                        _item.setParent_id(_tmpParent_id);
                        final String _tmpParent_name;
                        if (_cursor.isNull(_cursorIndexOfParentName)) {
                            _tmpParent_name = null;
                        } else {
                            _tmpParent_name = _cursor.getString(_cursorIndexOfParentName);
                        }
                        _item.setParent_name(_tmpParent_name);
                        final boolean _tmpIslast;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIslast);
                        _tmpIslast = _tmp != 0;
                        _item.setIslast(_tmpIslast);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
