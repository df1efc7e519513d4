/*
 * Implements DeviceDicDao on the device_dictionary table, where each row pairs a title with a list
 * of DeviceDictionary entries stored as a single text column. DeviceDictionaryConverters turns the
 * list into that text on insert and back into a list on read. getDeviceDicByTitle returns LiveData
 * that re-runs the filtered query whenever device_dictionary changes while it is observed.
 */
package com.aldevia.device_manage.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.aldevia.device_manage.db.converter.DeviceDictionaryConverters;
import com.aldevia.device_manage.ui.ledger.model.DeviceDic;
import com.aldevia.device_manage.ui.ledger.model.DeviceDictionary;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class DeviceDicDao_Impl implements DeviceDicDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<DeviceDic> __insertionAdapterOfDeviceDic;

    public DeviceDicDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDeviceDic = new EntityInsertionAdapter<DeviceDic>(__db) {
            @Override
            public String createQuery() {
                // A row conflicting on a unique key is replaced, so inserting a title that already
                // exists overwrites its stored dictionary.
                return "INSERT OR REPLACE INTO `device_dictionary` (`title`,`dictionary`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DeviceDic value) {
                if (value.getTitle() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getTitle());
                }
                // The dictionary list is serialized into one string column; a null result is
                // stored as SQL NULL.
                final String _tmp = DeviceDictionaryConverters.reconvertToString(value.getDictionaries());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
            }
        };
    }

    @Override
    public void insertAll(List<DeviceDic> deviceDics) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All rows are written in one transaction and roll back together if any insert fails.
            __insertionAdapterOfDeviceDic.insert(deviceDics);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<List<DeviceDic>> getDeviceDicByTitle(String title) {
        // The same title is bound to both placeholders. Because title=NULL is never true in SQL,
        // the OR clause is what makes a null argument return every row; a non-null title such as
        // "pump" matches only rows titled "pump".
        final String _sql = "SELECT * FROM device_dictionary WHERE (title=?  OR ? IS NULL)";
        // Two arguments are declared because the title appears twice in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (title == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, title);
        }
        _argIndex = 2;
        if (title == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, title);
        }
        // Only device_dictionary is watched, so a change to another table does not re-run this
        // query.
        return __db.getInvalidationTracker().createLiveData(new String[]{"device_dictionary"}, false, new Callable<List<DeviceDic>>() {
            @Override
            public List<DeviceDic> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfDictionaries = CursorUtil.getColumnIndexOrThrow(_cursor, "dictionary");
                    final List<DeviceDic> _result = new ArrayList<DeviceDic>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DeviceDic _item;
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final List<DeviceDictionary> _tmpDictionaries;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfDictionaries)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfDictionaries);
                        }
                        // The stored text, possibly null, is parsed back into the list of entries;
                        // the result for null depends on convertToList.
                        _tmpDictionaries = DeviceDictionaryConverters.convertToList(_tmp);
                        // DeviceDic is built through its constructor rather than setters, with
                        // title and list in that order.
                        _item = new DeviceDic(_tmpTitle,_tmpDictionaries);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The bound statement is shared across re-runs and is returned to Room's pool only
            // when this Callable is garbage collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
