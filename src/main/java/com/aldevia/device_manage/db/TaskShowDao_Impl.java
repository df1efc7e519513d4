/*
 * Stores and loads task rows in the SQLite table task_show through Room. Each row becomes a
 * TaskShow, or a TaskOfflineData for one query, and back again. The constructor builds the insert,
 * update and delete adapters and the reusable statements once. Each write method then acquires one
 * of them, binds its arguments and runs it inside a transaction that commits only if the statement
 * finished without throwing. Blocking reads return a list on the caller's thread, while LiveData
 * reads rerun their query after each change to task_show. List and map fields pass through the
 * converter classes as strings in both directions.
 */
package com.aldevia.device_manage.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.aldevia.device_manage.db.converter.MemberInfoMapConverters;
import com.aldevia.device_manage.db.converter.StringArraylistConverters;
import com.aldevia.device_manage.db.converter.StringConverters;
import com.aldevia.device_manage.db.converter.TaskLabelConverters;
import com.aldevia.device_manage.ui.task.model.TaskOfflineData;
import com.aldevia.device_manage.ui.task.model.TaskShow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-backed implementation of TaskShowDao that works only on the task_show table. Readers map
 * columns by name, and writers bind by position. The column names in the SQL strings, the bind
 * positions and the cursor lookups must therefore all agree with the table's schema. Adding a
 * column means touching the INSERT string, the UPDATE string, both bind methods and every mapping
 * loop below.
 */
public final class TaskShowDao_Impl implements TaskShowDao {
  /**
   * The database handle shared by every adapter, statement and query below; each write method
   * begins and ends its own transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole TaskShow objects with INSERT OR REPLACE, binding all 28 columns per entity;
   * insertAll is its only user.
   */
  private final EntityInsertionAdapter<TaskShow> __insertionAdapterOfTaskShow;

  /**
   * Deletes one TaskShow by its task_collect_no; delete(TaskShow) is its only user. Only that one
   * field of the passed object is read, so every other field may hold anything.
   */
  private final EntityDeletionOrUpdateAdapter<TaskShow> __deletionAdapterOfTaskShow;

  /**
   * Overwrites every column of the row whose task_collect_no equals the entity's own
   * task_collect_no; shared by update(List) and update(TaskShow).
   */
  private final EntityDeletionOrUpdateAdapter<TaskShow> __updateAdapterOfTaskShow;

