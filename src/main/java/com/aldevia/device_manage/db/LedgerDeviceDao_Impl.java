/*
 * Stores and reads device records in the SQLite table ledger_dev through Room, as the
 * implementation of LedgerDeviceDao. Writes use two entity adapters, five reusable statements and
 * one per-call IN-list delete. Each write runs inside beginTransaction, setTransactionSuccessful
 * and endTransaction, so a failure rolls the change back. Reads either block the calling thread
 * and return one LedgerDbDevice or null, or return LiveData whose callable runs the bound query
 * again whenever ledger_dev rows change. Each row read fills all 21 columns by name. It turns
 * three text columns into lists through converter classes and turns createTime from a timestamp
 * into a Date, the reverse of what the adapters do when writing.
 */
package com.aldevia.device_manage.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.aldevia.device_manage.db.converter.DateConverters;
import com.aldevia.device_manage.db.converter.LedgerDeviceAttributesConverters;
import com.aldevia.device_manage.db.converter.LedgerDeviceBaseInfoConverters;
import com.aldevia.device_manage.db.converter.StringConverters;
import com.aldevia.device_manage.ui.ledger.model.LedgerDbDevice;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The instance keeps only final references to the database and its statement helpers, so all
 * mutable state lives inside Room objects. One instance can therefore serve every caller of
 * LedgerDeviceDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LedgerDeviceDao_Impl implements LedgerDeviceDao {
  // The database every method runs against. It supplies transactions, compiled statements, the
  // invalidation tracker behind every LiveData query, and the query entry point that DBUtil.query
  // uses.
  private final RoomDatabase __db;

  // Writes a whole LedgerDbDevice with INSERT OR REPLACE. insertAll and insertSingle both use it,
  // so both methods replace conflicting rows instead of failing.
  private final EntityInsertionAdapter<LedgerDbDevice> __insertionAdapterOfLedgerDbDevice;

  // Writes every column of a LedgerDbDevice into the row that has the same dqId. Only updateBatch
  // uses it.
  private final EntityDeletionOrUpdateAdapter<LedgerDbDevice> __updateAdapterOfLedgerDbDevice;

  // Reusable UPDATE for updateSingle. It is the only write here that can give a row a different
  // dqId.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSingle;

  // Reusable single-row DELETE keyed by dqId, used by deleteDevById.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDevById;

  // Reusable UPDATE of status and errorMsg, used by updateOfflineDevice.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOfflineDevice;

  // Reusable DELETE of one project's rows, used by deleteTargetProjectDevices.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTargetProjectDevices;

  // Reusable DELETE with no condition, used by deleteAll.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Creates all write helpers from the given database at once. No SQL is compiled here: each
  // helper asks createQuery for its text only when its statement is first acquired.
  public LedgerDeviceDao_Impl(RoomDatabase __db) {
    super();
    this.__db = __db;
    // The anonymous subclass supplies only the SQL text and the binding of one object. Room's base
    // class acquires the compiled statement, runs it once per element of a collection and releases
    // it again.
    this.__insertionAdapterOfLedgerDbDevice = new EntityInsertionAdapter<LedgerDbDevice>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that violates a uniqueness constraint is deleted and the new
        // values are written instead. Inserting a device that is already stored therefore
        // overwrites every column, including columns the new object leaves null. The column order
        // here fixes the 1-based positions that bind uses below.
        return "INSERT OR REPLACE INTO `ledger_dev` (`dqId`,`id`,`projectId`,`projectName`,`dtId`,`dtName`,`dsId`,`dsName`,`professionId`,`professionName`,`spaceId`,`deviceName`,`fullParentIds`,`baseInfo`,`deviceAttributes`,`deviceNo`,`dqNo`,`deviceStatus`,`status`,`errorMsg`,`createTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 21 placeholders in the column order of createQuery. Each nullable value goes
      // through bindNull, because binding a null String directly is rejected by Android's
      // statement API.
      @Override
      public void bind(SupportSQLiteStatement stmt, LedgerDbDevice value) {
        // Position 1 holds dqId. The update adapter and the single-row statements all select rows
        // by this column.
        if (value.getDqId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDqId());
        }
        // Position 2 holds id, the column that getDeviceByDeviceId searches and that the
        // association queries require to be non-null.
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        // Position 3 holds projectId, which every project filter and deleteTargetProjectDevices
        // compare against. Rows stored with a NULL projectId only show up when the reader also
        // passes a null projectId.
        if (value.getProjectId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProjectId());
        }
        if (value.getProjectName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProjectName());
        }
        if (value.getDtId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDtId());
        }
        if (value.getDtName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDtName());
        }
        if (value.getDsId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDsId());
        }
        if (value.getDsName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDsName());
        }
        if (value.getProfessionId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getProfessionId());
        }
        if (value.getProfessionName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProfessionName());
        }
        // Position 11 holds spaceId, which the space filters compare against.
        if (value.getSpaceId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSpaceId());
        }
        // Position 12 holds deviceName, the column the LIKE search runs on. A NULL name never
        // matches a non-null search string.
        if (value.getDeviceName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDeviceName());
        }
        // fullParentIds is a list in the model but a TEXT column in the table.
        // StringConverters.reconvertToString produces the stored text, and a null result is
        // written as SQL NULL. Readers rebuild the list with StringConverters.convertToList, so
        // the two converter methods must stay exact inverses or data changes on every round trip.
        final String _tmp = StringConverters.reconvertToString(value.getFullParentIds());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
        // baseInfo is stored as text produced by LedgerDeviceBaseInfoConverters. Readers decode it
        // with convertToList from the same class.
        final String _tmp_1 = LedgerDeviceBaseInfoConverters.reconvertToString(value.getBaseInfo());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        }
        // deviceAttributes is stored the same way, through LedgerDeviceAttributesConverters.
        final String _tmp_2 = LedgerDeviceAttributesConverters.reconvertToString(value.getDeviceAttributes());
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_2);
        }
        // Positions 16 and 17 hold deviceNo and dqNo.
        if (value.getDeviceNo() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDeviceNo());
        }
        // A null dqNo is written as NULL, which puts the row into the queries that use dqNo IS
        // NULL, such as getCanAssociateDevices and the without-QR filters. An empty string is
        // stored as text, so the queries treat it as a present dqNo.
        if (value.getDqNo() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDqNo());
        }
        // deviceStatus and status are bound as numbers with no NULL branch. The readers match on
        // these numbers: status against the literals 1 and 3, and deviceStatus against the
        // caller's IN list.
        stmt.bindLong(18, value.getDeviceStatus());
        stmt.bindLong(19, value.getStatus());
        // Position 20 holds errorMsg. updateOfflineDevice is the other writer of this column.
        if (value.getErrorMsg() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getErrorMsg());
        }
        // createTime becomes a Long timestamp through DateConverters.dateToTimestamp, and readers
        // reverse this with fromTimestamp. A null timestamp is stored as NULL, and those rows sort
        // last in the createTime DESC queries.
        final Long _tmp_3 = DateConverters.dateToTimestamp(value.getCreateTime());
        if (_tmp_3 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_3);
        }
      }
    };
    // Same structure as the insertion adapter. Room's handleMultiple runs the statement once for
    // each object and adds up the affected row counts.
    this.__updateAdapterOfLedgerDbDevice = new EntityDeletionOrUpdateAdapter<LedgerDbDevice>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT overwrites all 21 columns of the row whose dqId equals the object's
        // dqId. A device with no stored match affects zero rows without error. A constraint
        // failure aborts the statement and throws, and updateBatch then rolls back the whole
        // batch.
        return "UPDATE OR ABORT `ledger_dev` SET `dqId` = ?,`id` = ?,`projectId` = ?,`projectName` = ?,`dtId` = ?,`dtName` = ?,`dsId` = ?,`dsName` = ?,`professionId` = ?,`professionName` = ?,`spaceId` = ?,`deviceName` = ?,`fullParentIds` = ?,`baseInfo` = ?,`deviceAttributes` = ?,`deviceNo` = ?,`dqNo` = ?,`deviceStatus` = ?,`status` = ?,`errorMsg` = ?,`createTime` = ? WHERE `dqId` = ?";
      }

      // Binds the same 21 values in the same order as the insertion adapter, then dqId a second
      // time as the 22nd placeholder, which belongs to the WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, LedgerDbDevice value) {
        // Position 1 sets dqId to the value that is also used to find the row, so this write never
        // changes dqId.
        if (value.getDqId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDqId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getProjectId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProjectId());
        }
        if (value.getProjectName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProjectName());
        }
        if (value.getDtId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDtId());
        }
        if (value.getDtName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDtName());
        }
        if (value.getDsId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDsId());
        }
        if (value.getDsName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDsName());
        }
        if (value.getProfessionId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getProfessionId());
        }
        if (value.getProfessionName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProfessionName());
        }
        if (value.getSpaceId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSpaceId());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDeviceName());
        }
        final String _tmp = StringConverters.reconvertToString(value.getFullParentIds());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
        final String _tmp_1 = LedgerDeviceBaseInfoConverters.reconvertToString(value.getBaseInfo());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        }
        final String _tmp_2 = LedgerDeviceAttributesConverters.reconvertToString(value.getDeviceAttributes());
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_2);
        }
        if (value.getDeviceNo() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDeviceNo());
        }
        // dqNo is written here too, so an object whose dqNo was cleared moves the stored row into
        // the dqNo IS NULL queries.
        if (value.getDqNo() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDqNo());
        }
        // Both status columns are overwritten unconditionally. Passing an object with default
        // values therefore resets them in the stored row.
        stmt.bindLong(18, value.getDeviceStatus());
        stmt.bindLong(19, value.getStatus());
        if (value.getErrorMsg() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getErrorMsg());
        }
        // createTime is converted exactly as on insert, so values written by either adapter
        // compare and sort the same way in the ORDER BY queries.
        final Long _tmp_3 = DateConverters.dateToTimestamp(value.getCreateTime());
        if (_tmp_3 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_3);
        }
        // Position 22 repeats dqId for the WHERE clause. To move a row from an old dqId to a new
        // one, use updateSingle. A null dqId here matches no row, because dqId = NULL is never
        // true in SQL.
        if (value.getDqId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDqId());
        }
      }
    };
    // Statement for updateSingle. The text is fixed, so one compiled statement can be reused on
    // every call.
    this.__preparedStmtOfUpdateSingle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only these four columns change, and all other columns keep their stored values. The last
        // placeholder selects the row by its current dqId, while the first placeholder may write a
        // different dqId.
        final String _query = "UPDATE ledger_dev SET dqId=? ,dqNo=?, status=? ,createTime=? WHERE dqId=?";
        return _query;
      }
    };
    // Statement for deleteDevById.
    this.__preparedStmtOfDeleteDevById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the row or rows with this dqId. A NULL argument removes nothing.
        final String _query = "DELETE FROM ledger_dev WHERE dqId=?";
        return _query;
      }
    };
    // Statement for updateOfflineDevice.
    this.__preparedStmtOfUpdateOfflineDevice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only status and errorMsg. The row is found by dqId, so rows whose dqId is NULL
        // cannot be reached with this statement.
        final String _query = "UPDATE ledger_dev SET status=?, errorMsg=? WHERE dqId=?";
        return _query;
      }
    };
    // Statement for deleteTargetProjectDevices.
    this.__preparedStmtOfDeleteTargetProjectDevices = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of one project. Rows whose projectId is NULL are never removed by it,
        // because projectId = NULL matches nothing.
        final String _query = "DELETE FROM ledger_dev WHERE projectId=?";
        return _query;
      }
    };
    // Statement for deleteAll.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause the table is emptied. Active LiveData from this class then runs
        // again and delivers empty lists, null devices or a count of 0.
        final String _query = "DELETE FROM ledger_dev";
        return _query;
      }
    };
  }

  // Writes a list of devices with the replace-on-conflict insert, all in one transaction.
  @Override
  public void insertAll(List<LedgerDbDevice> deviceList) {
    // Room check that a blocking call is not made while a suspending transaction is open, because
    // such a call would run outside that transaction's connection. Every write and blocking read
    // here starts with this check.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole batch. Either every device in the list is written, or, if
    // any insert throws, none is written, because setTransactionSuccessful is then skipped and
    // endTransaction rolls back.
    __db.beginTransaction();
    try {
      // insert(list) reuses one compiled statement for all elements. An empty list leaves the
      // table unchanged but still opens and commits an empty transaction.
      __insertionAdapterOfLedgerDbDevice.insert(deviceList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes one device and returns the SQLite rowid of the row that was written.
  @Override
  public long insertSingle(LedgerDbDevice singleDevice) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With OR REPLACE, a conflicting old row is deleted and a new one is inserted. The returned
      // rowid therefore belongs to the newly written row, not necessarily to the old one.
      long _result = __insertionAdapterOfLedgerDbDevice.insertAndReturnId(singleDevice);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites stored devices from a list, each matched by its dqId, all in one transaction.
  @Override
  public void updateBatch(List<LedgerDbDevice> deviceList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per device and returns the total number of rows
      // affected. This method discards that number, so callers cannot tell how many devices
      // actually existed.
      __updateAdapterOfLedgerDbDevice.handleMultiple(deviceList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Moves one row from oldDqId to newDqId and overwrites dqNo, status and createTime. It returns
  // the number of rows changed, which is 0 when no row has oldDqId.
  @Override
  public int updateSingle(String newDqId, String oldDqId, String newDqNo, int status,
      Date createTime) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement. The finally block below must give it back with release, so that
    // later calls can reuse it instead of compiling a new one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSingle.acquire();
    // Binding follows the order of the SQL, not of the parameter list: newDqId at 1, newDqNo at 2,
    // status at 3, createTime at 4, oldDqId at 5. If a caller swaps the two id arguments, the
    // statement looks up the new id and renames that row to the old id.
    int _argIndex = 1;
    if (newDqId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newDqId);
    }
    _argIndex = 2;
    if (newDqNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newDqNo);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 4;
    // createTime goes through the same DateConverters method the adapters use. A null Date clears
    // the stored timestamp.
    final Long _tmp = DateConverters.dateToTimestamp(createTime);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 5;
    // A null oldDqId matches no row, so the method returns 0 without an error.
    if (oldDqId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, oldDqId);
    }
    // All values are bound before the transaction starts. If execution throws, the transaction
    // rolls back. When it commits, Room notifies the LiveData queries that observe ledger_dev.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the UPDATE changed, which this method
      // passes on to the caller.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction runs before the statement is released, so the shared statement goes back
      // for reuse only after the work has been committed or rolled back.
      __db.endTransaction();
      __preparedStmtOfUpdateSingle.release(_stmt);
    }
  }

  // Deletes the row or rows with one dqId in its own transaction.
  @Override
  public void deleteDevById(String dqId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDevById.acquire();
    int _argIndex = 1;
    // A null dqId binds NULL, so the statement deletes nothing and does not fail.
    if (dqId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dqId);
    }
    // Wrapping a single DELETE in a transaction still matters: if it fails, nothing is kept, and
    // if it commits, LiveData observers of the table are notified.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The shared statement is released even if the delete threw.
      __db.endTransaction();
      __preparedStmtOfDeleteDevById.release(_stmt);
    }
  }

  // Deletes all rows whose dqId appears in the list, in one statement and one transaction.
  @Override
  public void deleteDevices(List<String> deleteList) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built on each call because the number of placeholders depends on the list size.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE ");
    _stringBuilder.append(" FROM ledger_dev WHERE dqId IN (");
    final int _inputSize = deleteList.size();
    // Appends one ? per element, separated by commas. For three ids the text ends in IN (?,?,?).
    // An empty list gives IN (), which SQLite accepts and which matches no row, so nothing is
    // deleted. Each id is its own host parameter, so SQLite's limit on parameter count bounds the
    // list length.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled directly on the database instead of through a SharedSQLiteStatement, since the SQL
    // text differs between calls.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binds ids from position 1 upward in list order. A null element binds NULL, which IN never
    // matches, and a duplicate id matches the same row again without error.
    for (String _item : deleteList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // All listed rows are removed or none are. LiveData observers re-query once, after the commit.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets status and errorMsg of the row with the given dqId and leaves every other column
  // unchanged.
  @Override
  public void updateOfflineDevice(int state, String msg, String dqId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOfflineDevice.acquire();
    int _argIndex = 1;
    // state is written into the status column. This column decides whether the row appears in
    // getWaitingRecordingDevices and in getOfficeDeviceSize, which test for status 1 or 3.
    _stmt.bindLong(_argIndex, state);
    _argIndex = 2;
    // A null msg clears errorMsg to NULL instead of keeping the old message.
    if (msg == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, msg);
    }
    _argIndex = 3;
    // A null dqId matches no row, so the call changes nothing.
    if (dqId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dqId);
    }
    // The update runs in its own transaction, with the same commit-or-rollback rule as the other
    // writes.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOfflineDevice.release(_stmt);
    }
  }

  // Deletes every device of one project in a single statement.
  @Override
  public void deleteTargetProjectDevices(String projectId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTargetProjectDevices.acquire();
    int _argIndex = 1;
    // A null projectId binds NULL and removes no row, not even rows whose projectId is NULL.
    if (projectId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, projectId);
    }
    // If the delete fails, the table is left unchanged. If it succeeds, observing LiveData
    // refreshes.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTargetProjectDevices.release(_stmt);
    }
  }

  // Removes every row from ledger_dev.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement has no placeholders, so nothing is bound before it runs.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // Runs in a transaction like the other writes. When it commits, every active query in this
    // class re-runs.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns LiveData of the devices that match three optional filters. A null argument switches
  // off its filter.
  @Override
  public LiveData<List<LedgerDbDevice>> filterDeviceBySpaceIdLikeName(String projectId,
      String spaceId, String searchName) {
    // Each filter has the form (column=? OR ? IS NULL), so each argument is bound twice. With
    // projectId "p1" the first clause reads projectId='p1' OR 'p1' IS NULL and keeps only p1 rows.
    // With null it reads projectId=NULL OR NULL IS NULL, which is true for every row. The name
    // clause builds '%'||?||'%' for a substring match. SQLite's LIKE ignores ASCII case, treats %
    // and _ in searchName as wildcards, and never matches a NULL deviceName. An empty searchName
    // keeps every non-null name.
    final String _sql = "SELECT * FROM ledger_dev WHERE (projectId=? OR ? IS NULL) AND(spaceId=? OR ? IS NULL) AND(deviceName LIKE '%' || ? || '%' OR ? IS NULL)";
    // Borrows a pooled query object with room for six arguments. It stays bound to these values
    // for as long as the returned LiveData is in use and is given back only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    // Positions 1 and 2 both hold projectId, 3 and 4 hold spaceId, and 5 and 6 hold searchName,
    // matching the pairs in the SQL.
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    _argIndex = 2;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    _argIndex = 3;
    if (spaceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, spaceId);
    }
    _argIndex = 4;
    if (spaceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, spaceId);
    }
    _argIndex = 5;
    if (searchName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchName);
    }
    _argIndex = 6;
    if (searchName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchName);
    }
    // While the LiveData has active observers, any committed change to ledger_dev rows, including
    // those made by the write methods above, makes Room run call() again on a background executor
    // and post the new list. The false argument means the query is not wrapped in a transaction.
    // The filter values are fixed at this point, so a different filter needs a new call to this
    // method.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ledger_dev"}, false, new Callable<List<LedgerDbDevice>>() {
      @Override
      public List<LedgerDbDevice> call() throws Exception {
        // false returns the cursor directly instead of copying it into memory first, and null
        // means the query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the loop.
          // getColumnIndexOrThrow fails at once if the table lacks any expected column, for
          // example after the schema changes without matching code here.
          final int _cursorIndexOfDqId = CursorUtil.getColumnIndexOrThrow(_cursor, "dqId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
          final int _cursorIndexOfDtId = CursorUtil.getColumnIndexOrThrow(_cursor, "dtId");
          final int _cursorIndexOfDtName = CursorUtil.getColumnIndexOrThrow(_cursor, "dtName");
          final int _cursorIndexOfDsId = CursorUtil.getColumnIndexOrThrow(_cursor, "dsId");
          final int _cursorIndexOfDsName = CursorUtil.getColumnIndexOrThrow(_cursor, "dsName");
          final int _cursorIndexOfProfessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "professionId");
          final int _cursorIndexOfProfessionName = CursorUtil.getColumnIndexOrThrow(_cursor, "professionName");
          final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfFullParentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "fullParentIds");
          final int _cursorIndexOfBaseInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "baseInfo");
          final int _cursorIndexOfDeviceAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAttributes");
          final int _cursorIndexOfDeviceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceNo");
          final int _cursorIndexOfDqNo = CursorUtil.getColumnIndexOrThrow(_cursor, "dqNo");
          final int _cursorIndexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceStatus");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          // Sized from the row count so the list does not grow while it is filled. When no row
          // matches, the result is an empty list, never null.
          final List<LedgerDbDevice> _result = new ArrayList<LedgerDbDevice>(_cursor.getCount());
          // Builds one LedgerDbDevice per row with the no-argument constructor and its setters.
          // There is no ORDER BY, so rows come in whatever order SQLite returns them.
          while(_cursor.moveToNext()) {
            final LedgerDbDevice _item;
            _item = new LedgerDbDevice();
            final String _tmpDqId;
            // Each nullable text column is checked with isNull first, so a database NULL stays
            // null in the object.
            if (_cursor.isNull(_cursorIndexOfDqId)) {
              _tmpDqId = null;
            } else {
              _tmpDqId = _cursor.getString(_cursorIndexOfDqId);
            }
            _item.setDqId(_tmpDqId);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmpProjectId);
            final String _tmpProjectName;
            if (_cursor.isNull(_cursorIndexOfProjectName)) {
              _tmpProjectName = null;
            } else {
              _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
            }
            _item.setProjectName(_tmpProjectName);
            final String _tmpDtId;
            if (_cursor.isNull(_cursorIndexOfDtId)) {
              _tmpDtId = null;
            } else {
              _tmpDtId = _cursor.getString(_cursorIndexOfDtId);
            }
            _item.setDtId(_tmpDtId);
            final String _tmpDtName;
            if (_cursor.isNull(_cursorIndexOfDtName)) {
              _tmpDtName = null;
            } else {
              _tmpDtName = _cursor.getString(_cursorIndexOfDtName);
            }
            _item.setDtName(_tmpDtName);
            final String _tmpDsId;
            if (_cursor.isNull(_cursorIndexOfDsId)) {
              _tmpDsId = null;
            } else {
              _tmpDsId = _cursor.getString(_cursorIndexOfDsId);
            }
            _item.setDsId(_tmpDsId);
            final String _tmpDsName;
            if (_cursor.isNull(_cursorIndexOfDsName)) {
              _tmpDsName = null;
            } else {
              _tmpDsName = _cursor.getString(_cursorIndexOfDsName);
            }
            _item.setDsName(_tmpDsName);
            final String _tmpProfessionId;
            if (_cursor.isNull(_cursorIndexOfProfessionId)) {
              _tmpProfessionId = null;
            } else {
              _tmpProfessionId = _cursor.getString(_cursorIndexOfProfessionId);
            }
            _item.setProfessionId(_tmpProfessionId);
            final String _tmpProfessionName;
            if (_cursor.isNull(_cursorIndexOfProfessionName)) {
              _tmpProfessionName = null;
            } else {
              _tmpProfessionName = _cursor.getString(_cursorIndexOfProfessionName);
            }
            _item.setProfessionName(_tmpProfessionName);
            final String _tmpSpaceId;
            if (_cursor.isNull(_cursorIndexOfSpaceId)) {
              _tmpSpaceId = null;
            } else {
              _tmpSpaceId = _cursor.getString(_cursorIndexOfSpaceId);
            }
            _item.setSpaceId(_tmpSpaceId);
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            _item.setDeviceName(_tmpDeviceName);
            final String _tmpFullParentIds;
            if (_cursor.isNull(_cursorIndexOfFullParentIds)) {
              _tmpFullParentIds = null;
            } else {
              _tmpFullParentIds = _cursor.getString(_cursorIndexOfFullParentIds);
            }
            // The three list fields are rebuilt from stored text by the convertToList methods, the
            // inverses of the reconvertToString calls in both adapters. A NULL column passes null
            // into the converter, and the converter decides what the field receives.
            _item.setFullParentIds(StringConverters.convertToList(_tmpFullParentIds));
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBaseInfo)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBaseInfo);
            }
            // baseInfo is decoded by the same converter class that encoded it on write.
            _item.setBaseInfo(LedgerDeviceBaseInfoConverters.convertToList(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDeviceAttributes)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDeviceAttributes);
            }
            // deviceAttributes is decoded the same way through its own converter class.
            _item.setDeviceAttributes(LedgerDeviceAttributesConverters.convertToList(_tmp_1));
            final String _tmpDeviceNo;
            if (_cursor.isNull(_cursorIndexOfDeviceNo)) {
              _tmpDeviceNo = null;
            } else {
              _tmpDeviceNo = _cursor.getString(_cursorIndexOfDeviceNo);
            }
            _item.setDeviceNo(_tmpDeviceNo);
            final String _tmpDqNo;
            if (_cursor.isNull(_cursorIndexOfDqNo)) {
              _tmpDqNo = null;
            } else {
              _tmpDqNo = _cursor.getString(_cursorIndexOfDqNo);
            }
            _item.setDqNo(_tmpDqNo);
            final int _tmpDeviceStatus;
            // deviceStatus is read with getInt and no NULL check. On an Android SQLite cursor, a
            // NULL in this column reads as 0.
            _tmpDeviceStatus = _cursor.getInt(_cursorIndexOfDeviceStatus);
            _item.setDeviceStatus(_tmpDeviceStatus);
            final int _tmpStatus;
            // status is read the same way, so a stored NULL reads as 0, which the status 1 or 3
            // filters elsewhere do not match.
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpErrorMsg;
            if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
              _tmpErrorMsg = null;
            } else {
              _tmpErrorMsg = _cursor.getString(_cursorIndexOfErrorMsg);
            }
            _item.setErrorMsg(_tmpErrorMsg);
            // createTime is read as a nullable Long first, so a NULL column can reach the
            // converter as null instead of as 0.
            final Date _tmpCreateTime;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfCreateTime);
            }
            // DateConverters.fromTimestamp mirrors dateToTimestamp on the write side, so the Date
            // read back equals the Date that was stored.
            _tmpCreateTime = DateConverters.fromTimestamp(_tmp_2);
            _item.setCreateTime(_tmpCreateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, including when mapping throws. The query object
          // is kept for the next run.
          _cursor.close();
        }
      }

      // The pooled query object can be returned only once nothing can run the query again. The
      // callable becomes unreachable only after the LiveData that holds it does, so release waits
      // for finalization.
      @Override
      protected void finalize() {
        // Gives the query object back to the pool that RoomSQLiteQuery.acquire draws from.
        _statement.release();
      }
    });
  }

  // Same filters as filterDeviceBySpaceIdLikeName, limited to rows that have a dqNo.
  @Override
  public LiveData<List<LedgerDbDevice>> filterDeviceWithQrCodeBySpaceIdLikeName(String projectId,
      String spaceId, String searchName) {
    // (dqNo NOT NULL) is SQLite shorthand for dqNo IS NOT NULL. The added clause has no parameter,
    // so the placeholder positions stay exactly as in filterDeviceBySpaceIdLikeName.
    final String _sql = "SELECT * FROM ledger_dev WHERE (projectId=? OR ? IS NULL) AND (dqNo NOT NULL) AND(spaceId=? OR ? IS NULL) AND(deviceName LIKE '%' || ? || '%' OR ? IS NULL)";
    // Six arguments: each of the three optional filters is bound twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    _argIndex = 2;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    _argIndex = 3;
    if (spaceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, spaceId);
    }
    _argIndex = 4;
    if (spaceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, spaceId);
    }
    _argIndex = 5;
    if (searchName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchName);
    }
    _argIndex = 6;
    if (searchName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchName);
    }
    // Re-runs whenever ledger_dev changes, for example when updateSingle assigns a dqNo to a row
    // that lacked one and the row therefore joins this result.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ledger_dev"}, false, new Callable<List<LedgerDbDevice>>() {
      @Override
      public List<LedgerDbDevice> call() throws Exception {
        // Same query call as in the other LiveData methods: the cursor is not copied and the query
        // cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are resolved by name, so the mapping does not depend on the column order that
          // SELECT * returns.
          final int _cursorIndexOfDqId = CursorUtil.getColumnIndexOrThrow(_cursor, "dqId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
          final int _cursorIndexOfDtId = CursorUtil.getColumnIndexOrThrow(_cursor, "dtId");
          final int _cursorIndexOfDtName = CursorUtil.getColumnIndexOrThrow(_cursor, "dtName");
          final int _cursorIndexOfDsId = CursorUtil.getColumnIndexOrThrow(_cursor, "dsId");
          final int _cursorIndexOfDsName = CursorUtil.getColumnIndexOrThrow(_cursor, "dsName");
          final int _cursorIndexOfProfessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "professionId");
          final int _cursorIndexOfProfessionName = CursorUtil.getColumnIndexOrThrow(_cursor, "professionName");
          final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfFullParentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "fullParentIds");
          final int _cursorIndexOfBaseInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "baseInfo");
          final int _cursorIndexOfDeviceAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAttributes");
          final int _cursorIndexOfDeviceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceNo");
          final int _cursorIndexOfDqNo = CursorUtil.getColumnIndexOrThrow(_cursor, "dqNo");
          final int _cursorIndexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceStatus");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          // Starts sized to the matched row count. An empty match yields an empty list.
          final List<LedgerDbDevice> _result = new ArrayList<LedgerDbDevice>(_cursor.getCount());
          // Each row becomes a new object, so observers receive fresh instances on every re-run
          // and no instance is shared between emissions.
          while(_cursor.moveToNext()) {
            final LedgerDbDevice _item;
            _item = new LedgerDbDevice();
            final String _tmpDqId;
            if (_cursor.isNull(_cursorIndexOfDqId)) {
              _tmpDqId = null;
            } else {
              _tmpDqId = _cursor.getString(_cursorIndexOfDqId);
            }
            _item.setDqId(_tmpDqId);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmpProjectId);
            final String _tmpProjectName;
            if (_cursor.isNull(_cursorIndexOfProjectName)) {
              _tmpProjectName = null;
            } else {
              _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
            }
            _item.setProjectName(_tmpProjectName);
            final String _tmpDtId;
            if (_cursor.isNull(_cursorIndexOfDtId)) {
              _tmpDtId = null;
            } else {
              _tmpDtId = _cursor.getString(_cursorIndexOfDtId);
            }
            _item.setDtId(_tmpDtId);
            final String _tmpDtName;
            if (_cursor.isNull(_cursorIndexOfDtName)) {
              _tmpDtName = null;
            } else {
              _tmpDtName = _cursor.getString(_cursorIndexOfDtName);
            }
            _item.setDtName(_tmpDtName);
            final String _tmpDsId;
            if (_cursor.isNull(_cursorIndexOfDsId)) {
              _tmpDsId = null;
            } else {
              _tmpDsId = _cursor.getString(_cursorIndexOfDsId);
            }
            _item.setDsId(_tmpDsId);
            final String _tmpDsName;
            if (_cursor.isNull(_cursorIndexOfDsName)) {
              _tmpDsName = null;
            } else {
              _tmpDsName = _cursor.getString(_cursorIndexOfDsName);
            }
            _item.setDsName(_tmpDsName);
            final String _tmpProfessionId;
            if (_cursor.isNull(_cursorIndexOfProfessionId)) {
              _tmpProfessionId = null;
            } else {
              _tmpProfessionId = _cursor.getString(_cursorIndexOfProfessionId);
            }
            _item.setProfessionId(_tmpProfessionId);
            final String _tmpProfessionName;
            if (_cursor.isNull(_cursorIndexOfProfessionName)) {
              _tmpProfessionName = null;
            } else {
              _tmpProfessionName = _cursor.getString(_cursorIndexOfProfessionName);
            }
            _item.setProfessionName(_tmpProfessionName);
            final String _tmpSpaceId;
            if (_cursor.isNull(_cursorIndexOfSpaceId)) {
              _tmpSpaceId = null;
            } else {
              _tmpSpaceId = _cursor.getString(_cursorIndexOfSpaceId);
            }
            _item.setSpaceId(_tmpSpaceId);
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            _item.setDeviceName(_tmpDeviceName);
            final String _tmpFullParentIds;
            if (_cursor.isNull(_cursorIndexOfFullParentIds)) {
              _tmpFullParentIds = null;
            } else {
              _tmpFullParentIds = _cursor.getString(_cursorIndexOfFullParentIds);
            }
            // The list columns decode through the same converters as in every other read.
            _item.setFullParentIds(StringConverters.convertToList(_tmpFullParentIds));
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBaseInfo)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBaseInfo);
            }
            _item.setBaseInfo(LedgerDeviceBaseInfoConverters.convertToList(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDeviceAttributes)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDeviceAttributes);
            }
            _item.setDeviceAttributes(LedgerDeviceAttributesConverters.convertToList(_tmp_1));
            final String _tmpDeviceNo;
            if (_cursor.isNull(_cursorIndexOfDeviceNo)) {
              _tmpDeviceNo = null;
            } else {
              _tmpDeviceNo = _cursor.getString(_cursorIndexOfDeviceNo);
            }
            _item.setDeviceNo(_tmpDeviceNo);
            final String _tmpDqNo;
            if (_cursor.isNull(_cursorIndexOfDqNo)) {
              _tmpDqNo = null;
            } else {
              _tmpDqNo = _cursor.getString(_cursorIndexOfDqNo);
            }
            _item.setDqNo(_tmpDqNo);
            final int _tmpDeviceStatus;
            // deviceStatus is read without a NULL check, as in every read in this class.
            _tmpDeviceStatus = _cursor.getInt(_cursorIndexOfDeviceStatus);
            _item.setDeviceStatus(_tmpDeviceStatus);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpErrorMsg;
            if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
              _tmpErrorMsg = null;
            } else {
              _tmpErrorMsg = _cursor.getString(_cursorIndexOfErrorMsg);
            }
            _item.setErrorMsg(_tmpErrorMsg);
            final Date _tmpCreateTime;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfCreateTime);
            }
            // The stored timestamp is turned back into a Date, or null when none was stored.
            _tmpCreateTime = DateConverters.fromTimestamp(_tmp_2);
            _item.setCreateTime(_tmpCreateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor here leaves the bound query ready for the next invalidation.
          _cursor.close();
        }
      }

      // The pooled query object is released only once the callable is finalized, as in the other
      // LiveData queries.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same filters as filterDeviceBySpaceIdLikeName, limited to rows without a dqNo.
  @Override
  public LiveData<List<LedgerDbDevice>> filterDeviceWithoutQrCodeBySpaceIdLikeName(
      String projectId, String spaceId, String searchName) {
    // (dqNo IS NULL) is the exact complement of the previous method's clause. For the same
    // arguments, the two results are disjoint and together equal what
    // filterDeviceBySpaceIdLikeName returns. A row stored with an empty-string dqNo lands in the
    // other method, not this one.
    final String _sql = "SELECT * FROM ledger_dev WHERE (projectId=? OR ? IS NULL) AND (dqNo IS NULL) AND(spaceId=? OR ? IS NULL) AND(deviceName LIKE '%' || ? || '%' OR ? IS NULL)";
    // Six arguments, in the same pair layout as the two sibling methods above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    _argIndex = 2;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    _argIndex = 3;
    if (spaceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, spaceId);
    }
    _argIndex = 4;
    if (spaceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, spaceId);
    }
    _argIndex = 5;
    if (searchName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchName);
    }
    _argIndex = 6;
    if (searchName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchName);
    }
    // Observes ledger_dev. A row leaves this list as soon as a write gives it a dqNo.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ledger_dev"}, false, new Callable<List<LedgerDbDevice>>() {
      @Override
      public List<LedgerDbDevice> call() throws Exception {
        // Each re-run executes the same statement with the arguments bound at call time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDqId = CursorUtil.getColumnIndexOrThrow(_cursor, "dqId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
          final int _cursorIndexOfDtId = CursorUtil.getColumnIndexOrThrow(_cursor, "dtId");
          final int _cursorIndexOfDtName = CursorUtil.getColumnIndexOrThrow(_cursor, "dtName");
          final int _cursorIndexOfDsId = CursorUtil.getColumnIndexOrThrow(_cursor, "dsId");
          final int _cursorIndexOfDsName = CursorUtil.getColumnIndexOrThrow(_cursor, "dsName");
          final int _cursorIndexOfProfessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "professionId");
          final int _cursorIndexOfProfessionName = CursorUtil.getColumnIndexOrThrow(_cursor, "professionName");
          final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfFullParentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "fullParentIds");
          final int _cursorIndexOfBaseInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "baseInfo");
          final int _cursorIndexOfDeviceAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAttributes");
          final int _cursorIndexOfDeviceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceNo");
          final int _cursorIndexOfDqNo = CursorUtil.getColumnIndexOrThrow(_cursor, "dqNo");
          final int _cursorIndexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceStatus");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          // An empty list, never null, is delivered when no device lacks a dqNo.
          final List<LedgerDbDevice> _result = new ArrayList<LedgerDbDevice>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LedgerDbDevice _item;
            _item = new LedgerDbDevice();
            final String _tmpDqId;
            if (_cursor.isNull(_cursorIndexOfDqId)) {
              _tmpDqId = null;
            } else {
              _tmpDqId = _cursor.getString(_cursorIndexOfDqId);
            }
            _item.setDqId(_tmpDqId);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmpProjectId);
            final String _tmpProjectName;
            if (_cursor.isNull(_cursorIndexOfProjectName)) {
              _tmpProjectName = null;
            } else {
              _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
            }
            _item.setProjectName(_tmpProjectName);
            final String _tmpDtId;
            if (_cursor.isNull(_cursorIndexOfDtId)) {
              _tmpDtId = null;
            } else {
              _tmpDtId = _cursor.getString(_cursorIndexOfDtId);
            }
            _item.setDtId(_tmpDtId);
            final String _tmpDtName;
            if (_cursor.isNull(_cursorIndexOfDtName)) {
              _tmpDtName = null;
            } else {
              _tmpDtName = _cursor.getString(_cursorIndexOfDtName);
            }
            _item.setDtName(_tmpDtName);
            final String _tmpDsId;
            if (_cursor.isNull(_cursorIndexOfDsId)) {
              _tmpDsId = null;
            } else {
              _tmpDsId = _cursor.getString(_cursorIndexOfDsId);
            }
            _item.setDsId(_tmpDsId);
            final String _tmpDsName;
            if (_cursor.isNull(_cursorIndexOfDsName)) {
              _tmpDsName = null;
            } else {
              _tmpDsName = _cursor.getString(_cursorIndexOfDsName);
            }
            _item.setDsName(_tmpDsName);
            final String _tmpProfessionId;
            if (_cursor.isNull(_cursorIndexOfProfessionId)) {
              _tmpProfessionId = null;
            } else {
              _tmpProfessionId = _cursor.getString(_cursorIndexOfProfessionId);
            }
            _item.setProfessionId(_tmpProfessionId);
            final String _tmpProfessionName;
            if (_cursor.isNull(_cursorIndexOfProfessionName)) {
              _tmpProfessionName = null;
            } else {
              _tmpProfessionName = _cursor.getString(_cursorIndexOfProfessionName);
            }
            _item.setProfessionName(_tmpProfessionName);
            final String _tmpSpaceId;
            if (_cursor.isNull(_cursorIndexOfSpaceId)) {
              _tmpSpaceId = null;
            } else {
              _tmpSpaceId = _cursor.getString(_cursorIndexOfSpaceId);
            }
            _item.setSpaceId(_tmpSpaceId);
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            _item.setDeviceName(_tmpDeviceName);
            final String _tmpFullParentIds;
            if (_cursor.isNull(_cursorIndexOfFullParentIds)) {
              _tmpFullParentIds = null;
            } else {
              _tmpFullParentIds = _cursor.getString(_cursorIndexOfFullParentIds);
            }
            // fullParentIds is decoded from text back into the list type.
            _item.setFullParentIds(StringConverters.convertToList(_tmpFullParentIds));
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBaseInfo)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBaseInfo);
            }
            _item.setBaseInfo(LedgerDeviceBaseInfoConverters.convertToList(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDeviceAttributes)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDeviceAttributes);
            }
            _item.setDeviceAttributes(LedgerDeviceAttributesConverters.convertToList(_tmp_1));
            final String _tmpDeviceNo;
            if (_cursor.isNull(_cursorIndexOfDeviceNo)) {
              _tmpDeviceNo = null;
            } else {
              _tmpDeviceNo = _cursor.getString(_cursorIndexOfDeviceNo);
            }
            _item.setDeviceNo(_tmpDeviceNo);
            final String _tmpDqNo;
            if (_cursor.isNull(_cursorIndexOfDqNo)) {
              _tmpDqNo = null;
            } else {
              _tmpDqNo = _cursor.getString(_cursorIndexOfDqNo);
            }
            _item.setDqNo(_tmpDqNo);
            final int _tmpDeviceStatus;
            // A NULL deviceStatus reads as 0 here.
            _tmpDeviceStatus = _cursor.getInt(_cursorIndexOfDeviceStatus);
            _item.setDeviceStatus(_tmpDeviceStatus);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpErrorMsg;
            if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
              _tmpErrorMsg = null;
            } else {
              _tmpErrorMsg = _cursor.getString(_cursorIndexOfErrorMsg);
            }
            _item.setErrorMsg(_tmpErrorMsg);
            final Date _tmpCreateTime;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfCreateTime);
            }
            // A missing timestamp reaches the converter as null.
            _tmpCreateTime = DateConverters.fromTimestamp(_tmp_2);
            _item.setCreateTime(_tmpCreateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is released per run, and the statement stays bound.
          _cursor.close();
        }
      }

      // Releases the pooled query object only when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Like filterDeviceBySpaceIdLikeName, but also requires deviceStatus to be one of the given
  // values. It places no condition on dqNo, unlike the WithQr and WithOutQr variants further down.
  @Override
  public LiveData<List<LedgerDbDevice>> filterDeviceQrByDeviceStatus(String projectId,
      String spaceId, String searchName, List<Integer> deviceStatus) {
    // The SQL is assembled per call, because the IN list needs one placeholder per status.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ledger_dev WHERE (projectId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR ");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL) AND(spaceId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR ");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL) AND (deviceStatus IN (");
    final int _inputSize = deviceStatus.size();
    // Inserts n placeholders for n statuses. An empty list produces IN (), which matches no row,
    // so the LiveData then always delivers an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")) AND(deviceName LIKE '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%' OR ");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL)");
    final String _sql = _stringBuilder.toString();
    // Six fixed arguments plus one per status. For example, with statuses [1, 2]: project at 1–2,
    // space at 3–4, statuses at 5–6, searchName at 7–8, so the count is 8.
    final int _argCount = 6 + _inputSize;
    // The pool hands out a query object with at least this many argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    _argIndex = 2;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    _argIndex = 3;
    if (spaceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, spaceId);
    }
    _argIndex = 4;
    if (spaceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, spaceId);
    }
    _argIndex = 5;
    // Statuses fill positions 5 to 4+n in list order. A null element binds NULL, which IN never
    // matches, so it adds no rows.
    for (Integer _item : deviceStatus) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Set explicitly from the list size, so the name arguments always land at 5+n and 6+n. With an
    // empty list they are 5 and 6.
    _argIndex = 5 + _inputSize;
    if (searchName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchName);
    }
    // The second copy of searchName serves the IS NULL test that switches off the name filter.
    _argIndex = 6 + _inputSize;
    if (searchName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchName);
    }
    // The status list is copied into the bound statement here, so later changes to the caller's
    // list do not affect this LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ledger_dev"}, false, new Callable<List<LedgerDbDevice>>() {
      @Override
      public List<LedgerDbDevice> call() throws Exception {
        // Runs the statement with all 6+n arguments already bound.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDqId = CursorUtil.getColumnIndexOrThrow(_cursor, "dqId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
          final int _cursorIndexOfDtId = CursorUtil.getColumnIndexOrThrow(_cursor, "dtId");
          final int _cursorIndexOfDtName = CursorUtil.getColumnIndexOrThrow(_cursor, "dtName");
          final int _cursorIndexOfDsId = CursorUtil.getColumnIndexOrThrow(_cursor, "dsId");
          final int _cursorIndexOfDsName = CursorUtil.getColumnIndexOrThrow(_cursor, "dsName");
          final int _cursorIndexOfProfessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "professionId");
          final int _cursorIndexOfProfessionName = CursorUtil.getColumnIndexOrThrow(_cursor, "professionName");
          final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfFullParentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "fullParentIds");
          final int _cursorIndexOfBaseInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "baseInfo");
          final int _cursorIndexOfDeviceAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAttributes");
          final int _cursorIndexOfDeviceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceNo");
          final int _cursorIndexOfDqNo = CursorUtil.getColumnIndexOrThrow(_cursor, "dqNo");
          final int _cursorIndexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceStatus");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          // Rows are collected in SQLite's order, since the query has no ORDER BY.
          final List<LedgerDbDevice> _result = new ArrayList<LedgerDbDevice>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LedgerDbDevice _item;
            _item = new LedgerDbDevice();
            final String _tmpDqId;
            if (_cursor.isNull(_cursorIndexOfDqId)) {
              _tmpDqId = null;
            } else {
              _tmpDqId = _cursor.getString(_cursorIndexOfDqId);
            }
            _item.setDqId(_tmpDqId);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmpProjectId);
            final String _tmpProjectName;
            if (_cursor.isNull(_cursorIndexOfProjectName)) {
              _tmpProjectName = null;
            } else {
              _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
            }
            _item.setProjectName(_tmpProjectName);
            final String _tmpDtId;
            if (_cursor.isNull(_cursorIndexOfDtId)) {
              _tmpDtId = null;
            } else {
              _tmpDtId = _cursor.getString(_cursorIndexOfDtId);
            }
            _item.setDtId(_tmpDtId);
            final String _tmpDtName;
            if (_cursor.isNull(_cursorIndexOfDtName)) {
              _tmpDtName = null;
            } else {
              _tmpDtName = _cursor.getString(_cursorIndexOfDtName);
            }
            _item.setDtName(_tmpDtName);
            final String _tmpDsId;
            if (_cursor.isNull(_cursorIndexOfDsId)) {
              _tmpDsId = null;
            } else {
              _tmpDsId = _cursor.getString(_cursorIndexOfDsId);
            }
            _item.setDsId(_tmpDsId);
            final String _tmpDsName;
            if (_cursor.isNull(_cursorIndexOfDsName)) {
              _tmpDsName = null;
            } else {
              _tmpDsName = _cursor.getString(_cursorIndexOfDsName);
            }
            _item.setDsName(_tmpDsName);
            final String _tmpProfessionId;
            if (_cursor.isNull(_cursorIndexOfProfessionId)) {
              _tmpProfessionId = null;
            } else {
              _tmpProfessionId = _cursor.getString(_cursorIndexOfProfessionId);
            }
            _item.setProfessionId(_tmpProfessionId);
            final String _tmpProfessionName;
            if (_cursor.isNull(_cursorIndexOfProfessionName)) {
              _tmpProfessionName = null;
            } else {
              _tmpProfessionName = _cursor.getString(_cursorIndexOfProfessionName);
            }
            _item.setProfessionName(_tmpProfessionName);
            final String _tmpSpaceId;
            if (_cursor.isNull(_cursorIndexOfSpaceId)) {
              _tmpSpaceId = null;
            } else {
              _tmpSpaceId = _cursor.getString(_cursorIndexOfSpaceId);
            }
            _item.setSpaceId(_tmpSpaceId);
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            _item.setDeviceName(_tmpDeviceName);
            final String _tmpFullParentIds;
            if (_cursor.isNull(_cursorIndexOfFullParentIds)) {
              _tmpFullParentIds = null;
            } else {
              _tmpFullParentIds = _cursor.getString(_cursorIndexOfFullParentIds);
            }
            // fullParentIds decodes through StringConverters, as on every other read path.
            _item.setFullParentIds(StringConverters.convertToList(_tmpFullParentIds));
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBaseInfo)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBaseInfo);
            }
            _item.setBaseInfo(LedgerDeviceBaseInfoConverters.convertToList(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDeviceAttributes)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDeviceAttributes);
            }
            _item.setDeviceAttributes(LedgerDeviceAttributesConverters.convertToList(_tmp_1));
            final String _tmpDeviceNo;
            if (_cursor.isNull(_cursorIndexOfDeviceNo)) {
              _tmpDeviceNo = null;
            } else {
              _tmpDeviceNo = _cursor.getString(_cursorIndexOfDeviceNo);
            }
            _item.setDeviceNo(_tmpDeviceNo);
            final String _tmpDqNo;
            if (_cursor.isNull(_cursorIndexOfDqNo)) {
              _tmpDqNo = null;
            } else {
              _tmpDqNo = _cursor.getString(_cursorIndexOfDqNo);
            }
            _item.setDqNo(_tmpDqNo);
            final int _tmpDeviceStatus;
            // The deviceStatus read back here is one of the requested values, because the IN
            // clause has already filtered the rows.
            _tmpDeviceStatus = _cursor.getInt(_cursorIndexOfDeviceStatus);
            _item.setDeviceStatus(_tmpDeviceStatus);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpErrorMsg;
            if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
              _tmpErrorMsg = null;
            } else {
              _tmpErrorMsg = _cursor.getString(_cursorIndexOfErrorMsg);
            }
            _item.setErrorMsg(_tmpErrorMsg);
            final Date _tmpCreateTime;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfCreateTime);
            }
            // createTime is restored through DateConverters.
            _tmpCreateTime = DateConverters.fromTimestamp(_tmp_2);
            _item.setCreateTime(_tmpCreateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if a converter throws while mapping.
          _cursor.close();
        }
      }

      // The pooled query object is released only when the callable becomes unreachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Status-filtered version of filterDeviceWithQrCodeBySpaceIdLikeName: rows must have a dqNo and
  // a deviceStatus from the list.
  @Override
  public LiveData<List<LedgerDbDevice>> filterDeviceWithQrByDeviceStatus(String projectId,
      String spaceId, String searchName, List<Integer> deviceStatus) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ledger_dev WHERE (projectId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR ");
    _stringBuilder.append("?");
    // The IN list comes directly after the project clause, so the numbering differs from
    // filterDeviceQrByDeviceStatus: project at 1–2, statuses at 3 to 2+n, space at 3+n and 4+n,
    // name at 5+n and 6+n. For example, with n=3: statuses at 3, 4, 5; space at 6, 7; name at 8,
    // 9; count 9.
    _stringBuilder.append(" IS NULL) AND (dqNo NOT NULL) AND (deviceStatus IN (");
    final int _inputSize = deviceStatus.size();
    // An empty status list gives IN (), so the result is always empty, whatever the other filters
    // are.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")) AND(spaceId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR ");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL) AND(deviceName LIKE '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%' OR ");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL)");
    final String _sql = _stringBuilder.toString();
    // As in the sibling method, six fixed arguments plus one per status.
    final int _argCount = 6 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    _argIndex = 2;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    _argIndex = 3;
    // Statuses start at position 3 here, not at 5.
    for (Integer _item : deviceStatus) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Space arguments follow the statuses. Computing the position from the list size keeps them
    // aligned with the SQL built above.
    _argIndex = 3 + _inputSize;
    if (spaceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, spaceId);
    }
    // Second spaceId copy, for the IS NULL switch.
    _argIndex = 4 + _inputSize;
    if (spaceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, spaceId);
    }
    // Name arguments take the last two positions.
    _argIndex = 5 + _inputSize;
    if (searchName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchName);
    }
    _argIndex = 6 + _inputSize;
    if (searchName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchName);
    }
    // Observes ledger_dev. A row drops out when its dqNo is cleared or its deviceStatus leaves the
    // list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ledger_dev"}, false, new Callable<List<LedgerDbDevice>>() {
      @Override
      public List<LedgerDbDevice> call() throws Exception {
        // The same bound statement is run on each refresh.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDqId = CursorUtil.getColumnIndexOrThrow(_cursor, "dqId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
          final int _cursorIndexOfDtId = CursorUtil.getColumnIndexOrThrow(_cursor, "dtId");
          final int _cursorIndexOfDtName = CursorUtil.getColumnIndexOrThrow(_cursor, "dtName");
          final int _cursorIndexOfDsId = CursorUtil.getColumnIndexOrThrow(_cursor, "dsId");
          final int _cursorIndexOfDsName = CursorUtil.getColumnIndexOrThrow(_cursor, "dsName");
          final int _cursorIndexOfProfessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "professionId");
          final int _cursorIndexOfProfessionName = CursorUtil.getColumnIndexOrThrow(_cursor, "professionName");
          final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfFullParentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "fullParentIds");
          final int _cursorIndexOfBaseInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "baseInfo");
          final int _cursorIndexOfDeviceAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAttributes");
          final int _cursorIndexOfDeviceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceNo");
          final int _cursorIndexOfDqNo = CursorUtil.getColumnIndexOrThrow(_cursor, "dqNo");
          final int _cursorIndexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceStatus");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          // Sized to the number of matched rows.
          final List<LedgerDbDevice> _result = new ArrayList<LedgerDbDevice>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LedgerDbDevice _item;
            _item = new LedgerDbDevice();
            final String _tmpDqId;
            if (_cursor.isNull(_cursorIndexOfDqId)) {
              _tmpDqId = null;
            } else {
              _tmpDqId = _cursor.getString(_cursorIndexOfDqId);
            }
            _item.setDqId(_tmpDqId);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmpProjectId);
            final String _tmpProjectName;
            if (_cursor.isNull(_cursorIndexOfProjectName)) {
              _tmpProjectName = null;
            } else {
              _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
            }
            _item.setProjectName(_tmpProjectName);
            final String _tmpDtId;
            if (_cursor.isNull(_cursorIndexOfDtId)) {
              _tmpDtId = null;
            } else {
              _tmpDtId = _cursor.getString(_cursorIndexOfDtId);
            }
            _item.setDtId(_tmpDtId);
            final String _tmpDtName;
            if (_cursor.isNull(_cursorIndexOfDtName)) {
              _tmpDtName = null;
            } else {
              _tmpDtName = _cursor.getString(_cursorIndexOfDtName);
            }
            _item.setDtName(_tmpDtName);
            final String _tmpDsId;
            if (_cursor.isNull(_cursorIndexOfDsId)) {
              _tmpDsId = null;
            } else {
              _tmpDsId = _cursor.getString(_cursorIndexOfDsId);
            }
            _item.setDsId(_tmpDsId);
            final String _tmpDsName;
            if (_cursor.isNull(_cursorIndexOfDsName)) {
              _tmpDsName = null;
            } else {
              _tmpDsName = _cursor.getString(_cursorIndexOfDsName);
            }
            _item.setDsName(_tmpDsName);
            final String _tmpProfessionId;
            if (_cursor.isNull(_cursorIndexOfProfessionId)) {
              _tmpProfessionId = null;
            } else {
              _tmpProfessionId = _cursor.getString(_cursorIndexOfProfessionId);
            }
            _item.setProfessionId(_tmpProfessionId);
            final String _tmpProfessionName;
            if (_cursor.isNull(_cursorIndexOfProfessionName)) {
              _tmpProfessionName = null;
            } else {
              _tmpProfessionName = _cursor.getString(_cursorIndexOfProfessionName);
            }
            _item.setProfessionName(_tmpProfessionName);
            final String _tmpSpaceId;
            if (_cursor.isNull(_cursorIndexOfSpaceId)) {
              _tmpSpaceId = null;
            } else {
              _tmpSpaceId = _cursor.getString(_cursorIndexOfSpaceId);
            }
            _item.setSpaceId(_tmpSpaceId);
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            _item.setDeviceName(_tmpDeviceName);
            final String _tmpFullParentIds;
            if (_cursor.isNull(_cursorIndexOfFullParentIds)) {
              _tmpFullParentIds = null;
            } else {
              _tmpFullParentIds = _cursor.getString(_cursorIndexOfFullParentIds);
            }
            // The list columns decode as in every other read.
            _item.setFullParentIds(StringConverters.convertToList(_tmpFullParentIds));
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBaseInfo)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBaseInfo);
            }
            _item.setBaseInfo(LedgerDeviceBaseInfoConverters.convertToList(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDeviceAttributes)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDeviceAttributes);
            }
            _item.setDeviceAttributes(LedgerDeviceAttributesConverters.convertToList(_tmp_1));
            final String _tmpDeviceNo;
            if (_cursor.isNull(_cursorIndexOfDeviceNo)) {
              _tmpDeviceNo = null;
            } else {
              _tmpDeviceNo = _cursor.getString(_cursorIndexOfDeviceNo);
            }
            _item.setDeviceNo(_tmpDeviceNo);
            final String _tmpDqNo;
            if (_cursor.isNull(_cursorIndexOfDqNo)) {
              _tmpDqNo = null;
            } else {
              _tmpDqNo = _cursor.getString(_cursorIndexOfDqNo);
            }
            _item.setDqNo(_tmpDqNo);
            final int _tmpDeviceStatus;
            // deviceStatus holds one of the requested values, because the rows are already
            // filtered.
            _tmpDeviceStatus = _cursor.getInt(_cursorIndexOfDeviceStatus);
            _item.setDeviceStatus(_tmpDeviceStatus);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpErrorMsg;
            if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
              _tmpErrorMsg = null;
            } else {
              _tmpErrorMsg = _cursor.getString(_cursorIndexOfErrorMsg);
            }
            _item.setErrorMsg(_tmpErrorMsg);
            final Date _tmpCreateTime;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfCreateTime);
            }
            // The timestamp is restored to a Date.
            _tmpCreateTime = DateConverters.fromTimestamp(_tmp_2);
            _item.setCreateTime(_tmpCreateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed per run.
          _cursor.close();
        }
      }

      // Releases the pooled query object once the callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Complement of filterDeviceWithQrByDeviceStatus: same status, project, space and name filters,
  // but only rows without a dqNo.
  @Override
  public LiveData<List<LedgerDbDevice>> filterDeviceWithOutQrByDeviceStatus(String projectId,
      String spaceId, String searchName, List<Integer> deviceStatus) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ledger_dev WHERE (projectId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR ");
    _stringBuilder.append("?");
    // Same placeholder layout as filterDeviceWithQrByDeviceStatus. Only the dqNo test changes to
    // IS NULL, so for identical arguments the two results are disjoint.
    _stringBuilder.append(" IS NULL) AND (dqNo IS NULL) AND (deviceStatus IN (");
    final int _inputSize = deviceStatus.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")) AND(spaceId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR ");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL) AND(deviceName LIKE '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%' OR ");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL)");
    final String _sql = _stringBuilder.toString();
    // Six plus n arguments. For example, with two statuses: project 1–2, statuses 3–4, space 5–6,
    // name 7–8.
    final int _argCount = 6 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    _argIndex = 2;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    _argIndex = 3;
    // Statuses bind from position 3. A null element matches no row.
    for (Integer _item : deviceStatus) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The remaining positions are computed from n so they match the SQL text built above.
    _argIndex = 3 + _inputSize;
    if (spaceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, spaceId);
    }
    _argIndex = 4 + _inputSize;
    if (spaceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, spaceId);
    }
    _argIndex = 5 + _inputSize;
    if (searchName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchName);
    }
    _argIndex = 6 + _inputSize;
    if (searchName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchName);
    }
    // Observes ledger_dev. Assigning a dqNo to a row removes it from this result on the next
    // refresh.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ledger_dev"}, false, new Callable<List<LedgerDbDevice>>() {
      @Override
      public List<LedgerDbDevice> call() throws Exception {
        // The query runs again with the bound arguments on each invalidation.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDqId = CursorUtil.getColumnIndexOrThrow(_cursor, "dqId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
          final int _cursorIndexOfDtId = CursorUtil.getColumnIndexOrThrow(_cursor, "dtId");
          final int _cursorIndexOfDtName = CursorUtil.getColumnIndexOrThrow(_cursor, "dtName");
          final int _cursorIndexOfDsId = CursorUtil.getColumnIndexOrThrow(_cursor, "dsId");
          final int _cursorIndexOfDsName = CursorUtil.getColumnIndexOrThrow(_cursor, "dsName");
          final int _cursorIndexOfProfessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "professionId");
          final int _cursorIndexOfProfessionName = CursorUtil.getColumnIndexOrThrow(_cursor, "professionName");
          final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfFullParentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "fullParentIds");
          final int _cursorIndexOfBaseInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "baseInfo");
          final int _cursorIndexOfDeviceAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAttributes");
          final int _cursorIndexOfDeviceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceNo");
          final int _cursorIndexOfDqNo = CursorUtil.getColumnIndexOrThrow(_cursor, "dqNo");
          final int _cursorIndexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceStatus");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          // An empty list is delivered when nothing matches, including when the status list is
          // empty.
          final List<LedgerDbDevice> _result = new ArrayList<LedgerDbDevice>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LedgerDbDevice _item;
            _item = new LedgerDbDevice();
            final String _tmpDqId;
            if (_cursor.isNull(_cursorIndexOfDqId)) {
              _tmpDqId = null;
            } else {
              _tmpDqId = _cursor.getString(_cursorIndexOfDqId);
            }
            _item.setDqId(_tmpDqId);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmpProjectId);
            final String _tmpProjectName;
            if (_cursor.isNull(_cursorIndexOfProjectName)) {
              _tmpProjectName = null;
            } else {
              _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
            }
            _item.setProjectName(_tmpProjectName);
            final String _tmpDtId;
            if (_cursor.isNull(_cursorIndexOfDtId)) {
              _tmpDtId = null;
            } else {
              _tmpDtId = _cursor.getString(_cursorIndexOfDtId);
            }
            _item.setDtId(_tmpDtId);
            final String _tmpDtName;
            if (_cursor.isNull(_cursorIndexOfDtName)) {
              _tmpDtName = null;
            } else {
              _tmpDtName = _cursor.getString(_cursorIndexOfDtName);
            }
            _item.setDtName(_tmpDtName);
            final String _tmpDsId;
            if (_cursor.isNull(_cursorIndexOfDsId)) {
              _tmpDsId = null;
            } else {
              _tmpDsId = _cursor.getString(_cursorIndexOfDsId);
            }
            _item.setDsId(_tmpDsId);
            final String _tmpDsName;
            if (_cursor.isNull(_cursorIndexOfDsName)) {
              _tmpDsName = null;
            } else {
              _tmpDsName = _cursor.getString(_cursorIndexOfDsName);
            }
            _item.setDsName(_tmpDsName);
            final String _tmpProfessionId;
            if (_cursor.isNull(_cursorIndexOfProfessionId)) {
              _tmpProfessionId = null;
            } else {
              _tmpProfessionId = _cursor.getString(_cursorIndexOfProfessionId);
            }
            _item.setProfessionId(_tmpProfessionId);
            final String _tmpProfessionName;
            if (_cursor.isNull(_cursorIndexOfProfessionName)) {
              _tmpProfessionName = null;
            } else {
              _tmpProfessionName = _cursor.getString(_cursorIndexOfProfessionName);
            }
            _item.setProfessionName(_tmpProfessionName);
            final String _tmpSpaceId;
            if (_cursor.isNull(_cursorIndexOfSpaceId)) {
              _tmpSpaceId = null;
            } else {
              _tmpSpaceId = _cursor.getString(_cursorIndexOfSpaceId);
            }
            _item.setSpaceId(_tmpSpaceId);
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            _item.setDeviceName(_tmpDeviceName);
            final String _tmpFullParentIds;
            if (_cursor.isNull(_cursorIndexOfFullParentIds)) {
              _tmpFullParentIds = null;
            } else {
              _tmpFullParentIds = _cursor.getString(_cursorIndexOfFullParentIds);
            }
            // fullParentIds decodes through its converter.
            _item.setFullParentIds(StringConverters.convertToList(_tmpFullParentIds));
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBaseInfo)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBaseInfo);
            }
            _item.setBaseInfo(LedgerDeviceBaseInfoConverters.convertToList(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDeviceAttributes)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDeviceAttributes);
            }
            _item.setDeviceAttributes(LedgerDeviceAttributesConverters.convertToList(_tmp_1));
            final String _tmpDeviceNo;
            if (_cursor.isNull(_cursorIndexOfDeviceNo)) {
              _tmpDeviceNo = null;
            } else {
              _tmpDeviceNo = _cursor.getString(_cursorIndexOfDeviceNo);
            }
            _item.setDeviceNo(_tmpDeviceNo);
            final String _tmpDqNo;
            if (_cursor.isNull(_cursorIndexOfDqNo)) {
              _tmpDqNo = null;
            } else {
              _tmpDqNo = _cursor.getString(_cursorIndexOfDqNo);
            }
            _item.setDqNo(_tmpDqNo);
            final int _tmpDeviceStatus;
            // A NULL deviceStatus reads as 0, so it matches the IN list only if the list contains
            // 0.
            _tmpDeviceStatus = _cursor.getInt(_cursorIndexOfDeviceStatus);
            _item.setDeviceStatus(_tmpDeviceStatus);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpErrorMsg;
            if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
              _tmpErrorMsg = null;
            } else {
              _tmpErrorMsg = _cursor.getString(_cursorIndexOfErrorMsg);
            }
            _item.setErrorMsg(_tmpErrorMsg);
            final Date _tmpCreateTime;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfCreateTime);
            }
            // createTime is restored, or stays null.
            _tmpCreateTime = DateConverters.fromTimestamp(_tmp_2);
            _item.setCreateTime(_tmpCreateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed per run.
          _cursor.close();
        }
      }

      // Releases the pooled query object only at finalization.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns LiveData of the rows that have an id, for one project or for all projects when
  // projectId is null.
  @Override
  public LiveData<List<LedgerDbDevice>> getAllAssociateDevices(String projectId) {
    // id NOT NULL is SQLite shorthand for id IS NOT NULL. The project clause uses the same
    // bind-twice pattern as the filter methods.
    final String _sql = "SELECT * FROM ledger_dev WHERE (projectId=? OR ? IS NULL) AND id NOT NULL";
    // Two arguments, both projectId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    _argIndex = 2;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    // Re-runs whenever ledger_dev rows change.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ledger_dev"}, false, new Callable<List<LedgerDbDevice>>() {
      @Override
      public List<LedgerDbDevice> call() throws Exception {
        // The cursor is read directly and not copied.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDqId = CursorUtil.getColumnIndexOrThrow(_cursor, "dqId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
          final int _cursorIndexOfDtId = CursorUtil.getColumnIndexOrThrow(_cursor, "dtId");
          final int _cursorIndexOfDtName = CursorUtil.getColumnIndexOrThrow(_cursor, "dtName");
          final int _cursorIndexOfDsId = CursorUtil.getColumnIndexOrThrow(_cursor, "dsId");
          final int _cursorIndexOfDsName = CursorUtil.getColumnIndexOrThrow(_cursor, "dsName");
          final int _cursorIndexOfProfessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "professionId");
          final int _cursorIndexOfProfessionName = CursorUtil.getColumnIndexOrThrow(_cursor, "professionName");
          final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfFullParentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "fullParentIds");
          final int _cursorIndexOfBaseInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "baseInfo");
          final int _cursorIndexOfDeviceAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAttributes");
          final int _cursorIndexOfDeviceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceNo");
          final int _cursorIndexOfDqNo = CursorUtil.getColumnIndexOrThrow(_cursor, "dqNo");
          final int _cursorIndexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceStatus");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          // An empty list is delivered when the project has no rows with an id.
          final List<LedgerDbDevice> _result = new ArrayList<LedgerDbDevice>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LedgerDbDevice _item;
            _item = new LedgerDbDevice();
            final String _tmpDqId;
            if (_cursor.isNull(_cursorIndexOfDqId)) {
              _tmpDqId = null;
            } else {
              _tmpDqId = _cursor.getString(_cursorIndexOfDqId);
            }
            _item.setDqId(_tmpDqId);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmpProjectId);
            final String _tmpProjectName;
            if (_cursor.isNull(_cursorIndexOfProjectName)) {
              _tmpProjectName = null;
            } else {
              _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
            }
            _item.setProjectName(_tmpProjectName);
            final String _tmpDtId;
            if (_cursor.isNull(_cursorIndexOfDtId)) {
              _tmpDtId = null;
            } else {
              _tmpDtId = _cursor.getString(_cursorIndexOfDtId);
            }
            _item.setDtId(_tmpDtId);
            final String _tmpDtName;
            if (_cursor.isNull(_cursorIndexOfDtName)) {
              _tmpDtName = null;
            } else {
              _tmpDtName = _cursor.getString(_cursorIndexOfDtName);
            }
            _item.setDtName(_tmpDtName);
            final String _tmpDsId;
            if (_cursor.isNull(_cursorIndexOfDsId)) {
              _tmpDsId = null;
            } else {
              _tmpDsId = _cursor.getString(_cursorIndexOfDsId);
            }
            _item.setDsId(_tmpDsId);
            final String _tmpDsName;
            if (_cursor.isNull(_cursorIndexOfDsName)) {
              _tmpDsName = null;
            } else {
              _tmpDsName = _cursor.getString(_cursorIndexOfDsName);
            }
            _item.setDsName(_tmpDsName);
            final String _tmpProfessionId;
            if (_cursor.isNull(_cursorIndexOfProfessionId)) {
              _tmpProfessionId = null;
            } else {
              _tmpProfessionId = _cursor.getString(_cursorIndexOfProfessionId);
            }
            _item.setProfessionId(_tmpProfessionId);
            final String _tmpProfessionName;
            if (_cursor.isNull(_cursorIndexOfProfessionName)) {
              _tmpProfessionName = null;
            } else {
              _tmpProfessionName = _cursor.getString(_cursorIndexOfProfessionName);
            }
            _item.setProfessionName(_tmpProfessionName);
            final String _tmpSpaceId;
            if (_cursor.isNull(_cursorIndexOfSpaceId)) {
              _tmpSpaceId = null;
            } else {
              _tmpSpaceId = _cursor.getString(_cursorIndexOfSpaceId);
            }
            _item.setSpaceId(_tmpSpaceId);
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            _item.setDeviceName(_tmpDeviceName);
            final String _tmpFullParentIds;
            if (_cursor.isNull(_cursorIndexOfFullParentIds)) {
              _tmpFullParentIds = null;
            } else {
              _tmpFullParentIds = _cursor.getString(_cursorIndexOfFullParentIds);
            }
            // The list columns are decoded for each row.
            _item.setFullParentIds(StringConverters.convertToList(_tmpFullParentIds));
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBaseInfo)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBaseInfo);
            }
            _item.setBaseInfo(LedgerDeviceBaseInfoConverters.convertToList(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDeviceAttributes)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDeviceAttributes);
            }
            _item.setDeviceAttributes(LedgerDeviceAttributesConverters.convertToList(_tmp_1));
            final String _tmpDeviceNo;
            if (_cursor.isNull(_cursorIndexOfDeviceNo)) {
              _tmpDeviceNo = null;
            } else {
              _tmpDeviceNo = _cursor.getString(_cursorIndexOfDeviceNo);
            }
            _item.setDeviceNo(_tmpDeviceNo);
            final String _tmpDqNo;
            if (_cursor.isNull(_cursorIndexOfDqNo)) {
              _tmpDqNo = null;
            } else {
              _tmpDqNo = _cursor.getString(_cursorIndexOfDqNo);
            }
            _item.setDqNo(_tmpDqNo);
            final int _tmpDeviceStatus;
            // deviceStatus is read with getInt, as in every other read.
            _tmpDeviceStatus = _cursor.getInt(_cursorIndexOfDeviceStatus);
            _item.setDeviceStatus(_tmpDeviceStatus);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpErrorMsg;
            if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
              _tmpErrorMsg = null;
            } else {
              _tmpErrorMsg = _cursor.getString(_cursorIndexOfErrorMsg);
            }
            _item.setErrorMsg(_tmpErrorMsg);
            final Date _tmpCreateTime;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfCreateTime);
            }
            // The timestamp is converted back to a Date.
            _tmpCreateTime = DateConverters.fromTimestamp(_tmp_2);
            _item.setCreateTime(_tmpCreateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query object once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns LiveData of the rows that have an id but no dqNo.
  @Override
  public LiveData<List<LedgerDbDevice>> getCanAssociateDevices(String projectId) {
    // Together with getHasAssociateDevices, this splits getAllAssociateDevices into two disjoint
    // parts for the same projectId, depending on whether dqNo is NULL.
    final String _sql = "SELECT * FROM ledger_dev WHERE (projectId=? OR ? IS NULL) AND (dqNo IS NULL) AND id NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    _argIndex = 2;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    // A row leaves this list when updateSingle or an adapter write gives it a dqNo.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ledger_dev"}, false, new Callable<List<LedgerDbDevice>>() {
      @Override
      public List<LedgerDbDevice> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDqId = CursorUtil.getColumnIndexOrThrow(_cursor, "dqId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
          final int _cursorIndexOfDtId = CursorUtil.getColumnIndexOrThrow(_cursor, "dtId");
          final int _cursorIndexOfDtName = CursorUtil.getColumnIndexOrThrow(_cursor, "dtName");
          final int _cursorIndexOfDsId = CursorUtil.getColumnIndexOrThrow(_cursor, "dsId");
          final int _cursorIndexOfDsName = CursorUtil.getColumnIndexOrThrow(_cursor, "dsName");
          final int _cursorIndexOfProfessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "professionId");
          final int _cursorIndexOfProfessionName = CursorUtil.getColumnIndexOrThrow(_cursor, "professionName");
          final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfFullParentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "fullParentIds");
          final int _cursorIndexOfBaseInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "baseInfo");
          final int _cursorIndexOfDeviceAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAttributes");
          final int _cursorIndexOfDeviceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceNo");
          final int _cursorIndexOfDqNo = CursorUtil.getColumnIndexOrThrow(_cursor, "dqNo");
          final int _cursorIndexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceStatus");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          // Sized from the cursor's row count.
          final List<LedgerDbDevice> _result = new ArrayList<LedgerDbDevice>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LedgerDbDevice _item;
            _item = new LedgerDbDevice();
            final String _tmpDqId;
            if (_cursor.isNull(_cursorIndexOfDqId)) {
              _tmpDqId = null;
            } else {
              _tmpDqId = _cursor.getString(_cursorIndexOfDqId);
            }
            _item.setDqId(_tmpDqId);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmpProjectId);
            final String _tmpProjectName;
            if (_cursor.isNull(_cursorIndexOfProjectName)) {
              _tmpProjectName = null;
            } else {
              _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
            }
            _item.setProjectName(_tmpProjectName);
            final String _tmpDtId;
            if (_cursor.isNull(_cursorIndexOfDtId)) {
              _tmpDtId = null;
            } else {
              _tmpDtId = _cursor.getString(_cursorIndexOfDtId);
            }
            _item.setDtId(_tmpDtId);
            final String _tmpDtName;
            if (_cursor.isNull(_cursorIndexOfDtName)) {
              _tmpDtName = null;
            } else {
              _tmpDtName = _cursor.getString(_cursorIndexOfDtName);
            }
            _item.setDtName(_tmpDtName);
            final String _tmpDsId;
            if (_cursor.isNull(_cursorIndexOfDsId)) {
              _tmpDsId = null;
            } else {
              _tmpDsId = _cursor.getString(_cursorIndexOfDsId);
            }
            _item.setDsId(_tmpDsId);
            final String _tmpDsName;
            if (_cursor.isNull(_cursorIndexOfDsName)) {
              _tmpDsName = null;
            } else {
              _tmpDsName = _cursor.getString(_cursorIndexOfDsName);
            }
            _item.setDsName(_tmpDsName);
            final String _tmpProfessionId;
            if (_cursor.isNull(_cursorIndexOfProfessionId)) {
              _tmpProfessionId = null;
            } else {
              _tmpProfessionId = _cursor.getString(_cursorIndexOfProfessionId);
            }
            _item.setProfessionId(_tmpProfessionId);
            final String _tmpProfessionName;
            if (_cursor.isNull(_cursorIndexOfProfessionName)) {
              _tmpProfessionName = null;
            } else {
              _tmpProfessionName = _cursor.getString(_cursorIndexOfProfessionName);
            }
            _item.setProfessionName(_tmpProfessionName);
            final String _tmpSpaceId;
            if (_cursor.isNull(_cursorIndexOfSpaceId)) {
              _tmpSpaceId = null;
            } else {
              _tmpSpaceId = _cursor.getString(_cursorIndexOfSpaceId);
            }
            _item.setSpaceId(_tmpSpaceId);
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            _item.setDeviceName(_tmpDeviceName);
            final String _tmpFullParentIds;
            if (_cursor.isNull(_cursorIndexOfFullParentIds)) {
              _tmpFullParentIds = null;
            } else {
              _tmpFullParentIds = _cursor.getString(_cursorIndexOfFullParentIds);
            }
            // fullParentIds decodes through StringConverters.
            _item.setFullParentIds(StringConverters.convertToList(_tmpFullParentIds));
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBaseInfo)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBaseInfo);
            }
            _item.setBaseInfo(LedgerDeviceBaseInfoConverters.convertToList(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDeviceAttributes)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDeviceAttributes);
            }
            _item.setDeviceAttributes(LedgerDeviceAttributesConverters.convertToList(_tmp_1));
            final String _tmpDeviceNo;
            if (_cursor.isNull(_cursorIndexOfDeviceNo)) {
              _tmpDeviceNo = null;
            } else {
              _tmpDeviceNo = _cursor.getString(_cursorIndexOfDeviceNo);
            }
            _item.setDeviceNo(_tmpDeviceNo);
            final String _tmpDqNo;
            if (_cursor.isNull(_cursorIndexOfDqNo)) {
              _tmpDqNo = null;
            } else {
              _tmpDqNo = _cursor.getString(_cursorIndexOfDqNo);
            }
            _item.setDqNo(_tmpDqNo);
            final int _tmpDeviceStatus;
            // deviceStatus is read without a NULL check.
            _tmpDeviceStatus = _cursor.getInt(_cursorIndexOfDeviceStatus);
            _item.setDeviceStatus(_tmpDeviceStatus);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpErrorMsg;
            if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
              _tmpErrorMsg = null;
            } else {
              _tmpErrorMsg = _cursor.getString(_cursorIndexOfErrorMsg);
            }
            _item.setErrorMsg(_tmpErrorMsg);
            final Date _tmpCreateTime;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfCreateTime);
            }
            _tmpCreateTime = DateConverters.fromTimestamp(_tmp_2);
            _item.setCreateTime(_tmpCreateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query object when the callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns LiveData of rows with status 1 or 3, newest createTime first.
  @Override
  public LiveData<List<LedgerDbDevice>> getWaitingRecordingDevices(String projectId) {
    // SQLite sorts NULL below every other value, so under DESC rows without a createTime come
    // last. getOfficeDeviceSize counts exactly these rows with the same WHERE conditions, so its
    // value equals the size of this list for the same projectId.
    final String _sql = "SELECT * FROM ledger_dev WHERE (projectId=? OR ? IS NULL) AND (status=1 OR status=3) ORDER BY createTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    _argIndex = 2;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    // Re-runs when a write changes status, for example through updateOfflineDevice or
    // updateSingle, and so moves rows in or out of this list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ledger_dev"}, false, new Callable<List<LedgerDbDevice>>() {
      @Override
      public List<LedgerDbDevice> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDqId = CursorUtil.getColumnIndexOrThrow(_cursor, "dqId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
          final int _cursorIndexOfDtId = CursorUtil.getColumnIndexOrThrow(_cursor, "dtId");
          final int _cursorIndexOfDtName = CursorUtil.getColumnIndexOrThrow(_cursor, "dtName");
          final int _cursorIndexOfDsId = CursorUtil.getColumnIndexOrThrow(_cursor, "dsId");
          final int _cursorIndexOfDsName = CursorUtil.getColumnIndexOrThrow(_cursor, "dsName");
          final int _cursorIndexOfProfessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "professionId");
          final int _cursorIndexOfProfessionName = CursorUtil.getColumnIndexOrThrow(_cursor, "professionName");
          final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfFullParentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "fullParentIds");
          final int _cursorIndexOfBaseInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "baseInfo");
          final int _cursorIndexOfDeviceAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAttributes");
          final int _cursorIndexOfDeviceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceNo");
          final int _cursorIndexOfDqNo = CursorUtil.getColumnIndexOrThrow(_cursor, "dqNo");
          final int _cursorIndexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceStatus");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          // Rows arrive already sorted by the ORDER BY, and the list keeps that order.
          final List<LedgerDbDevice> _result = new ArrayList<LedgerDbDevice>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LedgerDbDevice _item;
            _item = new LedgerDbDevice();
            final String _tmpDqId;
            if (_cursor.isNull(_cursorIndexOfDqId)) {
              _tmpDqId = null;
            } else {
              _tmpDqId = _cursor.getString(_cursorIndexOfDqId);
            }
            _item.setDqId(_tmpDqId);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmpProjectId);
            final String _tmpProjectName;
            if (_cursor.isNull(_cursorIndexOfProjectName)) {
              _tmpProjectName = null;
            } else {
              _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
            }
            _item.setProjectName(_tmpProjectName);
            final String _tmpDtId;
            if (_cursor.isNull(_cursorIndexOfDtId)) {
              _tmpDtId = null;
            } else {
              _tmpDtId = _cursor.getString(_cursorIndexOfDtId);
            }
            _item.setDtId(_tmpDtId);
            final String _tmpDtName;
            if (_cursor.isNull(_cursorIndexOfDtName)) {
              _tmpDtName = null;
            } else {
              _tmpDtName = _cursor.getString(_cursorIndexOfDtName);
            }
            _item.setDtName(_tmpDtName);
            final String _tmpDsId;
            if (_cursor.isNull(_cursorIndexOfDsId)) {
              _tmpDsId = null;
            } else {
              _tmpDsId = _cursor.getString(_cursorIndexOfDsId);
            }
            _item.setDsId(_tmpDsId);
            final String _tmpDsName;
            if (_cursor.isNull(_cursorIndexOfDsName)) {
              _tmpDsName = null;
            } else {
              _tmpDsName = _cursor.getString(_cursorIndexOfDsName);
            }
            _item.setDsName(_tmpDsName);
            final String _tmpProfessionId;
            if (_cursor.isNull(_cursorIndexOfProfessionId)) {
              _tmpProfessionId = null;
            } else {
              _tmpProfessionId = _cursor.getString(_cursorIndexOfProfessionId);
            }
            _item.setProfessionId(_tmpProfessionId);
            final String _tmpProfessionName;
            if (_cursor.isNull(_cursorIndexOfProfessionName)) {
              _tmpProfessionName = null;
            } else {
              _tmpProfessionName = _cursor.getString(_cursorIndexOfProfessionName);
            }
            _item.setProfessionName(_tmpProfessionName);
            final String _tmpSpaceId;
            if (_cursor.isNull(_cursorIndexOfSpaceId)) {
              _tmpSpaceId = null;
            } else {
              _tmpSpaceId = _cursor.getString(_cursorIndexOfSpaceId);
            }
            _item.setSpaceId(_tmpSpaceId);
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            _item.setDeviceName(_tmpDeviceName);
            final String _tmpFullParentIds;
            if (_cursor.isNull(_cursorIndexOfFullParentIds)) {
              _tmpFullParentIds = null;
            } else {
              _tmpFullParentIds = _cursor.getString(_cursorIndexOfFullParentIds);
            }
            // The list columns decode for each row.
            _item.setFullParentIds(StringConverters.convertToList(_tmpFullParentIds));
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBaseInfo)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBaseInfo);
            }
            _item.setBaseInfo(LedgerDeviceBaseInfoConverters.convertToList(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDeviceAttributes)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDeviceAttributes);
            }
            _item.setDeviceAttributes(LedgerDeviceAttributesConverters.convertToList(_tmp_1));
            final String _tmpDeviceNo;
            if (_cursor.isNull(_cursorIndexOfDeviceNo)) {
              _tmpDeviceNo = null;
            } else {
              _tmpDeviceNo = _cursor.getString(_cursorIndexOfDeviceNo);
            }
            _item.setDeviceNo(_tmpDeviceNo);
            final String _tmpDqNo;
            if (_cursor.isNull(_cursorIndexOfDqNo)) {
              _tmpDqNo = null;
            } else {
              _tmpDqNo = _cursor.getString(_cursorIndexOfDqNo);
            }
            _item.setDqNo(_tmpDqNo);
            final int _tmpDeviceStatus;
            _tmpDeviceStatus = _cursor.getInt(_cursorIndexOfDeviceStatus);
            _item.setDeviceStatus(_tmpDeviceStatus);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpErrorMsg;
            if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
              _tmpErrorMsg = null;
            } else {
              _tmpErrorMsg = _cursor.getString(_cursorIndexOfErrorMsg);
            }
            _item.setErrorMsg(_tmpErrorMsg);
            final Date _tmpCreateTime;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfCreateTime);
            }
            // The timestamp that drives the sort order is converted back to a Date.
            _tmpCreateTime = DateConverters.fromTimestamp(_tmp_2);
            _item.setCreateTime(_tmpCreateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query object at finalization.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns LiveData of the devices of one project and one space, newest first. Either argument
  // may be null to match everything on that column.
  @Override
  public LiveData<List<LedgerDbDevice>> getSameSpaceDevices(String projectId, String spaceId) {
    // The two optional filters each take a bound pair. NULL createTime values sort last under
    // DESC.
    final String _sql = "SELECT * FROM ledger_dev WHERE (projectId=? OR ? IS NULL) AND(spaceId=? OR ? IS NULL) ORDER BY createTime DESC";
    // Four arguments: projectId twice, then spaceId twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    _argIndex = 2;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    _argIndex = 3;
    if (spaceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, spaceId);
    }
    _argIndex = 4;
    if (spaceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, spaceId);
    }
    // Observes ledger_dev. The list refreshes when a device in the space is added, changed or
    // deleted.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ledger_dev"}, false, new Callable<List<LedgerDbDevice>>() {
      @Override
      public List<LedgerDbDevice> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDqId = CursorUtil.getColumnIndexOrThrow(_cursor, "dqId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
          final int _cursorIndexOfDtId = CursorUtil.getColumnIndexOrThrow(_cursor, "dtId");
          final int _cursorIndexOfDtName = CursorUtil.getColumnIndexOrThrow(_cursor, "dtName");
          final int _cursorIndexOfDsId = CursorUtil.getColumnIndexOrThrow(_cursor, "dsId");
          final int _cursorIndexOfDsName = CursorUtil.getColumnIndexOrThrow(_cursor, "dsName");
          final int _cursorIndexOfProfessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "professionId");
          final int _cursorIndexOfProfessionName = CursorUtil.getColumnIndexOrThrow(_cursor, "professionName");
          final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfFullParentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "fullParentIds");
          final int _cursorIndexOfBaseInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "baseInfo");
          final int _cursorIndexOfDeviceAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAttributes");
          final int _cursorIndexOfDeviceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceNo");
          final int _cursorIndexOfDqNo = CursorUtil.getColumnIndexOrThrow(_cursor, "dqNo");
          final int _cursorIndexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceStatus");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          // Keeps the createTime DESC order produced by SQLite.
          final List<LedgerDbDevice> _result = new ArrayList<LedgerDbDevice>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LedgerDbDevice _item;
            _item = new LedgerDbDevice();
            final String _tmpDqId;
            if (_cursor.isNull(_cursorIndexOfDqId)) {
              _tmpDqId = null;
            } else {
              _tmpDqId = _cursor.getString(_cursorIndexOfDqId);
            }
            _item.setDqId(_tmpDqId);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmpProjectId);
            final String _tmpProjectName;
            if (_cursor.isNull(_cursorIndexOfProjectName)) {
              _tmpProjectName = null;
            } else {
              _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
            }
            _item.setProjectName(_tmpProjectName);
            final String _tmpDtId;
            if (_cursor.isNull(_cursorIndexOfDtId)) {
              _tmpDtId = null;
            } else {
              _tmpDtId = _cursor.getString(_cursorIndexOfDtId);
            }
            _item.setDtId(_tmpDtId);
            final String _tmpDtName;
            if (_cursor.isNull(_cursorIndexOfDtName)) {
              _tmpDtName = null;
            } else {
              _tmpDtName = _cursor.getString(_cursorIndexOfDtName);
            }
            _item.setDtName(_tmpDtName);
            final String _tmpDsId;
            if (_cursor.isNull(_cursorIndexOfDsId)) {
              _tmpDsId = null;
            } else {
              _tmpDsId = _cursor.getString(_cursorIndexOfDsId);
            }
            _item.setDsId(_tmpDsId);
            final String _tmpDsName;
            if (_cursor.isNull(_cursorIndexOfDsName)) {
              _tmpDsName = null;
            } else {
              _tmpDsName = _cursor.getString(_cursorIndexOfDsName);
            }
            _item.setDsName(_tmpDsName);
            final String _tmpProfessionId;
            if (_cursor.isNull(_cursorIndexOfProfessionId)) {
              _tmpProfessionId = null;
            } else {
              _tmpProfessionId = _cursor.getString(_cursorIndexOfProfessionId);
            }
            _item.setProfessionId(_tmpProfessionId);
            final String _tmpProfessionName;
            if (_cursor.isNull(_cursorIndexOfProfessionName)) {
              _tmpProfessionName = null;
            } else {
              _tmpProfessionName = _cursor.getString(_cursorIndexOfProfessionName);
            }
            _item.setProfessionName(_tmpProfessionName);
            final String _tmpSpaceId;
            if (_cursor.isNull(_cursorIndexOfSpaceId)) {
              _tmpSpaceId = null;
            } else {
              _tmpSpaceId = _cursor.getString(_cursorIndexOfSpaceId);
            }
            _item.setSpaceId(_tmpSpaceId);
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            _item.setDeviceName(_tmpDeviceName);
            final String _tmpFullParentIds;
            if (_cursor.isNull(_cursorIndexOfFullParentIds)) {
              _tmpFullParentIds = null;
            } else {
              _tmpFullParentIds = _cursor.getString(_cursorIndexOfFullParentIds);
            }
            // fullParentIds decodes through its converter.
            _item.setFullParentIds(StringConverters.convertToList(_tmpFullParentIds));
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBaseInfo)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBaseInfo);
            }
            _item.setBaseInfo(LedgerDeviceBaseInfoConverters.convertToList(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDeviceAttributes)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDeviceAttributes);
            }
            _item.setDeviceAttributes(LedgerDeviceAttributesConverters.convertToList(_tmp_1));
            final String _tmpDeviceNo;
            if (_cursor.isNull(_cursorIndexOfDeviceNo)) {
              _tmpDeviceNo = null;
            } else {
              _tmpDeviceNo = _cursor.getString(_cursorIndexOfDeviceNo);
            }
            _item.setDeviceNo(_tmpDeviceNo);
            final String _tmpDqNo;
            if (_cursor.isNull(_cursorIndexOfDqNo)) {
              _tmpDqNo = null;
            } else {
              _tmpDqNo = _cursor.getString(_cursorIndexOfDqNo);
            }
            _item.setDqNo(_tmpDqNo);
            final int _tmpDeviceStatus;
            // deviceStatus is read with getInt, so a stored NULL reads as 0.
            _tmpDeviceStatus = _cursor.getInt(_cursorIndexOfDeviceStatus);
            _item.setDeviceStatus(_tmpDeviceStatus);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpErrorMsg;
            if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
              _tmpErrorMsg = null;
            } else {
              _tmpErrorMsg = _cursor.getString(_cursorIndexOfErrorMsg);
            }
            _item.setErrorMsg(_tmpErrorMsg);
            final Date _tmpCreateTime;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfCreateTime);
            }
            _tmpCreateTime = DateConverters.fromTimestamp(_tmp_2);
            _item.setCreateTime(_tmpCreateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query object when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns LiveData of the rows that have both an id and a dqNo.
  @Override
  public LiveData<List<LedgerDbDevice>> getHasAssociateDevices(String projectId) {
    // The complement of getCanAssociateDevices within the rows that have an id. NOT NULL here is
    // SQLite shorthand for IS NOT NULL.
    final String _sql = "SELECT * FROM ledger_dev WHERE (projectId=? OR ? IS NULL) AND (dqNo NOT NULL) AND id NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    _argIndex = 2;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    // Refreshes when a row gains or loses its dqNo.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ledger_dev"}, false, new Callable<List<LedgerDbDevice>>() {
      @Override
      public List<LedgerDbDevice> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDqId = CursorUtil.getColumnIndexOrThrow(_cursor, "dqId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
          final int _cursorIndexOfDtId = CursorUtil.getColumnIndexOrThrow(_cursor, "dtId");
          final int _cursorIndexOfDtName = CursorUtil.getColumnIndexOrThrow(_cursor, "dtName");
          final int _cursorIndexOfDsId = CursorUtil.getColumnIndexOrThrow(_cursor, "dsId");
          final int _cursorIndexOfDsName = CursorUtil.getColumnIndexOrThrow(_cursor, "dsName");
          final int _cursorIndexOfProfessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "professionId");
          final int _cursorIndexOfProfessionName = CursorUtil.getColumnIndexOrThrow(_cursor, "professionName");
          final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfFullParentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "fullParentIds");
          final int _cursorIndexOfBaseInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "baseInfo");
          final int _cursorIndexOfDeviceAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAttributes");
          final int _cursorIndexOfDeviceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceNo");
          final int _cursorIndexOfDqNo = CursorUtil.getColumnIndexOrThrow(_cursor, "dqNo");
          final int _cursorIndexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceStatus");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          // An empty list is delivered when no row has both an id and a dqNo.
          final List<LedgerDbDevice> _result = new ArrayList<LedgerDbDevice>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LedgerDbDevice _item;
            _item = new LedgerDbDevice();
            final String _tmpDqId;
            if (_cursor.isNull(_cursorIndexOfDqId)) {
              _tmpDqId = null;
            } else {
              _tmpDqId = _cursor.getString(_cursorIndexOfDqId);
            }
            _item.setDqId(_tmpDqId);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmpProjectId);
            final String _tmpProjectName;
            if (_cursor.isNull(_cursorIndexOfProjectName)) {
              _tmpProjectName = null;
            } else {
              _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
            }
            _item.setProjectName(_tmpProjectName);
            final String _tmpDtId;
            if (_cursor.isNull(_cursorIndexOfDtId)) {
              _tmpDtId = null;
            } else {
              _tmpDtId = _cursor.getString(_cursorIndexOfDtId);
            }
            _item.setDtId(_tmpDtId);
            final String _tmpDtName;
            if (_cursor.isNull(_cursorIndexOfDtName)) {
              _tmpDtName = null;
            } else {
              _tmpDtName = _cursor.getString(_cursorIndexOfDtName);
            }
            _item.setDtName(_tmpDtName);
            final String _tmpDsId;
            if (_cursor.isNull(_cursorIndexOfDsId)) {
              _tmpDsId = null;
            } else {
              _tmpDsId = _cursor.getString(_cursorIndexOfDsId);
            }
            _item.setDsId(_tmpDsId);
            final String _tmpDsName;
            if (_cursor.isNull(_cursorIndexOfDsName)) {
              _tmpDsName = null;
            } else {
              _tmpDsName = _cursor.getString(_cursorIndexOfDsName);
            }
            _item.setDsName(_tmpDsName);
            final String _tmpProfessionId;
            if (_cursor.isNull(_cursorIndexOfProfessionId)) {
              _tmpProfessionId = null;
            } else {
              _tmpProfessionId = _cursor.getString(_cursorIndexOfProfessionId);
            }
            _item.setProfessionId(_tmpProfessionId);
            final String _tmpProfessionName;
            if (_cursor.isNull(_cursorIndexOfProfessionName)) {
              _tmpProfessionName = null;
            } else {
              _tmpProfessionName = _cursor.getString(_cursorIndexOfProfessionName);
            }
            _item.setProfessionName(_tmpProfessionName);
            final String _tmpSpaceId;
            if (_cursor.isNull(_cursorIndexOfSpaceId)) {
              _tmpSpaceId = null;
            } else {
              _tmpSpaceId = _cursor.getString(_cursorIndexOfSpaceId);
            }
            _item.setSpaceId(_tmpSpaceId);
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            _item.setDeviceName(_tmpDeviceName);
            final String _tmpFullParentIds;
            if (_cursor.isNull(_cursorIndexOfFullParentIds)) {
              _tmpFullParentIds = null;
            } else {
              _tmpFullParentIds = _cursor.getString(_cursorIndexOfFullParentIds);
            }
            // The list columns decode as in every other read.
            _item.setFullParentIds(StringConverters.convertToList(_tmpFullParentIds));
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBaseInfo)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBaseInfo);
            }
            _item.setBaseInfo(LedgerDeviceBaseInfoConverters.convertToList(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDeviceAttributes)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDeviceAttributes);
            }
            _item.setDeviceAttributes(LedgerDeviceAttributesConverters.convertToList(_tmp_1));
            final String _tmpDeviceNo;
            if (_cursor.isNull(_cursorIndexOfDeviceNo)) {
              _tmpDeviceNo = null;
            } else {
              _tmpDeviceNo = _cursor.getString(_cursorIndexOfDeviceNo);
            }
            _item.setDeviceNo(_tmpDeviceNo);
            final String _tmpDqNo;
            if (_cursor.isNull(_cursorIndexOfDqNo)) {
              _tmpDqNo = null;
            } else {
              _tmpDqNo = _cursor.getString(_cursorIndexOfDqNo);
            }
            _item.setDqNo(_tmpDqNo);
            final int _tmpDeviceStatus;
            // deviceStatus is read without a NULL check.
            _tmpDeviceStatus = _cursor.getInt(_cursorIndexOfDeviceStatus);
            _item.setDeviceStatus(_tmpDeviceStatus);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpErrorMsg;
            if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
              _tmpErrorMsg = null;
            } else {
              _tmpErrorMsg = _cursor.getString(_cursorIndexOfErrorMsg);
            }
            _item.setErrorMsg(_tmpErrorMsg);
            final Date _tmpCreateTime;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfCreateTime);
            }
            _tmpCreateTime = DateConverters.fromTimestamp(_tmp_2);
            _item.setCreateTime(_tmpCreateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query object at finalization.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns LiveData of how many rows have status 1 or 3, for one project or for all projects when
  // projectId is null.
  @Override
  public LiveData<Integer> getOfficeDeviceSize(String projectId) {
    // Same conditions as getWaitingRecordingDevices but without ORDER BY, since a count does not
    // depend on order.
    final String _sql = "SELECT count(*) FROM ledger_dev WHERE (projectId=? OR ? IS NULL) AND (status=1 OR status=3)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    _argIndex = 2;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    // Observes the same table as the list query, so the count and the list refresh on the same
    // writes.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ledger_dev"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // count(*) yields exactly one row, so moveToFirst succeeds and column 0 holds the count,
          // which is 0 when no row matches.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              // The count is read as an int from the only column, at index 0.
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query object at finalization.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking lookup of one device by dqId. It returns null when no row matches.
  @Override
  public LedgerDbDevice getDeviceByDqId(String dqId) {
    // Selects every column of the rows with this dqId. A null dqId matches nothing, so the result
    // is null.
    final String _sql = "SELECT * FROM ledger_dev WHERE dqId=?";
    // Borrows a pooled query object with one argument. The finally block returns it at the end of
    // this method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (dqId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dqId);
    }
    // Checked after binding and before the query runs. The method blocks the calling thread, so it
    // belongs off the main thread unless the database allows main-thread queries.
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread. The cursor is not copied and the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name before any row is read.
      final int _cursorIndexOfDqId = CursorUtil.getColumnIndexOrThrow(_cursor, "dqId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
      final int _cursorIndexOfDtId = CursorUtil.getColumnIndexOrThrow(_cursor, "dtId");
      final int _cursorIndexOfDtName = CursorUtil.getColumnIndexOrThrow(_cursor, "dtName");
      final int _cursorIndexOfDsId = CursorUtil.getColumnIndexOrThrow(_cursor, "dsId");
      final int _cursorIndexOfDsName = CursorUtil.getColumnIndexOrThrow(_cursor, "dsName");
      final int _cursorIndexOfProfessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "professionId");
      final int _cursorIndexOfProfessionName = CursorUtil.getColumnIndexOrThrow(_cursor, "professionName");
      final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceId");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfFullParentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "fullParentIds");
      final int _cursorIndexOfBaseInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "baseInfo");
      final int _cursorIndexOfDeviceAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAttributes");
      final int _cursorIndexOfDeviceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceNo");
      final int _cursorIndexOfDqNo = CursorUtil.getColumnIndexOrThrow(_cursor, "dqNo");
      final int _cursorIndexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceStatus");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final LedgerDbDevice _result;
      // Only the first row is mapped. When none matches, the method returns null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        _result = new LedgerDbDevice();
        final String _tmpDqId;
        if (_cursor.isNull(_cursorIndexOfDqId)) {
          _tmpDqId = null;
        } else {
          _tmpDqId = _cursor.getString(_cursorIndexOfDqId);
        }
        _result.setDqId(_tmpDqId);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        _result.setProjectId(_tmpProjectId);
        final String _tmpProjectName;
        if (_cursor.isNull(_cursorIndexOfProjectName)) {
          _tmpProjectName = null;
        } else {
          _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
        }
        _result.setProjectName(_tmpProjectName);
        final String _tmpDtId;
        if (_cursor.isNull(_cursorIndexOfDtId)) {
          _tmpDtId = null;
        } else {
          _tmpDtId = _cursor.getString(_cursorIndexOfDtId);
        }
        _result.setDtId(_tmpDtId);
        final String _tmpDtName;
        if (_cursor.isNull(_cursorIndexOfDtName)) {
          _tmpDtName = null;
        } else {
          _tmpDtName = _cursor.getString(_cursorIndexOfDtName);
        }
        _result.setDtName(_tmpDtName);
        final String _tmpDsId;
        if (_cursor.isNull(_cursorIndexOfDsId)) {
          _tmpDsId = null;
        } else {
          _tmpDsId = _cursor.getString(_cursorIndexOfDsId);
        }
        _result.setDsId(_tmpDsId);
        final String _tmpDsName;
        if (_cursor.isNull(_cursorIndexOfDsName)) {
          _tmpDsName = null;
        } else {
          _tmpDsName = _cursor.getString(_cursorIndexOfDsName);
        }
        _result.setDsName(_tmpDsName);
        final String _tmpProfessionId;
        if (_cursor.isNull(_cursorIndexOfProfessionId)) {
          _tmpProfessionId = null;
        } else {
          _tmpProfessionId = _cursor.getString(_cursorIndexOfProfessionId);
        }
        _result.setProfessionId(_tmpProfessionId);
        final String _tmpProfessionName;
        if (_cursor.isNull(_cursorIndexOfProfessionName)) {
          _tmpProfessionName = null;
        } else {
          _tmpProfessionName = _cursor.getString(_cursorIndexOfProfessionName);
        }
        _result.setProfessionName(_tmpProfessionName);
        final String _tmpSpaceId;
        if (_cursor.isNull(_cursorIndexOfSpaceId)) {
          _tmpSpaceId = null;
        } else {
          _tmpSpaceId = _cursor.getString(_cursorIndexOfSpaceId);
        }
        _result.setSpaceId(_tmpSpaceId);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _result.setDeviceName(_tmpDeviceName);
        final String _tmpFullParentIds;
        if (_cursor.isNull(_cursorIndexOfFullParentIds)) {
          _tmpFullParentIds = null;
        } else {
          _tmpFullParentIds = _cursor.getString(_cursorIndexOfFullParentIds);
        }
        // The list fields decode through their converters, exactly as in the list queries.
        _result.setFullParentIds(StringConverters.convertToList(_tmpFullParentIds));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfBaseInfo)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfBaseInfo);
        }
        _result.setBaseInfo(LedgerDeviceBaseInfoConverters.convertToList(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDeviceAttributes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDeviceAttributes);
        }
        _result.setDeviceAttributes(LedgerDeviceAttributesConverters.convertToList(_tmp_1));
        final String _tmpDeviceNo;
        if (_cursor.isNull(_cursorIndexOfDeviceNo)) {
          _tmpDeviceNo = null;
        } else {
          _tmpDeviceNo = _cursor.getString(_cursorIndexOfDeviceNo);
        }
        _result.setDeviceNo(_tmpDeviceNo);
        final String _tmpDqNo;
        if (_cursor.isNull(_cursorIndexOfDqNo)) {
          _tmpDqNo = null;
        } else {
          _tmpDqNo = _cursor.getString(_cursorIndexOfDqNo);
        }
        _result.setDqNo(_tmpDqNo);
        final int _tmpDeviceStatus;
        // deviceStatus is read with getInt, so a stored NULL reads as 0.
        _tmpDeviceStatus = _cursor.getInt(_cursorIndexOfDeviceStatus);
        _result.setDeviceStatus(_tmpDeviceStatus);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpErrorMsg;
        if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
          _tmpErrorMsg = null;
        } else {
          _tmpErrorMsg = _cursor.getString(_cursorIndexOfErrorMsg);
        }
        _result.setErrorMsg(_tmpErrorMsg);
        final Date _tmpCreateTime;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        // The stored timestamp becomes a Date, or null.
        _tmpCreateTime = DateConverters.fromTimestamp(_tmp_2);
        _result.setCreateTime(_tmpCreateTime);
      } else {
        // A null result means no stored row has this dqId.
        _result = null;
      }
      return _result;
    } finally {
      // Unlike the LiveData queries, the query object goes back to the pool right away together
      // with the cursor, because nothing runs it again.
      _cursor.close();
      _statement.release();
    }
  }

  // LiveData version of getDeviceByDqId. It emits the current row, or null, after each change to
  // ledger_dev.
  @Override
  public LiveData<LedgerDbDevice> getDeviceLiveDataByDqId(String dqId) {
    // Same SQL as getDeviceByDqId.
    final String _sql = "SELECT * FROM ledger_dev WHERE dqId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (dqId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dqId);
    }
    // Emits null whenever no row has this dqId, including after deleteDevById, deleteAll, or an
    // updateSingle that renames the row, so observers must handle null.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ledger_dev"}, false, new Callable<LedgerDbDevice>() {
      @Override
      public LedgerDbDevice call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDqId = CursorUtil.getColumnIndexOrThrow(_cursor, "dqId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
          final int _cursorIndexOfDtId = CursorUtil.getColumnIndexOrThrow(_cursor, "dtId");
          final int _cursorIndexOfDtName = CursorUtil.getColumnIndexOrThrow(_cursor, "dtName");
          final int _cursorIndexOfDsId = CursorUtil.getColumnIndexOrThrow(_cursor, "dsId");
          final int _cursorIndexOfDsName = CursorUtil.getColumnIndexOrThrow(_cursor, "dsName");
          final int _cursorIndexOfProfessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "professionId");
          final int _cursorIndexOfProfessionName = CursorUtil.getColumnIndexOrThrow(_cursor, "professionName");
          final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfFullParentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "fullParentIds");
          final int _cursorIndexOfBaseInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "baseInfo");
          final int _cursorIndexOfDeviceAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAttributes");
          final int _cursorIndexOfDeviceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceNo");
          final int _cursorIndexOfDqNo = CursorUtil.getColumnIndexOrThrow(_cursor, "dqNo");
          final int _cursorIndexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceStatus");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final LedgerDbDevice _result;
          // Only the first matching row is mapped. An empty cursor yields null.
          if(_cursor.moveToFirst()) {
            _result = new LedgerDbDevice();
            final String _tmpDqId;
            if (_cursor.isNull(_cursorIndexOfDqId)) {
              _tmpDqId = null;
            } else {
              _tmpDqId = _cursor.getString(_cursorIndexOfDqId);
            }
            _result.setDqId(_tmpDqId);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _result.setProjectId(_tmpProjectId);
            final String _tmpProjectName;
            if (_cursor.isNull(_cursorIndexOfProjectName)) {
              _tmpProjectName = null;
            } else {
              _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
            }
            _result.setProjectName(_tmpProjectName);
            final String _tmpDtId;
            if (_cursor.isNull(_cursorIndexOfDtId)) {
              _tmpDtId = null;
            } else {
              _tmpDtId = _cursor.getString(_cursorIndexOfDtId);
            }
            _result.setDtId(_tmpDtId);
            final String _tmpDtName;
            if (_cursor.isNull(_cursorIndexOfDtName)) {
              _tmpDtName = null;
            } else {
              _tmpDtName = _cursor.getString(_cursorIndexOfDtName);
            }
            _result.setDtName(_tmpDtName);
            final String _tmpDsId;
            if (_cursor.isNull(_cursorIndexOfDsId)) {
              _tmpDsId = null;
            } else {
              _tmpDsId = _cursor.getString(_cursorIndexOfDsId);
            }
            _result.setDsId(_tmpDsId);
            final String _tmpDsName;
            if (_cursor.isNull(_cursorIndexOfDsName)) {
              _tmpDsName = null;
            } else {
              _tmpDsName = _cursor.getString(_cursorIndexOfDsName);
            }
            _result.setDsName(_tmpDsName);
            final String _tmpProfessionId;
            if (_cursor.isNull(_cursorIndexOfProfessionId)) {
              _tmpProfessionId = null;
            } else {
              _tmpProfessionId = _cursor.getString(_cursorIndexOfProfessionId);
            }
            _result.setProfessionId(_tmpProfessionId);
            final String _tmpProfessionName;
            if (_cursor.isNull(_cursorIndexOfProfessionName)) {
              _tmpProfessionName = null;
            } else {
              _tmpProfessionName = _cursor.getString(_cursorIndexOfProfessionName);
            }
            _result.setProfessionName(_tmpProfessionName);
            final String _tmpSpaceId;
            if (_cursor.isNull(_cursorIndexOfSpaceId)) {
              _tmpSpaceId = null;
            } else {
              _tmpSpaceId = _cursor.getString(_cursorIndexOfSpaceId);
            }
            _result.setSpaceId(_tmpSpaceId);
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            _result.setDeviceName(_tmpDeviceName);
            final String _tmpFullParentIds;
            if (_cursor.isNull(_cursorIndexOfFullParentIds)) {
              _tmpFullParentIds = null;
            } else {
              _tmpFullParentIds = _cursor.getString(_cursorIndexOfFullParentIds);
            }
            // The list fields decode as in the blocking variant.
            _result.setFullParentIds(StringConverters.convertToList(_tmpFullParentIds));
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBaseInfo)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBaseInfo);
            }
            _result.setBaseInfo(LedgerDeviceBaseInfoConverters.convertToList(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDeviceAttributes)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDeviceAttributes);
            }
            _result.setDeviceAttributes(LedgerDeviceAttributesConverters.convertToList(_tmp_1));
            final String _tmpDeviceNo;
            if (_cursor.isNull(_cursorIndexOfDeviceNo)) {
              _tmpDeviceNo = null;
            } else {
              _tmpDeviceNo = _cursor.getString(_cursorIndexOfDeviceNo);
            }
            _result.setDeviceNo(_tmpDeviceNo);
            final String _tmpDqNo;
            if (_cursor.isNull(_cursorIndexOfDqNo)) {
              _tmpDqNo = null;
            } else {
              _tmpDqNo = _cursor.getString(_cursorIndexOfDqNo);
            }
            _result.setDqNo(_tmpDqNo);
            final int _tmpDeviceStatus;
            // deviceStatus is read without a NULL check.
            _tmpDeviceStatus = _cursor.getInt(_cursorIndexOfDeviceStatus);
            _result.setDeviceStatus(_tmpDeviceStatus);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _result.setStatus(_tmpStatus);
            final String _tmpErrorMsg;
            if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
              _tmpErrorMsg = null;
            } else {
              _tmpErrorMsg = _cursor.getString(_cursorIndexOfErrorMsg);
            }
            _result.setErrorMsg(_tmpErrorMsg);
            final Date _tmpCreateTime;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfCreateTime);
            }
            _tmpCreateTime = DateConverters.fromTimestamp(_tmp_2);
            _result.setCreateTime(_tmpCreateTime);
          } else {
            // null is posted when the row is absent.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query object at finalization, as in every LiveData query here.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking lookup by the id column instead of dqId. It returns null when nothing matches.
  @Override
  public LedgerDbDevice getDeviceByDeviceId(String deviceId) {
    // id is not the column the update adapter keys on. If several rows share an id, only the first
    // row SQLite returns is mapped.
    final String _sql = "SELECT * FROM ledger_dev WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // Same guard as getDeviceByDqId. The query below blocks the calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDqId = CursorUtil.getColumnIndexOrThrow(_cursor, "dqId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
      final int _cursorIndexOfDtId = CursorUtil.getColumnIndexOrThrow(_cursor, "dtId");
      final int _cursorIndexOfDtName = CursorUtil.getColumnIndexOrThrow(_cursor, "dtName");
      final int _cursorIndexOfDsId = CursorUtil.getColumnIndexOrThrow(_cursor, "dsId");
      final int _cursorIndexOfDsName = CursorUtil.getColumnIndexOrThrow(_cursor, "dsName");
      final int _cursorIndexOfProfessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "professionId");
      final int _cursorIndexOfProfessionName = CursorUtil.getColumnIndexOrThrow(_cursor, "professionName");
      final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceId");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfFullParentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "fullParentIds");
      final int _cursorIndexOfBaseInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "baseInfo");
      final int _cursorIndexOfDeviceAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAttributes");
      final int _cursorIndexOfDeviceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceNo");
      final int _cursorIndexOfDqNo = CursorUtil.getColumnIndexOrThrow(_cursor, "dqNo");
      final int _cursorIndexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceStatus");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final LedgerDbDevice _result;
      // The first row is mapped, and an empty result gives null.
      if(_cursor.moveToFirst()) {
        _result = new LedgerDbDevice();
        final String _tmpDqId;
        if (_cursor.isNull(_cursorIndexOfDqId)) {
          _tmpDqId = null;
        } else {
          _tmpDqId = _cursor.getString(_cursorIndexOfDqId);
        }
        _result.setDqId(_tmpDqId);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        _result.setProjectId(_tmpProjectId);
        final String _tmpProjectName;
        if (_cursor.isNull(_cursorIndexOfProjectName)) {
          _tmpProjectName = null;
        } else {
          _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
        }
        _result.setProjectName(_tmpProjectName);
        final String _tmpDtId;
        if (_cursor.isNull(_cursorIndexOfDtId)) {
          _tmpDtId = null;
        } else {
          _tmpDtId = _cursor.getString(_cursorIndexOfDtId);
        }
        _result.setDtId(_tmpDtId);
        final String _tmpDtName;
        if (_cursor.isNull(_cursorIndexOfDtName)) {
          _tmpDtName = null;
        } else {
          _tmpDtName = _cursor.getString(_cursorIndexOfDtName);
        }
        _result.setDtName(_tmpDtName);
        final String _tmpDsId;
        if (_cursor.isNull(_cursorIndexOfDsId)) {
          _tmpDsId = null;
        } else {
          _tmpDsId = _cursor.getString(_cursorIndexOfDsId);
        }
        _result.setDsId(_tmpDsId);
        final String _tmpDsName;
        if (_cursor.isNull(_cursorIndexOfDsName)) {
          _tmpDsName = null;
        } else {
          _tmpDsName = _cursor.getString(_cursorIndexOfDsName);
        }
        _result.setDsName(_tmpDsName);
        final String _tmpProfessionId;
        if (_cursor.isNull(_cursorIndexOfProfessionId)) {
          _tmpProfessionId = null;
        } else {
          _tmpProfessionId = _cursor.getString(_cursorIndexOfProfessionId);
        }
        _result.setProfessionId(_tmpProfessionId);
        final String _tmpProfessionName;
        if (_cursor.isNull(_cursorIndexOfProfessionName)) {
          _tmpProfessionName = null;
        } else {
          _tmpProfessionName = _cursor.getString(_cursorIndexOfProfessionName);
        }
        _result.setProfessionName(_tmpProfessionName);
        final String _tmpSpaceId;
        if (_cursor.isNull(_cursorIndexOfSpaceId)) {
          _tmpSpaceId = null;
        } else {
          _tmpSpaceId = _cursor.getString(_cursorIndexOfSpaceId);
        }
        _result.setSpaceId(_tmpSpaceId);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _result.setDeviceName(_tmpDeviceName);
        final String _tmpFullParentIds;
        if (_cursor.isNull(_cursorIndexOfFullParentIds)) {
          _tmpFullParentIds = null;
        } else {
          _tmpFullParentIds = _cursor.getString(_cursorIndexOfFullParentIds);
        }
        // fullParentIds decodes through StringConverters.
        _result.setFullParentIds(StringConverters.convertToList(_tmpFullParentIds));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfBaseInfo)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfBaseInfo);
        }
        _result.setBaseInfo(LedgerDeviceBaseInfoConverters.convertToList(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDeviceAttributes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDeviceAttributes);
        }
        _result.setDeviceAttributes(LedgerDeviceAttributesConverters.convertToList(_tmp_1));
        final String _tmpDeviceNo;
        if (_cursor.isNull(_cursorIndexOfDeviceNo)) {
          _tmpDeviceNo = null;
        } else {
          _tmpDeviceNo = _cursor.getString(_cursorIndexOfDeviceNo);
        }
        _result.setDeviceNo(_tmpDeviceNo);
        final String _tmpDqNo;
        if (_cursor.isNull(_cursorIndexOfDqNo)) {
          _tmpDqNo = null;
        } else {
          _tmpDqNo = _cursor.getString(_cursorIndexOfDqNo);
        }
        _result.setDqNo(_tmpDqNo);
        final int _tmpDeviceStatus;
        // deviceStatus is read with getInt.
        _tmpDeviceStatus = _cursor.getInt(_cursorIndexOfDeviceStatus);
        _result.setDeviceStatus(_tmpDeviceStatus);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpErrorMsg;
        if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
          _tmpErrorMsg = null;
        } else {
          _tmpErrorMsg = _cursor.getString(_cursorIndexOfErrorMsg);
        }
        _result.setErrorMsg(_tmpErrorMsg);
        final Date _tmpCreateTime;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        _tmpCreateTime = DateConverters.fromTimestamp(_tmp_2);
        _result.setCreateTime(_tmpCreateTime);
      } else {
        // No row has this id.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the query object are both released here, because this lookup runs only
      // once.
      _cursor.close();
      _statement.release();
    }
  }

  // LiveData version of getDeviceByDeviceId. It emits null while no row has this id.
  @Override
  public LiveData<LedgerDbDevice> getDeviceLiveDataByDeviceId(String deviceId) {
    // Matches on id. When several rows share it, the first one SQLite returns is emitted.
    final String _sql = "SELECT * FROM ledger_dev WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // Re-queries on every change to ledger_dev, so a row that gains this id later is then emitted
    // instead of null.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ledger_dev"}, false, new Callable<LedgerDbDevice>() {
      @Override
      public LedgerDbDevice call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDqId = CursorUtil.getColumnIndexOrThrow(_cursor, "dqId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
          final int _cursorIndexOfDtId = CursorUtil.getColumnIndexOrThrow(_cursor, "dtId");
          final int _cursorIndexOfDtName = CursorUtil.getColumnIndexOrThrow(_cursor, "dtName");
          final int _cursorIndexOfDsId = CursorUtil.getColumnIndexOrThrow(_cursor, "dsId");
          final int _cursorIndexOfDsName = CursorUtil.getColumnIndexOrThrow(_cursor, "dsName");
          final int _cursorIndexOfProfessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "professionId");
          final int _cursorIndexOfProfessionName = CursorUtil.getColumnIndexOrThrow(_cursor, "professionName");
          final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfFullParentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "fullParentIds");
          final int _cursorIndexOfBaseInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "baseInfo");
          final int _cursorIndexOfDeviceAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAttributes");
          final int _cursorIndexOfDeviceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceNo");
          final int _cursorIndexOfDqNo = CursorUtil.getColumnIndexOrThrow(_cursor, "dqNo");
          final int _cursorIndexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceStatus");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final LedgerDbDevice _result;
          // An empty cursor produces a null emission.
          if(_cursor.moveToFirst()) {
            _result = new LedgerDbDevice();
            final String _tmpDqId;
            if (_cursor.isNull(_cursorIndexOfDqId)) {
              _tmpDqId = null;
            } else {
              _tmpDqId = _cursor.getString(_cursorIndexOfDqId);
            }
            _result.setDqId(_tmpDqId);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _result.setProjectId(_tmpProjectId);
            final String _tmpProjectName;
            if (_cursor.isNull(_cursorIndexOfProjectName)) {
              _tmpProjectName = null;
            } else {
              _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
            }
            _result.setProjectName(_tmpProjectName);
            final String _tmpDtId;
            if (_cursor.isNull(_cursorIndexOfDtId)) {
              _tmpDtId = null;
            } else {
              _tmpDtId = _cursor.getString(_cursorIndexOfDtId);
            }
            _result.setDtId(_tmpDtId);
            final String _tmpDtName;
            if (_cursor.isNull(_cursorIndexOfDtName)) {
              _tmpDtName = null;
            } else {
              _tmpDtName = _cursor.getString(_cursorIndexOfDtName);
            }
            _result.setDtName(_tmpDtName);
            final String _tmpDsId;
            if (_cursor.isNull(_cursorIndexOfDsId)) {
              _tmpDsId = null;
            } else {
              _tmpDsId = _cursor.getString(_cursorIndexOfDsId);
            }
            _result.setDsId(_tmpDsId);
            final String _tmpDsName;
            if (_cursor.isNull(_cursorIndexOfDsName)) {
              _tmpDsName = null;
            } else {
              _tmpDsName = _cursor.getString(_cursorIndexOfDsName);
            }
            _result.setDsName(_tmpDsName);
            final String _tmpProfessionId;
            if (_cursor.isNull(_cursorIndexOfProfessionId)) {
              _tmpProfessionId = null;
            } else {
              _tmpProfessionId = _cursor.getString(_cursorIndexOfProfessionId);
            }
            _result.setProfessionId(_tmpProfessionId);
            final String _tmpProfessionName;
            if (_cursor.isNull(_cursorIndexOfProfessionName)) {
              _tmpProfessionName = null;
            } else {
              _tmpProfessionName = _cursor.getString(_cursorIndexOfProfessionName);
            }
            _result.setProfessionName(_tmpProfessionName);
            final String _tmpSpaceId;
            if (_cursor.isNull(_cursorIndexOfSpaceId)) {
              _tmpSpaceId = null;
            } else {
              _tmpSpaceId = _cursor.getString(_cursorIndexOfSpaceId);
            }
            _result.setSpaceId(_tmpSpaceId);
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            _result.setDeviceName(_tmpDeviceName);
            final String _tmpFullParentIds;
            if (_cursor.isNull(_cursorIndexOfFullParentIds)) {
              _tmpFullParentIds = null;
            } else {
              _tmpFullParentIds = _cursor.getString(_cursorIndexOfFullParentIds);
            }
            // The list fields decode per row.
            _result.setFullParentIds(StringConverters.convertToList(_tmpFullParentIds));
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBaseInfo)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBaseInfo);
            }
            _result.setBaseInfo(LedgerDeviceBaseInfoConverters.convertToList(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDeviceAttributes)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDeviceAttributes);
            }
            _result.setDeviceAttributes(LedgerDeviceAttributesConverters.convertToList(_tmp_1));
            final String _tmpDeviceNo;
            if (_cursor.isNull(_cursorIndexOfDeviceNo)) {
              _tmpDeviceNo = null;
            } else {
              _tmpDeviceNo = _cursor.getString(_cursorIndexOfDeviceNo);
            }
            _result.setDeviceNo(_tmpDeviceNo);
            final String _tmpDqNo;
            if (_cursor.isNull(_cursorIndexOfDqNo)) {
              _tmpDqNo = null;
            } else {
              _tmpDqNo = _cursor.getString(_cursorIndexOfDqNo);
            }
            _result.setDqNo(_tmpDqNo);
            final int _tmpDeviceStatus;
            // deviceStatus is read without a NULL check.
            _tmpDeviceStatus = _cursor.getInt(_cursorIndexOfDeviceStatus);
            _result.setDeviceStatus(_tmpDeviceStatus);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _result.setStatus(_tmpStatus);
            final String _tmpErrorMsg;
            if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
              _tmpErrorMsg = null;
            } else {
              _tmpErrorMsg = _cursor.getString(_cursorIndexOfErrorMsg);
            }
            _result.setErrorMsg(_tmpErrorMsg);
            final Date _tmpCreateTime;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfCreateTime);
            }
            _tmpCreateTime = DateConverters.fromTimestamp(_tmp_2);
            _result.setCreateTime(_tmpCreateTime);
          } else {
            // null is posted when no device has this id.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query object at finalization.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns LiveData of all devices of one project, or of the whole table when projectId is null.
  @Override
  public LiveData<List<LedgerDbDevice>> getDeviceByProject(String projectId) {
    // This is the only condition, so it needs no parentheses. The result has no ORDER BY, so its
    // order is not defined.
    final String _sql = "SELECT * FROM ledger_dev WHERE projectId=? OR ? IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    _argIndex = 2;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    // Refreshes on any change to ledger_dev rows, including writes to other projects' rows,
    // because invalidation works per table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ledger_dev"}, false, new Callable<List<LedgerDbDevice>>() {
      @Override
      public List<LedgerDbDevice> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDqId = CursorUtil.getColumnIndexOrThrow(_cursor, "dqId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
          final int _cursorIndexOfDtId = CursorUtil.getColumnIndexOrThrow(_cursor, "dtId");
          final int _cursorIndexOfDtName = CursorUtil.getColumnIndexOrThrow(_cursor, "dtName");
          final int _cursorIndexOfDsId = CursorUtil.getColumnIndexOrThrow(_cursor, "dsId");
          final int _cursorIndexOfDsName = CursorUtil.getColumnIndexOrThrow(_cursor, "dsName");
          final int _cursorIndexOfProfessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "professionId");
          final int _cursorIndexOfProfessionName = CursorUtil.getColumnIndexOrThrow(_cursor, "professionName");
          final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfFullParentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "fullParentIds");
          final int _cursorIndexOfBaseInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "baseInfo");
          final int _cursorIndexOfDeviceAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAttributes");
          final int _cursorIndexOfDeviceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceNo");
          final int _cursorIndexOfDqNo = CursorUtil.getColumnIndexOrThrow(_cursor, "dqNo");
          final int _cursorIndexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceStatus");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          // Sized to the number of rows, which with a null projectId is the whole table.
          final List<LedgerDbDevice> _result = new ArrayList<LedgerDbDevice>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LedgerDbDevice _item;
            _item = new LedgerDbDevice();
            final String _tmpDqId;
            if (_cursor.isNull(_cursorIndexOfDqId)) {
              _tmpDqId = null;
            } else {
              _tmpDqId = _cursor.getString(_cursorIndexOfDqId);
            }
            _item.setDqId(_tmpDqId);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmpProjectId);
            final String _tmpProjectName;
            if (_cursor.isNull(_cursorIndexOfProjectName)) {
              _tmpProjectName = null;
            } else {
              _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
            }
            _item.setProjectName(_tmpProjectName);
            final String _tmpDtId;
            if (_cursor.isNull(_cursorIndexOfDtId)) {
              _tmpDtId = null;
            } else {
              _tmpDtId = _cursor.getString(_cursorIndexOfDtId);
            }
            _item.setDtId(_tmpDtId);
            final String _tmpDtName;
            if (_cursor.isNull(_cursorIndexOfDtName)) {
              _tmpDtName = null;
            } else {
              _tmpDtName = _cursor.getString(_cursorIndexOfDtName);
            }
            _item.setDtName(_tmpDtName);
            final String _tmpDsId;
            if (_cursor.isNull(_cursorIndexOfDsId)) {
              _tmpDsId = null;
            } else {
              _tmpDsId = _cursor.getString(_cursorIndexOfDsId);
            }
            _item.setDsId(_tmpDsId);
            final String _tmpDsName;
            if (_cursor.isNull(_cursorIndexOfDsName)) {
              _tmpDsName = null;
            } else {
              _tmpDsName = _cursor.getString(_cursorIndexOfDsName);
            }
            _item.setDsName(_tmpDsName);
            final String _tmpProfessionId;
            if (_cursor.isNull(_cursorIndexOfProfessionId)) {
              _tmpProfessionId = null;
            } else {
              _tmpProfessionId = _cursor.getString(_cursorIndexOfProfessionId);
            }
            _item.setProfessionId(_tmpProfessionId);
            final String _tmpProfessionName;
            if (_cursor.isNull(_cursorIndexOfProfessionName)) {
              _tmpProfessionName = null;
            } else {
              _tmpProfessionName = _cursor.getString(_cursorIndexOfProfessionName);
            }
            _item.setProfessionName(_tmpProfessionName);
            final String _tmpSpaceId;
            if (_cursor.isNull(_cursorIndexOfSpaceId)) {
              _tmpSpaceId = null;
            } else {
              _tmpSpaceId = _cursor.getString(_cursorIndexOfSpaceId);
            }
            _item.setSpaceId(_tmpSpaceId);
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            _item.setDeviceName(_tmpDeviceName);
            final String _tmpFullParentIds;
            if (_cursor.isNull(_cursorIndexOfFullParentIds)) {
              _tmpFullParentIds = null;
            } else {
              _tmpFullParentIds = _cursor.getString(_cursorIndexOfFullParentIds);
            }
            // fullParentIds decodes through StringConverters.
            _item.setFullParentIds(StringConverters.convertToList(_tmpFullParentIds));
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBaseInfo)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBaseInfo);
            }
            _item.setBaseInfo(LedgerDeviceBaseInfoConverters.convertToList(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDeviceAttributes)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDeviceAttributes);
            }
            _item.setDeviceAttributes(LedgerDeviceAttributesConverters.convertToList(_tmp_1));
            final String _tmpDeviceNo;
            if (_cursor.isNull(_cursorIndexOfDeviceNo)) {
              _tmpDeviceNo = null;
            } else {
              _tmpDeviceNo = _cursor.getString(_cursorIndexOfDeviceNo);
            }
            _item.setDeviceNo(_tmpDeviceNo);
            final String _tmpDqNo;
            if (_cursor.isNull(_cursorIndexOfDqNo)) {
              _tmpDqNo = null;
            } else {
              _tmpDqNo = _cursor.getString(_cursorIndexOfDqNo);
            }
            _item.setDqNo(_tmpDqNo);
            final int _tmpDeviceStatus;
            // deviceStatus is read with getInt, so a stored NULL reads as 0.
            _tmpDeviceStatus = _cursor.getInt(_cursorIndexOfDeviceStatus);
            _item.setDeviceStatus(_tmpDeviceStatus);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpErrorMsg;
            if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
              _tmpErrorMsg = null;
            } else {
              _tmpErrorMsg = _cursor.getString(_cursorIndexOfErrorMsg);
            }
            _item.setErrorMsg(_tmpErrorMsg);
            final Date _tmpCreateTime;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfCreateTime);
            }
            _tmpCreateTime = DateConverters.fromTimestamp(_tmp_2);
            _item.setCreateTime(_tmpCreateTime);
            _result.add(_item);
          }
          // An empty list, never null, is delivered when the project has no devices.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query object once the callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because every converter here is called as a static method. Room
  // therefore needs no converter instances supplied for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
