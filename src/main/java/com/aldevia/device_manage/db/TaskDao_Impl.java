/*
 * Maps Task objects to rows of the SQLite table `task` and back, using the RoomDatabase passed to
 * the constructor. The constructor builds the write statements once: insert, delete, full-row
 * update and a status-only update. Each write method runs one of them inside its own transaction.
 * The read methods bind their filters into a pooled query and copy each of the 31 columns into a
 * Task by column name. Four columns hold text that the converter classes turn into lists or
 * objects, in both directions. getTasks returns LiveData that re-runs its query whenever `task`
 * changes, while getTask and getTasksByUploadStatus run once on the calling thread.
 */
package com.aldevia.device_manage.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.aldevia.device_manage.db.converter.SkillLabelsConverters;
import com.aldevia.device_manage.db.converter.StaffsConverters;
import com.aldevia.device_manage.db.converter.TaskCheckInfoConverters;
import com.aldevia.device_manage.db.converter.TaskCheckResultConverters;
import com.aldevia.device_manage.ui.task.model.Task;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds no state of its own beyond the database handle and the statement helpers built in the
 * constructor, so every call goes straight to the database. The column lists in the write
 * statements and the read loops must stay in the same order and use the same names, including
 * `read_end_date`, or values land in the wrong fields.
 */
public final class TaskDao_Impl implements TaskDao {
  /**
   * The one database all helpers below are bound to. It supplies transactions for the writes,
   * cursors for the reads and the invalidation tracker that drives the LiveData from getTasks.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole Task rows with INSERT OR REPLACE. When a row would break a uniqueness constraint,
   * SQLite deletes the clashing row and inserts the new one, so inserting a Task again overwrites
   * the stored copy instead of failing.
   */
  private final EntityInsertionAdapter<Task> __insertionAdapterOfTask;

  /**
   * Deletes by matching only the `id` column. Every other field of the Task passed in is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<Task> __deletionAdapterOfTask;

  /**
   * Rewrites every column of the row whose `id` equals the Task's id. It is used by updateTask.
   */
  private final EntityDeletionOrUpdateAdapter<Task> __updateAdapterOfTask;

