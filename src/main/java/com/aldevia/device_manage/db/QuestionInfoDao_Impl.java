/*
 * Stores and reads knowledge question records in the SQLite table question_info through Room,
 * mapping each row to a QuestionInfo and back. Writes go through one INSERT OR REPLACE adapter and
 * three shared DELETE statements. Each write runs inside its own transaction on the database
 * handle passed to the constructor. Most reads return LiveData built by the invalidation tracker,
 * so their query runs when observed and again after any change to question_info.
 * getListByCondition and getAllCount instead query at once on the calling thread and return plain
 * values. Each QuestionInfo read copies all fourteen columns the same way, passing q_label text
 * through QuestionLableConverters and turning the integer offline column into a boolean.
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

import com.aldevia.device_manage.db.converter.QuestionLableConverters;
import com.aldevia.device_manage.ui.knowledge.model.KnowledgeEntry;
import com.aldevia.device_manage.ui.knowledge.model.QuestionInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements QuestionInfoDao against one RoomDatabase. The adapter and the three shared statements
 * are built once in the constructor and reused by every call on this instance. Read queries are
 * built per call, because their bind arguments, and for two methods the SQL text itself, depend on
 * the parameters.
 */
@SuppressWarnings("unchecked")
public final class QuestionInfoDao_Impl implements QuestionInfoDao {
  /**
   * Database handle used for transactions, direct queries and the invalidation tracker that drives
   * every LiveData result; all statements below are created against it.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the insert SQL once and binds a QuestionInfo into its fourteen placeholders; insert
   * and insertAll both run it.
   */
  private final EntityInsertionAdapter<QuestionInfo> __insertionAdapterOfQuestionInfo;

