/*
 * Stores and reads DeviceTypeSer rows in the device_type table through Room. Writes go through an
 * insert-or-replace adapter and a shared delete statement. Both are built once in the constructor,
 * and each write runs inside its own transaction. Every read binds its arguments up front, then
 * hands a callable to the invalidation tracker. That callable runs the SELECT and maps each cursor
 * row to a DeviceTypeSer whenever the LiveData is active and device_type changes. List-valued
 * columns are flattened to strings on write and rebuilt on read by DevicePartsConverters and
 * StringConverters, so each column must use the same converter pair in both directions.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.aldevia.device_manage.db.converter.DevicePartsConverters;
import com.aldevia.device_manage.db.converter.StringConverters;
import com.aldevia.device_manage.ui.ledger.model.DeviceTypeSer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements DeviceTypeDao against one RoomDatabase; the only state shared between calls is the
 * database plus the two reusable statement holders below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceTypeDao_Impl implements DeviceTypeDao {
  // Database every method runs against; it supplies transactions, statement compilation and the
  // invalidation tracker that drives the LiveData results.
  private final RoomDatabase __db;

  // Compiled once and reused by insertAll for every entity in every call; it owns the INSERT OR
  // REPLACE text and the field-to-parameter binding.
  private final EntityInsertionAdapter<DeviceTypeSer> __insertionAdapterOfDeviceTypeSer;

  // Holder for the parameterless DELETE; it hands out one compiled statement at a time and must
  // get it back through release after use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds the write helpers eagerly so no SQL text is assembled on later calls; both capture the
  // same database, so their statements compile against it.
  public DeviceTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Maps one DeviceTypeSer onto the nine positional parameters of the insert; the adapter calls
    // bind once per entity with a fresh or reused statement.
    this.__insertionAdapterOfDeviceTypeSer = new EntityInsertionAdapter<DeviceTypeSer>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row whose key conflicts with an existing row overwrite it instead of
        // failing, so re-inserting the same type refreshes its columns; the column order here
        // fixes the parameter numbers used in bind.
        return "INSERT OR REPLACE INTO `device_type` (`id`,`dsId`,`devSubName`,`devTypeName`,`numType`,`devicePart`,`devAttrIds`,`fullParentIds`,`fullParentNames`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      // Parameter numbers 1 to 9 follow the column list in createQuery exactly; inserting or
      // reordering a column there without renumbering here would store values in the wrong
      // columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceTypeSer value) {
        // A null String field is bound as SQL NULL, because bindString is only called with a
        // non-null value; every nullable text column repeats this pattern.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDsId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDsId());
        }
        if (value.getDevSubName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDevSubName());
        }
        if (value.getDevTypeName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDevTypeName());
        }
        // numType is a primitive int and is widened to a long, so it never takes the NULL branch;
        // for example 3 is stored as the integer 3.
        stmt.bindLong(5, value.getNumType());
        // The devicePart list is collapsed to one string by DevicePartsConverters; a null result
        // from the converter becomes SQL NULL in column 6.
        final String _tmp = DevicePartsConverters.reconvertToString(value.getDevicePart());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        // The remaining three list fields share StringConverters, each reduced to a single string
        // before binding to columns 7, 8 and 9.
        final String _tmp_1 = StringConverters.reconvertToString(value.getDevAttrIds());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        final String _tmp_2 = StringConverters.reconvertToString(value.getFullParentIds());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        final String _tmp_3 = StringConverters.reconvertToString(value.getFullParentNames());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_3);
        }
      }
    };
    // Delete-all statement with no arguments; SharedSQLiteStatement lets repeated calls reuse one
    // compiled statement instead of recompiling the SQL.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM device_type";
        return _query;
      }
    };
  }

  // Writes the whole list in a single transaction, so either every entity is stored or, if one
  // insert throws, none of them are.
  @Override
  public void insertAll(final List<DeviceTypeSer> devTypes) {
    // Room throws here if the current thread is inside a suspending transaction, where a blocking
    // transaction would not be permitted.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes the adapter statement once per element, in list order, so when two
      // elements share a key the later one ends up replacing the earlier.
      __insertionAdapterOfDeviceTypeSer.insert(devTypes);
      // Marks the commit; if insert throws before reaching this line, endTransaction rolls back
      // all rows already written in this call.
      __db.setTransactionSuccessful();
    } finally {
      // Always closes the transaction, committing only when setTransactionSuccessful ran first.
      __db.endTransaction();
    }
  }

  // Empties device_type in one transaction and leaves the table itself in place; observers of the
  // LiveData queries below are notified through the invalidation tracker and re-query.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and given back in the finally block, so the shared
    // statement is returned even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned only after the transaction is closed, so the next caller cannot reuse the
      // statement while this delete is still pending.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Observable list of every row; the query re-runs each time device_type is invalidated while the
  // LiveData has active observers.
  @Override
  public LiveData<List<DeviceTypeSer>> getAllDeviceTypes() {
    final String _sql = "SELECT * FROM device_type";
    // Zero bound arguments; the pooled query object is kept alive by the callable and released
    // only in its finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching only device_type means changes to other tables never trigger a reload; false means
    // the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"device_type"}, false, new Callable<List<DeviceTypeSer>>() {
      @Override
      public List<DeviceTypeSer> call() throws Exception {
        // Runs on Room's query executor rather than the caller's thread; false asks for the cursor
        // as-is without copying it, and null supplies no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run rather than per row, so the SELECT
          // * column order does not matter; a missing column throws instead of mapping garbage.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDsId = CursorUtil.getColumnIndexOrThrow(_cursor, "dsId");
          final int _cursorIndexOfDevSubName = CursorUtil.getColumnIndexOrThrow(_cursor, "devSubName");
          final int _cursorIndexOfDevTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "devTypeName");
          final int _cursorIndexOfNumType = CursorUtil.getColumnIndexOrThrow(_cursor, "numType");
          final int _cursorIndexOfDevicePart = CursorUtil.getColumnIndexOrThrow(_cursor, "devicePart");
          final int _cursorIndexOfDevAttrIds = CursorUtil.getColumnIndexOrThrow(_cursor, "devAttrIds");
          final int _cursorIndexOfFullParentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "fullParentIds");
          final int _cursorIndexOfFullParentNames = CursorUtil.getColumnIndexOrThrow(_cursor, "fullParentNames");
          // Pre-sized to the row count; with no rows the loop never runs and observers receive an
          // empty list, not null.
          final List<DeviceTypeSer> _result = new ArrayList<DeviceTypeSer>(_cursor.getCount());
          // Each iteration builds one fresh DeviceTypeSer, so the emitted list never shares
          // objects with an earlier emission.
          while(_cursor.moveToNext()) {
            final DeviceTypeSer _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // Created through the no-argument constructor and filled entirely by setters, so
            // DeviceTypeSer needs a public empty constructor and a setter for every mapped column.
            _item = new DeviceTypeSer();
            _item.setId(_tmpId);
            final String _tmpDsId;
            if (_cursor.isNull(_cursorIndexOfDsId)) {
              _tmpDsId = null;
            } else {
              _tmpDsId = _cursor.getString(_cursorIndexOfDsId);
            }
            _item.setDsId(_tmpDsId);
            final String _tmpDevSubName;
            if (_cursor.isNull(_cursorIndexOfDevSubName)) {
              _tmpDevSubName = null;
            } else {
              _tmpDevSubName = _cursor.getString(_cursorIndexOfDevSubName);
            }
            _item.setDevSubName(_tmpDevSubName);
            final String _tmpDevTypeName;
            if (_cursor.isNull(_cursorIndexOfDevTypeName)) {
              _tmpDevTypeName = null;
            } else {
              _tmpDevTypeName = _cursor.getString(_cursorIndexOfDevTypeName);
            }
            _item.setDevTypeName(_tmpDevTypeName);
            final int _tmpNumType;
            // Read without a NULL check because numType is an int field with no null state.
            _tmpNumType = _cursor.getInt(_cursorIndexOfNumType);
            _item.setNumType(_tmpNumType);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDevicePart)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDevicePart);
            }
            // The devicePart text, or null when the column is NULL, is rebuilt into the list form
            // that reconvertToString produced on insert.
            _item.setDevicePart(DevicePartsConverters.convertToList(_tmp));
            final List<String> _tmpDevAttrIds;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDevAttrIds)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDevAttrIds);
            }
            // Decoded with the same StringConverters used when the row was written, so the stored
            // text round-trips back to a List<String>.
            _tmpDevAttrIds = StringConverters.convertToList(_tmp_1);
            _item.setDevAttrIds(_tmpDevAttrIds);
            final List<String> _tmpFullParentIds;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFullParentIds)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFullParentIds);
            }
            _tmpFullParentIds = StringConverters.convertToList(_tmp_2);
            _item.setFullParentIds(_tmpFullParentIds);
            final List<String> _tmpFullParentNames;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfFullParentNames)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfFullParentNames);
            }
            _tmpFullParentNames = StringConverters.convertToList(_tmp_3);
            _item.setFullParentNames(_tmpFullParentNames);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping throws, so a converter failure does not leave
          // it open.
          _cursor.close();
        }
      }

      // Returns the pooled query to RoomSQLiteQuery only when this callable is garbage collected,
      // because every re-run of the LiveData needs the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observes rows whose dsId matches any value in systemId; a null list throws at size() before
  // any query is built.
  @Override
  public LiveData<List<DeviceTypeSer>> getDeviceTypeInSysIds(List<String> systemId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM device_type WHERE dsId IN (");
    // The placeholder count equals the list size; for example three ids produce "IN (?,?,?)".
    final int _inputSize = systemId.size();
    // With an empty list the SQL becomes "IN ()", which SQLite treats as false for every row, so
    // the LiveData yields an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    int _argIndex = 1;
    // No other parameters occur in this query, so the statement size is just the number of list
    // entries.
    final int _statementSize = _inputSize + 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _statementSize);
    // Binds the values in list order starting at index 1; for ["a","b"], "a" goes to ?1 and "b" to
    // ?2.
    for (String _item : systemId) {
      // A null element is bound as NULL, and dsId IN (NULL) is never true, so that element matches
      // nothing.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Arguments are bound once here; later changes to the caller's list are not seen by re-runs,
    // which reuse the already bound statement.
    return __db.getInvalidationTracker().createLiveData(new String[]{"device_type"}, false, new Callable<List<DeviceTypeSer>>() {
      @Override
      public List<DeviceTypeSer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDsId = CursorUtil.getColumnIndexOrThrow(_cursor, "dsId");
          final int _cursorIndexOfDevSubName = CursorUtil.getColumnIndexOrThrow(_cursor, "devSubName");
          final int _cursorIndexOfDevTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "devTypeName");
          final int _cursorIndexOfNumType = CursorUtil.getColumnIndexOrThrow(_cursor, "numType");
          final int _cursorIndexOfDevicePart = CursorUtil.getColumnIndexOrThrow(_cursor, "devicePart");
          final int _cursorIndexOfDevAttrIds = CursorUtil.getColumnIndexOrThrow(_cursor, "devAttrIds");
          final int _cursorIndexOfFullParentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "fullParentIds");
          final int _cursorIndexOfFullParentNames = CursorUtil.getColumnIndexOrThrow(_cursor, "fullParentNames");
          // Same row mapping as getAllDeviceTypes, applied only to the rows whose dsId survives
          // the IN filter.
          final List<DeviceTypeSer> _result = new ArrayList<DeviceTypeSer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceTypeSer _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // The loop variable carries the _1 suffix because _item is already taken by the
            // binding loop above.
            _item_1 = new DeviceTypeSer();
            _item_1.setId(_tmpId);
            final String _tmpDsId;
            if (_cursor.isNull(_cursorIndexOfDsId)) {
              _tmpDsId = null;
            } else {
              _tmpDsId = _cursor.getString(_cursorIndexOfDsId);
            }
            _item_1.setDsId(_tmpDsId);
            final String _tmpDevSubName;
            if (_cursor.isNull(_cursorIndexOfDevSubName)) {
              _tmpDevSubName = null;
            } else {
              _tmpDevSubName = _cursor.getString(_cursorIndexOfDevSubName);
            }
            _item_1.setDevSubName(_tmpDevSubName);
            final String _tmpDevTypeName;
            if (_cursor.isNull(_cursorIndexOfDevTypeName)) {
              _tmpDevTypeName = null;
            } else {
              _tmpDevTypeName = _cursor.getString(_cursorIndexOfDevTypeName);
            }
            _item_1.setDevTypeName(_tmpDevTypeName);
            final int _tmpNumType;
            _tmpNumType = _cursor.getInt(_cursorIndexOfNumType);
            _item_1.setNumType(_tmpNumType);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDevicePart)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDevicePart);
            }
            // devicePart is rebuilt with DevicePartsConverters, while the three id and name lists
            // use StringConverters, matching how bind wrote them.
            _item_1.setDevicePart(DevicePartsConverters.convertToList(_tmp));
            final List<String> _tmpDevAttrIds;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDevAttrIds)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDevAttrIds);
            }
            _tmpDevAttrIds = StringConverters.convertToList(_tmp_1);
            _item_1.setDevAttrIds(_tmpDevAttrIds);
            final List<String> _tmpFullParentIds;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFullParentIds)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFullParentIds);
            }
            _tmpFullParentIds = StringConverters.convertToList(_tmp_2);
            _item_1.setFullParentIds(_tmpFullParentIds);
            final List<String> _tmpFullParentNames;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfFullParentNames)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfFullParentNames);
            }
            _tmpFullParentNames = StringConverters.convertToList(_tmp_3);
            _item_1.setFullParentNames(_tmpFullParentNames);
            _result.add(_item_1);
          }
          // Rows come back in whatever order SQLite returns them, because the query has no ORDER
          // BY.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Keeps the bound IN arguments alive for as long as the LiveData can still re-run.
        _statement.release();
      }
    });
  }

  // Returns a list of the rows whose id equals the argument, so the result holds zero or more
  // DeviceTypeSer rather than one part value.
  @Override
  public LiveData<List<DeviceTypeSer>> getDevicePartById(String id) {
    // Compares against id, not dsId; getSingleTypeById uses the same SQL but emits a single object
    // instead of a list.
    final String _sql = "SELECT * FROM device_type WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, and id=NULL is never true, so the LiveData then always yields an
    // empty list.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"device_type"}, false, new Callable<List<DeviceTypeSer>>() {
      @Override
      public List<DeviceTypeSer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDsId = CursorUtil.getColumnIndexOrThrow(_cursor, "dsId");
          final int _cursorIndexOfDevSubName = CursorUtil.getColumnIndexOrThrow(_cursor, "devSubName");
          final int _cursorIndexOfDevTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "devTypeName");
          final int _cursorIndexOfNumType = CursorUtil.getColumnIndexOrThrow(_cursor, "numType");
          final int _cursorIndexOfDevicePart = CursorUtil.getColumnIndexOrThrow(_cursor, "devicePart");
          final int _cursorIndexOfDevAttrIds = CursorUtil.getColumnIndexOrThrow(_cursor, "devAttrIds");
          final int _cursorIndexOfFullParentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "fullParentIds");
          final int _cursorIndexOfFullParentNames = CursorUtil.getColumnIndexOrThrow(_cursor, "fullParentNames");
          // Pre-sized from the cursor; when no row matches, observers get an empty list rather
          // than null.
          final List<DeviceTypeSer> _result = new ArrayList<DeviceTypeSer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceTypeSer _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item = new DeviceTypeSer();
            _item.setId(_tmpId);
            final String _tmpDsId;
            if (_cursor.isNull(_cursorIndexOfDsId)) {
              _tmpDsId = null;
            } else {
              _tmpDsId = _cursor.getString(_cursorIndexOfDsId);
            }
            _item.setDsId(_tmpDsId);
            final String _tmpDevSubName;
            if (_cursor.isNull(_cursorIndexOfDevSubName)) {
              _tmpDevSubName = null;
            } else {
              _tmpDevSubName = _cursor.getString(_cursorIndexOfDevSubName);
            }
            _item.setDevSubName(_tmpDevSubName);
            final String _tmpDevTypeName;
            if (_cursor.isNull(_cursorIndexOfDevTypeName)) {
              _tmpDevTypeName = null;
            } else {
              _tmpDevTypeName = _cursor.getString(_cursorIndexOfDevTypeName);
            }
            _item.setDevTypeName(_tmpDevTypeName);
            final int _tmpNumType;
            _tmpNumType = _cursor.getInt(_cursorIndexOfNumType);
            _item.setNumType(_tmpNumType);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDevicePart)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDevicePart);
            }
            // Each row's part list is decoded here on every re-run, so changing
            // DevicePartsConverters changes what every existing row reads back as.
            _item.setDevicePart(DevicePartsConverters.convertToList(_tmp));
            final List<String> _tmpDevAttrIds;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDevAttrIds)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDevAttrIds);
            }
            _tmpDevAttrIds = StringConverters.convertToList(_tmp_1);
            _item.setDevAttrIds(_tmpDevAttrIds);
            final List<String> _tmpFullParentIds;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFullParentIds)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFullParentIds);
            }
            _tmpFullParentIds = StringConverters.convertToList(_tmp_2);
            _item.setFullParentIds(_tmpFullParentIds);
            final List<String> _tmpFullParentNames;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfFullParentNames)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfFullParentNames);
            }
            _tmpFullParentNames = StringConverters.convertToList(_tmp_3);
            _item.setFullParentNames(_tmpFullParentNames);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed per run; the statement itself stays bound for the next invalidation.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same query and mapping as getAllDeviceTypes; the trailing space in the SQL does not change the
  // result.
  @Override
  public LiveData<List<DeviceTypeSer>> getAllDevicePart() {
    final String _sql = "SELECT * FROM device_type ";
    // No arguments are bound; the query object is sized for zero parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Registers its own observer on device_type, independent of any LiveData returned by
    // getAllDeviceTypes.
    return __db.getInvalidationTracker().createLiveData(new String[]{"device_type"}, false, new Callable<List<DeviceTypeSer>>() {
      @Override
      public List<DeviceTypeSer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDsId = CursorUtil.getColumnIndexOrThrow(_cursor, "dsId");
          final int _cursorIndexOfDevSubName = CursorUtil.getColumnIndexOrThrow(_cursor, "devSubName");
          final int _cursorIndexOfDevTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "devTypeName");
          final int _cursorIndexOfNumType = CursorUtil.getColumnIndexOrThrow(_cursor, "numType");
          final int _cursorIndexOfDevicePart = CursorUtil.getColumnIndexOrThrow(_cursor, "devicePart");
          final int _cursorIndexOfDevAttrIds = CursorUtil.getColumnIndexOrThrow(_cursor, "devAttrIds");
          final int _cursorIndexOfFullParentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "fullParentIds");
          final int _cursorIndexOfFullParentNames = CursorUtil.getColumnIndexOrThrow(_cursor, "fullParentNames");
          final List<DeviceTypeSer> _result = new ArrayList<DeviceTypeSer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceTypeSer _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item = new DeviceTypeSer();
            _item.setId(_tmpId);
            final String _tmpDsId;
            if (_cursor.isNull(_cursorIndexOfDsId)) {
              _tmpDsId = null;
            } else {
              _tmpDsId = _cursor.getString(_cursorIndexOfDsId);
            }
            _item.setDsId(_tmpDsId);
            final String _tmpDevSubName;
            if (_cursor.isNull(_cursorIndexOfDevSubName)) {
              _tmpDevSubName = null;
            } else {
              _tmpDevSubName = _cursor.getString(_cursorIndexOfDevSubName);
            }
            _item.setDevSubName(_tmpDevSubName);
            final String _tmpDevTypeName;
            if (_cursor.isNull(_cursorIndexOfDevTypeName)) {
              _tmpDevTypeName = null;
            } else {
              _tmpDevTypeName = _cursor.getString(_cursorIndexOfDevTypeName);
            }
            _item.setDevTypeName(_tmpDevTypeName);
            final int _tmpNumType;
            _tmpNumType = _cursor.getInt(_cursorIndexOfNumType);
            _item.setNumType(_tmpNumType);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDevicePart)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDevicePart);
            }
            _item.setDevicePart(DevicePartsConverters.convertToList(_tmp));
            final List<String> _tmpDevAttrIds;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDevAttrIds)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDevAttrIds);
            }
            _tmpDevAttrIds = StringConverters.convertToList(_tmp_1);
            _item.setDevAttrIds(_tmpDevAttrIds);
            final List<String> _tmpFullParentIds;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFullParentIds)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFullParentIds);
            }
            _tmpFullParentIds = StringConverters.convertToList(_tmp_2);
            _item.setFullParentIds(_tmpFullParentIds);
            final List<String> _tmpFullParentNames;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfFullParentNames)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfFullParentNames);
            }
            _tmpFullParentNames = StringConverters.convertToList(_tmp_3);
            _item.setFullParentNames(_tmpFullParentNames);
            _result.add(_item);
          }
          // Like the other list queries, this never emits null: at worst an empty list.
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

  // Filters by dsId, or returns every row when _id is null, through the second placeholder.
  @Override
  public LiveData<List<DeviceTypeSer>> getDeviceTypeById(String _id) {
    // Both placeholders receive the same value: with "x", rows whose dsId is "x" match and "x" IS
    // NULL is false; with null, dsId=NULL never matches but NULL IS NULL is true, so all rows are
    // returned.
    final String _sql = "SELECT * FROM device_type WHERE dsId=? OR ? IS NULL";
    // Two slots are reserved because the single Java argument appears twice in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _id);
    }
    // The second binding repeats the first on purpose, so that the IS NULL test sees the same
    // argument as the dsId comparison.
    _argIndex = 2;
    if (_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _id);
    }
    // Re-runs the two-way filter on every change to device_type while observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"device_type"}, false, new Callable<List<DeviceTypeSer>>() {
      @Override
      public List<DeviceTypeSer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDsId = CursorUtil.getColumnIndexOrThrow(_cursor, "dsId");
          final int _cursorIndexOfDevSubName = CursorUtil.getColumnIndexOrThrow(_cursor, "devSubName");
          final int _cursorIndexOfDevTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "devTypeName");
          final int _cursorIndexOfNumType = CursorUtil.getColumnIndexOrThrow(_cursor, "numType");
          final int _cursorIndexOfDevicePart = CursorUtil.getColumnIndexOrThrow(_cursor, "devicePart");
          final int _cursorIndexOfDevAttrIds = CursorUtil.getColumnIndexOrThrow(_cursor, "devAttrIds");
          final int _cursorIndexOfFullParentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "fullParentIds");
          final int _cursorIndexOfFullParentNames = CursorUtil.getColumnIndexOrThrow(_cursor, "fullParentNames");
          // Sized from the cursor count; with a null _id this may be the whole table.
          final List<DeviceTypeSer> _result = new ArrayList<DeviceTypeSer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceTypeSer _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item = new DeviceTypeSer();
            _item.setId(_tmpId);
            final String _tmpDsId;
            if (_cursor.isNull(_cursorIndexOfDsId)) {
              _tmpDsId = null;
            } else {
              _tmpDsId = _cursor.getString(_cursorIndexOfDsId);
            }
            _item.setDsId(_tmpDsId);
            final String _tmpDevSubName;
            if (_cursor.isNull(_cursorIndexOfDevSubName)) {
              _tmpDevSubName = null;
            } else {
              _tmpDevSubName = _cursor.getString(_cursorIndexOfDevSubName);
            }
            _item.setDevSubName(_tmpDevSubName);
            final String _tmpDevTypeName;
            if (_cursor.isNull(_cursorIndexOfDevTypeName)) {
              _tmpDevTypeName = null;
            } else {
              _tmpDevTypeName = _cursor.getString(_cursorIndexOfDevTypeName);
            }
            _item.setDevTypeName(_tmpDevTypeName);
            final int _tmpNumType;
            _tmpNumType = _cursor.getInt(_cursorIndexOfNumType);
            _item.setNumType(_tmpNumType);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDevicePart)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDevicePart);
            }
            _item.setDevicePart(DevicePartsConverters.convertToList(_tmp));
            final List<String> _tmpDevAttrIds;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDevAttrIds)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDevAttrIds);
            }
            _tmpDevAttrIds = StringConverters.convertToList(_tmp_1);
            _item.setDevAttrIds(_tmpDevAttrIds);
            final List<String> _tmpFullParentIds;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFullParentIds)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFullParentIds);
            }
            _tmpFullParentIds = StringConverters.convertToList(_tmp_2);
            _item.setFullParentIds(_tmpFullParentIds);
            final List<String> _tmpFullParentNames;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfFullParentNames)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfFullParentNames);
            }
            _tmpFullParentNames = StringConverters.convertToList(_tmp_3);
            _item.setFullParentNames(_tmpFullParentNames);
            _result.add(_item);
          }
          // Emits the list for both the filtered and the null-argument case; the two are
          // distinguished only by the bound value.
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

  // Emits one DeviceTypeSer for the given id, or null when no row has that id or the id is null.
  @Override
  public LiveData<DeviceTypeSer> getSingleTypeById(String _id) {
    final String _sql = "SELECT * FROM device_type WHERE id=?";
    // One slot for the id; the binding below follows the same null-to-NULL rule as the other
    // queries.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"device_type"}, false, new Callable<DeviceTypeSer>() {
      @Override
      public DeviceTypeSer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDsId = CursorUtil.getColumnIndexOrThrow(_cursor, "dsId");
          final int _cursorIndexOfDevSubName = CursorUtil.getColumnIndexOrThrow(_cursor, "devSubName");
          final int _cursorIndexOfDevTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "devTypeName");
          final int _cursorIndexOfNumType = CursorUtil.getColumnIndexOrThrow(_cursor, "numType");
          final int _cursorIndexOfDevicePart = CursorUtil.getColumnIndexOrThrow(_cursor, "devicePart");
          final int _cursorIndexOfDevAttrIds = CursorUtil.getColumnIndexOrThrow(_cursor, "devAttrIds");
          final int _cursorIndexOfFullParentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "fullParentIds");
          final int _cursorIndexOfFullParentNames = CursorUtil.getColumnIndexOrThrow(_cursor, "fullParentNames");
          final DeviceTypeSer _result;
          // Only the first row is mapped; any further rows with the same id are ignored, and their
          // order is not defined here.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // Built after reading the id column, just as the list queries construct each item
            // after reading its id.
            _result = new DeviceTypeSer();
            _result.setId(_tmpId);
            final String _tmpDsId;
            if (_cursor.isNull(_cursorIndexOfDsId)) {
              _tmpDsId = null;
            } else {
              _tmpDsId = _cursor.getString(_cursorIndexOfDsId);
            }
            _result.setDsId(_tmpDsId);
            final String _tmpDevSubName;
            if (_cursor.isNull(_cursorIndexOfDevSubName)) {
              _tmpDevSubName = null;
            } else {
              _tmpDevSubName = _cursor.getString(_cursorIndexOfDevSubName);
            }
            _result.setDevSubName(_tmpDevSubName);
            final String _tmpDevTypeName;
            if (_cursor.isNull(_cursorIndexOfDevTypeName)) {
              _tmpDevTypeName = null;
            } else {
              _tmpDevTypeName = _cursor.getString(_cursorIndexOfDevTypeName);
            }
            _result.setDevTypeName(_tmpDevTypeName);
            final int _tmpNumType;
            _tmpNumType = _cursor.getInt(_cursorIndexOfNumType);
            _result.setNumType(_tmpNumType);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDevicePart)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDevicePart);
            }
            // Decoding runs only when a row exists, so converters are never called when the result
            // is null.
            _result.setDevicePart(DevicePartsConverters.convertToList(_tmp));
            final List<String> _tmpDevAttrIds;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDevAttrIds)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDevAttrIds);
            }
            _tmpDevAttrIds = StringConverters.convertToList(_tmp_1);
            _result.setDevAttrIds(_tmpDevAttrIds);
            final List<String> _tmpFullParentIds;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFullParentIds)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFullParentIds);
            }
            _tmpFullParentIds = StringConverters.convertToList(_tmp_2);
            _result.setFullParentIds(_tmpFullParentIds);
            final List<String> _tmpFullParentNames;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfFullParentNames)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfFullParentNames);
            }
            _tmpFullParentNames = StringConverters.convertToList(_tmp_3);
            _result.setFullParentNames(_tmpFullParentNames);
          } else {
            // No matching row: observers receive null, so callers must handle a null value from
            // this LiveData.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is collected, after which the LiveData cannot re-run the
        // query.
        _statement.release();
      }
    });
  }

  // Returns an empty list because no converter instances are handed in; DevicePartsConverters and
  // StringConverters are called through static methods in bind and in the read mappings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
