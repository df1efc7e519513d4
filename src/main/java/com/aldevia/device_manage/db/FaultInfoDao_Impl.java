/*
 * Stores and reads FaultData rows in the tb_fault table through Room. Writes go through two
 * reusable statements built once in the constructor: a batch upsert run inside one transaction,
 * and a delete filtered by faultType. Each read binds its arguments into a pooled RoomSQLiteQuery
 * and hands a Callable to the invalidation tracker. The tracker returns LiveData that re-runs the
 * query when tb_fault changes while it is observed; each run opens a cursor, copies every column
 * into a new FaultData and closes the cursor. The faultReasons list passes through
 * FaultReasonConverters both ways: flattened to a string on write and rebuilt on read.
 */
package com.aldevia.device_manage.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.aldevia.device_manage.db.converter.FaultReasonConverters;
import com.aldevia.device_manage.ui.knowledge.model.FaultData;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class FaultInfoDao_Impl implements FaultInfoDao {
  /**
   * The database that every statement, query and transaction in this class runs against; it is set
   * once in the constructor and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Upsert helper whose INSERT is compiled once and reused; insert calls bind below once for each
   * FaultData it is given.
   */
  private final EntityInsertionAdapter<FaultData> __insertionAdapterOfFaultData;

  /**
   * Reusable DELETE statement; each use must acquire it, bind the faultType and release it
   * afterwards, as deleteFaultData does, so the compiled statement can serve the next call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFaultData;

  /**
   * Only builds the two statement holders; neither compiles its SQL until first used, so
   * construction touches nothing in the database.
   */
  public FaultInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFaultData = new EntityInsertionAdapter<FaultData>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder numbers used in bind, so a column added or
        // moved must be matched there. OR REPLACE means a row that clashes on a primary or unique
        // key is removed and the new one written, instead of the insert failing.
        return "INSERT OR REPLACE INTO `tb_fault` (`id`,`faultReasonId`,`title`,`name`,`dtId`,`dpId`,`faultType`,`faultReasons`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FaultData value) {
        // Each nullable string field is bound as SQL NULL when absent, because bindString does not
        // accept a null value.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getFaultReasonId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFaultReasonId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getDtId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDtId());
        }
        if (value.getDpId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDpId());
        }
        // faultType is a primitive int, so it is always bound as a number and never as NULL.
        stmt.bindLong(7, value.getFaultType());
        // The whole faultReasons list is stored in one column as the converter's string; if the
        // converter returns null the column is written as NULL.
        final String _tmp = FaultReasonConverters.reconvertToString(value.getFaultReasons());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteFaultData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row with the bound faultType; a value that no row has deletes nothing and
        // raises no error.
        final String _query = "DELETE FROM tb_fault WHERE faultType=?";
        return _query;
      }
    };
  }

  /**
   * Writes the whole list in one transaction, so either every row is stored or, if any insert
   * throws, endTransaction rolls all of them back. An empty list still opens and commits an empty
   * transaction.
   */
  @Override
  public void insertAll(List<FaultData> list) {
    // Room's guard that throws if this blocking call is made while a coroutine-based transaction
    // holds the database from another context, so the write cannot slip outside that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFaultData.insert(list);
      // Marking success before endTransaction is what makes endTransaction commit; an exception
      // skips this line and the finally block rolls the transaction back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Clears one faultType at a time; for example deleteFaultData(2) removes every row that
   * getAllFaultReasons would emit, and its observers then receive the smaller list.
   */
  @Override
  public void deleteFaultData(int faultType) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement; the release in finally returns it even when the
    // delete throws, so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFaultData.acquire();
    int _argIndex = 1;
    // Binding only touches the statement object, so it can happen before the transaction begins.
    _stmt.bindLong(_argIndex, faultType);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after endTransaction so the bound statement stays in use until the work is
      // done.
      __preparedStmtOfDeleteFaultData.release(_stmt);
    }
  }

  /**
   * Filters by dtId and dpId, where a null argument switches that filter off; for example ("a",
   * null) yields every row whose dtId is a whatever its dpId, and (null, null) yields the whole
   * table.
   */
  @Override
  public LiveData<List<FaultData>> getFaultPhenomenon(String dtId, String dp) {
    // Each parameter fills two placeholders, one for the equality test and one for the IS NULL
    // test, which is why two parameters need four bound arguments.
    final String _sql = "SELECT * FROM tb_fault WHERE  (dtId=? OR ? IS NULL) AND (dpId=? OR ? IS NULL)";
    // The query object comes from a shared pool and is kept by the Callable below for as long as
    // the LiveData lives, not only for one run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (dtId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dtId);
    }
    // The same dtId is bound again for the IS NULL test; the two bindings must stay equal or the
    // filter would compare one value and null-check another.
    _argIndex = 2;
    if (dtId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dtId);
    }
    _argIndex = 3;
    if (dp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dp);
    }
    _argIndex = 4;
    if (dp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dp);
    }
    // The false argument means each run is not wrapped in a transaction. The tracker calls call on
    // a background thread whenever tb_fault changes while the LiveData is observed, and posts the
    // new list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tb_fault"}, false, new Callable<List<FaultData>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<FaultData> call() throws Exception {
        // Passing false reads the cursor directly instead of copying it into memory first; no
        // cancellation signal is supplied.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run; if the table lacks any of these
          // columns this throws, so the schema and these names must agree.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFaultReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "faultReasonId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDtId = CursorUtil.getColumnIndexOrThrow(_cursor, "dtId");
          final int _cursorIndexOfDpId = CursorUtil.getColumnIndexOrThrow(_cursor, "dpId");
          final int _cursorIndexOfFaultType = CursorUtil.getColumnIndexOrThrow(_cursor, "faultType");
          final int _cursorIndexOfFaultReasons = CursorUtil.getColumnIndexOrThrow(_cursor, "faultReasons");
          // Pre-sized to the row count; a query with no matches gives an empty list, never null.
          final List<FaultData> _result = new ArrayList<FaultData>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once and stops
          // after the last.
          while(_cursor.moveToNext()) {
            final FaultData _item;
            _item = new FaultData();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpFaultReasonId;
            if (_cursor.isNull(_cursorIndexOfFaultReasonId)) {
              _tmpFaultReasonId = null;
            } else {
              _tmpFaultReasonId = _cursor.getString(_cursorIndexOfFaultReasonId);
            }
            _item.setFaultReasonId(_tmpFaultReasonId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpDtId;
            if (_cursor.isNull(_cursorIndexOfDtId)) {
              _tmpDtId = null;
            } else {
              _tmpDtId = _cursor.getString(_cursorIndexOfDtId);
            }
            _item.setDtId(_tmpDtId);
            final String _tmpDpId;
            if (_cursor.isNull(_cursorIndexOfDpId)) {
              _tmpDpId = null;
            } else {
              _tmpDpId = _cursor.getString(_cursorIndexOfDpId);
            }
            _item.setDpId(_tmpDpId);
            final int _tmpFaultType;
            // faultType is read with getInt without the NULL check the string columns get.
            _tmpFaultType = _cursor.getInt(_cursorIndexOfFaultType);
            _item.setFaultType(_tmpFaultType);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFaultReasons)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFaultReasons);
            }
            // The raw string, or null for a NULL column, goes to the converter, and whatever list
            // it returns is stored on the item unchanged.
            _item.setFaultReasons(FaultReasonConverters.convertToList(_tmp));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so a mapping error does not leak the cursor; the pooled query itself
          // stays open for the next run.
          _cursor.close();
        }
      }
    });
  }

  /**
   * Matches dtId exactly and has no IS NULL branch, so a null dtId binds NULL and, because NULL =
   * NULL is not true in SQL, the list is empty.
   */
  @Override
  public LiveData<List<FaultData>> getPhenomenonByDtId(String dtId) {
    final String _sql = "SELECT * FROM tb_fault WHERE dtId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (dtId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dtId);
    }
    // Observation, pooled-query release and row mapping are the same as in getFaultPhenomenon;
    // only the bound query differs.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tb_fault"}, false, new Callable<List<FaultData>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<FaultData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFaultReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "faultReasonId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDtId = CursorUtil.getColumnIndexOrThrow(_cursor, "dtId");
          final int _cursorIndexOfDpId = CursorUtil.getColumnIndexOrThrow(_cursor, "dpId");
          final int _cursorIndexOfFaultType = CursorUtil.getColumnIndexOrThrow(_cursor, "faultType");
          final int _cursorIndexOfFaultReasons = CursorUtil.getColumnIndexOrThrow(_cursor, "faultReasons");
          final List<FaultData> _result = new ArrayList<FaultData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FaultData _item;
            _item = new FaultData();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpFaultReasonId;
            if (_cursor.isNull(_cursorIndexOfFaultReasonId)) {
              _tmpFaultReasonId = null;
            } else {
              _tmpFaultReasonId = _cursor.getString(_cursorIndexOfFaultReasonId);
            }
            _item.setFaultReasonId(_tmpFaultReasonId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpDtId;
            if (_cursor.isNull(_cursorIndexOfDtId)) {
              _tmpDtId = null;
            } else {
              _tmpDtId = _cursor.getString(_cursorIndexOfDtId);
            }
            _item.setDtId(_tmpDtId);
            final String _tmpDpId;
            if (_cursor.isNull(_cursorIndexOfDpId)) {
              _tmpDpId = null;
            } else {
              _tmpDpId = _cursor.getString(_cursorIndexOfDpId);
            }
            _item.setDpId(_tmpDpId);
            final int _tmpFaultType;
            _tmpFaultType = _cursor.getInt(_cursorIndexOfFaultType);
            _item.setFaultType(_tmpFaultType);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFaultReasons)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFaultReasons);
            }
            _item.setFaultReasons(FaultReasonConverters.convertToList(_tmp));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Emits every row whose faultType is 2; there are no arguments to bind.
   */
  @Override
  public LiveData<List<FaultData>> getAllFaultReasons() {
    final String _sql = "SELECT * FROM tb_fault WHERE faultType = 2";
    // Even with zero arguments the query comes from the pool and is returned by finalize, as in
    // the other reads.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"tb_fault"}, false, new Callable<List<FaultData>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<FaultData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFaultReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "faultReasonId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDtId = CursorUtil.getColumnIndexOrThrow(_cursor, "dtId");
          final int _cursorIndexOfDpId = CursorUtil.getColumnIndexOrThrow(_cursor, "dpId");
          final int _cursorIndexOfFaultType = CursorUtil.getColumnIndexOrThrow(_cursor, "faultType");
          final int _cursorIndexOfFaultReasons = CursorUtil.getColumnIndexOrThrow(_cursor, "faultReasons");
          final List<FaultData> _result = new ArrayList<FaultData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FaultData _item;
            _item = new FaultData();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpFaultReasonId;
            if (_cursor.isNull(_cursorIndexOfFaultReasonId)) {
              _tmpFaultReasonId = null;
            } else {
              _tmpFaultReasonId = _cursor.getString(_cursorIndexOfFaultReasonId);
            }
            _item.setFaultReasonId(_tmpFaultReasonId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpDtId;
            if (_cursor.isNull(_cursorIndexOfDtId)) {
              _tmpDtId = null;
            } else {
              _tmpDtId = _cursor.getString(_cursorIndexOfDtId);
            }
            _item.setDtId(_tmpDtId);
            final String _tmpDpId;
            if (_cursor.isNull(_cursorIndexOfDpId)) {
              _tmpDpId = null;
            } else {
              _tmpDpId = _cursor.getString(_cursorIndexOfDpId);
            }
            _item.setDpId(_tmpDpId);
            final int _tmpFaultType;
            _tmpFaultType = _cursor.getInt(_cursorIndexOfFaultType);
            _item.setFaultType(_tmpFaultType);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFaultReasons)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFaultReasons);
            }
            _item.setFaultReasons(FaultReasonConverters.convertToList(_tmp));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Same as getAllFaultReasons, but for rows whose faultType is 1.
   */
  @Override
  public LiveData<List<FaultData>> getAllFaultPhenomenons() {
    final String _sql = "SELECT * FROM tb_fault WHERE faultType = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"tb_fault"}, false, new Callable<List<FaultData>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<FaultData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFaultReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "faultReasonId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDtId = CursorUtil.getColumnIndexOrThrow(_cursor, "dtId");
          final int _cursorIndexOfDpId = CursorUtil.getColumnIndexOrThrow(_cursor, "dpId");
          final int _cursorIndexOfFaultType = CursorUtil.getColumnIndexOrThrow(_cursor, "faultType");
          final int _cursorIndexOfFaultReasons = CursorUtil.getColumnIndexOrThrow(_cursor, "faultReasons");
          final List<FaultData> _result = new ArrayList<FaultData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FaultData _item;
            _item = new FaultData();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpFaultReasonId;
            if (_cursor.isNull(_cursorIndexOfFaultReasonId)) {
              _tmpFaultReasonId = null;
            } else {
              _tmpFaultReasonId = _cursor.getString(_cursorIndexOfFaultReasonId);
            }
            _item.setFaultReasonId(_tmpFaultReasonId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpDtId;
            if (_cursor.isNull(_cursorIndexOfDtId)) {
              _tmpDtId = null;
            } else {
              _tmpDtId = _cursor.getString(_cursorIndexOfDtId);
            }
            _item.setDtId(_tmpDtId);
            final String _tmpDpId;
            if (_cursor.isNull(_cursorIndexOfDpId)) {
              _tmpDpId = null;
            } else {
              _tmpDpId = _cursor.getString(_cursorIndexOfDpId);
            }
            _item.setDpId(_tmpDpId);
            final int _tmpFaultType;
            _tmpFaultType = _cursor.getInt(_cursorIndexOfFaultType);
            _item.setFaultType(_tmpFaultType);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFaultReasons)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFaultReasons);
            }
            _item.setFaultReasons(FaultReasonConverters.convertToList(_tmp));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Rows of faultType 2 whose faultReasonId equals id; a null id matches nothing, for the same
   * NULL-comparison reason as in getPhenomenonByDtId.
   */
  @Override
  public LiveData<List<FaultData>> getFaultReasons(String id) {
    final String _sql = "SELECT * FROM tb_fault WHERE faultType = 2 AND faultReasonId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"tb_fault"}, false, new Callable<List<FaultData>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<FaultData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFaultReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "faultReasonId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDtId = CursorUtil.getColumnIndexOrThrow(_cursor, "dtId");
          final int _cursorIndexOfDpId = CursorUtil.getColumnIndexOrThrow(_cursor, "dpId");
          final int _cursorIndexOfFaultType = CursorUtil.getColumnIndexOrThrow(_cursor, "faultType");
          final int _cursorIndexOfFaultReasons = CursorUtil.getColumnIndexOrThrow(_cursor, "faultReasons");
          final List<FaultData> _result = new ArrayList<FaultData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FaultData _item;
            _item = new FaultData();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpFaultReasonId;
            if (_cursor.isNull(_cursorIndexOfFaultReasonId)) {
              _tmpFaultReasonId = null;
            } else {
              _tmpFaultReasonId = _cursor.getString(_cursorIndexOfFaultReasonId);
            }
            _item.setFaultReasonId(_tmpFaultReasonId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpDtId;
            if (_cursor.isNull(_cursorIndexOfDtId)) {
              _tmpDtId = null;
            } else {
              _tmpDtId = _cursor.getString(_cursorIndexOfDtId);
            }
            _item.setDtId(_tmpDtId);
            final String _tmpDpId;
            if (_cursor.isNull(_cursorIndexOfDpId)) {
              _tmpDpId = null;
            } else {
              _tmpDpId = _cursor.getString(_cursorIndexOfDpId);
            }
            _item.setDpId(_tmpDpId);
            final int _tmpFaultType;
            _tmpFaultType = _cursor.getInt(_cursorIndexOfFaultType);
            _item.setFaultType(_tmpFaultType);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFaultReasons)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFaultReasons);
            }
            _item.setFaultReasons(FaultReasonConverters.convertToList(_tmp));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Observes one row by id; the emitted value is null when no matching row exists, so observers
   * must handle null.
   */
  @Override
  public LiveData<FaultData> getPhenomenonById(String id) {
    // Because faultType is also tested, an id that belongs to a row of another type also yields
    // null.
    final String _sql = "SELECT * FROM tb_fault WHERE faultType = 1 AND id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Typed to a single FaultData rather than a list; the lookup still re-runs after any change to
    // tb_fault, even one to unrelated rows.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tb_fault"}, false, new Callable<FaultData>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public FaultData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFaultReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "faultReasonId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDtId = CursorUtil.getColumnIndexOrThrow(_cursor, "dtId");
          final int _cursorIndexOfDpId = CursorUtil.getColumnIndexOrThrow(_cursor, "dpId");
          final int _cursorIndexOfFaultType = CursorUtil.getColumnIndexOrThrow(_cursor, "faultType");
          final int _cursorIndexOfFaultReasons = CursorUtil.getColumnIndexOrThrow(_cursor, "faultReasons");
          final FaultData _result;
          // Only the first row is read; if several rows share the id, the rest are ignored.
          if(_cursor.moveToFirst()) {
            _result = new FaultData();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpFaultReasonId;
            if (_cursor.isNull(_cursorIndexOfFaultReasonId)) {
              _tmpFaultReasonId = null;
            } else {
              _tmpFaultReasonId = _cursor.getString(_cursorIndexOfFaultReasonId);
            }
            _result.setFaultReasonId(_tmpFaultReasonId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _result.setTitle(_tmpTitle);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final String _tmpDtId;
            if (_cursor.isNull(_cursorIndexOfDtId)) {
              _tmpDtId = null;
            } else {
              _tmpDtId = _cursor.getString(_cursorIndexOfDtId);
            }
            _result.setDtId(_tmpDtId);
            final String _tmpDpId;
            if (_cursor.isNull(_cursorIndexOfDpId)) {
              _tmpDpId = null;
            } else {
              _tmpDpId = _cursor.getString(_cursorIndexOfDpId);
            }
            _result.setDpId(_tmpDpId);
            final int _tmpFaultType;
            _tmpFaultType = _cursor.getInt(_cursorIndexOfFaultType);
            _result.setFaultType(_tmpFaultType);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFaultReasons)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFaultReasons);
            }
            _result.setFaultReasons(FaultReasonConverters.convertToList(_tmp));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Tells Room that no type-converter instances have to be supplied for this DAO; the converters
   * used above are called statically.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
