/*
 * Keeps the organization table in step with lists of OrganizationDbData through Room. insertAll
 * upserts a list in one transaction, deleteAll empties the table with a reusable statement, and
 * getAllOrganizations returns LiveData that re-reads every row when the table changes while it is
 * observed. fullParentIds is a list in the model but a single string column in the table, passing
 * through StringConverters on both write and read.
 */
package com.aldevia.device_manage.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.aldevia.device_manage.db.converter.StringConverters;
import com.aldevia.device_manage.ui.ledger.model.OrganizationDbData;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class OrganizationDao_Impl implements OrganizationDao {
  private final RoomDatabase __db;

  /**
   * Compiled once and reused for every row; the bind numbers follow the column order in
   * createQuery.
   */
  private final EntityInsertionAdapter<OrganizationDbData> __insertionAdapterOfOrganizationDbData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OrganizationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrganizationDbData = new EntityInsertionAdapter<OrganizationDbData>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE swaps in the new row when it clashes on a primary or unique key, so inserting
        // the same list twice replaces rows instead of failing.
        return "INSERT OR REPLACE INTO `organization` (`id`,`name`,`parentId`,`projectId`,`fullParentIds`,`type`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrganizationDbData value) {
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
        if (value.getParentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getParentId());
        }
        if (value.getProjectId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProjectId());
        }
        // The parent id list is flattened to one string; a null from the converter is stored as
        // NULL.
        final String _tmp = StringConverters.reconvertToString(value.getFullParentIds());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // type is a primitive int and is always bound as a number.
        stmt.bindLong(6, value.getType());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM organization";
        return _query;
      }
    };
  }

  /**
   * All rows go in one transaction: if any insert throws, setTransactionSuccessful is skipped and
   * endTransaction rolls every row back. An empty list commits an empty transaction.
   */
  @Override
  public void insertAll(List<OrganizationDbData> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrganizationDbData.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row, after which observers of getAllOrganizations receive an empty list. The
   * statement is released in finally so it can be reused after a failure as well.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * There is no ORDER BY, so the list follows whatever order SQLite returns the rows in.
   */
  @Override
  public LiveData<List<OrganizationDbData>> getAllOrganizations() {
    final String _sql = "SELECT * FROM organization";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs call on a background thread after each change to organization while observed;
    // finalize returns the pooled query to the pool once the Callable is garbage-collected.
    return __db.getInvalidationTracker().createLiveData(new String[]{"organization"}, false, new Callable<List<OrganizationDbData>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<OrganizationDbData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name on each run; a column missing from the table makes this
          // throw.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfFullParentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "fullParentIds");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // Sized to the row count; an empty table gives an empty list, not null.
          final List<OrganizationDbData> _result = new ArrayList<OrganizationDbData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrganizationDbData _item;
            _item = new OrganizationDbData();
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
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            _item.setParentId(_tmpParentId);
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmpProjectId);
            final List<String> _tmpFullParentIds;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFullParentIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFullParentIds);
            }
            // The stored string, or null for a NULL column, goes to StringConverters, and the list
            // it returns is set on the item unchanged.
            _tmpFullParentIds = StringConverters.convertToList(_tmp);
            _item.setFullParentIds(_tmpFullParentIds);
            final int _tmpType;
            // Read with getInt without a NULL check, unlike the string columns above.
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so a mapping error does not leak the cursor, while the pooled query
          // stays available for the next run.
          _cursor.close();
        }
      }
    });
  }

  /**
   * Tells Room that no type-converter instances must be supplied for this DAO; StringConverters is
   * called statically above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