  /**
   * One UPDATE statement that is compiled once and reused. Each caller must acquire it, bind and
   * run it, then release it, so two callers never share its bound values at the same time.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTaskStatusById;

  /**
   * Builds the four statement helpers around the given database. No SQL runs here; each helper
   * compiles its statement on first use.
   */
  public TaskDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTask = new EntityInsertionAdapter<Task>(__db) {
      @Override
      public String createQuery() {
        // 31 column names and 31 placeholders, in the order that bind fills them. For example,
        // `task_label` is the 14th name, so its text goes to index 14, and `upload_status` is last
        // at 31. Adding a column means adding a name, a placeholder and a bind call at the
        // matching index.
        return "INSERT OR REPLACE INTO `task` (`id`,`no`,`name`,`project_id`,`space_id`,`type`,`time_limit`,`standard_id`,`maintenance_id`,`device_id`,`device_no`,`device_name`,`device_qr_code`,`task_label`,`handler_id`,`handler_name`,`status`,`term_status`,`device_part_id`,`device_part_name`,`device_type_id`,`device_type_name`,`real_start_date`,`read_end_date`,`use_time`,`is_work_order`,`is_others`,`other_member`,`check_info`,`check_result`,`upload_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Task value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNo());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getProjectId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProjectId());
        }
        if (value.getSpaceId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSpaceId());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        if (value.getTimeLimit() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTimeLimit());
        }
        if (value.getStandardId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStandardId());
        }
        if (value.getMaintenanceId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMaintenanceId());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDeviceId());
        }
        if (value.getDeviceNo() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDeviceNo());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDeviceName());
        }
        if (value.getDeviceQrCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDeviceQrCode());
        }
        // The task labels are stored as a single text value made by SkillLabelsConverters. If the
        // converter returns null, the column is stored as NULL, and on reading it is passed back
        // through convertToList as null.
        final String _tmp = SkillLabelsConverters.reconvertToString(value.getTaskLabels());
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp);
        }
        if (value.getHandlerId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getHandlerId());
        }
        if (value.getHandlerName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getHandlerName());
        }
        // status and term_status are bound as whole numbers with no null check, so these two
        // columns always get a value, even when the Task was never given one.
        stmt.bindLong(17, value.getStatus());
        stmt.bindLong(18, value.getTermStatus());
        if (value.getDevicePartId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDevicePartId());
        }
        if (value.getDevicePartName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDevicePartName());
        }
        if (value.getDeviceTypeId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDeviceTypeId());
        }
        if (value.getDeviceTypeName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDeviceTypeName());
        }
        if (value.getRealStartDate() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getRealStartDate());
        }
        // The real end date goes to placeholder 24, which is the column `read_end_date`. The read
        // loops fetch it from that same name, so the value survives a round trip.
        if (value.getRealEndDate() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getRealEndDate());
        }
        // The use time and the two flag fields are numeric and always bound. Their values are
        // stored exactly as the getters return them.
        stmt.bindLong(25, value.getUseTime());
        stmt.bindLong(26, value.getIsWorkOrder());
        stmt.bindLong(27, value.getIsOthers());
        // Other members become one text value through StaffsConverters. They are read back with
        // StaffsConverters.convertToList, so both sides must agree on the text format.
        final String _tmp_1 = StaffsConverters.reconvertToString(value.getOtherMembers());
        if (_tmp_1 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_1);
        }
        // The check info object is flattened to text. On reading, the text is rebuilt with
        // TaskCheckInfoConverters.convertToEntity.
        final String _tmp_2 = TaskCheckInfoConverters.reconvertToString(value.getCheckInfo());
        if (_tmp_2 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_2);
        }
        // The check result is flattened the same way, through TaskCheckResultConverters, and
        // rebuilt with its convertToEntity on reading.
        final String _tmp_3 = TaskCheckResultConverters.reconvertToString(value.getCheckResult());
        if (_tmp_3 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_3);
        }
        // upload_status fills the 31st and last placeholder. getTasksByUploadStatus later filters
        // on this column.
        stmt.bindLong(31, value.getUploadStatus());
      }
    };
    this.__deletionAdapterOfTask = new EntityDeletionOrUpdateAdapter<Task>(__db) {
      @Override
      public String createQuery() {
        // Removes only rows whose `id` equals the bound value. With a null id the comparison `id =
        // NULL` is never true in SQL, so no row is deleted.
        return "DELETE FROM `task` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Task value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfTask = new EntityDeletionOrUpdateAdapter<Task>(__db) {
      @Override
      public String createQuery() {
        // Sets all 31 columns and matches the row by a 32nd placeholder that holds the id. OR
        // ABORT means that a constraint violation stops this statement, undoes its partial change
        // and raises an error, instead of replacing another row.
        return "UPDATE OR ABORT `task` SET `id` = ?,`no` = ?,`name` = ?,`project_id` = ?,`space_id` = ?,`type` = ?,`time_limit` = ?,`standard_id` = ?,`maintenance_id` = ?,`device_id` = ?,`device_no` = ?,`device_name` = ?,`device_qr_code` = ?,`task_label` = ?,`handler_id` = ?,`handler_name` = ?,`status` = ?,`term_status` = ?,`device_part_id` = ?,`device_part_name` = ?,`device_type_id` = ?,`device_type_name` = ?,`real_start_date` = ?,`read_end_date` = ?,`use_time` = ?,`is_work_order` = ?,`is_others` = ?,`other_member` = ?,`check_info` = ?,`check_result` = ?,`upload_status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Task value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNo());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getProjectId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProjectId());
        }
        if (value.getSpaceId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSpaceId());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        if (value.getTimeLimit() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTimeLimit());
        }
        if (value.getStandardId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStandardId());
        }
        if (value.getMaintenanceId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMaintenanceId());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDeviceId());
        }
        if (value.getDeviceNo() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDeviceNo());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDeviceName());
        }
        if (value.getDeviceQrCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDeviceQrCode());
        }
        // Task labels are converted to text just as in the insert, so a row that is updated and
        // then read back gives the same list.
        final String _tmp = SkillLabelsConverters.reconvertToString(value.getTaskLabels());
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp);
        }
        if (value.getHandlerId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getHandlerId());
        }
        if (value.getHandlerName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getHandlerName());
        }
        // The numeric status fields are always bound. An update therefore overwrites status and
        // term_status even when only other fields changed.
        stmt.bindLong(17, value.getStatus());
        stmt.bindLong(18, value.getTermStatus());
        if (value.getDevicePartId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDevicePartId());
        }
        if (value.getDevicePartName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDevicePartName());
        }
        if (value.getDeviceTypeId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDeviceTypeId());
        }
        if (value.getDeviceTypeName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDeviceTypeName());
        }
        if (value.getRealStartDate() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getRealStartDate());
        }
        if (value.getRealEndDate() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getRealEndDate());
        }
        // use_time, is_work_order and is_others come from primitive getters and are never stored
        // as NULL.
        stmt.bindLong(25, value.getUseTime());
        stmt.bindLong(26, value.getIsWorkOrder());
        stmt.bindLong(27, value.getIsOthers());
        // The three converted fields, at indices 28 to 30, use the same converters as the insert,
        // so the stored text format does not depend on which write produced it.
        final String _tmp_1 = StaffsConverters.reconvertToString(value.getOtherMembers());
        if (_tmp_1 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_1);
        }
        final String _tmp_2 = TaskCheckInfoConverters.reconvertToString(value.getCheckInfo());
        if (_tmp_2 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_2);
        }
        final String _tmp_3 = TaskCheckResultConverters.reconvertToString(value.getCheckResult());
        if (_tmp_3 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_3);
        }
        stmt.bindLong(31, value.getUploadStatus());
        // Index 32 is the `WHERE id = ?` value. Because index 1 receives the same id, the update
        // rewrites the row in place and never moves it to a new key.
        if (value.getId() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getId());
        }
      }
    };
    this.__preparedStmtOfUpdateTaskStatusById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new status and placeholder 2 the row id. updateTaskStatusById binds
        // them in that order.
        final String _query = "UPDATE task SET status = ? WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list inside one transaction, so either every Task is written or, if any
   * insert throws, none is. An empty list opens and commits a transaction that changes nothing.
   */
  @Override
  public void insertAll(final List<Task> tasks) {
    // Room refuses this blocking call if it is made from inside a coroutine-based transaction on
    // the same database, and fails fast instead of risking a deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTask.insert(tasks);
      // Marks the transaction for commit. It is only reached when every insert succeeded;
      // otherwise endTransaction rolls the batch back.
      __db.setTransactionSuccessful();
    } finally {
      // Always closes the transaction, whether the body finished or threw. Without this, a failure
      // would leave the database inside an open transaction.
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose id matches the given Task. If no such row exists, the statement changes
   * nothing and no error is raised.
   */
  @Override
  public void deleteTask(final Task task) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the Task and runs the DELETE. The count of removed rows is not passed back to
      // the caller.
      __deletionAdapterOfTask.handle(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row that has the same id with all fields of the given Task. If no row
   * has that id, nothing is written; the update never inserts.
   */
  @Override
  public void updateTask(final Task task) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An abort from a constraint violation throws out of handle. setTransactionSuccessful is
      // then skipped, and the change is rolled back.
      __updateAdapterOfTask.handle(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Changes only the status column of one row and leaves every other field as stored. For example,
   * id "T1" with status 3 runs `UPDATE task SET status = 3 WHERE id = 'T1'`. An id that matches no
   * row, or a null id, updates nothing.
   */
  @Override
  public void updateTaskStatusById(final String id, final int status) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. It has to be handed back with release in every case,
    // which the finally block below does.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTaskStatusById.acquire();
    int _argIndex = 1;
    // The new status fills placeholder 1 because it comes first in the SET clause. Swapping the
    // indices would write the id into status.
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // Values are bound before the transaction starts. Only the execution itself is inside the
    // transaction.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the shared statement after the transaction ends, even when the update threw, so
      // the next call can acquire it again.
      __preparedStmtOfUpdateTaskStatusById.release(_stmt);
    }
  }

  /**
   * Builds an observable query for tasks that match all four filters at once. A null projectId,
   * spaceId or handlerId is bound as NULL, and `= NULL` matches no row, so the list is then empty.
   */
  @Override
  public LiveData<List<Task>> getTasks(final String projectId, final String spaceId,
      final int status, final String handlerId) {
    final String _sql = "SELECT * FROM task WHERE project_id = ? AND space_id = ? AND status = ? AND handler_id = ?";
    // Borrows a pooled query object sized for 4 arguments. It stays bound for as long as the
    // LiveData lives, because every refresh reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    _argIndex = 2;
    if (spaceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, spaceId);
    }
    _argIndex = 3;
    // The status filter is numeric and bound with bindLong. It is never null.
    _statement.bindLong(_argIndex, status);
    _argIndex = 4;
    if (handlerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, handlerId);
    }
    // The Callable runs when the LiveData becomes active and again whenever the invalidation
    // tracker reports a write to the `task` table. `false` means each run is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"task"}, false, new Callable<List<Task>>() {
      @Override
      public List<Task> call() throws Exception {
        // Runs the same bound query on every refresh. The Callable owns no cursor between runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are found by name on every run. If any listed column is missing, the
          // run throws instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNo = CursorUtil.getColumnIndexOrThrow(_cursor, "no");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "space_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTimeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "time_limit");
          final int _cursorIndexOfStandardId = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_id");
          final int _cursorIndexOfMaintenanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "maintenance_id");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfDeviceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "device_no");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
          final int _cursorIndexOfDeviceQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "device_qr_code");
          final int _cursorIndexOfTaskLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "task_label");
          final int _cursorIndexOfHandlerId = CursorUtil.getColumnIndexOrThrow(_cursor, "handler_id");
          final int _cursorIndexOfHandlerName = CursorUtil.getColumnIndexOrThrow(_cursor, "handler_name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTermStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "term_status");
          final int _cursorIndexOfDevicePartId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_part_id");
          final int _cursorIndexOfDevicePartName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_part_name");
          final int _cursorIndexOfDeviceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type_id");
          final int _cursorIndexOfDeviceTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type_name");
          final int _cursorIndexOfRealStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "real_start_date");
          // The real end date field is read from the column `read_end_date`. This is the same name
          // that the insert and update write to.
          final int _cursorIndexOfRealEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "read_end_date");
          final int _cursorIndexOfUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "use_time");
          final int _cursorIndexOfIsWorkOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "is_work_order");
          final int _cursorIndexOfIsOthers = CursorUtil.getColumnIndexOrThrow(_cursor, "is_others");
          final int _cursorIndexOfOtherMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "other_member");
          final int _cursorIndexOfCheckInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "check_info");
          final int _cursorIndexOfCheckResult = CursorUtil.getColumnIndexOrThrow(_cursor, "check_result");
          final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_status");
          // Sizes the list with the row count before filling it. Zero rows give an empty list,
          // never null.
          final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
          // Each row becomes a fresh Task. Rows keep whatever order SQLite returns, because the
          // query has no ORDER BY.
          while(_cursor.moveToNext()) {
            final Task _item;
            _item = new Task();
            final String _tmp;
            // Each String column is checked for NULL first, so a stored NULL becomes a null field
            // rather than a value read through getString.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfNo)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfNo);
            }
            _item.setNo(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSpaceId)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSpaceId);
            }
            _item.setSpaceId(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfTimeLimit)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfTimeLimit);
            }
            _item.setTimeLimit(_tmp_6);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfStandardId)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfStandardId);
            }
            _item.setStandardId(_tmp_7);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfMaintenanceId)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfMaintenanceId);
            }
            _item.setMaintenanceId(_tmp_8);
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfDeviceId);
            }
            _item.setDeviceId(_tmp_9);
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfDeviceNo)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfDeviceNo);
            }
            _item.setDeviceNo(_tmp_10);
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfDeviceName);
            }
            _item.setDeviceName(_tmp_11);
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfDeviceQrCode)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfDeviceQrCode);
            }
            _item.setDeviceQrCode(_tmp_12);
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfTaskLabels)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfTaskLabels);
            }
            // The stored label text, which may be null, is handed to
            // SkillLabelsConverters.convertToList. Whatever that method returns for null is what
            // the Task receives.
            _item.setTaskLabels(SkillLabelsConverters.convertToList(_tmp_14));
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfHandlerId)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfHandlerId);
            }
            _item.setHandlerId(_tmp_15);
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfHandlerName)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfHandlerName);
            }
            _item.setHandlerName(_tmp_16);
            // The numeric fields are read with getInt and no null check, the mirror of the
            // unconditional bindLong on the write side.
            _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            _item.setTermStatus(_cursor.getInt(_cursorIndexOfTermStatus));
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfDevicePartId)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfDevicePartId);
            }
            _item.setDevicePartId(_tmp_17);
            final String _tmp_18;
            if (_cursor.isNull(_cursorIndexOfDevicePartName)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getString(_cursorIndexOfDevicePartName);
            }
            _item.setDevicePartName(_tmp_18);
            final String _tmp_19;
            if (_cursor.isNull(_cursorIndexOfDeviceTypeId)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getString(_cursorIndexOfDeviceTypeId);
            }
            _item.setDeviceTypeId(_tmp_19);
            final String _tmp_20;
            if (_cursor.isNull(_cursorIndexOfDeviceTypeName)) {
              _tmp_20 = null;
            } else {
              _tmp_20 = _cursor.getString(_cursorIndexOfDeviceTypeName);
            }
            _item.setDeviceTypeName(_tmp_20);
            final String _tmp_21;
            if (_cursor.isNull(_cursorIndexOfRealStartDate)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getString(_cursorIndexOfRealStartDate);
            }
            _item.setRealStartDate(_tmp_21);
            final String _tmp_22;
            if (_cursor.isNull(_cursorIndexOfRealEndDate)) {
              _tmp_22 = null;
            } else {
              _tmp_22 = _cursor.getString(_cursorIndexOfRealEndDate);
            }
            _item.setRealEndDate(_tmp_22);
            _item.setUseTime(_cursor.getInt(_cursorIndexOfUseTime));
            _item.setIsWorkOrder(_cursor.getInt(_cursorIndexOfIsWorkOrder));
            _item.setIsOthers(_cursor.getInt(_cursorIndexOfIsOthers));
            final String _tmp_24;
            if (_cursor.isNull(_cursorIndexOfOtherMembers)) {
              _tmp_24 = null;
            } else {
              _tmp_24 = _cursor.getString(_cursorIndexOfOtherMembers);
            }
            // Other members are rebuilt from their text form. This is the reverse of
            // StaffsConverters.reconvertToString in the writes.
            _item.setOtherMembers(StaffsConverters.convertToList(_tmp_24));
            final String _tmp_26;
            if (_cursor.isNull(_cursorIndexOfCheckInfo)) {
              _tmp_26 = null;
            } else {
              _tmp_26 = _cursor.getString(_cursorIndexOfCheckInfo);
            }
            // The check info and check result objects are rebuilt from text by their converters'
            // convertToEntity methods.
            _item.setCheckInfo(TaskCheckInfoConverters.convertToEntity(_tmp_26));
            final String _tmp_28;
            if (_cursor.isNull(_cursorIndexOfCheckResult)) {
              _tmp_28 = null;
            } else {
              _tmp_28 = _cursor.getString(_cursorIndexOfCheckResult);
            }
            _item.setCheckResult(TaskCheckResultConverters.convertToEntity(_tmp_28));
            _item.setUploadStatus(_cursor.getInt(_cursorIndexOfUploadStatus));
            _result.add(_item);
          }
          // The list is handed back to the LiveData, which posts it to its observers.
          return _result;
        } finally {
          // The cursor is closed on every run, even when reading a row throws. The pooled query
          // stays open for the next refresh.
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
   * Looks up one task by its id and returns it, or returns null when no row matches. With a null
   * id nothing matches, so the result is null.
   */
  @Override
  public Task getTask(final String id) {
    final String _sql = "SELECT * FROM task WHERE id = ?";
    // The query runs once, so it is released together with the cursor in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The read runs on the calling thread, so the same check against suspending transactions
    // applies as for the writes.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are found by name, just as in getTasks. A renamed column fails here
      // rather than being read silently from the wrong position.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNo = CursorUtil.getColumnIndexOrThrow(_cursor, "no");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "space_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTimeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "time_limit");
      final int _cursorIndexOfStandardId = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_id");
      final int _cursorIndexOfMaintenanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "maintenance_id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfDeviceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "device_no");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
      final int _cursorIndexOfDeviceQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "device_qr_code");
      final int _cursorIndexOfTaskLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "task_label");
      final int _cursorIndexOfHandlerId = CursorUtil.getColumnIndexOrThrow(_cursor, "handler_id");
      final int _cursorIndexOfHandlerName = CursorUtil.getColumnIndexOrThrow(_cursor, "handler_name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTermStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "term_status");
      final int _cursorIndexOfDevicePartId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_part_id");
      final int _cursorIndexOfDevicePartName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_part_name");
      final int _cursorIndexOfDeviceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type_id");
      final int _cursorIndexOfDeviceTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type_name");
      final int _cursorIndexOfRealStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "real_start_date");
      final int _cursorIndexOfRealEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "read_end_date");
      final int _cursorIndexOfUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "use_time");
      final int _cursorIndexOfIsWorkOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "is_work_order");
      final int _cursorIndexOfIsOthers = CursorUtil.getColumnIndexOrThrow(_cursor, "is_others");
      final int _cursorIndexOfOtherMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "other_member");
      final int _cursorIndexOfCheckInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "check_info");
      final int _cursorIndexOfCheckResult = CursorUtil.getColumnIndexOrThrow(_cursor, "check_result");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_status");
      final Task _result;
      // Only the first row is read. If more rows share the id, the rest are ignored.
      if(_cursor.moveToFirst()) {
        _result = new Task();
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfNo)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfNo);
        }
        _result.setNo(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfProjectId);
        }
        _result.setProjectId(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSpaceId)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSpaceId);
        }
        _result.setSpaceId(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTimeLimit)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfTimeLimit);
        }
        _result.setTimeLimit(_tmp_6);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfStandardId)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfStandardId);
        }
        _result.setStandardId(_tmp_7);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfMaintenanceId)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfMaintenanceId);
        }
        _result.setMaintenanceId(_tmp_8);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _result.setDeviceId(_tmp_9);
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfDeviceNo)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfDeviceNo);
        }
        _result.setDeviceNo(_tmp_10);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _result.setDeviceName(_tmp_11);
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfDeviceQrCode)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfDeviceQrCode);
        }
        _result.setDeviceQrCode(_tmp_12);
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfTaskLabels)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfTaskLabels);
        }
        // Labels are decoded from the stored text, just as in getTasks, so both reads give the
        // same Task for the same row.
        _result.setTaskLabels(SkillLabelsConverters.convertToList(_tmp_14));
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfHandlerId)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfHandlerId);
        }
        _result.setHandlerId(_tmp_15);
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfHandlerName)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfHandlerName);
        }
        _result.setHandlerName(_tmp_16);
        // status and term_status are copied straight from their integer columns.
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.setTermStatus(_cursor.getInt(_cursorIndexOfTermStatus));
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfDevicePartId)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfDevicePartId);
        }
        _result.setDevicePartId(_tmp_17);
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfDevicePartName)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfDevicePartName);
        }
        _result.setDevicePartName(_tmp_18);
        final String _tmp_19;
        if (_cursor.isNull(_cursorIndexOfDeviceTypeId)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getString(_cursorIndexOfDeviceTypeId);
        }
        _result.setDeviceTypeId(_tmp_19);
        final String _tmp_20;
        if (_cursor.isNull(_cursorIndexOfDeviceTypeName)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getString(_cursorIndexOfDeviceTypeName);
        }
        _result.setDeviceTypeName(_tmp_20);
        final String _tmp_21;
        if (_cursor.isNull(_cursorIndexOfRealStartDate)) {
          _tmp_21 = null;
        } else {
          _tmp_21 = _cursor.getString(_cursorIndexOfRealStartDate);
        }
        _result.setRealStartDate(_tmp_21);
        final String _tmp_22;
        if (_cursor.isNull(_cursorIndexOfRealEndDate)) {
          _tmp_22 = null;
        } else {
          _tmp_22 = _cursor.getString(_cursorIndexOfRealEndDate);
        }
        // The end date is copied from the `read_end_date` column, matching the write side.
        _result.setRealEndDate(_tmp_22);
        _result.setUseTime(_cursor.getInt(_cursorIndexOfUseTime));
        _result.setIsWorkOrder(_cursor.getInt(_cursorIndexOfIsWorkOrder));
        _result.setIsOthers(_cursor.getInt(_cursorIndexOfIsOthers));
        final String _tmp_24;
        if (_cursor.isNull(_cursorIndexOfOtherMembers)) {
          _tmp_24 = null;
        } else {
          _tmp_24 = _cursor.getString(_cursorIndexOfOtherMembers);
        }
        // Other members, check info and check result are rebuilt through the same converters as in
        // getTasks.
        _result.setOtherMembers(StaffsConverters.convertToList(_tmp_24));
        final String _tmp_26;
        if (_cursor.isNull(_cursorIndexOfCheckInfo)) {
          _tmp_26 = null;
        } else {
          _tmp_26 = _cursor.getString(_cursorIndexOfCheckInfo);
        }
        _result.setCheckInfo(TaskCheckInfoConverters.convertToEntity(_tmp_26));
        final String _tmp_28;
        if (_cursor.isNull(_cursorIndexOfCheckResult)) {
          _tmp_28 = null;
        } else {
          _tmp_28 = _cursor.getString(_cursorIndexOfCheckResult);
        }
        _result.setCheckResult(TaskCheckResultConverters.convertToEntity(_tmp_28));
        _result.setUploadStatus(_cursor.getInt(_cursorIndexOfUploadStatus));
      } else {
        // A missing row gives null, not an empty Task. Callers have to check before using the
        // result.
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and then returns the pooled query. Both happen even if building the Task
      // threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all tasks that have the given upload status and also a status of exactly 2. The status
   * value is fixed in the SQL text and cannot be changed by the caller. An unmatched status gives
   * an empty list.
   */
  @Override
  public List<Task> getTasksByUploadStatus(final int uploadStatus) {
    final String _sql = "SELECT * FROM task WHERE upload_status = ? AND status = 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The only argument is the upload status, bound as a number to placeholder 1.
    _statement.bindLong(_argIndex, uploadStatus);
    __db.assertNotSuspendingTransaction();
    // Runs once and synchronously. Unlike getTasks, this result does not refresh when the table
    // changes later.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looks up every column position by name before reading rows, with the same rules as the
      // other two reads.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNo = CursorUtil.getColumnIndexOrThrow(_cursor, "no");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "space_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTimeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "time_limit");
      final int _cursorIndexOfStandardId = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_id");
      final int _cursorIndexOfMaintenanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "maintenance_id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfDeviceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "device_no");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
      final int _cursorIndexOfDeviceQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "device_qr_code");
      final int _cursorIndexOfTaskLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "task_label");
      final int _cursorIndexOfHandlerId = CursorUtil.getColumnIndexOrThrow(_cursor, "handler_id");
      final int _cursorIndexOfHandlerName = CursorUtil.getColumnIndexOrThrow(_cursor, "handler_name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTermStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "term_status");
      final int _cursorIndexOfDevicePartId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_part_id");
      final int _cursorIndexOfDevicePartName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_part_name");
      final int _cursorIndexOfDeviceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type_id");
      final int _cursorIndexOfDeviceTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type_name");
      final int _cursorIndexOfRealStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "real_start_date");
      final int _cursorIndexOfRealEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "read_end_date");
      final int _cursorIndexOfUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "use_time");
      final int _cursorIndexOfIsWorkOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "is_work_order");
      final int _cursorIndexOfIsOthers = CursorUtil.getColumnIndexOrThrow(_cursor, "is_others");
      final int _cursorIndexOfOtherMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "other_member");
      final int _cursorIndexOfCheckInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "check_info");
      final int _cursorIndexOfCheckResult = CursorUtil.getColumnIndexOrThrow(_cursor, "check_result");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_status");
      // Rows are collected in the order SQLite yields them. No rows gives an empty list, never
      // null.
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Task _item;
        _item = new Task();
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfNo)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfNo);
        }
        _item.setNo(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfProjectId);
        }
        _item.setProjectId(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSpaceId)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSpaceId);
        }
        _item.setSpaceId(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTimeLimit)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfTimeLimit);
        }
        _item.setTimeLimit(_tmp_6);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfStandardId)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfStandardId);
        }
        _item.setStandardId(_tmp_7);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfMaintenanceId)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfMaintenanceId);
        }
        _item.setMaintenanceId(_tmp_8);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _item.setDeviceId(_tmp_9);
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfDeviceNo)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfDeviceNo);
        }
        _item.setDeviceNo(_tmp_10);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _item.setDeviceName(_tmp_11);
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfDeviceQrCode)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfDeviceQrCode);
        }
        _item.setDeviceQrCode(_tmp_12);
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfTaskLabels)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfTaskLabels);
        }
        // Task labels are decoded from text through SkillLabelsConverters, matching the write
        // path.
        _item.setTaskLabels(SkillLabelsConverters.convertToList(_tmp_14));
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfHandlerId)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfHandlerId);
        }
        _item.setHandlerId(_tmp_15);
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfHandlerName)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfHandlerName);
        }
        _item.setHandlerName(_tmp_16);
        // status here is always 2, because the WHERE clause requires it, but it is still read from
        // the row.
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _item.setTermStatus(_cursor.getInt(_cursorIndexOfTermStatus));
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfDevicePartId)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfDevicePartId);
        }
        _item.setDevicePartId(_tmp_17);
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfDevicePartName)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfDevicePartName);
        }
        _item.setDevicePartName(_tmp_18);
        final String _tmp_19;
        if (_cursor.isNull(_cursorIndexOfDeviceTypeId)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getString(_cursorIndexOfDeviceTypeId);
        }
        _item.setDeviceTypeId(_tmp_19);
        final String _tmp_20;
        if (_cursor.isNull(_cursorIndexOfDeviceTypeName)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getString(_cursorIndexOfDeviceTypeName);
        }
        _item.setDeviceTypeName(_tmp_20);
        final String _tmp_21;
        if (_cursor.isNull(_cursorIndexOfRealStartDate)) {
          _tmp_21 = null;
        } else {
          _tmp_21 = _cursor.getString(_cursorIndexOfRealStartDate);
        }
        _item.setRealStartDate(_tmp_21);
        final String _tmp_22;
        if (_cursor.isNull(_cursorIndexOfRealEndDate)) {
          _tmp_22 = null;
        } else {
          _tmp_22 = _cursor.getString(_cursorIndexOfRealEndDate);
        }
        // The real end date comes from `read_end_date`, the column name used by every statement in
        // this class.
        _item.setRealEndDate(_tmp_22);
        _item.setUseTime(_cursor.getInt(_cursorIndexOfUseTime));
        _item.setIsWorkOrder(_cursor.getInt(_cursorIndexOfIsWorkOrder));
        _item.setIsOthers(_cursor.getInt(_cursorIndexOfIsOthers));
        final String _tmp_24;
        if (_cursor.isNull(_cursorIndexOfOtherMembers)) {
          _tmp_24 = null;
        } else {
          _tmp_24 = _cursor.getString(_cursorIndexOfOtherMembers);
        }
        // The three text-encoded fields are rebuilt with the same converters as the other reads.
        _item.setOtherMembers(StaffsConverters.convertToList(_tmp_24));
        final String _tmp_26;
        if (_cursor.isNull(_cursorIndexOfCheckInfo)) {
          _tmp_26 = null;
        } else {
          _tmp_26 = _cursor.getString(_cursorIndexOfCheckInfo);
        }
        _item.setCheckInfo(TaskCheckInfoConverters.convertToEntity(_tmp_26));
        final String _tmp_28;
        if (_cursor.isNull(_cursorIndexOfCheckResult)) {
          _tmp_28 = null;
        } else {
          _tmp_28 = _cursor.getString(_cursorIndexOfCheckResult);
        }
        _item.setCheckResult(TaskCheckResultConverters.convertToEntity(_tmp_28));
        // upload_status equals the argument for every returned Task, because the query filters on
        // it.
        _item.setUploadStatus(_cursor.getInt(_cursorIndexOfUploadStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are both freed in finally, so a failed read does not hold them.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports no converter classes that need instances, because every converter call in this class
   * is a static method call on the converter class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
