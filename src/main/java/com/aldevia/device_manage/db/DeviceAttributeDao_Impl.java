/*
 * Implements DeviceAttributeDao on the device_attribute table. Writes go through a reusable insert
 * adapter and a shared DELETE statement, and each runs inside its own transaction.
 * getAllAttributes returns LiveData tied to Room's invalidation tracker. Whenever device_attribute
 * changes while the LiveData is observed, the query runs again, maps every cursor row into a
 * DeviceDbAttribute through its setters, and emits a fresh list.
 */
package com.aldevia.device_manage.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.aldevia.device_manage.ui.ledger.model.DeviceDbAttribute;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class DeviceAttributeDao_Impl implements DeviceAttributeDao {
    private final RoomDatabase __db;

    /**
     * Reused for every insertAll call; it compiles the INSERT once and binds each entity in turn.
     */
    private final EntityInsertionAdapter<DeviceDbAttribute> __insertionAdapterOfDeviceDbAttribute;

    /**
     * A single compiled DELETE statement that is handed out by acquire and must be returned with
     * release after each use.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public DeviceAttributeDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDeviceDbAttribute = new EntityInsertionAdapter<DeviceDbAttribute>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE replaces an existing row that conflicts on a unique key, so
                // reinserting the same attribute updates it instead of failing.
                return "INSERT OR REPLACE INTO `device_attribute` (`id`,`name`,`type`,`isEmpty`,`isDict`,`dictCode`,`isSys`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DeviceDbAttribute value) {
                // Placeholders are 1-based and follow the column order of the INSERT; null strings
                // are bound as SQL NULL because bindString does not accept null.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                // type, isEmpty, isDict and isSys are primitive ints, so they are bound directly
                // with no null check.
                stmt.bindLong(3, value.getType());
                stmt.bindLong(4, value.getIsEmpty());
                stmt.bindLong(5, value.getIsDict());
                if (value.getDictCode() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDictCode());
                }
                stmt.bindLong(7, value.getIsSys());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM device_attribute";
                return _query;
            }
        };
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is released in the finally block even if the delete throws, so the shared
        // statement stays available for the next caller.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // If executeUpdateDelete throws, this line is skipped and endTransaction rolls back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void insertAll(List<DeviceDbAttribute> deviceDbAttributes) {
        __db.assertNotSuspendingTransaction();
        // The whole list goes in one transaction, so a failure partway through rolls back every
        // row of this call; an empty list commits nothing.
        __db.beginTransaction();
        try {
            __insertionAdapterOfDeviceDbAttribute.insert(deviceDbAttributes);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<List<DeviceDbAttribute>> getAllAttributes() {
        final String _sql = "SELECT * FROM device_attribute";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Observes only device_attribute; the false argument means the query does not run inside a
        // transaction. The Callable runs on Room's query executor and not on the caller's thread.
        return __db.getInvalidationTracker().createLiveData(new String[]{"device_attribute"}, false, new Callable<List<DeviceDbAttribute>>() {
            @Override
            public List<DeviceDbAttribute> call() throws Exception {
                // The same bound statement is reused on every re-run, which is why it is released
                // only when this Callable is finalized.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once per run, and a missing column
                    // throws instead of reading the wrong field.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfIsEmpty = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmpty");
                    final int _cursorIndexOfIsDict = CursorUtil.getColumnIndexOrThrow(_cursor, "isDict");
                    final int _cursorIndexOfDictCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dictCode");
                    final int _cursorIndexOfIsSys = CursorUtil.getColumnIndexOrThrow(_cursor, "isSys");
                    // Sized from the cursor's row count; with no rows the LiveData emits an empty
                    // list, not null.
                    final List<DeviceDbAttribute> _result = new ArrayList<DeviceDbAttribute>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DeviceDbAttribute _item;
                        _item = new DeviceDbAttribute();
                        final String _tmpId;
                        // Nullable text columns are checked before reading so that SQL NULL
                        // becomes a Java null.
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
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        _item.setType(_tmpType);
                        final int _tmpIsEmpty;
                        _tmpIsEmpty = _cursor.getInt(_cursorIndexOfIsEmpty);
                        _item.setIsEmpty(_tmpIsEmpty);
                        final int _tmpIsDict;
                        _tmpIsDict = _cursor.getInt(_cursorIndexOfIsDict);
                        _item.setIsDict(_tmpIsDict);
                        final String _tmpDictCode;
                        if (_cursor.isNull(_cursorIndexOfDictCode)) {
                            _tmpDictCode = null;
                        } else {
                            _tmpDictCode = _cursor.getString(_cursorIndexOfDictCode);
                        }
                        _item.setDictCode(_tmpDictCode);
                        final int _tmpIsSys;
                        _tmpIsSys = _cursor.getInt(_cursorIndexOfIsSys);
                        _item.setIsSys(_tmpIsSys);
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

    /**
     * No type converters are needed because every column maps to a String or an int.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