  /**
   * Cached statement that changes only uploadStatus for one task_collect_no, used by
   * updateUploadStatusBuCollectNo so a status change does not need a full entity.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUploadStatusBuCollectNo;

  /**
   * Cached statement for deleteByCollectNo; it removes the same rows as the entity deletion
   * adapter but takes the key as a plain string.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByCollectNo;

  /**
   * Cached statement for deleteAll; it has no placeholders and empties the table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Cached statement for delete(String), removing every row of one project_id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Cached statement for the three-argument delete, which removes a row only when project_id,
   * task_collect_no and space_id all match together.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  /**
   * Builds every adapter and shared statement against the given database without touching it; each
   * compiles its SQL only when first acquired, so constructing the DAO does no database work.
   */
  public TaskShowDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaskShow = new EntityInsertionAdapter<TaskShow>(__db) {
      @Override
      public String createQuery() {
        // Lists the 28 columns in the exact order the bind method fills positions 1 to 28; for
        // example uploadStatus is the 25th name, so it is bound at index 25. Under OR REPLACE, a
        // new row that collides with a stored one on a uniqueness constraint makes SQLite delete
        // the stored row and insert the new one instead of failing.
        return "INSERT OR REPLACE INTO `task_show` (`space_id`,`check_result`,`is_available`,`period_name`,`plan_end_dt`,`plan_start_dt`,`project_id`,`real_work_end_time`,`work_done_time`,`real_work_start_time`,`real_work_submit_time`,`receive_by`,`receive_by_name`,`space_name`,`status`,`status_desc`,`task_collect_name`,`qrcode_no_list`,`task_collect_no`,`time_limit`,`task_label`,`type`,`candelete`,`form_type`,`uploadStatus`,`loginUser`,`member_ids`,`order_member_map`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 28 placeholders from one TaskShow. Nullable String getters bind NULL when
      // absent, int getters go straight to bindLong, and collection fields are first turned into a
      // string by their converter; a converter result of null is stored as NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, TaskShow value) {
        // Reference fields are checked before binding because bindString rejects a null value;
        // bindNull stores SQL NULL, which the mapping loops later read back as a Java null.
        if (value.getSpace_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSpace_id());
        }
        // check_result and is_available come from primitive ints, so rows written here always hold
        // a number in them; the int is widened to long for binding.
        stmt.bindLong(2, value.getCheck_result());
        stmt.bindLong(3, value.getIs_available());
        if (value.getPeriod_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPeriod_name());
        }
        if (value.getPlan_end_dt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlan_end_dt());
        }
        if (value.getPlan_start_dt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPlan_start_dt());
        }
        if (value.getProject_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProject_id());
        }
        if (value.getReal_work_end_time() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getReal_work_end_time());
        }
        if (value.getWork_done_time() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWork_done_time());
        }
        if (value.getReal_work_start_time() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getReal_work_start_time());
        }
        if (value.getReal_work_submit_time() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getReal_work_submit_time());
        }
        if (value.getReceive_by() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getReceive_by());
        }
        if (value.getReceive_by_name() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getReceive_by_name());
        }
        if (value.getSpace_name() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSpace_name());
        }
        // status is a primitive, so every row written by this adapter carries a number, which the
        // status filters in the read queries compare against.
        stmt.bindLong(15, value.getStatus());
        if (value.getStatus_desc() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStatus_desc());
        }
        if (value.getTask_collect_name() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTask_collect_name());
        }
        // The qrcode number list is stored as one string made by
        // StringArraylistConverters.reconvertToString and read back with its convertToList in
        // every mapping loop; both directions must stay matched for the list to survive a round
        // trip.
        final String _tmp = StringArraylistConverters.reconvertToString(value.getQrcode_no_list());
        if (_tmp == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp);
        }
        // Position 19 is task_collect_no, the value the delete and update adapters and several
        // statements use to find a row; a null here gives a row those lookups cannot match, since
        // SQL equality with NULL is never true.
        if (value.getTask_collect_no() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTask_collect_no());
        }
        if (value.getTime_limit() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTime_limit());
        }
        // Task labels go through TaskLabelConverters; the text stored here is what
        // TaskLabelConverters.convertToList receives when the row is read.
        final String _tmp_1 = TaskLabelConverters.reconvertToString(value.getTask_label());
        if (_tmp_1 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_1);
        }
        // type, candelete, form_type and uploadStatus are primitives bound at 22 to 25; type is
        // the column compared by getAssignClassifySpaces with type != 3 and by
        // getConfirmCheckClassifySpaces with its IN list.
        stmt.bindLong(22, value.getType());
        stmt.bindLong(23, value.getCandelete());
        stmt.bindLong(24, value.getForm_type());
        stmt.bindLong(25, value.getUploadStatus());
        if (value.getLoginUser() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getLoginUser());
        }
        // member_ids uses StringConverters, a different converter from the qrcode list, so the two
        // list columns are encoded independently of each other.
        final String _tmp_2 = StringConverters.reconvertToString(value.getMember_ids());
        if (_tmp_2 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_2);
        }
        // The member map is serialised with MemberInfoMapConverters.toString and restored with
        // fromString; it is the last of the 28 columns.
        final String _tmp_3 = MemberInfoMapConverters.toString(value.getOrder_member_map());
        if (_tmp_3 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_3);
        }
      }
    };
    this.__deletionAdapterOfTaskShow = new EntityDeletionOrUpdateAdapter<TaskShow>(__db) {
      @Override
      public String createQuery() {
        // Only task_collect_no is compared, so every row sharing that value is removed whatever
        // its project_id or space_id.
        return "DELETE FROM `task_show` WHERE `task_collect_no` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskShow value) {
        // A null key binds NULL, and task_collect_no = NULL matches no row, so deleting an entity
        // without a collect number removes nothing.
        if (value.getTask_collect_no() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTask_collect_no());
        }
      }
    };
    this.__updateAdapterOfTaskShow = new EntityDeletionOrUpdateAdapter<TaskShow>(__db) {
      @Override
      public String createQuery() {
        // Sets all 28 columns, task_collect_no included, and locates the row through the 29th
        // placeholder. The same getter fills both positions, so the key value never changes. OR
        // ABORT makes a constraint violation fail the statement with an exception, which leaves
        // the enclosing transaction in update() unmarked and so rolled back.
        return "UPDATE OR ABORT `task_show` SET `space_id` = ?,`check_result` = ?,`is_available` = ?,`period_name` = ?,`plan_end_dt` = ?,`plan_start_dt` = ?,`project_id` = ?,`real_work_end_time` = ?,`work_done_time` = ?,`real_work_start_time` = ?,`real_work_submit_time` = ?,`receive_by` = ?,`receive_by_name` = ?,`space_name` = ?,`status` = ?,`status_desc` = ?,`task_collect_name` = ?,`qrcode_no_list` = ?,`task_collect_no` = ?,`time_limit` = ?,`task_label` = ?,`type` = ?,`candelete` = ?,`form_type` = ?,`uploadStatus` = ?,`loginUser` = ?,`member_ids` = ?,`order_member_map` = ? WHERE `task_collect_no` = ?";
      }

      // Binds positions 1 to 28 exactly as the insertion adapter does, then binds the key again at
      // 29 for the WHERE clause; the two bind methods must be edited together or values land in
      // the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, TaskShow value) {
        if (value.getSpace_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSpace_id());
        }
        // As in the insert, the int-valued columns have no null branch because their getters
        // return primitives.
        stmt.bindLong(2, value.getCheck_result());
        stmt.bindLong(3, value.getIs_available());
        if (value.getPeriod_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPeriod_name());
        }
        if (value.getPlan_end_dt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlan_end_dt());
        }
        if (value.getPlan_start_dt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPlan_start_dt());
        }
        if (value.getProject_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProject_id());
        }
        if (value.getReal_work_end_time() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getReal_work_end_time());
        }
        if (value.getWork_done_time() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWork_done_time());
        }
        if (value.getReal_work_start_time() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getReal_work_start_time());
        }
        if (value.getReal_work_submit_time() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getReal_work_submit_time());
        }
        if (value.getReceive_by() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getReceive_by());
        }
        if (value.getReceive_by_name() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getReceive_by_name());
        }
        if (value.getSpace_name() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSpace_name());
        }
        stmt.bindLong(15, value.getStatus());
        if (value.getStatus_desc() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStatus_desc());
        }
        if (value.getTask_collect_name() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTask_collect_name());
        }
        final String _tmp = StringArraylistConverters.reconvertToString(value.getQrcode_no_list());
        if (_tmp == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp);
        }
        // Writing task_collect_no back to its own value keeps the SET list identical to the INSERT
        // column list without moving the row.
        if (value.getTask_collect_no() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTask_collect_no());
        }
        if (value.getTime_limit() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTime_limit());
        }
        final String _tmp_1 = TaskLabelConverters.reconvertToString(value.getTask_label());
        if (_tmp_1 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_1);
        }
        stmt.bindLong(22, value.getType());
        stmt.bindLong(23, value.getCandelete());
        stmt.bindLong(24, value.getForm_type());
        stmt.bindLong(25, value.getUploadStatus());
        if (value.getLoginUser() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getLoginUser());
        }
        final String _tmp_2 = StringConverters.reconvertToString(value.getMember_ids());
        if (_tmp_2 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_2);
        }
        final String _tmp_3 = MemberInfoMapConverters.toString(value.getOrder_member_map());
        if (_tmp_3 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_3);
        }
        // Position 29 feeds WHERE task_collect_no = ?. When the entity's key is null nothing
        // matches, and the update changes zero rows without raising an error.
        if (value.getTask_collect_no() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getTask_collect_no());
        }
      }
    };
    this.__preparedStmtOfUpdateUploadStatusBuCollectNo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Takes the new status first and the collect number second; updateUploadStatusBuCollectNo
        // binds them at positions 1 and 2 in that order.
        final String _query = "UPDATE task_show SET uploadStatus=? WHERE task_collect_no= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByCollectNo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same effect as the entity deletion adapter, but keyed by a raw string argument instead
        // of a TaskShow.
        final String _query = "DELETE  FROM task_show WHERE task_collect_no =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row of task_show is removed, across all projects.
        final String _query = "DELETE FROM task_show";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes all tasks of a single project; delete(String) binds the project id at its one
        // placeholder.
        final String _query = "DELETE FROM task_show WHERE project_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // All three conditions must hold, so a row goes only when project, collect number and
        // space match; a null in any argument matches nothing.
        final String _query = "DELETE FROM task_show WHERE project_id = ? AND task_collect_no = ? AND space_id = ?";
        return _query;
      }
    };
  }

  /**
   * Reports that Room needs to supply no converter instances to this DAO; the converters it uses
   * are called as static methods inside the bind and mapping code.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Deletes the row or rows matching this entity's task_collect_no. The adapter's count of removed
   * rows is discarded, so callers cannot tell whether anything existed.
   */
  @Override
  public void delete(final TaskShow list) {
    // Throws if this blocking call is made from inside a suspending transaction that it cannot
    // take part in, before any transaction is started.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity into the cached delete statement, executes it and releases the
      // statement back to the adapter.
      __deletionAdapterOfTaskShow.handle(list);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction in finally commits when setTransactionSuccessful was reached and rolls back
      // otherwise, for example when handle throws.
      __db.endTransaction();
    }
  }

  /**
   * Empties the table in one statement inside a transaction; once it commits, every observed
   * LiveData of task_show reruns and delivers an empty list.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after it
    // ends, so the cached statement comes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release must follow endTransaction in this finally; if it were skipped, the cached
      // statement would stay marked as in use and every later call would compile a fresh one.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Deletes by task_collect_no through the cached statement. Binding happens before
   * beginTransaction, so an error while binding leaves no transaction open.
   */
  @Override
  public void deleteByCollectNo(final String collectNo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCollectNo.acquire();
    int _argIndex = 1;
    // A null collectNo binds SQL NULL; task_collect_no = NULL is never true, so the call then
    // deletes nothing.
    if (collectNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, collectNo);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByCollectNo.release(_stmt);
    }
  }

  /**
   * Deletes every row whose task_collect_no appears in the list, using one statement. The SQL is
   * built per call because its placeholder count depends on the list size, so no cached statement
   * is used. The list must be non-null, since size() is called on it directly.
   */
  @Override
  public void deleteList(final List<String> task_collect_nos) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE  FROM task_show WHERE task_collect_no IN(");
    final int _inputSize = task_collect_nos.size();
    // Adds one ? per element, separated by commas; for three numbers the clause becomes IN(?,?,?)
    // and positions 1 to 3 are bound in iteration order. For an empty list the clause is IN(),
    // which SQLite accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // compileStatement creates a new statement for this exact SQL text on every call.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binding follows the list's iteration order starting at 1; a null element binds NULL and
    // matches nothing, and a duplicated number just repeats a value inside the IN list.
    for (String _item : task_collect_nos) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The transaction opens only after every argument is bound, so a failing bind never leaves one
    // open.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same pattern as deleteList but filters on space_id, removing every task in any of the given
   * spaces whatever its project. An empty list removes nothing, and a null list fails on size().
   */
  @Override
  public void deleteSpaceList(final List<String> space_ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Placeholders are appended after this prefix exactly as in deleteList, one per space id.
    _stringBuilder.append("DELETE  FROM task_show WHERE space_id IN(");
    final int _inputSize = space_ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : space_ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns a LiveData of this project's tasks whose status is 1, 2 or 3 and whose type is not 3.
   * The query does not run here; Room runs it on its background executor when the LiveData gains
   * an active observer, and again after each committed change to task_show.
   */
  @Override
  public LiveData<List<TaskShow>> getAssignClassifySpaces(final String project_id) {
    // Worked case: a row with status 2 and type 1 is included, while one with status 4, or with
    // status 1 and type 3, is not. A NULL type would make type != 3 unknown and drop the row,
    // though rows written by this DAO always carry a type.
    final String _sql = "SELECT * FROM task_show WHERE project_id = ? AND status IN (1,2,3)  AND type !=3";
    // Takes a pooled query object with room for one argument; it is bound once here and reused for
    // every rerun, so the project filter is fixed for the LiveData's life.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (project_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, project_id);
    }
    // Watches only task_show, and the false flag means the query is not wrapped in a transaction;
    // Room calls the Callable each time it refreshes the LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"task_show"}, false, new Callable<List<TaskShow>>() {
      @Override
      public List<TaskShow> call() throws Exception {
        // Runs the bound query and hands back the cursor as is; the finally below closes it even
        // when mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name because the query uses SELECT *. getColumnIndexOrThrow
          // throws IllegalArgumentException when a name is absent, so a schema mismatch fails
          // loudly instead of reading the wrong column.
          final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "space_id");
          final int _cursorIndexOfCheckResult = CursorUtil.getColumnIndexOrThrow(_cursor, "check_result");
          final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_available");
          final int _cursorIndexOfPeriodName = CursorUtil.getColumnIndexOrThrow(_cursor, "period_name");
          final int _cursorIndexOfPlanEndDt = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_end_dt");
          final int _cursorIndexOfPlanStartDt = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_start_dt");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOfRealWorkEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_work_end_time");
          final int _cursorIndexOfWorkDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "work_done_time");
          final int _cursorIndexOfRealWorkStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_work_start_time");
          final int _cursorIndexOfRealWorkSubmitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_work_submit_time");
          final int _cursorIndexOfReceiveBy = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_by");
          final int _cursorIndexOfReceiveByName = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_by_name");
          final int _cursorIndexOfSpaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "space_name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStatusDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "status_desc");
          final int _cursorIndexOfTaskCollectName = CursorUtil.getColumnIndexOrThrow(_cursor, "task_collect_name");
          final int _cursorIndexOfQrcodeNoList = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode_no_list");
          final int _cursorIndexOfTaskCollectNo = CursorUtil.getColumnIndexOrThrow(_cursor, "task_collect_no");
          final int _cursorIndexOfTimeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "time_limit");
          final int _cursorIndexOfTaskLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "task_label");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCandelete = CursorUtil.getColumnIndexOrThrow(_cursor, "candelete");
          final int _cursorIndexOfFormType = CursorUtil.getColumnIndexOrThrow(_cursor, "form_type");
          final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
          final int _cursorIndexOfLoginUser = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUser");
          final int _cursorIndexOfMemberIds = CursorUtil.getColumnIndexOrThrow(_cursor, "member_ids");
          final int _cursorIndexOfOrderMemberMap = CursorUtil.getColumnIndexOrThrow(_cursor, "order_member_map");
          // The list is sized from the cursor's row count so it does not grow while rows are
          // added; an empty result gives an empty list, never null.
          final List<TaskShow> _result = new ArrayList<TaskShow>(_cursor.getCount());
          // Each row becomes a new TaskShow filled through setters; row order is whatever SQLite
          // returns, since the query has no ORDER BY.
          while(_cursor.moveToNext()) {
            final TaskShow _item;
            _item = new TaskShow();
            final String _tmpSpace_id;
            // String columns are null-checked first so a stored NULL becomes a Java null instead
            // of going through getString.
            if (_cursor.isNull(_cursorIndexOfSpaceId)) {
              _tmpSpace_id = null;
            } else {
              _tmpSpace_id = _cursor.getString(_cursorIndexOfSpaceId);
            }
            _item.setSpace_id(_tmpSpace_id);
            // Primitive int columns are read with getInt without a NULL check, matching the
            // bindLong calls that always store a number for them.
            _item.setCheck_result(_cursor.getInt(_cursorIndexOfCheckResult));
            _item.setIs_available(_cursor.getInt(_cursorIndexOfIsAvailable));
            final String _tmpPeriod_name;
            if (_cursor.isNull(_cursorIndexOfPeriodName)) {
              _tmpPeriod_name = null;
            } else {
              _tmpPeriod_name = _cursor.getString(_cursorIndexOfPeriodName);
            }
            _item.setPeriod_name(_tmpPeriod_name);
            final String _tmpPlan_end_dt;
            if (_cursor.isNull(_cursorIndexOfPlanEndDt)) {
              _tmpPlan_end_dt = null;
            } else {
              _tmpPlan_end_dt = _cursor.getString(_cursorIndexOfPlanEndDt);
            }
            _item.setPlan_end_dt(_tmpPlan_end_dt);
            final String _tmpPlan_start_dt;
            if (_cursor.isNull(_cursorIndexOfPlanStartDt)) {
              _tmpPlan_start_dt = null;
            } else {
              _tmpPlan_start_dt = _cursor.getString(_cursorIndexOfPlanStartDt);
            }
            _item.setPlan_start_dt(_tmpPlan_start_dt);
            final String _tmpProject_id;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProject_id = null;
            } else {
              _tmpProject_id = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProject_id(_tmpProject_id);
            final String _tmpReal_work_end_time;
            if (_cursor.isNull(_cursorIndexOfRealWorkEndTime)) {
              _tmpReal_work_end_time = null;
            } else {
              _tmpReal_work_end_time = _cursor.getString(_cursorIndexOfRealWorkEndTime);
            }
            _item.setReal_work_end_time(_tmpReal_work_end_time);
            final String _tmpWork_done_time;
            if (_cursor.isNull(_cursorIndexOfWorkDoneTime)) {
              _tmpWork_done_time = null;
            } else {
              _tmpWork_done_time = _cursor.getString(_cursorIndexOfWorkDoneTime);
            }
            _item.setWork_done_time(_tmpWork_done_time);
            final String _tmpReal_work_start_time;
            if (_cursor.isNull(_cursorIndexOfRealWorkStartTime)) {
              _tmpReal_work_start_time = null;
            } else {
              _tmpReal_work_start_time = _cursor.getString(_cursorIndexOfRealWorkStartTime);
            }
            _item.setReal_work_start_time(_tmpReal_work_start_time);
            final String _tmpReal_work_submit_time;
            if (_cursor.isNull(_cursorIndexOfRealWorkSubmitTime)) {
              _tmpReal_work_submit_time = null;
            } else {
              _tmpReal_work_submit_time = _cursor.getString(_cursorIndexOfRealWorkSubmitTime);
            }
            _item.setReal_work_submit_time(_tmpReal_work_submit_time);
            final String _tmpReceive_by;
            if (_cursor.isNull(_cursorIndexOfReceiveBy)) {
              _tmpReceive_by = null;
            } else {
              _tmpReceive_by = _cursor.getString(_cursorIndexOfReceiveBy);
            }
            _item.setReceive_by(_tmpReceive_by);
            final String _tmpReceive_by_name;
            if (_cursor.isNull(_cursorIndexOfReceiveByName)) {
              _tmpReceive_by_name = null;
            } else {
              _tmpReceive_by_name = _cursor.getString(_cursorIndexOfReceiveByName);
            }
            _item.setReceive_by_name(_tmpReceive_by_name);
            final String _tmpSpace_name;
            if (_cursor.isNull(_cursorIndexOfSpaceName)) {
              _tmpSpace_name = null;
            } else {
              _tmpSpace_name = _cursor.getString(_cursorIndexOfSpaceName);
            }
            _item.setSpace_name(_tmpSpace_name);
            _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            final String _tmpStatus_desc;
            if (_cursor.isNull(_cursorIndexOfStatusDesc)) {
              _tmpStatus_desc = null;
            } else {
              _tmpStatus_desc = _cursor.getString(_cursorIndexOfStatusDesc);
            }
            _item.setStatus_desc(_tmpStatus_desc);
            final String _tmpTask_collect_name;
            if (_cursor.isNull(_cursorIndexOfTaskCollectName)) {
              _tmpTask_collect_name = null;
            } else {
              _tmpTask_collect_name = _cursor.getString(_cursorIndexOfTaskCollectName);
            }
            _item.setTask_collect_name(_tmpTask_collect_name);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfQrcodeNoList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfQrcodeNoList);
            }
            // The stored qrcode string, or null, is handed to
            // StringArraylistConverters.convertToList; what a null string becomes is up to that
            // converter.
            _item.setQrcode_no_list(StringArraylistConverters.convertToList(_tmp));
            final String _tmpTask_collect_no;
            if (_cursor.isNull(_cursorIndexOfTaskCollectNo)) {
              _tmpTask_collect_no = null;
            } else {
              _tmpTask_collect_no = _cursor.getString(_cursorIndexOfTaskCollectNo);
            }
            _item.setTask_collect_no(_tmpTask_collect_no);
            final String _tmpTime_limit;
            if (_cursor.isNull(_cursorIndexOfTimeLimit)) {
              _tmpTime_limit = null;
            } else {
              _tmpTime_limit = _cursor.getString(_cursorIndexOfTimeLimit);
            }
            _item.setTime_limit(_tmpTime_limit);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTaskLabel)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTaskLabel);
            }
            // Labels are restored with TaskLabelConverters, the inverse of the reconvertToString
            // call used in the bind methods.
            _item.setTask_label(TaskLabelConverters.convertToList(_tmp_1));
            _item.setType(_cursor.getInt(_cursorIndexOfType));
            _item.setCandelete(_cursor.getInt(_cursorIndexOfCandelete));
            _item.setForm_type(_cursor.getInt(_cursorIndexOfFormType));
            _item.setUploadStatus(_cursor.getInt(_cursorIndexOfUploadStatus));
            final String _tmpLoginUser;
            if (_cursor.isNull(_cursorIndexOfLoginUser)) {
              _tmpLoginUser = null;
            } else {
              _tmpLoginUser = _cursor.getString(_cursorIndexOfLoginUser);
            }
            _item.setLoginUser(_tmpLoginUser);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMemberIds)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMemberIds);
            }
            // member_ids is decoded with StringConverters, matching the encoder used at bind
            // position 27.
            _item.setMember_ids(StringConverters.convertToList(_tmp_2));
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfOrderMemberMap)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfOrderMemberMap);
            }
            // order_member_map is decoded last with MemberInfoMapConverters.fromString, the
            // counterpart of toString at bind position 28.
            _item.setOrder_member_map(MemberInfoMapConverters.fromString(_tmp_3));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor after each run, while the query object itself is
          // kept for the next refresh.
          _cursor.close();
        }
      }

      // The bound query object can only go back to Room's pool once no refresh can need it again,
      // so it is released when this Callable is garbage-collected rather than after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns every task of one project whatever its status or type, refreshed after each change to
   * task_show. getClassifySpacesWithUnreceived runs the same SQL, so both return the same rows.
   */
  @Override
  public LiveData<List<TaskShow>> getClassifySpaces(final String project_id) {
    // Only project_id filters; a null project_id binds NULL, and the LiveData then holds an empty
    // list on every refresh.
    final String _sql = "SELECT * FROM task_show WHERE project_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (project_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, project_id);
    }
    // Same observation setup as getAssignClassifySpaces: while observed, the Callable reruns after
    // each committed change to task_show.
    return __db.getInvalidationTracker().createLiveData(new String[]{"task_show"}, false, new Callable<List<TaskShow>>() {
      @Override
      public List<TaskShow> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "space_id");
          final int _cursorIndexOfCheckResult = CursorUtil.getColumnIndexOrThrow(_cursor, "check_result");
          final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_available");
          final int _cursorIndexOfPeriodName = CursorUtil.getColumnIndexOrThrow(_cursor, "period_name");
          final int _cursorIndexOfPlanEndDt = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_end_dt");
          final int _cursorIndexOfPlanStartDt = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_start_dt");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOfRealWorkEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_work_end_time");
          final int _cursorIndexOfWorkDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "work_done_time");
          final int _cursorIndexOfRealWorkStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_work_start_time");
          final int _cursorIndexOfRealWorkSubmitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_work_submit_time");
          final int _cursorIndexOfReceiveBy = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_by");
          final int _cursorIndexOfReceiveByName = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_by_name");
          final int _cursorIndexOfSpaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "space_name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStatusDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "status_desc");
          final int _cursorIndexOfTaskCollectName = CursorUtil.getColumnIndexOrThrow(_cursor, "task_collect_name");
          final int _cursorIndexOfQrcodeNoList = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode_no_list");
          final int _cursorIndexOfTaskCollectNo = CursorUtil.getColumnIndexOrThrow(_cursor, "task_collect_no");
          final int _cursorIndexOfTimeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "time_limit");
          final int _cursorIndexOfTaskLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "task_label");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCandelete = CursorUtil.getColumnIndexOrThrow(_cursor, "candelete");
          final int _cursorIndexOfFormType = CursorUtil.getColumnIndexOrThrow(_cursor, "form_type");
          final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
          final int _cursorIndexOfLoginUser = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUser");
          final int _cursorIndexOfMemberIds = CursorUtil.getColumnIndexOrThrow(_cursor, "member_ids");
          final int _cursorIndexOfOrderMemberMap = CursorUtil.getColumnIndexOrThrow(_cursor, "order_member_map");
          // The mapping below is the same in all seven readers that build TaskShow, so a change to
          // one mapping loop has to be repeated in each of them.
          final List<TaskShow> _result = new ArrayList<TaskShow>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TaskShow _item;
            _item = new TaskShow();
            final String _tmpSpace_id;
            if (_cursor.isNull(_cursorIndexOfSpaceId)) {
              _tmpSpace_id = null;
            } else {
              _tmpSpace_id = _cursor.getString(_cursorIndexOfSpaceId);
            }
            _item.setSpace_id(_tmpSpace_id);
            _item.setCheck_result(_cursor.getInt(_cursorIndexOfCheckResult));
            _item.setIs_available(_cursor.getInt(_cursorIndexOfIsAvailable));
            final String _tmpPeriod_name;
            if (_cursor.isNull(_cursorIndexOfPeriodName)) {
              _tmpPeriod_name = null;
            } else {
              _tmpPeriod_name = _cursor.getString(_cursorIndexOfPeriodName);
            }
            _item.setPeriod_name(_tmpPeriod_name);
            final String _tmpPlan_end_dt;
            if (_cursor.isNull(_cursorIndexOfPlanEndDt)) {
              _tmpPlan_end_dt = null;
            } else {
              _tmpPlan_end_dt = _cursor.getString(_cursorIndexOfPlanEndDt);
            }
            _item.setPlan_end_dt(_tmpPlan_end_dt);
            final String _tmpPlan_start_dt;
            if (_cursor.isNull(_cursorIndexOfPlanStartDt)) {
              _tmpPlan_start_dt = null;
            } else {
              _tmpPlan_start_dt = _cursor.getString(_cursorIndexOfPlanStartDt);
            }
            _item.setPlan_start_dt(_tmpPlan_start_dt);
            final String _tmpProject_id;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProject_id = null;
            } else {
              _tmpProject_id = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProject_id(_tmpProject_id);
            final String _tmpReal_work_end_time;
            if (_cursor.isNull(_cursorIndexOfRealWorkEndTime)) {
              _tmpReal_work_end_time = null;
            } else {
              _tmpReal_work_end_time = _cursor.getString(_cursorIndexOfRealWorkEndTime);
            }
            _item.setReal_work_end_time(_tmpReal_work_end_time);
            final String _tmpWork_done_time;
            if (_cursor.isNull(_cursorIndexOfWorkDoneTime)) {
              _tmpWork_done_time = null;
            } else {
              _tmpWork_done_time = _cursor.getString(_cursorIndexOfWorkDoneTime);
            }
            _item.setWork_done_time(_tmpWork_done_time);
            final String _tmpReal_work_start_time;
            if (_cursor.isNull(_cursorIndexOfRealWorkStartTime)) {
              _tmpReal_work_start_time = null;
            } else {
              _tmpReal_work_start_time = _cursor.getString(_cursorIndexOfRealWorkStartTime);
            }
            _item.setReal_work_start_time(_tmpReal_work_start_time);
            final String _tmpReal_work_submit_time;
            if (_cursor.isNull(_cursorIndexOfRealWorkSubmitTime)) {
              _tmpReal_work_submit_time = null;
            } else {
              _tmpReal_work_submit_time = _cursor.getString(_cursorIndexOfRealWorkSubmitTime);
            }
            _item.setReal_work_submit_time(_tmpReal_work_submit_time);
            final String _tmpReceive_by;
            if (_cursor.isNull(_cursorIndexOfReceiveBy)) {
              _tmpReceive_by = null;
            } else {
              _tmpReceive_by = _cursor.getString(_cursorIndexOfReceiveBy);
            }
            _item.setReceive_by(_tmpReceive_by);
            final String _tmpReceive_by_name;
            if (_cursor.isNull(_cursorIndexOfReceiveByName)) {
              _tmpReceive_by_name = null;
            } else {
              _tmpReceive_by_name = _cursor.getString(_cursorIndexOfReceiveByName);
            }
            _item.setReceive_by_name(_tmpReceive_by_name);
            final String _tmpSpace_name;
            if (_cursor.isNull(_cursorIndexOfSpaceName)) {
              _tmpSpace_name = null;
            } else {
              _tmpSpace_name = _cursor.getString(_cursorIndexOfSpaceName);
            }
            _item.setSpace_name(_tmpSpace_name);
            _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            final String _tmpStatus_desc;
            if (_cursor.isNull(_cursorIndexOfStatusDesc)) {
              _tmpStatus_desc = null;
            } else {
              _tmpStatus_desc = _cursor.getString(_cursorIndexOfStatusDesc);
            }
            _item.setStatus_desc(_tmpStatus_desc);
            final String _tmpTask_collect_name;
            if (_cursor.isNull(_cursorIndexOfTaskCollectName)) {
              _tmpTask_collect_name = null;
            } else {
              _tmpTask_collect_name = _cursor.getString(_cursorIndexOfTaskCollectName);
            }
            _item.setTask_collect_name(_tmpTask_collect_name);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfQrcodeNoList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfQrcodeNoList);
            }
            _item.setQrcode_no_list(StringArraylistConverters.convertToList(_tmp));
            final String _tmpTask_collect_no;
            if (_cursor.isNull(_cursorIndexOfTaskCollectNo)) {
              _tmpTask_collect_no = null;
            } else {
              _tmpTask_collect_no = _cursor.getString(_cursorIndexOfTaskCollectNo);
            }
            _item.setTask_collect_no(_tmpTask_collect_no);
            final String _tmpTime_limit;
            if (_cursor.isNull(_cursorIndexOfTimeLimit)) {
              _tmpTime_limit = null;
            } else {
              _tmpTime_limit = _cursor.getString(_cursorIndexOfTimeLimit);
            }
            _item.setTime_limit(_tmpTime_limit);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTaskLabel)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTaskLabel);
            }
            _item.setTask_label(TaskLabelConverters.convertToList(_tmp_1));
            _item.setType(_cursor.getInt(_cursorIndexOfType));
            _item.setCandelete(_cursor.getInt(_cursorIndexOfCandelete));
            _item.setForm_type(_cursor.getInt(_cursorIndexOfFormType));
            _item.setUploadStatus(_cursor.getInt(_cursorIndexOfUploadStatus));
            final String _tmpLoginUser;
            if (_cursor.isNull(_cursorIndexOfLoginUser)) {
              _tmpLoginUser = null;
            } else {
              _tmpLoginUser = _cursor.getString(_cursorIndexOfLoginUser);
            }
            _item.setLoginUser(_tmpLoginUser);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMemberIds)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMemberIds);
            }
            _item.setMember_ids(StringConverters.convertToList(_tmp_2));
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfOrderMemberMap)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfOrderMemberMap);
            }
            _item.setOrder_member_map(MemberInfoMapConverters.fromString(_tmp_3));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released on garbage collection for the same reason as in getAssignClassifySpaces.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns every row in the table with no project, status or user filter, refreshed after each
   * change to task_show.
   */
  @Override
  public LiveData<List<TaskShow>> getClassifySpacesOffline() {
    final String _sql = "SELECT * FROM task_show";
    // Zero arguments are declared because the SQL has no placeholders, so nothing is bound before
    // the LiveData is created.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"task_show"}, false, new Callable<List<TaskShow>>() {
      @Override
      public List<TaskShow> call() throws Exception {
        // Each refresh reruns SELECT * over the whole table, so its cost grows with the total
        // number of stored tasks rather than with one project's share.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "space_id");
          final int _cursorIndexOfCheckResult = CursorUtil.getColumnIndexOrThrow(_cursor, "check_result");
          final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_available");
          final int _cursorIndexOfPeriodName = CursorUtil.getColumnIndexOrThrow(_cursor, "period_name");
          final int _cursorIndexOfPlanEndDt = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_end_dt");
          final int _cursorIndexOfPlanStartDt = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_start_dt");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOfRealWorkEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_work_end_time");
          final int _cursorIndexOfWorkDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "work_done_time");
          final int _cursorIndexOfRealWorkStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_work_start_time");
          final int _cursorIndexOfRealWorkSubmitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_work_submit_time");
          final int _cursorIndexOfReceiveBy = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_by");
          final int _cursorIndexOfReceiveByName = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_by_name");
          final int _cursorIndexOfSpaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "space_name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStatusDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "status_desc");
          final int _cursorIndexOfTaskCollectName = CursorUtil.getColumnIndexOrThrow(_cursor, "task_collect_name");
          final int _cursorIndexOfQrcodeNoList = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode_no_list");
          final int _cursorIndexOfTaskCollectNo = CursorUtil.getColumnIndexOrThrow(_cursor, "task_collect_no");
          final int _cursorIndexOfTimeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "time_limit");
          final int _cursorIndexOfTaskLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "task_label");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCandelete = CursorUtil.getColumnIndexOrThrow(_cursor, "candelete");
          final int _cursorIndexOfFormType = CursorUtil.getColumnIndexOrThrow(_cursor, "form_type");
          final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
          final int _cursorIndexOfLoginUser = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUser");
          final int _cursorIndexOfMemberIds = CursorUtil.getColumnIndexOrThrow(_cursor, "member_ids");
          final int _cursorIndexOfOrderMemberMap = CursorUtil.getColumnIndexOrThrow(_cursor, "order_member_map");
          // An empty table yields an empty list rather than null, which observers receive like any
          // other update.
          final List<TaskShow> _result = new ArrayList<TaskShow>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TaskShow _item;
            _item = new TaskShow();
            final String _tmpSpace_id;
            if (_cursor.isNull(_cursorIndexOfSpaceId)) {
              _tmpSpace_id = null;
            } else {
              _tmpSpace_id = _cursor.getString(_cursorIndexOfSpaceId);
            }
            _item.setSpace_id(_tmpSpace_id);
            _item.setCheck_result(_cursor.getInt(_cursorIndexOfCheckResult));
            _item.setIs_available(_cursor.getInt(_cursorIndexOfIsAvailable));
            final String _tmpPeriod_name;
            if (_cursor.isNull(_cursorIndexOfPeriodName)) {
              _tmpPeriod_name = null;
            } else {
              _tmpPeriod_name = _cursor.getString(_cursorIndexOfPeriodName);
            }
            _item.setPeriod_name(_tmpPeriod_name);
            final String _tmpPlan_end_dt;
            if (_cursor.isNull(_cursorIndexOfPlanEndDt)) {
              _tmpPlan_end_dt = null;
            } else {
              _tmpPlan_end_dt = _cursor.getString(_cursorIndexOfPlanEndDt);
            }
            _item.setPlan_end_dt(_tmpPlan_end_dt);
            final String _tmpPlan_start_dt;
            if (_cursor.isNull(_cursorIndexOfPlanStartDt)) {
              _tmpPlan_start_dt = null;
            } else {
              _tmpPlan_start_dt = _cursor.getString(_cursorIndexOfPlanStartDt);
            }
            _item.setPlan_start_dt(_tmpPlan_start_dt);
            final String _tmpProject_id;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProject_id = null;
            } else {
              _tmpProject_id = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProject_id(_tmpProject_id);
            final String _tmpReal_work_end_time;
            if (_cursor.isNull(_cursorIndexOfRealWorkEndTime)) {
              _tmpReal_work_end_time = null;
            } else {
              _tmpReal_work_end_time = _cursor.getString(_cursorIndexOfRealWorkEndTime);
            }
            _item.setReal_work_end_time(_tmpReal_work_end_time);
            final String _tmpWork_done_time;
            if (_cursor.isNull(_cursorIndexOfWorkDoneTime)) {
              _tmpWork_done_time = null;
            } else {
              _tmpWork_done_time = _cursor.getString(_cursorIndexOfWorkDoneTime);
            }
            _item.setWork_done_time(_tmpWork_done_time);
            final String _tmpReal_work_start_time;
            if (_cursor.isNull(_cursorIndexOfRealWorkStartTime)) {
              _tmpReal_work_start_time = null;
            } else {
              _tmpReal_work_start_time = _cursor.getString(_cursorIndexOfRealWorkStartTime);
            }
            _item.setReal_work_start_time(_tmpReal_work_start_time);
            final String _tmpReal_work_submit_time;
            if (_cursor.isNull(_cursorIndexOfRealWorkSubmitTime)) {
              _tmpReal_work_submit_time = null;
            } else {
              _tmpReal_work_submit_time = _cursor.getString(_cursorIndexOfRealWorkSubmitTime);
            }
            _item.setReal_work_submit_time(_tmpReal_work_submit_time);
            final String _tmpReceive_by;
            if (_cursor.isNull(_cursorIndexOfReceiveBy)) {
              _tmpReceive_by = null;
            } else {
              _tmpReceive_by = _cursor.getString(_cursorIndexOfReceiveBy);
            }
            _item.setReceive_by(_tmpReceive_by);
            final String _tmpReceive_by_name;
            if (_cursor.isNull(_cursorIndexOfReceiveByName)) {
              _tmpReceive_by_name = null;
            } else {
              _tmpReceive_by_name = _cursor.getString(_cursorIndexOfReceiveByName);
            }
            _item.setReceive_by_name(_tmpReceive_by_name);
            final String _tmpSpace_name;
            if (_cursor.isNull(_cursorIndexOfSpaceName)) {
              _tmpSpace_name = null;
            } else {
              _tmpSpace_name = _cursor.getString(_cursorIndexOfSpaceName);
            }
            _item.setSpace_name(_tmpSpace_name);
            _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            final String _tmpStatus_desc;
            if (_cursor.isNull(_cursorIndexOfStatusDesc)) {
              _tmpStatus_desc = null;
            } else {
              _tmpStatus_desc = _cursor.getString(_cursorIndexOfStatusDesc);
            }
            _item.setStatus_desc(_tmpStatus_desc);
            final String _tmpTask_collect_name;
            if (_cursor.isNull(_cursorIndexOfTaskCollectName)) {
              _tmpTask_collect_name = null;
            } else {
              _tmpTask_collect_name = _cursor.getString(_cursorIndexOfTaskCollectName);
            }
            _item.setTask_collect_name(_tmpTask_collect_name);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfQrcodeNoList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfQrcodeNoList);
            }
            _item.setQrcode_no_list(StringArraylistConverters.convertToList(_tmp));
            final String _tmpTask_collect_no;
            if (_cursor.isNull(_cursorIndexOfTaskCollectNo)) {
              _tmpTask_collect_no = null;
            } else {
              _tmpTask_collect_no = _cursor.getString(_cursorIndexOfTaskCollectNo);
            }
            _item.setTask_collect_no(_tmpTask_collect_no);
            final String _tmpTime_limit;
            if (_cursor.isNull(_cursorIndexOfTimeLimit)) {
              _tmpTime_limit = null;
            } else {
              _tmpTime_limit = _cursor.getString(_cursorIndexOfTimeLimit);
            }
            _item.setTime_limit(_tmpTime_limit);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTaskLabel)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTaskLabel);
            }
            _item.setTask_label(TaskLabelConverters.convertToList(_tmp_1));
            _item.setType(_cursor.getInt(_cursorIndexOfType));
            _item.setCandelete(_cursor.getInt(_cursorIndexOfCandelete));
            _item.setForm_type(_cursor.getInt(_cursorIndexOfFormType));
            _item.setUploadStatus(_cursor.getInt(_cursorIndexOfUploadStatus));
            final String _tmpLoginUser;
            if (_cursor.isNull(_cursorIndexOfLoginUser)) {
              _tmpLoginUser = null;
            } else {
              _tmpLoginUser = _cursor.getString(_cursorIndexOfLoginUser);
            }
            _item.setLoginUser(_tmpLoginUser);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMemberIds)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMemberIds);
            }
            _item.setMember_ids(StringConverters.convertToList(_tmp_2));
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfOrderMemberMap)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfOrderMemberMap);
            }
            _item.setOrder_member_map(MemberInfoMapConverters.fromString(_tmp_3));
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
   * Runs the same SQL as getClassifySpaces, with no condition on status or receive_by, so it
   * returns every task of the project.
   */
  @Override
  public LiveData<List<TaskShow>> getClassifySpacesWithUnreceived(final String project_id) {
    final String _sql = "SELECT * FROM task_show WHERE project_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (project_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, project_id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"task_show"}, false, new Callable<List<TaskShow>>() {
      @Override
      public List<TaskShow> call() throws Exception {
        // Shares its column mapping with the other TaskShow readers; nothing in the loop filters
        // or alters rows.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "space_id");
          final int _cursorIndexOfCheckResult = CursorUtil.getColumnIndexOrThrow(_cursor, "check_result");
          final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_available");
          final int _cursorIndexOfPeriodName = CursorUtil.getColumnIndexOrThrow(_cursor, "period_name");
          final int _cursorIndexOfPlanEndDt = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_end_dt");
          final int _cursorIndexOfPlanStartDt = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_start_dt");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOfRealWorkEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_work_end_time");
          final int _cursorIndexOfWorkDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "work_done_time");
          final int _cursorIndexOfRealWorkStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_work_start_time");
          final int _cursorIndexOfRealWorkSubmitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_work_submit_time");
          final int _cursorIndexOfReceiveBy = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_by");
          final int _cursorIndexOfReceiveByName = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_by_name");
          final int _cursorIndexOfSpaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "space_name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStatusDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "status_desc");
          final int _cursorIndexOfTaskCollectName = CursorUtil.getColumnIndexOrThrow(_cursor, "task_collect_name");
          final int _cursorIndexOfQrcodeNoList = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode_no_list");
          final int _cursorIndexOfTaskCollectNo = CursorUtil.getColumnIndexOrThrow(_cursor, "task_collect_no");
          final int _cursorIndexOfTimeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "time_limit");
          final int _cursorIndexOfTaskLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "task_label");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCandelete = CursorUtil.getColumnIndexOrThrow(_cursor, "candelete");
          final int _cursorIndexOfFormType = CursorUtil.getColumnIndexOrThrow(_cursor, "form_type");
          final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
          final int _cursorIndexOfLoginUser = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUser");
          final int _cursorIndexOfMemberIds = CursorUtil.getColumnIndexOrThrow(_cursor, "member_ids");
          final int _cursorIndexOfOrderMemberMap = CursorUtil.getColumnIndexOrThrow(_cursor, "order_member_map");
          final List<TaskShow> _result = new ArrayList<TaskShow>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TaskShow _item;
            _item = new TaskShow();
            final String _tmpSpace_id;
            if (_cursor.isNull(_cursorIndexOfSpaceId)) {
              _tmpSpace_id = null;
            } else {
              _tmpSpace_id = _cursor.getString(_cursorIndexOfSpaceId);
            }
            _item.setSpace_id(_tmpSpace_id);
            _item.setCheck_result(_cursor.getInt(_cursorIndexOfCheckResult));
            _item.setIs_available(_cursor.getInt(_cursorIndexOfIsAvailable));
            final String _tmpPeriod_name;
            if (_cursor.isNull(_cursorIndexOfPeriodName)) {
              _tmpPeriod_name = null;
            } else {
              _tmpPeriod_name = _cursor.getString(_cursorIndexOfPeriodName);
            }
            _item.setPeriod_name(_tmpPeriod_name);
            final String _tmpPlan_end_dt;
            if (_cursor.isNull(_cursorIndexOfPlanEndDt)) {
              _tmpPlan_end_dt = null;
            } else {
              _tmpPlan_end_dt = _cursor.getString(_cursorIndexOfPlanEndDt);
            }
            _item.setPlan_end_dt(_tmpPlan_end_dt);
            final String _tmpPlan_start_dt;
            if (_cursor.isNull(_cursorIndexOfPlanStartDt)) {
              _tmpPlan_start_dt = null;
            } else {
              _tmpPlan_start_dt = _cursor.getString(_cursorIndexOfPlanStartDt);
            }
            _item.setPlan_start_dt(_tmpPlan_start_dt);
            final String _tmpProject_id;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProject_id = null;
            } else {
              _tmpProject_id = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProject_id(_tmpProject_id);
            final String _tmpReal_work_end_time;
            if (_cursor.isNull(_cursorIndexOfRealWorkEndTime)) {
              _tmpReal_work_end_time = null;
            } else {
              _tmpReal_work_end_time = _cursor.getString(_cursorIndexOfRealWorkEndTime);
            }
            _item.setReal_work_end_time(_tmpReal_work_end_time);
            final String _tmpWork_done_time;
            if (_cursor.isNull(_cursorIndexOfWorkDoneTime)) {
              _tmpWork_done_time = null;
            } else {
              _tmpWork_done_time = _cursor.getString(_cursorIndexOfWorkDoneTime);
            }
            _item.setWork_done_time(_tmpWork_done_time);
            final String _tmpReal_work_start_time;
            if (_cursor.isNull(_cursorIndexOfRealWorkStartTime)) {
              _tmpReal_work_start_time = null;
            } else {
              _tmpReal_work_start_time = _cursor.getString(_cursorIndexOfRealWorkStartTime);
            }
            _item.setReal_work_start_time(_tmpReal_work_start_time);
            final String _tmpReal_work_submit_time;
            if (_cursor.isNull(_cursorIndexOfRealWorkSubmitTime)) {
              _tmpReal_work_submit_time = null;
            } else {
              _tmpReal_work_submit_time = _cursor.getString(_cursorIndexOfRealWorkSubmitTime);
            }
            _item.setReal_work_submit_time(_tmpReal_work_submit_time);
            final String _tmpReceive_by;
            if (_cursor.isNull(_cursorIndexOfReceiveBy)) {
              _tmpReceive_by = null;
            } else {
              _tmpReceive_by = _cursor.getString(_cursorIndexOfReceiveBy);
            }
            _item.setReceive_by(_tmpReceive_by);
            final String _tmpReceive_by_name;
            if (_cursor.isNull(_cursorIndexOfReceiveByName)) {
              _tmpReceive_by_name = null;
            } else {
              _tmpReceive_by_name = _cursor.getString(_cursorIndexOfReceiveByName);
            }
            _item.setReceive_by_name(_tmpReceive_by_name);
            final String _tmpSpace_name;
            if (_cursor.isNull(_cursorIndexOfSpaceName)) {
              _tmpSpace_name = null;
            } else {
              _tmpSpace_name = _cursor.getString(_cursorIndexOfSpaceName);
            }
            _item.setSpace_name(_tmpSpace_name);
            _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            final String _tmpStatus_desc;
            if (_cursor.isNull(_cursorIndexOfStatusDesc)) {
              _tmpStatus_desc = null;
            } else {
              _tmpStatus_desc = _cursor.getString(_cursorIndexOfStatusDesc);
            }
            _item.setStatus_desc(_tmpStatus_desc);
            final String _tmpTask_collect_name;
            if (_cursor.isNull(_cursorIndexOfTaskCollectName)) {
              _tmpTask_collect_name = null;
            } else {
              _tmpTask_collect_name = _cursor.getString(_cursorIndexOfTaskCollectName);
            }
            _item.setTask_collect_name(_tmpTask_collect_name);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfQrcodeNoList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfQrcodeNoList);
            }
            _item.setQrcode_no_list(StringArraylistConverters.convertToList(_tmp));
            final String _tmpTask_collect_no;
            if (_cursor.isNull(_cursorIndexOfTaskCollectNo)) {
              _tmpTask_collect_no = null;
            } else {
              _tmpTask_collect_no = _cursor.getString(_cursorIndexOfTaskCollectNo);
            }
            _item.setTask_collect_no(_tmpTask_collect_no);
            final String _tmpTime_limit;
            if (_cursor.isNull(_cursorIndexOfTimeLimit)) {
              _tmpTime_limit = null;
            } else {
              _tmpTime_limit = _cursor.getString(_cursorIndexOfTimeLimit);
            }
            _item.setTime_limit(_tmpTime_limit);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTaskLabel)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTaskLabel);
            }
            _item.setTask_label(TaskLabelConverters.convertToList(_tmp_1));
            _item.setType(_cursor.getInt(_cursorIndexOfType));
            _item.setCandelete(_cursor.getInt(_cursorIndexOfCandelete));
            _item.setForm_type(_cursor.getInt(_cursorIndexOfFormType));
            _item.setUploadStatus(_cursor.getInt(_cursorIndexOfUploadStatus));
            final String _tmpLoginUser;
            if (_cursor.isNull(_cursorIndexOfLoginUser)) {
              _tmpLoginUser = null;
            } else {
              _tmpLoginUser = _cursor.getString(_cursorIndexOfLoginUser);
            }
            _item.setLoginUser(_tmpLoginUser);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMemberIds)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMemberIds);
            }
            _item.setMember_ids(StringConverters.convertToList(_tmp_2));
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfOrderMemberMap)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfOrderMemberMap);
            }
            _item.setOrder_member_map(MemberInfoMapConverters.fromString(_tmp_3));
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
   * Returns this project's tasks with status 4 whose type is in the given list. The SQL is
   * assembled per call because the IN list length depends on type.size(), so type must be
   * non-null.
   */
  @Override
  public LiveData<List<TaskShow>> getConfirmCheckClassifySpaces(final String project_id,
      final List<String> type) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM task_show WHERE project_id = ");
    _stringBuilder.append("?");
    // status = 4 is fixed in the SQL text; only project_id and the type values are bound as
    // arguments.
    _stringBuilder.append(" AND status =4  AND type IN(");
    final int _inputSize = type.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument for project_id plus one per type value. With project "P1" and types ["2","3"],
    // the SQL ends IN(?,?), _argCount is 3, and positions 1, 2 and 3 receive "P1", "2" and "3".
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (project_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, project_id);
    }
    // Type values start at position 2 because position 1 holds project_id; the loop then advances
    // one position per element.
    _argIndex = 2;
    for (String _item : type) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The bound query, including the type values as they were at call time, is reused for every
    // rerun; changing the list afterwards does not alter what this LiveData observes.
    return __db.getInvalidationTracker().createLiveData(new String[]{"task_show"}, false, new Callable<List<TaskShow>>() {
      @Override
      public List<TaskShow> call() throws Exception {
        // Each rerun maps rows of the fixed bound query; rows whose type is not in the list never
        // reach this cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "space_id");
          final int _cursorIndexOfCheckResult = CursorUtil.getColumnIndexOrThrow(_cursor, "check_result");
          final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_available");
          final int _cursorIndexOfPeriodName = CursorUtil.getColumnIndexOrThrow(_cursor, "period_name");
          final int _cursorIndexOfPlanEndDt = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_end_dt");
          final int _cursorIndexOfPlanStartDt = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_start_dt");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOfRealWorkEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_work_end_time");
          final int _cursorIndexOfWorkDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "work_done_time");
          final int _cursorIndexOfRealWorkStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_work_start_time");
          final int _cursorIndexOfRealWorkSubmitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_work_submit_time");
          final int _cursorIndexOfReceiveBy = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_by");
          final int _cursorIndexOfReceiveByName = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_by_name");
          final int _cursorIndexOfSpaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "space_name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStatusDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "status_desc");
          final int _cursorIndexOfTaskCollectName = CursorUtil.getColumnIndexOrThrow(_cursor, "task_collect_name");
          final int _cursorIndexOfQrcodeNoList = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode_no_list");
          final int _cursorIndexOfTaskCollectNo = CursorUtil.getColumnIndexOrThrow(_cursor, "task_collect_no");
          final int _cursorIndexOfTimeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "time_limit");
          final int _cursorIndexOfTaskLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "task_label");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCandelete = CursorUtil.getColumnIndexOrThrow(_cursor, "candelete");
          final int _cursorIndexOfFormType = CursorUtil.getColumnIndexOrThrow(_cursor, "form_type");
          final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
          final int _cursorIndexOfLoginUser = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUser");
          final int _cursorIndexOfMemberIds = CursorUtil.getColumnIndexOrThrow(_cursor, "member_ids");
          final int _cursorIndexOfOrderMemberMap = CursorUtil.getColumnIndexOrThrow(_cursor, "order_member_map");
          final List<TaskShow> _result = new ArrayList<TaskShow>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TaskShow _item_1;
            _item_1 = new TaskShow();
            final String _tmpSpace_id;
            if (_cursor.isNull(_cursorIndexOfSpaceId)) {
              _tmpSpace_id = null;
            } else {
              _tmpSpace_id = _cursor.getString(_cursorIndexOfSpaceId);
            }
            _item_1.setSpace_id(_tmpSpace_id);
            _item_1.setCheck_result(_cursor.getInt(_cursorIndexOfCheckResult));
            _item_1.setIs_available(_cursor.getInt(_cursorIndexOfIsAvailable));
            final String _tmpPeriod_name;
            if (_cursor.isNull(_cursorIndexOfPeriodName)) {
              _tmpPeriod_name = null;
            } else {
              _tmpPeriod_name = _cursor.getString(_cursorIndexOfPeriodName);
            }
            _item_1.setPeriod_name(_tmpPeriod_name);
            final String _tmpPlan_end_dt;
            if (_cursor.isNull(_cursorIndexOfPlanEndDt)) {
              _tmpPlan_end_dt = null;
            } else {
              _tmpPlan_end_dt = _cursor.getString(_cursorIndexOfPlanEndDt);
            }
            _item_1.setPlan_end_dt(_tmpPlan_end_dt);
            final String _tmpPlan_start_dt;
            if (_cursor.isNull(_cursorIndexOfPlanStartDt)) {
              _tmpPlan_start_dt = null;
            } else {
              _tmpPlan_start_dt = _cursor.getString(_cursorIndexOfPlanStartDt);
            }
            _item_1.setPlan_start_dt(_tmpPlan_start_dt);
            final String _tmpProject_id;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProject_id = null;
            } else {
              _tmpProject_id = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item_1.setProject_id(_tmpProject_id);
            final String _tmpReal_work_end_time;
            if (_cursor.isNull(_cursorIndexOfRealWorkEndTime)) {
              _tmpReal_work_end_time = null;
            } else {
              _tmpReal_work_end_time = _cursor.getString(_cursorIndexOfRealWorkEndTime);
            }
            _item_1.setReal_work_end_time(_tmpReal_work_end_time);
            final String _tmpWork_done_time;
            if (_cursor.isNull(_cursorIndexOfWorkDoneTime)) {
              _tmpWork_done_time = null;
            } else {
              _tmpWork_done_time = _cursor.getString(_cursorIndexOfWorkDoneTime);
            }
            _item_1.setWork_done_time(_tmpWork_done_time);
            final String _tmpReal_work_start_time;
            if (_cursor.isNull(_cursorIndexOfRealWorkStartTime)) {
              _tmpReal_work_start_time = null;
            } else {
              _tmpReal_work_start_time = _cursor.getString(_cursorIndexOfRealWorkStartTime);
            }
            _item_1.setReal_work_start_time(_tmpReal_work_start_time);
            final String _tmpReal_work_submit_time;
            if (_cursor.isNull(_cursorIndexOfRealWorkSubmitTime)) {
              _tmpReal_work_submit_time = null;
            } else {
              _tmpReal_work_submit_time = _cursor.getString(_cursorIndexOfRealWorkSubmitTime);
            }
            _item_1.setReal_work_submit_time(_tmpReal_work_submit_time);
            final String _tmpReceive_by;
            if (_cursor.isNull(_cursorIndexOfReceiveBy)) {
              _tmpReceive_by = null;
            } else {
              _tmpReceive_by = _cursor.getString(_cursorIndexOfReceiveBy);
            }
            _item_1.setReceive_by(_tmpReceive_by);
            final String _tmpReceive_by_name;
            if (_cursor.isNull(_cursorIndexOfReceiveByName)) {
              _tmpReceive_by_name = null;
            } else {
              _tmpReceive_by_name = _cursor.getString(_cursorIndexOfReceiveByName);
            }
            _item_1.setReceive_by_name(_tmpReceive_by_name);
            final String _tmpSpace_name;
            if (_cursor.isNull(_cursorIndexOfSpaceName)) {
              _tmpSpace_name = null;
            } else {
              _tmpSpace_name = _cursor.getString(_cursorIndexOfSpaceName);
            }
            _item_1.setSpace_name(_tmpSpace_name);
            _item_1.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            final String _tmpStatus_desc;
            if (_cursor.isNull(_cursorIndexOfStatusDesc)) {
              _tmpStatus_desc = null;
            } else {
              _tmpStatus_desc = _cursor.getString(_cursorIndexOfStatusDesc);
            }
            _item_1.setStatus_desc(_tmpStatus_desc);
            final String _tmpTask_collect_name;
            if (_cursor.isNull(_cursorIndexOfTaskCollectName)) {
              _tmpTask_collect_name = null;
            } else {
              _tmpTask_collect_name = _cursor.getString(_cursorIndexOfTaskCollectName);
            }
            _item_1.setTask_collect_name(_tmpTask_collect_name);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfQrcodeNoList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfQrcodeNoList);
            }
            _item_1.setQrcode_no_list(StringArraylistConverters.convertToList(_tmp));
            final String _tmpTask_collect_no;
            if (_cursor.isNull(_cursorIndexOfTaskCollectNo)) {
              _tmpTask_collect_no = null;
            } else {
              _tmpTask_collect_no = _cursor.getString(_cursorIndexOfTaskCollectNo);
            }
            _item_1.setTask_collect_no(_tmpTask_collect_no);
            final String _tmpTime_limit;
            if (_cursor.isNull(_cursorIndexOfTimeLimit)) {
              _tmpTime_limit = null;
            } else {
              _tmpTime_limit = _cursor.getString(_cursorIndexOfTimeLimit);
            }
            _item_1.setTime_limit(_tmpTime_limit);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTaskLabel)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTaskLabel);
            }
            _item_1.setTask_label(TaskLabelConverters.convertToList(_tmp_1));
            _item_1.setType(_cursor.getInt(_cursorIndexOfType));
            _item_1.setCandelete(_cursor.getInt(_cursorIndexOfCandelete));
            _item_1.setForm_type(_cursor.getInt(_cursorIndexOfFormType));
            _item_1.setUploadStatus(_cursor.getInt(_cursorIndexOfUploadStatus));
            final String _tmpLoginUser;
            if (_cursor.isNull(_cursorIndexOfLoginUser)) {
              _tmpLoginUser = null;
            } else {
              _tmpLoginUser = _cursor.getString(_cursorIndexOfLoginUser);
            }
            _item_1.setLoginUser(_tmpLoginUser);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMemberIds)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMemberIds);
            }
            _item_1.setMember_ids(StringConverters.convertToList(_tmp_2));
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfOrderMemberMap)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfOrderMemberMap);
            }
            _item_1.setOrder_member_map(MemberInfoMapConverters.fromString(_tmp_3));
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

  /**
   * Blocking read returning TaskOfflineData for one project's tasks whose task_collect_no is in
   * the given list. It runs on the calling thread, so Room's main-thread check applies unless the
   * database allows main-thread queries. The list must be non-null.
   */
  @Override
  public List<TaskOfflineData> getReceiveTaskOffline(final String project_id,
      final List<String> taskCollectNos) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM task_show WHERE project_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND task_collect_no IN(");
    // taskCollectNos.size() sets both the placeholder count and the query's argument count, so the
    // two cannot drift apart.
    final int _inputSize = taskCollectNos.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (project_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, project_id);
    }
    _argIndex = 2;
    // Collect numbers are bound from position 2 in list order; a null element binds NULL and can
    // never match.
    for (String _item : taskCollectNos) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Checked before querying, as in the write methods, so a blocking read is not attempted from
    // inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Unlike the LiveData readers, the query runs at once and the result is complete when the
    // method returns.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "space_id");
      final int _cursorIndexOfCheckResult = CursorUtil.getColumnIndexOrThrow(_cursor, "check_result");
      final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_available");
      final int _cursorIndexOfPeriodName = CursorUtil.getColumnIndexOrThrow(_cursor, "period_name");
      final int _cursorIndexOfPlanEndDt = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_end_dt");
      final int _cursorIndexOfPlanStartDt = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_start_dt");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfRealWorkEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_work_end_time");
      final int _cursorIndexOfWorkDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "work_done_time");
      final int _cursorIndexOfRealWorkStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_work_start_time");
      final int _cursorIndexOfReceiveBy = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_by");
      final int _cursorIndexOfReceiveByName = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_by_name");
      final int _cursorIndexOfSpaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "space_name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "status_desc");
      final int _cursorIndexOfTaskCollectName = CursorUtil.getColumnIndexOrThrow(_cursor, "task_collect_name");
      final int _cursorIndexOfQrcodeNoList = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode_no_list");
      final int _cursorIndexOfTaskCollectNo = CursorUtil.getColumnIndexOrThrow(_cursor, "task_collect_no");
      final int _cursorIndexOfTimeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "time_limit");
      final int _cursorIndexOfTaskLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "task_label");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCandelete = CursorUtil.getColumnIndexOrThrow(_cursor, "candelete");
      final int _cursorIndexOfFormType = CursorUtil.getColumnIndexOrThrow(_cursor, "form_type");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
      final int _cursorIndexOfLoginUser = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUser");
      final int _cursorIndexOfMemberIds = CursorUtil.getColumnIndexOrThrow(_cursor, "member_ids");
      // TaskOfflineData is filled from the same columns as TaskShow except real_work_submit_time
      // and order_member_map, which SELECT * still fetches but this loop never reads.
      final List<TaskOfflineData> _result = new ArrayList<TaskOfflineData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaskOfflineData _item_1;
        _item_1 = new TaskOfflineData();
        final String _tmpSpace_id;
        if (_cursor.isNull(_cursorIndexOfSpaceId)) {
          _tmpSpace_id = null;
        } else {
          _tmpSpace_id = _cursor.getString(_cursorIndexOfSpaceId);
        }
        _item_1.setSpace_id(_tmpSpace_id);
        _item_1.setCheck_result(_cursor.getInt(_cursorIndexOfCheckResult));
        _item_1.setIs_available(_cursor.getInt(_cursorIndexOfIsAvailable));
        final String _tmpPeriod_name;
        if (_cursor.isNull(_cursorIndexOfPeriodName)) {
          _tmpPeriod_name = null;
        } else {
          _tmpPeriod_name = _cursor.getString(_cursorIndexOfPeriodName);
        }
        _item_1.setPeriod_name(_tmpPeriod_name);
        final String _tmpPlan_end_dt;
        if (_cursor.isNull(_cursorIndexOfPlanEndDt)) {
          _tmpPlan_end_dt = null;
        } else {
          _tmpPlan_end_dt = _cursor.getString(_cursorIndexOfPlanEndDt);
        }
        _item_1.setPlan_end_dt(_tmpPlan_end_dt);
        final String _tmpPlan_start_dt;
        if (_cursor.isNull(_cursorIndexOfPlanStartDt)) {
          _tmpPlan_start_dt = null;
        } else {
          _tmpPlan_start_dt = _cursor.getString(_cursorIndexOfPlanStartDt);
        }
        _item_1.setPlan_start_dt(_tmpPlan_start_dt);
        final String _tmpProject_id;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProject_id = null;
        } else {
          _tmpProject_id = _cursor.getString(_cursorIndexOfProjectId);
        }
        _item_1.setProject_id(_tmpProject_id);
        final String _tmpReal_work_end_time;
        if (_cursor.isNull(_cursorIndexOfRealWorkEndTime)) {
          _tmpReal_work_end_time = null;
        } else {
          _tmpReal_work_end_time = _cursor.getString(_cursorIndexOfRealWorkEndTime);
        }
        _item_1.setReal_work_end_time(_tmpReal_work_end_time);
        final String _tmpWork_done_time;
        if (_cursor.isNull(_cursorIndexOfWorkDoneTime)) {
          _tmpWork_done_time = null;
        } else {
          _tmpWork_done_time = _cursor.getString(_cursorIndexOfWorkDoneTime);
        }
        _item_1.setWork_done_time(_tmpWork_done_time);
        final String _tmpReal_work_start_time;
        if (_cursor.isNull(_cursorIndexOfRealWorkStartTime)) {
          _tmpReal_work_start_time = null;
        } else {
          _tmpReal_work_start_time = _cursor.getString(_cursorIndexOfRealWorkStartTime);
        }
        _item_1.setReal_work_start_time(_tmpReal_work_start_time);
        final String _tmpReceive_by;
        if (_cursor.isNull(_cursorIndexOfReceiveBy)) {
          _tmpReceive_by = null;
        } else {
          _tmpReceive_by = _cursor.getString(_cursorIndexOfReceiveBy);
        }
        _item_1.setReceive_by(_tmpReceive_by);
        final String _tmpReceive_by_name;
        if (_cursor.isNull(_cursorIndexOfReceiveByName)) {
          _tmpReceive_by_name = null;
        } else {
          _tmpReceive_by_name = _cursor.getString(_cursorIndexOfReceiveByName);
        }
        _item_1.setReceive_by_name(_tmpReceive_by_name);
        final String _tmpSpace_name;
        if (_cursor.isNull(_cursorIndexOfSpaceName)) {
          _tmpSpace_name = null;
        } else {
          _tmpSpace_name = _cursor.getString(_cursorIndexOfSpaceName);
        }
        _item_1.setSpace_name(_tmpSpace_name);
        _item_1.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        final String _tmpStatus_desc;
        if (_cursor.isNull(_cursorIndexOfStatusDesc)) {
          _tmpStatus_desc = null;
        } else {
          _tmpStatus_desc = _cursor.getString(_cursorIndexOfStatusDesc);
        }
        _item_1.setStatus_desc(_tmpStatus_desc);
        final String _tmpTask_collect_name;
        if (_cursor.isNull(_cursorIndexOfTaskCollectName)) {
          _tmpTask_collect_name = null;
        } else {
          _tmpTask_collect_name = _cursor.getString(_cursorIndexOfTaskCollectName);
        }
        _item_1.setTask_collect_name(_tmpTask_collect_name);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfQrcodeNoList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfQrcodeNoList);
        }
        _item_1.setQrcode_no_list(StringArraylistConverters.convertToList(_tmp));
        final String _tmpTask_collect_no;
        if (_cursor.isNull(_cursorIndexOfTaskCollectNo)) {
          _tmpTask_collect_no = null;
        } else {
          _tmpTask_collect_no = _cursor.getString(_cursorIndexOfTaskCollectNo);
        }
        _item_1.setTask_collect_no(_tmpTask_collect_no);
        final String _tmpTime_limit;
        if (_cursor.isNull(_cursorIndexOfTimeLimit)) {
          _tmpTime_limit = null;
        } else {
          _tmpTime_limit = _cursor.getString(_cursorIndexOfTimeLimit);
        }
        _item_1.setTime_limit(_tmpTime_limit);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTaskLabel)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTaskLabel);
        }
        _item_1.setTask_label(TaskLabelConverters.convertToList(_tmp_1));
        _item_1.setType(_cursor.getInt(_cursorIndexOfType));
        _item_1.setCandelete(_cursor.getInt(_cursorIndexOfCandelete));
        _item_1.setForm_type(_cursor.getInt(_cursorIndexOfFormType));
        _item_1.setUploadStatus(_cursor.getInt(_cursorIndexOfUploadStatus));
        final String _tmpLoginUser;
        if (_cursor.isNull(_cursorIndexOfLoginUser)) {
          _tmpLoginUser = null;
        } else {
          _tmpLoginUser = _cursor.getString(_cursorIndexOfLoginUser);
        }
        _item_1.setLoginUser(_tmpLoginUser);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMemberIds)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMemberIds);
        }
        // member_ids is the last field copied; each TaskOfflineData here ends without a member
        // map.
        _item_1.setMember_ids(StringConverters.convertToList(_tmp_2));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      // No LiveData keeps this query for reruns, so it goes back to the pool right after the
      // cursor is closed.
      _statement.release();
    }
  }

  /**
   * Returns this project's tasks with status 1 and is_available 1, kept current with changes to
   * task_show.
   */
  @Override
  public LiveData<List<TaskShow>> getReceiveableClassifySpaces(final String project_id) {
    // Both flags are literal integers in the SQL. A row with status 1 and is_available 0 is left
    // out, and so is any row with status 2 even when it is available.
    final String _sql = "SELECT * FROM task_show WHERE project_id = ? AND status = 1 AND is_available = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (project_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, project_id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"task_show"}, false, new Callable<List<TaskShow>>() {
      @Override
      public List<TaskShow> call() throws Exception {
        // The cursor holds only rows already filtered by the SQL, so no status check is repeated
        // during mapping.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "space_id");
          final int _cursorIndexOfCheckResult = CursorUtil.getColumnIndexOrThrow(_cursor, "check_result");
          final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_available");
          final int _cursorIndexOfPeriodName = CursorUtil.getColumnIndexOrThrow(_cursor, "period_name");
          final int _cursorIndexOfPlanEndDt = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_end_dt");
          final int _cursorIndexOfPlanStartDt = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_start_dt");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOfRealWorkEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_work_end_time");
          final int _cursorIndexOfWorkDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "work_done_time");
          final int _cursorIndexOfRealWorkStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_work_start_time");
          final int _cursorIndexOfRealWorkSubmitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_work_submit_time");
          final int _cursorIndexOfReceiveBy = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_by");
          final int _cursorIndexOfReceiveByName = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_by_name");
          final int _cursorIndexOfSpaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "space_name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStatusDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "status_desc");
          final int _cursorIndexOfTaskCollectName = CursorUtil.getColumnIndexOrThrow(_cursor, "task_collect_name");
          final int _cursorIndexOfQrcodeNoList = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode_no_list");
          final int _cursorIndexOfTaskCollectNo = CursorUtil.getColumnIndexOrThrow(_cursor, "task_collect_no");
          final int _cursorIndexOfTimeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "time_limit");
          final int _cursorIndexOfTaskLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "task_label");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCandelete = CursorUtil.getColumnIndexOrThrow(_cursor, "candelete");
          final int _cursorIndexOfFormType = CursorUtil.getColumnIndexOrThrow(_cursor, "form_type");
          final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
          final int _cursorIndexOfLoginUser = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUser");
          final int _cursorIndexOfMemberIds = CursorUtil.getColumnIndexOrThrow(_cursor, "member_ids");
          final int _cursorIndexOfOrderMemberMap = CursorUtil.getColumnIndexOrThrow(_cursor, "order_member_map");
          final List<TaskShow> _result = new ArrayList<TaskShow>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TaskShow _item;
            _item = new TaskShow();
            final String _tmpSpace_id;
            if (_cursor.isNull(_cursorIndexOfSpaceId)) {
              _tmpSpace_id = null;
            } else {
              _tmpSpace_id = _cursor.getString(_cursorIndexOfSpaceId);
            }
            _item.setSpace_id(_tmpSpace_id);
            _item.setCheck_result(_cursor.getInt(_cursorIndexOfCheckResult));
            _item.setIs_available(_cursor.getInt(_cursorIndexOfIsAvailable));
            final String _tmpPeriod_name;
            if (_cursor.isNull(_cursorIndexOfPeriodName)) {
              _tmpPeriod_name = null;
            } else {
              _tmpPeriod_name = _cursor.getString(_cursorIndexOfPeriodName);
            }
            _item.setPeriod_name(_tmpPeriod_name);
            final String _tmpPlan_end_dt;
            if (_cursor.isNull(_cursorIndexOfPlanEndDt)) {
              _tmpPlan_end_dt = null;
            } else {
              _tmpPlan_end_dt = _cursor.getString(_cursorIndexOfPlanEndDt);
            }
            _item.setPlan_end_dt(_tmpPlan_end_dt);
            final String _tmpPlan_start_dt;
            if (_cursor.isNull(_cursorIndexOfPlanStartDt)) {
              _tmpPlan_start_dt = null;
            } else {
              _tmpPlan_start_dt = _cursor.getString(_cursorIndexOfPlanStartDt);
            }
            _item.setPlan_start_dt(_tmpPlan_start_dt);
            final String _tmpProject_id;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProject_id = null;
            } else {
              _tmpProject_id = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProject_id(_tmpProject_id);
            final String _tmpReal_work_end_time;
            if (_cursor.isNull(_cursorIndexOfRealWorkEndTime)) {
              _tmpReal_work_end_time = null;
            } else {
              _tmpReal_work_end_time = _cursor.getString(_cursorIndexOfRealWorkEndTime);
            }
            _item.setReal_work_end_time(_tmpReal_work_end_time);
            final String _tmpWork_done_time;
            if (_cursor.isNull(_cursorIndexOfWorkDoneTime)) {
              _tmpWork_done_time = null;
            } else {
              _tmpWork_done_time = _cursor.getString(_cursorIndexOfWorkDoneTime);
            }
            _item.setWork_done_time(_tmpWork_done_time);
            final String _tmpReal_work_start_time;
            if (_cursor.isNull(_cursorIndexOfRealWorkStartTime)) {
              _tmpReal_work_start_time = null;
            } else {
              _tmpReal_work_start_time = _cursor.getString(_cursorIndexOfRealWorkStartTime);
            }
            _item.setReal_work_start_time(_tmpReal_work_start_time);
            final String _tmpReal_work_submit_time;
            if (_cursor.isNull(_cursorIndexOfRealWorkSubmitTime)) {
              _tmpReal_work_submit_time = null;
            } else {
              _tmpReal_work_submit_time = _cursor.getString(_cursorIndexOfRealWorkSubmitTime);
            }
            _item.setReal_work_submit_time(_tmpReal_work_submit_time);
            final String _tmpReceive_by;
            if (_cursor.isNull(_cursorIndexOfReceiveBy)) {
              _tmpReceive_by = null;
            } else {
              _tmpReceive_by = _cursor.getString(_cursorIndexOfReceiveBy);
            }
            _item.setReceive_by(_tmpReceive_by);
            final String _tmpReceive_by_name;
            if (_cursor.isNull(_cursorIndexOfReceiveByName)) {
              _tmpReceive_by_name = null;
            } else {
              _tmpReceive_by_name = _cursor.getString(_cursorIndexOfReceiveByName);
            }
            _item.setReceive_by_name(_tmpReceive_by_name);
            final String _tmpSpace_name;
            if (_cursor.isNull(_cursorIndexOfSpaceName)) {
              _tmpSpace_name = null;
            } else {
              _tmpSpace_name = _cursor.getString(_cursorIndexOfSpaceName);
            }
            _item.setSpace_name(_tmpSpace_name);
            _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            final String _tmpStatus_desc;
            if (_cursor.isNull(_cursorIndexOfStatusDesc)) {
              _tmpStatus_desc = null;
            } else {
              _tmpStatus_desc = _cursor.getString(_cursorIndexOfStatusDesc);
            }
            _item.setStatus_desc(_tmpStatus_desc);
            final String _tmpTask_collect_name;
            if (_cursor.isNull(_cursorIndexOfTaskCollectName)) {
              _tmpTask_collect_name = null;
            } else {
              _tmpTask_collect_name = _cursor.getString(_cursorIndexOfTaskCollectName);
            }
            _item.setTask_collect_name(_tmpTask_collect_name);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfQrcodeNoList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfQrcodeNoList);
            }
            _item.setQrcode_no_list(StringArraylistConverters.convertToList(_tmp));
            final String _tmpTask_collect_no;
            if (_cursor.isNull(_cursorIndexOfTaskCollectNo)) {
              _tmpTask_collect_no = null;
            } else {
              _tmpTask_collect_no = _cursor.getString(_cursorIndexOfTaskCollectNo);
            }
            _item.setTask_collect_no(_tmpTask_collect_no);
            final String _tmpTime_limit;
            if (_cursor.isNull(_cursorIndexOfTimeLimit)) {
              _tmpTime_limit = null;
            } else {
              _tmpTime_limit = _cursor.getString(_cursorIndexOfTimeLimit);
            }
            _item.setTime_limit(_tmpTime_limit);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTaskLabel)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTaskLabel);
            }
            _item.setTask_label(TaskLabelConverters.convertToList(_tmp_1));
            _item.setType(_cursor.getInt(_cursorIndexOfType));
            _item.setCandelete(_cursor.getInt(_cursorIndexOfCandelete));
            _item.setForm_type(_cursor.getInt(_cursorIndexOfFormType));
            _item.setUploadStatus(_cursor.getInt(_cursorIndexOfUploadStatus));
            final String _tmpLoginUser;
            if (_cursor.isNull(_cursorIndexOfLoginUser)) {
              _tmpLoginUser = null;
            } else {
              _tmpLoginUser = _cursor.getString(_cursorIndexOfLoginUser);
            }
            _item.setLoginUser(_tmpLoginUser);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMemberIds)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMemberIds);
            }
            _item.setMember_ids(StringConverters.convertToList(_tmp_2));
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfOrderMemberMap)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfOrderMemberMap);
            }
            _item.setOrder_member_map(MemberInfoMapConverters.fromString(_tmp_3));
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
   * Blocking TaskShow counterpart of getReceiveTaskOffline, with the same SQL and binding but the
   * full TaskShow mapping, including real_work_submit_time and order_member_map.
   */
  @Override
  public List<TaskShow> getTaskShowById(final String project_id, final List<String> taskCollectNos) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM task_show WHERE project_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND task_collect_no IN(");
    final int _inputSize = taskCollectNos.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (project_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, project_id);
    }
    _argIndex = 2;
    for (String _item : taskCollectNos) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // As in getReceiveTaskOffline, every argument is bound before this check and the query.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "space_id");
      final int _cursorIndexOfCheckResult = CursorUtil.getColumnIndexOrThrow(_cursor, "check_result");
      final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_available");
      final int _cursorIndexOfPeriodName = CursorUtil.getColumnIndexOrThrow(_cursor, "period_name");
      final int _cursorIndexOfPlanEndDt = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_end_dt");
      final int _cursorIndexOfPlanStartDt = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_start_dt");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfRealWorkEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_work_end_time");
      final int _cursorIndexOfWorkDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "work_done_time");
      final int _cursorIndexOfRealWorkStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_work_start_time");
      final int _cursorIndexOfRealWorkSubmitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_work_submit_time");
      final int _cursorIndexOfReceiveBy = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_by");
      final int _cursorIndexOfReceiveByName = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_by_name");
      final int _cursorIndexOfSpaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "space_name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "status_desc");
      final int _cursorIndexOfTaskCollectName = CursorUtil.getColumnIndexOrThrow(_cursor, "task_collect_name");
      final int _cursorIndexOfQrcodeNoList = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode_no_list");
      final int _cursorIndexOfTaskCollectNo = CursorUtil.getColumnIndexOrThrow(_cursor, "task_collect_no");
      final int _cursorIndexOfTimeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "time_limit");
      final int _cursorIndexOfTaskLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "task_label");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCandelete = CursorUtil.getColumnIndexOrThrow(_cursor, "candelete");
      final int _cursorIndexOfFormType = CursorUtil.getColumnIndexOrThrow(_cursor, "form_type");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
      final int _cursorIndexOfLoginUser = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUser");
      final int _cursorIndexOfMemberIds = CursorUtil.getColumnIndexOrThrow(_cursor, "member_ids");
      final int _cursorIndexOfOrderMemberMap = CursorUtil.getColumnIndexOrThrow(_cursor, "order_member_map");
      // One TaskShow per matching stored row; a collect number given twice in the list still
      // yields each row once, because IN matches a row only once.
      final List<TaskShow> _result = new ArrayList<TaskShow>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaskShow _item_1;
        _item_1 = new TaskShow();
        final String _tmpSpace_id;
        if (_cursor.isNull(_cursorIndexOfSpaceId)) {
          _tmpSpace_id = null;
        } else {
          _tmpSpace_id = _cursor.getString(_cursorIndexOfSpaceId);
        }
        _item_1.setSpace_id(_tmpSpace_id);
        _item_1.setCheck_result(_cursor.getInt(_cursorIndexOfCheckResult));
        _item_1.setIs_available(_cursor.getInt(_cursorIndexOfIsAvailable));
        final String _tmpPeriod_name;
        if (_cursor.isNull(_cursorIndexOfPeriodName)) {
          _tmpPeriod_name = null;
        } else {
          _tmpPeriod_name = _cursor.getString(_cursorIndexOfPeriodName);
        }
        _item_1.setPeriod_name(_tmpPeriod_name);
        final String _tmpPlan_end_dt;
        if (_cursor.isNull(_cursorIndexOfPlanEndDt)) {
          _tmpPlan_end_dt = null;
        } else {
          _tmpPlan_end_dt = _cursor.getString(_cursorIndexOfPlanEndDt);
        }
        _item_1.setPlan_end_dt(_tmpPlan_end_dt);
        final String _tmpPlan_start_dt;
        if (_cursor.isNull(_cursorIndexOfPlanStartDt)) {
          _tmpPlan_start_dt = null;
        } else {
          _tmpPlan_start_dt = _cursor.getString(_cursorIndexOfPlanStartDt);
        }
        _item_1.setPlan_start_dt(_tmpPlan_start_dt);
        final String _tmpProject_id;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProject_id = null;
        } else {
          _tmpProject_id = _cursor.getString(_cursorIndexOfProjectId);
        }
        _item_1.setProject_id(_tmpProject_id);
        final String _tmpReal_work_end_time;
        if (_cursor.isNull(_cursorIndexOfRealWorkEndTime)) {
          _tmpReal_work_end_time = null;
        } else {
          _tmpReal_work_end_time = _cursor.getString(_cursorIndexOfRealWorkEndTime);
        }
        _item_1.setReal_work_end_time(_tmpReal_work_end_time);
        final String _tmpWork_done_time;
        if (_cursor.isNull(_cursorIndexOfWorkDoneTime)) {
          _tmpWork_done_time = null;
        } else {
          _tmpWork_done_time = _cursor.getString(_cursorIndexOfWorkDoneTime);
        }
        _item_1.setWork_done_time(_tmpWork_done_time);
        final String _tmpReal_work_start_time;
        if (_cursor.isNull(_cursorIndexOfRealWorkStartTime)) {
          _tmpReal_work_start_time = null;
        } else {
          _tmpReal_work_start_time = _cursor.getString(_cursorIndexOfRealWorkStartTime);
        }
        _item_1.setReal_work_start_time(_tmpReal_work_start_time);
        final String _tmpReal_work_submit_time;
        if (_cursor.isNull(_cursorIndexOfRealWorkSubmitTime)) {
          _tmpReal_work_submit_time = null;
        } else {
          _tmpReal_work_submit_time = _cursor.getString(_cursorIndexOfRealWorkSubmitTime);
        }
        _item_1.setReal_work_submit_time(_tmpReal_work_submit_time);
        final String _tmpReceive_by;
        if (_cursor.isNull(_cursorIndexOfReceiveBy)) {
          _tmpReceive_by = null;
        } else {
          _tmpReceive_by = _cursor.getString(_cursorIndexOfReceiveBy);
        }
        _item_1.setReceive_by(_tmpReceive_by);
        final String _tmpReceive_by_name;
        if (_cursor.isNull(_cursorIndexOfReceiveByName)) {
          _tmpReceive_by_name = null;
        } else {
          _tmpReceive_by_name = _cursor.getString(_cursorIndexOfReceiveByName);
        }
        _item_1.setReceive_by_name(_tmpReceive_by_name);
        final String _tmpSpace_name;
        if (_cursor.isNull(_cursorIndexOfSpaceName)) {
          _tmpSpace_name = null;
        } else {
          _tmpSpace_name = _cursor.getString(_cursorIndexOfSpaceName);
        }
        _item_1.setSpace_name(_tmpSpace_name);
        _item_1.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        final String _tmpStatus_desc;
        if (_cursor.isNull(_cursorIndexOfStatusDesc)) {
          _tmpStatus_desc = null;
        } else {
          _tmpStatus_desc = _cursor.getString(_cursorIndexOfStatusDesc);
        }
        _item_1.setStatus_desc(_tmpStatus_desc);
        final String _tmpTask_collect_name;
        if (_cursor.isNull(_cursorIndexOfTaskCollectName)) {
          _tmpTask_collect_name = null;
        } else {
          _tmpTask_collect_name = _cursor.getString(_cursorIndexOfTaskCollectName);
        }
        _item_1.setTask_collect_name(_tmpTask_collect_name);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfQrcodeNoList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfQrcodeNoList);
        }
        _item_1.setQrcode_no_list(StringArraylistConverters.convertToList(_tmp));
        final String _tmpTask_collect_no;
        if (_cursor.isNull(_cursorIndexOfTaskCollectNo)) {
          _tmpTask_collect_no = null;
        } else {
          _tmpTask_collect_no = _cursor.getString(_cursorIndexOfTaskCollectNo);
        }
        _item_1.setTask_collect_no(_tmpTask_collect_no);
        final String _tmpTime_limit;
        if (_cursor.isNull(_cursorIndexOfTimeLimit)) {
          _tmpTime_limit = null;
        } else {
          _tmpTime_limit = _cursor.getString(_cursorIndexOfTimeLimit);
        }
        _item_1.setTime_limit(_tmpTime_limit);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTaskLabel)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTaskLabel);
        }
        _item_1.setTask_label(TaskLabelConverters.convertToList(_tmp_1));
        _item_1.setType(_cursor.getInt(_cursorIndexOfType));
        _item_1.setCandelete(_cursor.getInt(_cursorIndexOfCandelete));
        _item_1.setForm_type(_cursor.getInt(_cursorIndexOfFormType));
        _item_1.setUploadStatus(_cursor.getInt(_cursorIndexOfUploadStatus));
        final String _tmpLoginUser;
        if (_cursor.isNull(_cursorIndexOfLoginUser)) {
          _tmpLoginUser = null;
        } else {
          _tmpLoginUser = _cursor.getString(_cursorIndexOfLoginUser);
        }
        _item_1.setLoginUser(_tmpLoginUser);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMemberIds)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMemberIds);
        }
        _item_1.setMember_ids(StringConverters.convertToList(_tmp_2));
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOrderMemberMap)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfOrderMemberMap);
        }
        _item_1.setOrder_member_map(MemberInfoMapConverters.fromString(_tmp_3));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the query object returns to the pool, both inside finally so
      // they happen even when mapping throws.
      _statement.release();
    }
  }

  /**
   * Inserts or replaces each TaskShow in one transaction, so if any insert throws, none of the
   * list's rows remain. An empty list just commits an empty transaction.
   */
  @Override
  public void insertAll(final List<TaskShow> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert binds and executes the cached INSERT OR REPLACE once per element in list order;
      // when two elements collide on a uniqueness constraint, the later one replaces the earlier.
      __insertionAdapterOfTaskShow.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each entity's row by task_collect_no inside one transaction; an exception from any
   * element rolls back the changes already made for earlier ones.
   */
  @Override
  public void update(final List<TaskShow> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per element and sums the changed-row counts, but the
      // total is dropped. An entity with no matching row is skipped without an error and is not
      // inserted.
      __updateAdapterOfTaskShow.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets uploadStatus on the rows with the given task_collect_no and leaves every other column
   * untouched, so no loaded entity is needed and other fields are not rewritten.
   */
  @Override
  public void updateUploadStatusBuCollectNo(final int uploadStatus, final String collectNo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUploadStatusBuCollectNo.acquire();
    int _argIndex = 1;
    // uploadStatus is an int, so it is bound without a null branch; only collectNo can be null,
    // and then it matches no row.
    _stmt.bindLong(_argIndex, uploadStatus);
    _argIndex = 2;
    if (collectNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, collectNo);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the cached statement is free for the next status update
      // even if execution threw.
      __preparedStmtOfUpdateUploadStatusBuCollectNo.release(_stmt);
    }
  }

  /**
   * Removes every task of one project; a null projectId deletes nothing, because project_id = NULL
   * is never true.
   */
  @Override
  public void delete(final String projectId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (projectId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, projectId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Single-entity update in its own transaction. A failing UPDATE OR ABORT rolls back, and a
   * missing row leaves the table unchanged without an error.
   */
  @Override
  public void update(final TaskShow list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all 29 positions from the entity and executes the update once.
      __updateAdapterOfTaskShow.handle(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the rows of one space within one collect number and project. Arguments are bound in
   * the order project, collect number, space, matching the placeholders in the SQL string.
   */
  @Override
  public void delete(final String projectId, final String collectNo, final String spaceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
    int _argIndex = 1;
    if (projectId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, projectId);
    }
    _argIndex = 2;
    if (collectNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, collectNo);
    }
    // spaceId fills the third placeholder; swapping the arguments would compare values against the
    // wrong columns and would usually delete nothing.
    _argIndex = 3;
    if (spaceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, spaceId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete_1.release(_stmt);
    }
  }
}
