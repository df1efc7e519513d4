/*
 * Implements SpaceScanRecordDao on Room for the space_scan_record table, which pairs a space_id
 * with a scan_time. Insert and delete each go through an adapter built once in the constructor and
 * each run in their own transaction. getRecord returns LiveData of the single record for one
 * space, re-read whenever the table is written. getAllRecord reads the whole table once on the
 * calling thread.
 */
package com.aldevia.device_manage.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;

import com.aldevia.device_manage.ui.task.model.SpaceScanRecord;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class SpaceScanRecordDao_Impl implements SpaceScanRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SpaceScanRecord> __insertionAdapterOfSpaceScanRecord;

  private final EntityDeletionOrUpdateAdapter<SpaceScanRecord> __deletionAdapterOfSpaceScanRecord;

  public SpaceScanRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE, so saving a record whose key collides with a stored one overwrites that
    // row. With space_id as the key, as the delete adapter's WHERE clause reflects, each space
    // keeps only its latest scan_time.
    this.__insertionAdapterOfSpaceScanRecord = new EntityInsertionAdapter<SpaceScanRecord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `space_scan_record` (`space_id`,`scan_time`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SpaceScanRecord value) {
        if (value.getSpaceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSpaceId());
        }
        // scan_time is a primitive long, so it is bound directly with no null check.
        stmt.bindLong(2, value.getScanTime());
      }
    };
    // Matches on space_id only, so the record's scan_time plays no part. Any record object
    // carrying the right space_id removes that row.
    this.__deletionAdapterOfSpaceScanRecord = new EntityDeletionOrUpdateAdapter<SpaceScanRecord>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `space_scan_record` WHERE `space_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SpaceScanRecord value) {
        if (value.getSpaceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSpaceId());
        }
      }
    };
  }

  @Override
  public void insert(final SpaceScanRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSpaceScanRecord.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * If no row has the record's space_id, the delete changes nothing and the transaction still
   * commits.
   */
  @Override
  public void deleteRecord(final SpaceScanRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSpaceScanRecord.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<SpaceScanRecord> getRecord(final String spaceId) {
    final String _sql = "SELECT * FROM space_scan_record WHERE space_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (spaceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, spaceId);
    }
    // Watches only space_scan_record, so insert and deleteRecord both trigger a re-read for active
    // observers.
    return __db.getInvalidationTracker().createLiveData(new String[] {"space_scan_record"}, false, new Callable<SpaceScanRecord>() {
      @Override
      public SpaceScanRecord call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "space_id");
          final int _cursorIndexOfScanTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_time");
          final SpaceScanRecord _result;
          // Only the first row is read. If nothing matches, for example a space never scanned, the
          // LiveData emits null, so observers must handle null.
          if (_cursor.moveToFirst()) {
            _result = new SpaceScanRecord();
            final String _tmpSpaceId;
            if (_cursor.isNull(_cursorIndexOfSpaceId)) {
              _tmpSpaceId = null;
            } else {
              _tmpSpaceId = _cursor.getString(_cursorIndexOfSpaceId);
            }
            _result.setSpaceId(_tmpSpaceId);
            final long _tmpScanTime;
            _tmpScanTime = _cursor.getLong(_cursorIndexOfScanTime);
            _result.setScanTime(_tmpScanTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query is reused by every re-run, so it is released only when the callable is
      // finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking read of every record, in whatever order SQLite returns them, since there is no ORDER
   * BY. An empty table gives an empty list.
   */
  @Override
  public List<SpaceScanRecord> getAllRecord() {
    final String _sql = "SELECT * FROM space_scan_record";
    // 0 arguments, because this query has no placeholders to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "space_id");
      final int _cursorIndexOfScanTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_time");
      final List<SpaceScanRecord> _result = new ArrayList<SpaceScanRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SpaceScanRecord _item;
        _item = new SpaceScanRecord();
        final String _tmpSpaceId;
        if (_cursor.isNull(_cursorIndexOfSpaceId)) {
          _tmpSpaceId = null;
        } else {
          _tmpSpaceId = _cursor.getString(_cursorIndexOfSpaceId);
        }
        _item.setSpaceId(_tmpSpaceId);
        final long _tmpScanTime;
        _tmpScanTime = _cursor.getLong(_cursorIndexOfScanTime);
        _item.setScanTime(_tmpScanTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty, because both columns bind and read directly without any type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