  /**
   * Reusable compiled statement that empties the whole table; only deleteAll acquires it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable statement for deleting one dataType's rows while keeping rows marked offline; it
   * needs its single placeholder bound on each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteData;

  /**
   * Reusable statement that removes rows whose offline column is non-zero, the rows deleteData
   * leaves behind.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOfflineData;

  /**
   * Only builds the statement holders; no SQL runs until a DAO method is called, so constructing
   * this object touches no table.
   */
  public QuestionInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestionInfo = new EntityInsertionAdapter<QuestionInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row whose key collides with an existing one delete that row and take
        // its place, so re-inserting a record with the same _id overwrites it rather than failing.
        // The column order here fixes the bind indexes 1 to 14 used below, and both lists must
        // change together.
        return "INSERT OR REPLACE INTO `question_info` (`_id`,`dt_id`,`dp_id`,`qf_id`,`qfr_id`,`ts_id`,`d_device_part_name`,`device_type_name`,`q_label`,`q_title`,`q_content`,`update_time`,`dataType`,`offline`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionInfo value) {
        // Every nullable String field follows this pattern: a null getter result is bound as SQL
        // NULL, anything else as text, so a null field is stored as NULL and not as the word null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDeviceTypeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceTypeId());
        }
        if (value.getDevicePartId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDevicePartId());
        }
        if (value.getQfId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQfId());
        }
        if (value.getFaultReasonId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFaultReasonId());
        }
        if (value.getTsId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTsId());
        }
        if (value.getDevicePartName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDevicePartName());
        }
        if (value.getDeviceTypeName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeviceTypeName());
        }
        // The labels object is stored as a single text column; whatever string the converter
        // returns is bound at index 9, and a null from it becomes SQL NULL.
        final String _tmp = QuestionLableConverters.reconvertToString(value.getLables());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        if (value.getTitle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getContent());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUpdateTime());
        }
        // dataType is a primitive int, so it is always bound and never NULL; the read queries
        // filter on it as 1 or 2.
        stmt.bindLong(13, value.getDataType());
        // SQLite has no boolean type, so offline is stored as 1 for true and 0 for false. The
        // queries below rely on this: WHERE offline matches 1, and offline<>1 matches 0.
        final int _tmp_1 = value.isOffline() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row goes regardless of dataType or offline.
        final String _query = "DELETE FROM question_info";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps rows stored with offline=1. For example, with dataType bound to 2, a dataType-2
        // row with offline 0 is removed while a dataType-2 row with offline 1 stays.
        final String _query = "DELETE FROM question_info WHERE dataType=? AND offline<>1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOfflineData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The bare column as a condition is true for any non-zero value, which under the insert
        // binding means rows saved with isOffline true.
        final String _query = "DELETE  FROM question_info WHERE offline ";
        return _query;
      }
    };
  }

  @Override
  public Long insert(final QuestionInfo info) {
    // Throws if the caller sits inside a suspending coroutine transaction, where a blocking
    // transaction on this thread could deadlock with the suspended one.
    __db.assertNotSuspendingTransaction();
    // Wrapping a single insert in a transaction keeps the REPLACE delete-and-insert pair atomic.
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row. With REPLACE, an overwritten record gets a
      // new row id, not necessarily the old one.
      long _result = __insertionAdapterOfQuestionInfo.insertAndReturnId(info);
      // Marks the work for commit; if the insert throws, this line is skipped and the finally
      // block rolls the transaction back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always runs, so the transaction is closed on success and on failure alike; it commits only
      // if setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<QuestionInfo> question) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned list holds one row id per input record in the same order. For three records,
      // the result has three ids, and the second id belongs to the second record.
      List<Long> _result = __insertionAdapterOfQuestionInfo.insertAndReturnIdsList(question);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and must be released in the
    // finally block, or later calls cannot reuse the compiled statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns how many rows were deleted; an already empty table gives 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after the transaction ends so the bound statement is never handed out while still
      // in use.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteData(final int datType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteData.acquire();
    int _argIndex = 1;
    // The argument is bound on each call because the shared statement keeps no value from one use
    // to the next that this code relies on.
    _stmt.bindLong(_argIndex, datType);
    __db.beginTransaction();
    try {
      // The affected-row count is dropped; callers wanting a count would have to query first.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteData.release(_stmt);
    }
  }

  @Override
  public void deleteOfflineData() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOfflineData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release happens even if the delete throws, keeping the shared statement available to later
      // calls.
      __preparedStmtOfDeleteOfflineData.release(_stmt);
    }
  }

  @Override
  public LiveData<List<QuestionInfo>> getAll() {
    final String _sql = "SELECT * FROM question_info";
    // Zero bind arguments, since the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list tells the tracker which writes should rerun the callable. The false flag
    // means the query is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"question_info"}, false, new Callable<List<QuestionInfo>>() {
      @Override
      public List<QuestionInfo> call() throws Exception {
        // Runs the query on each invalidation; the false argument skips any cursor copy, and the
        // null means no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, so a renamed or missing column
          // throws here before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfDeviceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_id");
          final int _cursorIndexOfDevicePartId = CursorUtil.getColumnIndexOrThrow(_cursor, "dp_id");
          final int _cursorIndexOfQfId = CursorUtil.getColumnIndexOrThrow(_cursor, "qf_id");
          final int _cursorIndexOfFaultReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "qfr_id");
          final int _cursorIndexOfTsId = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_id");
          final int _cursorIndexOfDevicePartName = CursorUtil.getColumnIndexOrThrow(_cursor, "d_device_part_name");
          final int _cursorIndexOfDeviceTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type_name");
          final int _cursorIndexOfLables = CursorUtil.getColumnIndexOrThrow(_cursor, "q_label");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "q_title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "q_content");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
          final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "offline");
          // The list is sized from the cursor row count, so it is empty and not null when the
          // table has no rows.
          final List<QuestionInfo> _result = new ArrayList<QuestionInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QuestionInfo _item;
            _item = new QuestionInfo();
            final String _tmpId;
            // NULL columns are mapped to null explicitly, so a missing value reaches the setter as
            // null rather than as an empty string.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpDeviceTypeId;
            if (_cursor.isNull(_cursorIndexOfDeviceTypeId)) {
              _tmpDeviceTypeId = null;
            } else {
              _tmpDeviceTypeId = _cursor.getString(_cursorIndexOfDeviceTypeId);
            }
            _item.setDeviceTypeId(_tmpDeviceTypeId);
            final String _tmpDevicePartId;
            if (_cursor.isNull(_cursorIndexOfDevicePartId)) {
              _tmpDevicePartId = null;
            } else {
              _tmpDevicePartId = _cursor.getString(_cursorIndexOfDevicePartId);
            }
            _item.setDevicePartId(_tmpDevicePartId);
            final String _tmpQfId;
            if (_cursor.isNull(_cursorIndexOfQfId)) {
              _tmpQfId = null;
            } else {
              _tmpQfId = _cursor.getString(_cursorIndexOfQfId);
            }
            _item.setQfId(_tmpQfId);
            final String _tmpFaultReasonId;
            if (_cursor.isNull(_cursorIndexOfFaultReasonId)) {
              _tmpFaultReasonId = null;
            } else {
              _tmpFaultReasonId = _cursor.getString(_cursorIndexOfFaultReasonId);
            }
            _item.setFaultReasonId(_tmpFaultReasonId);
            final String _tmpTsId;
            if (_cursor.isNull(_cursorIndexOfTsId)) {
              _tmpTsId = null;
            } else {
              _tmpTsId = _cursor.getString(_cursorIndexOfTsId);
            }
            _item.setTsId(_tmpTsId);
            final String _tmpDevicePartName;
            if (_cursor.isNull(_cursorIndexOfDevicePartName)) {
              _tmpDevicePartName = null;
            } else {
              _tmpDevicePartName = _cursor.getString(_cursorIndexOfDevicePartName);
            }
            _item.setDevicePartName(_tmpDevicePartName);
            final String _tmpDeviceTypeName;
            if (_cursor.isNull(_cursorIndexOfDeviceTypeName)) {
              _tmpDeviceTypeName = null;
            } else {
              _tmpDeviceTypeName = _cursor.getString(_cursorIndexOfDeviceTypeName);
            }
            _item.setDeviceTypeName(_tmpDeviceTypeName);
            // The raw label text is read first, possibly as null, and then handed to the converter
            // to rebuild the labels object.
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLables)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLables);
            }
            final KnowledgeEntry.FaultReason _tmpLables;
            // The converter receives null when q_label is NULL, so its handling of null decides
            // what getLables returns for such rows.
            _tmpLables = QuestionLableConverters.convertToList(_tmp);
            _item.setLables(_tmpLables);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item.setContent(_tmpContent);
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            _item.setUpdateTime(_tmpUpdateTime);
            final int _tmpDataType;
            // getInt returns 0 for a NULL dataType, so the item never gets a null dataType.
            _tmpDataType = _cursor.getInt(_cursorIndexOfDataType);
            _item.setDataType(_tmpDataType);
            final boolean _tmpOffline;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOffline);
            // Any non-zero stored value reads back as offline true; only 0 or NULL read as false.
            _tmpOffline = _tmp_1 != 0;
            _item.setOffline(_tmpOffline);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, including when mapping throws, so repeated
          // invalidations do not leak cursors.
          _cursor.close();
        }
      }

      // The query object is reused by every rerun of this callable, so it is released only when
      // the callable itself is garbage collected and not after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<QuestionInfo>> getDataPager(final int dataType, final boolean offline,
      final int start, final int pageSize) {
    // LIMIT ?,? takes an offset and then a count. For example, start 20 and pageSize 10 skip 20
    // matching rows and return up to the next 10. There is no ORDER BY, so a page holds rows in
    // the order SQLite yields them.
    final String _sql = "SELECT * FROM question_info WHERE dataType=? AND offline=? LIMIT ?,? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dataType);
    _argIndex = 2;
    // The flag is turned into 1 or 0 to match how insert stores offline, so true selects rows
    // saved as offline.
    final int _tmp = offline ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    // start is the number of rows to skip, not a page number. A caller paging by page index must
    // multiply by pageSize itself, as in page 3 of size 10 giving start 20.
    _statement.bindLong(_argIndex, start);
    _argIndex = 4;
    // SQLite treats a negative count as no limit, so a pageSize below zero returns every row from
    // the offset on.
    _statement.bindLong(_argIndex, pageSize);
    return __db.getInvalidationTracker().createLiveData(new String[]{"question_info"}, false, new Callable<List<QuestionInfo>>() {
      @Override
      public List<QuestionInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfDeviceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_id");
          final int _cursorIndexOfDevicePartId = CursorUtil.getColumnIndexOrThrow(_cursor, "dp_id");
          final int _cursorIndexOfQfId = CursorUtil.getColumnIndexOrThrow(_cursor, "qf_id");
          final int _cursorIndexOfFaultReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "qfr_id");
          final int _cursorIndexOfTsId = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_id");
          final int _cursorIndexOfDevicePartName = CursorUtil.getColumnIndexOrThrow(_cursor, "d_device_part_name");
          final int _cursorIndexOfDeviceTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type_name");
          final int _cursorIndexOfLables = CursorUtil.getColumnIndexOrThrow(_cursor, "q_label");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "q_title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "q_content");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
          final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "offline");
          final List<QuestionInfo> _result = new ArrayList<QuestionInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QuestionInfo _item;
            _item = new QuestionInfo();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpDeviceTypeId;
            if (_cursor.isNull(_cursorIndexOfDeviceTypeId)) {
              _tmpDeviceTypeId = null;
            } else {
              _tmpDeviceTypeId = _cursor.getString(_cursorIndexOfDeviceTypeId);
            }
            _item.setDeviceTypeId(_tmpDeviceTypeId);
            final String _tmpDevicePartId;
            if (_cursor.isNull(_cursorIndexOfDevicePartId)) {
              _tmpDevicePartId = null;
            } else {
              _tmpDevicePartId = _cursor.getString(_cursorIndexOfDevicePartId);
            }
            _item.setDevicePartId(_tmpDevicePartId);
            final String _tmpQfId;
            if (_cursor.isNull(_cursorIndexOfQfId)) {
              _tmpQfId = null;
            } else {
              _tmpQfId = _cursor.getString(_cursorIndexOfQfId);
            }
            _item.setQfId(_tmpQfId);
            final String _tmpFaultReasonId;
            if (_cursor.isNull(_cursorIndexOfFaultReasonId)) {
              _tmpFaultReasonId = null;
            } else {
              _tmpFaultReasonId = _cursor.getString(_cursorIndexOfFaultReasonId);
            }
            _item.setFaultReasonId(_tmpFaultReasonId);
            final String _tmpTsId;
            if (_cursor.isNull(_cursorIndexOfTsId)) {
              _tmpTsId = null;
            } else {
              _tmpTsId = _cursor.getString(_cursorIndexOfTsId);
            }
            _item.setTsId(_tmpTsId);
            final String _tmpDevicePartName;
            if (_cursor.isNull(_cursorIndexOfDevicePartName)) {
              _tmpDevicePartName = null;
            } else {
              _tmpDevicePartName = _cursor.getString(_cursorIndexOfDevicePartName);
            }
            _item.setDevicePartName(_tmpDevicePartName);
            final String _tmpDeviceTypeName;
            if (_cursor.isNull(_cursorIndexOfDeviceTypeName)) {
              _tmpDeviceTypeName = null;
            } else {
              _tmpDeviceTypeName = _cursor.getString(_cursorIndexOfDeviceTypeName);
            }
            _item.setDeviceTypeName(_tmpDeviceTypeName);
            // Same label conversion as getAll; the variable name differs only because _tmp is
            // already taken in this method by the bound offline value.
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLables)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfLables);
            }
            final KnowledgeEntry.FaultReason _tmpLables;
            _tmpLables = QuestionLableConverters.convertToList(_tmp_2);
            _item.setLables(_tmpLables);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item.setContent(_tmpContent);
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            _item.setUpdateTime(_tmpUpdateTime);
            final int _tmpDataType;
            _tmpDataType = _cursor.getInt(_cursorIndexOfDataType);
            _item.setDataType(_tmpDataType);
            final boolean _tmpOffline;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOffline);
            _tmpOffline = _tmp_1 != 0;
            _item.setOffline(_tmpOffline);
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

  @Override
  public LiveData<List<QuestionInfo>> getAllOfflineData() {
    // Unlike getDataPager, this tests the column for truth instead of comparing with a bound
    // value, so any non-zero offline qualifies.
    final String _sql = "SELECT * FROM question_info WHERE offline";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"question_info"}, false, new Callable<List<QuestionInfo>>() {
      @Override
      public List<QuestionInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfDeviceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_id");
          final int _cursorIndexOfDevicePartId = CursorUtil.getColumnIndexOrThrow(_cursor, "dp_id");
          final int _cursorIndexOfQfId = CursorUtil.getColumnIndexOrThrow(_cursor, "qf_id");
          final int _cursorIndexOfFaultReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "qfr_id");
          final int _cursorIndexOfTsId = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_id");
          final int _cursorIndexOfDevicePartName = CursorUtil.getColumnIndexOrThrow(_cursor, "d_device_part_name");
          final int _cursorIndexOfDeviceTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type_name");
          final int _cursorIndexOfLables = CursorUtil.getColumnIndexOrThrow(_cursor, "q_label");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "q_title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "q_content");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
          final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "offline");
          final List<QuestionInfo> _result = new ArrayList<QuestionInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QuestionInfo _item;
            _item = new QuestionInfo();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpDeviceTypeId;
            if (_cursor.isNull(_cursorIndexOfDeviceTypeId)) {
              _tmpDeviceTypeId = null;
            } else {
              _tmpDeviceTypeId = _cursor.getString(_cursorIndexOfDeviceTypeId);
            }
            _item.setDeviceTypeId(_tmpDeviceTypeId);
            final String _tmpDevicePartId;
            if (_cursor.isNull(_cursorIndexOfDevicePartId)) {
              _tmpDevicePartId = null;
            } else {
              _tmpDevicePartId = _cursor.getString(_cursorIndexOfDevicePartId);
            }
            _item.setDevicePartId(_tmpDevicePartId);
            final String _tmpQfId;
            if (_cursor.isNull(_cursorIndexOfQfId)) {
              _tmpQfId = null;
            } else {
              _tmpQfId = _cursor.getString(_cursorIndexOfQfId);
            }
            _item.setQfId(_tmpQfId);
            final String _tmpFaultReasonId;
            if (_cursor.isNull(_cursorIndexOfFaultReasonId)) {
              _tmpFaultReasonId = null;
            } else {
              _tmpFaultReasonId = _cursor.getString(_cursorIndexOfFaultReasonId);
            }
            _item.setFaultReasonId(_tmpFaultReasonId);
            final String _tmpTsId;
            if (_cursor.isNull(_cursorIndexOfTsId)) {
              _tmpTsId = null;
            } else {
              _tmpTsId = _cursor.getString(_cursorIndexOfTsId);
            }
            _item.setTsId(_tmpTsId);
            final String _tmpDevicePartName;
            if (_cursor.isNull(_cursorIndexOfDevicePartName)) {
              _tmpDevicePartName = null;
            } else {
              _tmpDevicePartName = _cursor.getString(_cursorIndexOfDevicePartName);
            }
            _item.setDevicePartName(_tmpDevicePartName);
            final String _tmpDeviceTypeName;
            if (_cursor.isNull(_cursorIndexOfDeviceTypeName)) {
              _tmpDeviceTypeName = null;
            } else {
              _tmpDeviceTypeName = _cursor.getString(_cursorIndexOfDeviceTypeName);
            }
            _item.setDeviceTypeName(_tmpDeviceTypeName);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLables)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLables);
            }
            final KnowledgeEntry.FaultReason _tmpLables;
            _tmpLables = QuestionLableConverters.convertToList(_tmp);
            _item.setLables(_tmpLables);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item.setContent(_tmpContent);
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            _item.setUpdateTime(_tmpUpdateTime);
            final int _tmpDataType;
            _tmpDataType = _cursor.getInt(_cursorIndexOfDataType);
            _item.setDataType(_tmpDataType);
            final boolean _tmpOffline;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOffline);
            _tmpOffline = _tmp_1 != 0;
            _item.setOffline(_tmpOffline);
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

  @Override
  public LiveData<List<QuestionInfo>> getOfflineDataPaging(final int start, final int size) {
    // The offset comes first and the count second. For example, start 0 and size 15 give the first
    // 15 matching rows.
    final String _sql = "SELECT * FROM question_info WHERE dataType=1 AND offline LIMIT ?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Bound as long values; a negative start is treated by SQLite as 0.
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, size);
    return __db.getInvalidationTracker().createLiveData(new String[]{"question_info"}, false, new Callable<List<QuestionInfo>>() {
      @Override
      public List<QuestionInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfDeviceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_id");
          final int _cursorIndexOfDevicePartId = CursorUtil.getColumnIndexOrThrow(_cursor, "dp_id");
          final int _cursorIndexOfQfId = CursorUtil.getColumnIndexOrThrow(_cursor, "qf_id");
          final int _cursorIndexOfFaultReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "qfr_id");
          final int _cursorIndexOfTsId = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_id");
          final int _cursorIndexOfDevicePartName = CursorUtil.getColumnIndexOrThrow(_cursor, "d_device_part_name");
          final int _cursorIndexOfDeviceTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type_name");
          final int _cursorIndexOfLables = CursorUtil.getColumnIndexOrThrow(_cursor, "q_label");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "q_title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "q_content");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
          final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "offline");
          final List<QuestionInfo> _result = new ArrayList<QuestionInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QuestionInfo _item;
            _item = new QuestionInfo();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpDeviceTypeId;
            if (_cursor.isNull(_cursorIndexOfDeviceTypeId)) {
              _tmpDeviceTypeId = null;
            } else {
              _tmpDeviceTypeId = _cursor.getString(_cursorIndexOfDeviceTypeId);
            }
            _item.setDeviceTypeId(_tmpDeviceTypeId);
            final String _tmpDevicePartId;
            if (_cursor.isNull(_cursorIndexOfDevicePartId)) {
              _tmpDevicePartId = null;
            } else {
              _tmpDevicePartId = _cursor.getString(_cursorIndexOfDevicePartId);
            }
            _item.setDevicePartId(_tmpDevicePartId);
            final String _tmpQfId;
            if (_cursor.isNull(_cursorIndexOfQfId)) {
              _tmpQfId = null;
            } else {
              _tmpQfId = _cursor.getString(_cursorIndexOfQfId);
            }
            _item.setQfId(_tmpQfId);
            final String _tmpFaultReasonId;
            if (_cursor.isNull(_cursorIndexOfFaultReasonId)) {
              _tmpFaultReasonId = null;
            } else {
              _tmpFaultReasonId = _cursor.getString(_cursorIndexOfFaultReasonId);
            }
            _item.setFaultReasonId(_tmpFaultReasonId);
            final String _tmpTsId;
            if (_cursor.isNull(_cursorIndexOfTsId)) {
              _tmpTsId = null;
            } else {
              _tmpTsId = _cursor.getString(_cursorIndexOfTsId);
            }
            _item.setTsId(_tmpTsId);
            final String _tmpDevicePartName;
            if (_cursor.isNull(_cursorIndexOfDevicePartName)) {
              _tmpDevicePartName = null;
            } else {
              _tmpDevicePartName = _cursor.getString(_cursorIndexOfDevicePartName);
            }
            _item.setDevicePartName(_tmpDevicePartName);
            final String _tmpDeviceTypeName;
            if (_cursor.isNull(_cursorIndexOfDeviceTypeName)) {
              _tmpDeviceTypeName = null;
            } else {
              _tmpDeviceTypeName = _cursor.getString(_cursorIndexOfDeviceTypeName);
            }
            _item.setDeviceTypeName(_tmpDeviceTypeName);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLables)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLables);
            }
            final KnowledgeEntry.FaultReason _tmpLables;
            _tmpLables = QuestionLableConverters.convertToList(_tmp);
            _item.setLables(_tmpLables);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item.setContent(_tmpContent);
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            _item.setUpdateTime(_tmpUpdateTime);
            final int _tmpDataType;
            _tmpDataType = _cursor.getInt(_cursorIndexOfDataType);
            _item.setDataType(_tmpDataType);
            final boolean _tmpOffline;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOffline);
            _tmpOffline = _tmp_1 != 0;
            _item.setOffline(_tmpOffline);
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

  @Override
  public LiveData<QuestionInfo> getTaskStandardById(final String taskStandardId) {
    // A null taskStandardId is bound as NULL, and ts_id = NULL is never true in SQL, so that call
    // always yields null even if rows with NULL ts_id exist.
    final String _sql = "SELECT * FROM question_info WHERE ts_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (taskStandardId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskStandardId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"question_info"}, false, new Callable<QuestionInfo>() {
      @Override
      public QuestionInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfDeviceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_id");
          final int _cursorIndexOfDevicePartId = CursorUtil.getColumnIndexOrThrow(_cursor, "dp_id");
          final int _cursorIndexOfQfId = CursorUtil.getColumnIndexOrThrow(_cursor, "qf_id");
          final int _cursorIndexOfFaultReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "qfr_id");
          final int _cursorIndexOfTsId = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_id");
          final int _cursorIndexOfDevicePartName = CursorUtil.getColumnIndexOrThrow(_cursor, "d_device_part_name");
          final int _cursorIndexOfDeviceTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type_name");
          final int _cursorIndexOfLables = CursorUtil.getColumnIndexOrThrow(_cursor, "q_label");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "q_title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "q_content");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
          final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "offline");
          // Single-row result: only the first matching row is mapped, and any further rows with
          // the same ts_id are ignored.
          final QuestionInfo _result;
          // moveToFirst returns false on an empty result, which leads to the null branch rather
          // than an exception.
          if(_cursor.moveToFirst()) {
            _result = new QuestionInfo();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpDeviceTypeId;
            if (_cursor.isNull(_cursorIndexOfDeviceTypeId)) {
              _tmpDeviceTypeId = null;
            } else {
              _tmpDeviceTypeId = _cursor.getString(_cursorIndexOfDeviceTypeId);
            }
            _result.setDeviceTypeId(_tmpDeviceTypeId);
            final String _tmpDevicePartId;
            if (_cursor.isNull(_cursorIndexOfDevicePartId)) {
              _tmpDevicePartId = null;
            } else {
              _tmpDevicePartId = _cursor.getString(_cursorIndexOfDevicePartId);
            }
            _result.setDevicePartId(_tmpDevicePartId);
            final String _tmpQfId;
            if (_cursor.isNull(_cursorIndexOfQfId)) {
              _tmpQfId = null;
            } else {
              _tmpQfId = _cursor.getString(_cursorIndexOfQfId);
            }
            _result.setQfId(_tmpQfId);
            final String _tmpFaultReasonId;
            if (_cursor.isNull(_cursorIndexOfFaultReasonId)) {
              _tmpFaultReasonId = null;
            } else {
              _tmpFaultReasonId = _cursor.getString(_cursorIndexOfFaultReasonId);
            }
            _result.setFaultReasonId(_tmpFaultReasonId);
            final String _tmpTsId;
            if (_cursor.isNull(_cursorIndexOfTsId)) {
              _tmpTsId = null;
            } else {
              _tmpTsId = _cursor.getString(_cursorIndexOfTsId);
            }
            _result.setTsId(_tmpTsId);
            final String _tmpDevicePartName;
            if (_cursor.isNull(_cursorIndexOfDevicePartName)) {
              _tmpDevicePartName = null;
            } else {
              _tmpDevicePartName = _cursor.getString(_cursorIndexOfDevicePartName);
            }
            _result.setDevicePartName(_tmpDevicePartName);
            final String _tmpDeviceTypeName;
            if (_cursor.isNull(_cursorIndexOfDeviceTypeName)) {
              _tmpDeviceTypeName = null;
            } else {
              _tmpDeviceTypeName = _cursor.getString(_cursorIndexOfDeviceTypeName);
            }
            _result.setDeviceTypeName(_tmpDeviceTypeName);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLables)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLables);
            }
            final KnowledgeEntry.FaultReason _tmpLables;
            _tmpLables = QuestionLableConverters.convertToList(_tmp);
            _result.setLables(_tmpLables);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _result.setTitle(_tmpTitle);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _result.setContent(_tmpContent);
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            _result.setUpdateTime(_tmpUpdateTime);
            final int _tmpDataType;
            _tmpDataType = _cursor.getInt(_cursorIndexOfDataType);
            _result.setDataType(_tmpDataType);
            final boolean _tmpOffline;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOffline);
            _tmpOffline = _tmp_1 != 0;
            _result.setOffline(_tmpOffline);
          } else {
            // No matching row gives null, so observers must check the emitted value before using
            // it.
            _result = null;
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

  @Override
  public List<QuestionInfo> getListByCondition(final String queryFault,
      final String questionSymptomSearch, final String taskPartSearch,
      final String reasonFilterSearch) {
    // Each filter reads (column=? OR ? IS NULL), so passing null for an argument switches that
    // filter off. With all four null, every dataType-2 row is returned. With queryFault set to a
    // value and the rest null, only dt_id is compared.
    final String _sql = "SELECT * FROM question_info WHERE dataType=2 AND (dt_id=? OR ? IS NULL) AND  (qf_id=? OR ? IS NULL) AND (dp_id=? OR ? IS NULL) AND (qfr_id=? OR ? IS NULL)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    // Each argument fills two placeholders, the equality test and the IS NULL test, which is why
    // there are eight bindings for four parameters.
    if (queryFault == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryFault);
    }
    // queryFault is bound to the dt_id pair at indexes 1 and 2, so it is compared with dt_id and
    // not with qf_id.
    _argIndex = 2;
    if (queryFault == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryFault);
    }
    // questionSymptomSearch fills the qf_id pair at indexes 3 and 4.
    _argIndex = 3;
    if (questionSymptomSearch == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, questionSymptomSearch);
    }
    _argIndex = 4;
    if (questionSymptomSearch == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, questionSymptomSearch);
    }
    // taskPartSearch fills the dp_id pair at indexes 5 and 6.
    _argIndex = 5;
    if (taskPartSearch == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskPartSearch);
    }
    _argIndex = 6;
    if (taskPartSearch == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskPartSearch);
    }
    // reasonFilterSearch fills the qfr_id pair at indexes 7 and 8, the last two of the eight
    // placeholders acquired above.
    _argIndex = 7;
    if (reasonFilterSearch == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reasonFilterSearch);
    }
    _argIndex = 8;
    if (reasonFilterSearch == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reasonFilterSearch);
    }
    // Checked only here, right before the synchronous query. The LiveData methods skip this check
    // because their query runs later on a background executor.
    __db.assertNotSuspendingTransaction();
    // Room's query path also rejects calls on the main thread unless the database was built to
    // allow them, so callers must invoke this from a worker thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfDeviceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_id");
      final int _cursorIndexOfDevicePartId = CursorUtil.getColumnIndexOrThrow(_cursor, "dp_id");
      final int _cursorIndexOfQfId = CursorUtil.getColumnIndexOrThrow(_cursor, "qf_id");
      final int _cursorIndexOfFaultReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "qfr_id");
      final int _cursorIndexOfTsId = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_id");
      final int _cursorIndexOfDevicePartName = CursorUtil.getColumnIndexOrThrow(_cursor, "d_device_part_name");
      final int _cursorIndexOfDeviceTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type_name");
      final int _cursorIndexOfLables = CursorUtil.getColumnIndexOrThrow(_cursor, "q_label");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "q_title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "q_content");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
      final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "offline");
      // A search with no match returns an empty list, never null.
      final List<QuestionInfo> _result = new ArrayList<QuestionInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionInfo _item;
        _item = new QuestionInfo();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpDeviceTypeId;
        if (_cursor.isNull(_cursorIndexOfDeviceTypeId)) {
          _tmpDeviceTypeId = null;
        } else {
          _tmpDeviceTypeId = _cursor.getString(_cursorIndexOfDeviceTypeId);
        }
        _item.setDeviceTypeId(_tmpDeviceTypeId);
        final String _tmpDevicePartId;
        if (_cursor.isNull(_cursorIndexOfDevicePartId)) {
          _tmpDevicePartId = null;
        } else {
          _tmpDevicePartId = _cursor.getString(_cursorIndexOfDevicePartId);
        }
        _item.setDevicePartId(_tmpDevicePartId);
        final String _tmpQfId;
        if (_cursor.isNull(_cursorIndexOfQfId)) {
          _tmpQfId = null;
        } else {
          _tmpQfId = _cursor.getString(_cursorIndexOfQfId);
        }
        _item.setQfId(_tmpQfId);
        final String _tmpFaultReasonId;
        if (_cursor.isNull(_cursorIndexOfFaultReasonId)) {
          _tmpFaultReasonId = null;
        } else {
          _tmpFaultReasonId = _cursor.getString(_cursorIndexOfFaultReasonId);
        }
        _item.setFaultReasonId(_tmpFaultReasonId);
        final String _tmpTsId;
        if (_cursor.isNull(_cursorIndexOfTsId)) {
          _tmpTsId = null;
        } else {
          _tmpTsId = _cursor.getString(_cursorIndexOfTsId);
        }
        _item.setTsId(_tmpTsId);
        final String _tmpDevicePartName;
        if (_cursor.isNull(_cursorIndexOfDevicePartName)) {
          _tmpDevicePartName = null;
        } else {
          _tmpDevicePartName = _cursor.getString(_cursorIndexOfDevicePartName);
        }
        _item.setDevicePartName(_tmpDevicePartName);
        final String _tmpDeviceTypeName;
        if (_cursor.isNull(_cursorIndexOfDeviceTypeName)) {
          _tmpDeviceTypeName = null;
        } else {
          _tmpDeviceTypeName = _cursor.getString(_cursorIndexOfDeviceTypeName);
        }
        _item.setDeviceTypeName(_tmpDeviceTypeName);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLables)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLables);
        }
        final KnowledgeEntry.FaultReason _tmpLables;
        _tmpLables = QuestionLableConverters.convertToList(_tmp);
        _item.setLables(_tmpLables);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _item.setUpdateTime(_tmpUpdateTime);
        final int _tmpDataType;
        _tmpDataType = _cursor.getInt(_cursorIndexOfDataType);
        _item.setDataType(_tmpDataType);
        final boolean _tmpOffline;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfOffline);
        _tmpOffline = _tmp_1 != 0;
        _item.setOffline(_tmpOffline);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released right after use, since nothing reruns this query, unlike the
      // LiveData methods that keep theirs alive.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<QuestionInfo>> getDataByCondition(final String dtId, final List<String> qfIds,
      final String dpId, final String qfrId) {
    // The SQL is assembled per call because the IN list needs one placeholder per element of
    // qfIds, so its text changes with the list size.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM question_info WHERE dataType=2 AND (dt_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR ");
    _stringBuilder.append("?");
    // The qf_id condition has no IS NULL escape, so only rows whose qf_id appears in qfIds can
    // match.
    _stringBuilder.append(" IS NULL) AND  (qf_id IN (");
    // qfIds is dereferenced directly, so a null list throws NullPointerException before any query
    // is built.
    final int _inputSize = qfIds.size();
    // Appends _inputSize comma-separated question marks. For three ids, the clause becomes qf_id
    // IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")) AND (dp_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR ");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL) AND (qfr_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR ");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL)");
    final String _sql = _stringBuilder.toString();
    // Two placeholders each for dtId, dpId and qfrId plus one per list element. For example, 3
    // qfIds give 9 arguments.
    final int _argCount = 6 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (dtId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dtId);
    }
    _argIndex = 2;
    if (dtId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dtId);
    }
    _argIndex = 3;
    // List elements take consecutive indexes starting at 3. A null element is bound as NULL, which
    // never equals any qf_id.
    for (String _item : qfIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The index is recomputed after the list rather than carried over from the loop. For 3 ids,
    // dpId takes indexes 6 and 7 and qfrId takes 8 and 9.
    _argIndex = 3 + _inputSize;
    if (dpId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dpId);
    }
    _argIndex = 4 + _inputSize;
    if (dpId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dpId);
    }
    _argIndex = 5 + _inputSize;
    if (qfrId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, qfrId);
    }
    _argIndex = 6 + _inputSize;
    if (qfrId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, qfrId);
    }
    // The IN list values were bound up front, so later changes to the caller's qfIds list do not
    // affect reruns of this query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"question_info"}, false, new Callable<List<QuestionInfo>>() {
      @Override
      public List<QuestionInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfDeviceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_id");
          final int _cursorIndexOfDevicePartId = CursorUtil.getColumnIndexOrThrow(_cursor, "dp_id");
          final int _cursorIndexOfQfId = CursorUtil.getColumnIndexOrThrow(_cursor, "qf_id");
          final int _cursorIndexOfFaultReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "qfr_id");
          final int _cursorIndexOfTsId = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_id");
          final int _cursorIndexOfDevicePartName = CursorUtil.getColumnIndexOrThrow(_cursor, "d_device_part_name");
          final int _cursorIndexOfDeviceTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type_name");
          final int _cursorIndexOfLables = CursorUtil.getColumnIndexOrThrow(_cursor, "q_label");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "q_title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "q_content");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
          final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "offline");
          final List<QuestionInfo> _result = new ArrayList<QuestionInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // The row variable is named _item_1 because _item is already used as the loop variable
            // over qfIds above.
            final QuestionInfo _item_1;
            _item_1 = new QuestionInfo();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item_1.setId(_tmpId);
            final String _tmpDeviceTypeId;
            if (_cursor.isNull(_cursorIndexOfDeviceTypeId)) {
              _tmpDeviceTypeId = null;
            } else {
              _tmpDeviceTypeId = _cursor.getString(_cursorIndexOfDeviceTypeId);
            }
            _item_1.setDeviceTypeId(_tmpDeviceTypeId);
            final String _tmpDevicePartId;
            if (_cursor.isNull(_cursorIndexOfDevicePartId)) {
              _tmpDevicePartId = null;
            } else {
              _tmpDevicePartId = _cursor.getString(_cursorIndexOfDevicePartId);
            }
            _item_1.setDevicePartId(_tmpDevicePartId);
            final String _tmpQfId;
            if (_cursor.isNull(_cursorIndexOfQfId)) {
              _tmpQfId = null;
            } else {
              _tmpQfId = _cursor.getString(_cursorIndexOfQfId);
            }
            _item_1.setQfId(_tmpQfId);
            final String _tmpFaultReasonId;
            if (_cursor.isNull(_cursorIndexOfFaultReasonId)) {
              _tmpFaultReasonId = null;
            } else {
              _tmpFaultReasonId = _cursor.getString(_cursorIndexOfFaultReasonId);
            }
            _item_1.setFaultReasonId(_tmpFaultReasonId);
            final String _tmpTsId;
            if (_cursor.isNull(_cursorIndexOfTsId)) {
              _tmpTsId = null;
            } else {
              _tmpTsId = _cursor.getString(_cursorIndexOfTsId);
            }
            _item_1.setTsId(_tmpTsId);
            final String _tmpDevicePartName;
            if (_cursor.isNull(_cursorIndexOfDevicePartName)) {
              _tmpDevicePartName = null;
            } else {
              _tmpDevicePartName = _cursor.getString(_cursorIndexOfDevicePartName);
            }
            _item_1.setDevicePartName(_tmpDevicePartName);
            final String _tmpDeviceTypeName;
            if (_cursor.isNull(_cursorIndexOfDeviceTypeName)) {
              _tmpDeviceTypeName = null;
            } else {
              _tmpDeviceTypeName = _cursor.getString(_cursorIndexOfDeviceTypeName);
            }
            _item_1.setDeviceTypeName(_tmpDeviceTypeName);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLables)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLables);
            }
            final KnowledgeEntry.FaultReason _tmpLables;
            _tmpLables = QuestionLableConverters.convertToList(_tmp);
            _item_1.setLables(_tmpLables);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item_1.setTitle(_tmpTitle);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item_1.setContent(_tmpContent);
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            _item_1.setUpdateTime(_tmpUpdateTime);
            final int _tmpDataType;
            _tmpDataType = _cursor.getInt(_cursorIndexOfDataType);
            _item_1.setDataType(_tmpDataType);
            final boolean _tmpOffline;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOffline);
            _tmpOffline = _tmp_1 != 0;
            _item_1.setOffline(_tmpOffline);
            _result.add(_item_1);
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

  @Override
  public LiveData<List<QuestionInfo>> getDataByType(final int dataType) {
    final String _sql = "SELECT * FROM question_info WHERE dataType=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // dataType is a primitive int bound as a long, so there is no null case for this filter.
    _statement.bindLong(_argIndex, dataType);
    return __db.getInvalidationTracker().createLiveData(new String[]{"question_info"}, false, new Callable<List<QuestionInfo>>() {
      @Override
      public List<QuestionInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfDeviceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_id");
          final int _cursorIndexOfDevicePartId = CursorUtil.getColumnIndexOrThrow(_cursor, "dp_id");
          final int _cursorIndexOfQfId = CursorUtil.getColumnIndexOrThrow(_cursor, "qf_id");
          final int _cursorIndexOfFaultReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "qfr_id");
          final int _cursorIndexOfTsId = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_id");
          final int _cursorIndexOfDevicePartName = CursorUtil.getColumnIndexOrThrow(_cursor, "d_device_part_name");
          final int _cursorIndexOfDeviceTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type_name");
          final int _cursorIndexOfLables = CursorUtil.getColumnIndexOrThrow(_cursor, "q_label");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "q_title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "q_content");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
          final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "offline");
          final List<QuestionInfo> _result = new ArrayList<QuestionInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QuestionInfo _item;
            _item = new QuestionInfo();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpDeviceTypeId;
            if (_cursor.isNull(_cursorIndexOfDeviceTypeId)) {
              _tmpDeviceTypeId = null;
            } else {
              _tmpDeviceTypeId = _cursor.getString(_cursorIndexOfDeviceTypeId);
            }
            _item.setDeviceTypeId(_tmpDeviceTypeId);
            final String _tmpDevicePartId;
            if (_cursor.isNull(_cursorIndexOfDevicePartId)) {
              _tmpDevicePartId = null;
            } else {
              _tmpDevicePartId = _cursor.getString(_cursorIndexOfDevicePartId);
            }
            _item.setDevicePartId(_tmpDevicePartId);
            final String _tmpQfId;
            if (_cursor.isNull(_cursorIndexOfQfId)) {
              _tmpQfId = null;
            } else {
              _tmpQfId = _cursor.getString(_cursorIndexOfQfId);
            }
            _item.setQfId(_tmpQfId);
            final String _tmpFaultReasonId;
            if (_cursor.isNull(_cursorIndexOfFaultReasonId)) {
              _tmpFaultReasonId = null;
            } else {
              _tmpFaultReasonId = _cursor.getString(_cursorIndexOfFaultReasonId);
            }
            _item.setFaultReasonId(_tmpFaultReasonId);
            final String _tmpTsId;
            if (_cursor.isNull(_cursorIndexOfTsId)) {
              _tmpTsId = null;
            } else {
              _tmpTsId = _cursor.getString(_cursorIndexOfTsId);
            }
            _item.setTsId(_tmpTsId);
            final String _tmpDevicePartName;
            if (_cursor.isNull(_cursorIndexOfDevicePartName)) {
              _tmpDevicePartName = null;
            } else {
              _tmpDevicePartName = _cursor.getString(_cursorIndexOfDevicePartName);
            }
            _item.setDevicePartName(_tmpDevicePartName);
            final String _tmpDeviceTypeName;
            if (_cursor.isNull(_cursorIndexOfDeviceTypeName)) {
              _tmpDeviceTypeName = null;
            } else {
              _tmpDeviceTypeName = _cursor.getString(_cursorIndexOfDeviceTypeName);
            }
            _item.setDeviceTypeName(_tmpDeviceTypeName);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLables)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLables);
            }
            final KnowledgeEntry.FaultReason _tmpLables;
            _tmpLables = QuestionLableConverters.convertToList(_tmp);
            _item.setLables(_tmpLables);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item.setContent(_tmpContent);
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            _item.setUpdateTime(_tmpUpdateTime);
            final int _tmpDataType;
            _tmpDataType = _cursor.getInt(_cursorIndexOfDataType);
            _item.setDataType(_tmpDataType);
            final boolean _tmpOffline;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOffline);
            _tmpOffline = _tmp_1 != 0;
            _item.setOffline(_tmpOffline);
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

  @Override
  public LiveData<List<QuestionInfo>> getDataByDtId(final List<String> dtIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is sized per call, so the SQL text is built here rather than kept as a constant.
    _stringBuilder.append("SELECT * FROM question_info WHERE  dataType=1 AND dt_id IN (");
    // A null dtIds list throws NullPointerException at size(), before the statement is acquired.
    final int _inputSize = dtIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The IN values are the only arguments. For example, two ids give the clause dt_id IN (?,?)
    // and two bindings at indexes 1 and 2.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Indexes start at 1 and advance once per element, so the binding order follows the list's
    // iteration order.
    for (String _item : dtIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"question_info"}, false, new Callable<List<QuestionInfo>>() {
      @Override
      public List<QuestionInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfDeviceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_id");
          final int _cursorIndexOfDevicePartId = CursorUtil.getColumnIndexOrThrow(_cursor, "dp_id");
          final int _cursorIndexOfQfId = CursorUtil.getColumnIndexOrThrow(_cursor, "qf_id");
          final int _cursorIndexOfFaultReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "qfr_id");
          final int _cursorIndexOfTsId = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_id");
          final int _cursorIndexOfDevicePartName = CursorUtil.getColumnIndexOrThrow(_cursor, "d_device_part_name");
          final int _cursorIndexOfDeviceTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type_name");
          final int _cursorIndexOfLables = CursorUtil.getColumnIndexOrThrow(_cursor, "q_label");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "q_title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "q_content");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
          final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "offline");
          final List<QuestionInfo> _result = new ArrayList<QuestionInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QuestionInfo _item_1;
            _item_1 = new QuestionInfo();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item_1.setId(_tmpId);
            final String _tmpDeviceTypeId;
            if (_cursor.isNull(_cursorIndexOfDeviceTypeId)) {
              _tmpDeviceTypeId = null;
            } else {
              _tmpDeviceTypeId = _cursor.getString(_cursorIndexOfDeviceTypeId);
            }
            _item_1.setDeviceTypeId(_tmpDeviceTypeId);
            final String _tmpDevicePartId;
            if (_cursor.isNull(_cursorIndexOfDevicePartId)) {
              _tmpDevicePartId = null;
            } else {
              _tmpDevicePartId = _cursor.getString(_cursorIndexOfDevicePartId);
            }
            _item_1.setDevicePartId(_tmpDevicePartId);
            final String _tmpQfId;
            if (_cursor.isNull(_cursorIndexOfQfId)) {
              _tmpQfId = null;
            } else {
              _tmpQfId = _cursor.getString(_cursorIndexOfQfId);
            }
            _item_1.setQfId(_tmpQfId);
            final String _tmpFaultReasonId;
            if (_cursor.isNull(_cursorIndexOfFaultReasonId)) {
              _tmpFaultReasonId = null;
            } else {
              _tmpFaultReasonId = _cursor.getString(_cursorIndexOfFaultReasonId);
            }
            _item_1.setFaultReasonId(_tmpFaultReasonId);
            final String _tmpTsId;
            if (_cursor.isNull(_cursorIndexOfTsId)) {
              _tmpTsId = null;
            } else {
              _tmpTsId = _cursor.getString(_cursorIndexOfTsId);
            }
            _item_1.setTsId(_tmpTsId);
            final String _tmpDevicePartName;
            if (_cursor.isNull(_cursorIndexOfDevicePartName)) {
              _tmpDevicePartName = null;
            } else {
              _tmpDevicePartName = _cursor.getString(_cursorIndexOfDevicePartName);
            }
            _item_1.setDevicePartName(_tmpDevicePartName);
            final String _tmpDeviceTypeName;
            if (_cursor.isNull(_cursorIndexOfDeviceTypeName)) {
              _tmpDeviceTypeName = null;
            } else {
              _tmpDeviceTypeName = _cursor.getString(_cursorIndexOfDeviceTypeName);
            }
            _item_1.setDeviceTypeName(_tmpDeviceTypeName);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLables)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLables);
            }
            final KnowledgeEntry.FaultReason _tmpLables;
            _tmpLables = QuestionLableConverters.convertToList(_tmp);
            _item_1.setLables(_tmpLables);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item_1.setTitle(_tmpTitle);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item_1.setContent(_tmpContent);
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            _item_1.setUpdateTime(_tmpUpdateTime);
            final int _tmpDataType;
            _tmpDataType = _cursor.getInt(_cursorIndexOfDataType);
            _item_1.setDataType(_tmpDataType);
            final boolean _tmpOffline;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOffline);
            _tmpOffline = _tmp_1 != 0;
            _item_1.setOffline(_tmpOffline);
            _result.add(_item_1);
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

  @Override
  public LiveData<List<QuestionInfo>> searchDataLikeTitle(final int dataType, final String title) {
    // The pattern is assembled inside SQL by concatenation. For example, title pump becomes
    // %pump%. Characters % and _ in the title act as wildcards, and SQLite's default LIKE ignores
    // case only for ASCII letters.
    final String _sql = "SELECT * FROM question_info WHERE dataType=?  AND q_title LIKE '%' || ? || '%' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dataType);
    _argIndex = 2;
    // A null title is bound as NULL, and concatenating with NULL gives NULL, so LIKE matches no
    // row. An empty string instead gives %%, which matches every non-NULL title.
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"question_info"}, false, new Callable<List<QuestionInfo>>() {
      @Override
      public List<QuestionInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfDeviceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_id");
          final int _cursorIndexOfDevicePartId = CursorUtil.getColumnIndexOrThrow(_cursor, "dp_id");
          final int _cursorIndexOfQfId = CursorUtil.getColumnIndexOrThrow(_cursor, "qf_id");
          final int _cursorIndexOfFaultReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "qfr_id");
          final int _cursorIndexOfTsId = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_id");
          final int _cursorIndexOfDevicePartName = CursorUtil.getColumnIndexOrThrow(_cursor, "d_device_part_name");
          final int _cursorIndexOfDeviceTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type_name");
          final int _cursorIndexOfLables = CursorUtil.getColumnIndexOrThrow(_cursor, "q_label");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "q_title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "q_content");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
          final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "offline");
          final List<QuestionInfo> _result = new ArrayList<QuestionInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QuestionInfo _item_1;
            _item_1 = new QuestionInfo();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item_1.setId(_tmpId);
            final String _tmpDeviceTypeId;
            if (_cursor.isNull(_cursorIndexOfDeviceTypeId)) {
              _tmpDeviceTypeId = null;
            } else {
              _tmpDeviceTypeId = _cursor.getString(_cursorIndexOfDeviceTypeId);
            }
            _item_1.setDeviceTypeId(_tmpDeviceTypeId);
            final String _tmpDevicePartId;
            if (_cursor.isNull(_cursorIndexOfDevicePartId)) {
              _tmpDevicePartId = null;
            } else {
              _tmpDevicePartId = _cursor.getString(_cursorIndexOfDevicePartId);
            }
            _item_1.setDevicePartId(_tmpDevicePartId);
            final String _tmpQfId;
            if (_cursor.isNull(_cursorIndexOfQfId)) {
              _tmpQfId = null;
            } else {
              _tmpQfId = _cursor.getString(_cursorIndexOfQfId);
            }
            _item_1.setQfId(_tmpQfId);
            final String _tmpFaultReasonId;
            if (_cursor.isNull(_cursorIndexOfFaultReasonId)) {
              _tmpFaultReasonId = null;
            } else {
              _tmpFaultReasonId = _cursor.getString(_cursorIndexOfFaultReasonId);
            }
            _item_1.setFaultReasonId(_tmpFaultReasonId);
            final String _tmpTsId;
            if (_cursor.isNull(_cursorIndexOfTsId)) {
              _tmpTsId = null;
            } else {
              _tmpTsId = _cursor.getString(_cursorIndexOfTsId);
            }
            _item_1.setTsId(_tmpTsId);
            final String _tmpDevicePartName;
            if (_cursor.isNull(_cursorIndexOfDevicePartName)) {
              _tmpDevicePartName = null;
            } else {
              _tmpDevicePartName = _cursor.getString(_cursorIndexOfDevicePartName);
            }
            _item_1.setDevicePartName(_tmpDevicePartName);
            final String _tmpDeviceTypeName;
            if (_cursor.isNull(_cursorIndexOfDeviceTypeName)) {
              _tmpDeviceTypeName = null;
            } else {
              _tmpDeviceTypeName = _cursor.getString(_cursorIndexOfDeviceTypeName);
            }
            _item_1.setDeviceTypeName(_tmpDeviceTypeName);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLables)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLables);
            }
            final KnowledgeEntry.FaultReason _tmpLables;
            _tmpLables = QuestionLableConverters.convertToList(_tmp);
            _item_1.setLables(_tmpLables);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item_1.setTitle(_tmpTitle);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item_1.setContent(_tmpContent);
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            _item_1.setUpdateTime(_tmpUpdateTime);
            final int _tmpDataType;
            _tmpDataType = _cursor.getInt(_cursorIndexOfDataType);
            _item_1.setDataType(_tmpDataType);
            final boolean _tmpOffline;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOffline);
            _tmpOffline = _tmp_1 != 0;
            _item_1.setOffline(_tmpOffline);
            _result.add(_item_1);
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

  @Override
  public int getAllCount() {
    // COUNT(*) always yields exactly one row, so the else branch below is only a fallback.
    final String _sql = "SELECT COUNT(*) FROM question_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // The single result column is at index 0; there is no column name to look up for an
        // aggregate like this.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released immediately because this query, like getListByCondition, is not kept alive by any
      // LiveData.
      _statement.release();
    }
  }

  /**
   * Returns an empty list, so the database has no converter instances to supply for this DAO; the
   * label conversions above call QuestionLableConverters through static methods.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
