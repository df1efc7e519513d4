/*
 * Persists TaskDetail rows in the task_detail table of a Room database and reads them back, either
 * as full TaskDetail objects or as TaskDistinction triples of collect number, device id and space
 * id. Writes go through three entity adapters (insert-or-replace, delete by id, full update by id)
 * or through shared prepared statements for narrower updates and deletes. Each write runs inside
 * its own transaction on the shared RoomDatabase. Blocking reads query once and close their
 * cursor. LiveData reads hold a bound query and re-run it whenever task_detail is invalidated.
 * List-valued columns are stored as strings through four static converter classes, one per list
 * column.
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

import com.aldevia.device_manage.db.converter.FaultReasonOfflineConverters;
import com.aldevia.device_manage.db.converter.StandardConverters;
import com.aldevia.device_manage.db.converter.StringConverters;
import com.aldevia.device_manage.db.converter.TaskLabelConverters;
import com.aldevia.device_manage.ui.task.model.TaskDetail;
import com.aldevia.device_manage.ui.task.model.TaskDistinction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements TaskDetailDao over one RoomDatabase. Every field is final and set once in the
 * constructor, so the adapters and shared statements live as long as this DAO and are reused by
 * every call. The unchecked and deprecation warnings from the Room and Android APIs used below are
 * silenced for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskDetailDao_Impl implements TaskDetailDao {
  // The database that every adapter and shared statement is compiled against. Its beginTransaction
  // and endTransaction calls bracket each write. Its invalidation tracker drives the LiveData
  // queries, so any write made through this field re-triggers them.
  private final RoomDatabase __db;

  // Writes whole TaskDetail rows with INSERT OR REPLACE, so a row whose key clashes with an
  // existing row replaces it instead of failing. insertAll is the only caller here.
  private final EntityInsertionAdapter<TaskDetail> __insertionAdapterOfTaskDetail;

  // Deletes one row, matching it by the id of the TaskDetail passed in; no other field of the
  // entity is read.
  private final EntityDeletionOrUpdateAdapter<TaskDetail> __deletionAdapterOfTaskDetail;

  // Rewrites all 27 columns of the row whose id equals the entity's id. It is shared by update and
  // updateTaskDetail.
  private final EntityDeletionOrUpdateAdapter<TaskDetail> __updateAdapterOfTaskDetail;

  // Sets member_ids on every row with a given task_collect_no. The list is turned into one string
  // before binding.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMember_ids;

  // Sets status on every row of one task_collect_no. Despite the field's name, it matches on
  // task_collect_no, not id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTaskStatusById;

  // Sets uploadStatus together with a fixed status of 4 for one collect number and device pair.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTaskUploadStatusById;

  // Statement with no parameters that empties the whole table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Delete keyed on project, collect number and space, without any login-user filter.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Same delete as the field above, with an extra login-user condition.
  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  // Delete for one project and user that spares rows having a given uploadStatus.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByProjectIdUser;

  // Delete of every row of one login user, across all projects.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUser;

  // Delete of one login user's rows within a single project.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUser_1;

  // Delete of every row of one project, for all users.
  private final SharedSQLiteStatement __preparedStmtOfDelete_2;

  // Delete of all rows sharing one task_collect_no.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByCollectNo;

  // Builds every adapter and shared statement up front against the given database. Each one only
  // supplies its SQL through createQuery; the statement is compiled when it is first acquired, so
  // building this DAO does no database work.
  public TaskDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaskDetail = new EntityInsertionAdapter<TaskDetail>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the meaning of placeholders 1 to 27 in bind below. nullif turns
        // an id of 0 into NULL; for an INTEGER PRIMARY KEY column SQLite then assigns a fresh row
        // id. For example, a new TaskDetail with id 0 is inserted under a new id, while one with
        // id 15 replaces any row already holding 15.
        return "INSERT OR REPLACE INTO `task_detail` (`id`,`device_id`,`device_name`,`dt_id`,`device_no`,`guide_desc`,`is_check`,`is_confirm`,`maintenance_id`,`plan_end_dt`,`plan_start_dt`,`project_id`,`qrcode_no`,`real_work_end_time`,`real_work_start_time`,`work_done_time`,`receive_by`,`space_id`,`status`,`task_collect_no`,`standard_list`,`task_label`,`type`,`question_fault_reason_list`,`loginuser`,`member_ids`,`uploadStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskDetail value) {
        // Position 1 is the id; a 0 here becomes NULL through the nullif in the SQL, so no check
        // is needed on the Java side.
        stmt.bindLong(1, value.getId());
        // bindString does not accept null, so each nullable String column is tested first and
        // bound as SQL NULL when absent. The same pattern repeats for every String field down to
        // position 25.
        if (value.getDevice_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDevice_id());
        }
        if (value.getDevice_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDevice_name());
        }
        if (value.getDt_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDt_id());
        }
        if (value.getDevice_no() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDevice_no());
        }
        if (value.getGuide_desc() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGuide_desc());
        }
        // is_check and is_confirm are primitive ints on the entity, so they are bound directly as
        // integers with no null branch.
        stmt.bindLong(7, value.getIs_check());
        stmt.bindLong(8, value.getIs_confirm());
        if (value.getMaintenance_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMaintenance_id());
        }
        if (value.getPlan_end_dt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPlan_end_dt());
        }
        if (value.getPlan_start_dt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPlan_start_dt());
        }
        if (value.getProject_id() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getProject_id());
        }
        if (value.getQrcode_no() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getQrcode_no());
        }
        if (value.getReal_work_end_time() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getReal_work_end_time());
        }
        if (value.getReal_work_start_time() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getReal_work_start_time());
        }
        if (value.getWork_done_time() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getWork_done_time());
        }
        if (value.getReceive_by() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getReceive_by());
        }
        if (value.getSpace_id() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSpace_id());
        }
        // status sits at position 19, between space_id and task_collect_no, matching the column
        // list order in createQuery.
        stmt.bindLong(19, value.getStatus());
        if (value.getTask_collect_no() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTask_collect_no());
        }
        // standard_list is a list on the entity and is stored as one string produced by
        // StandardConverters. If the converter returns null, the column is stored as NULL rather
        // than as an empty string.
        final String _tmp = StandardConverters.reconvertToString(value.getStandard_list());
        if (_tmp == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp);
        }
        // task_label goes through its own converter, TaskLabelConverters. It must stay paired with
        // TaskLabelConverters.convertToList on the read side, or stored rows will not map back.
        final String _tmp_1 = TaskLabelConverters.reconvertToString(value.getTask_label());
        if (_tmp_1 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_1);
        }
        // type is a plain int at position 23, between the two converted list columns.
        stmt.bindLong(23, value.getType());
        // The fault-reason list is serialized by FaultReasonOfflineConverters. The read side
        // decodes it with the same class, so both directions must agree on the string format.
        final String _tmp_2 = FaultReasonOfflineConverters.reconvertToString(value.getQuestion_fault_reason_list());
        if (_tmp_2 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_2);
        }
        // loginuser is stored on every row and is the column most read and delete queries below
        // filter on. A row written with a null loginuser is never matched by those `loginuser = ?`
        // filters.
        if (value.getLoginuser() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getLoginuser());
        }
        // member_ids uses StringConverters, the same converter updateMember_ids applies, so both
        // write paths produce the same stored form.
        final String _tmp_3 = StringConverters.reconvertToString(value.getMember_ids());
        if (_tmp_3 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_3);
        }
        // uploadStatus is the last column, at position 27. Several queries below select or delete
        // rows by this value.
        stmt.bindLong(27, value.getUploadStatus());
      }
    };
    // Deletion adapter: its statement has a single placeholder, the entity id.
    this.__deletionAdapterOfTaskDetail = new EntityDeletionOrUpdateAdapter<TaskDetail>(__db) {
      @Override
      public String createQuery() {
        // Matches by id alone. An entity whose id is not in the table deletes nothing and raises
        // no error.
        return "DELETE FROM `task_detail` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskDetail value) {
        // Only getId is read from the entity, so the other fields may hold anything.
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter: the SET list mirrors the insert column list, and the WHERE clause adds a
    // 28th placeholder for the id.
    this.__updateAdapterOfTaskDetail = new EntityDeletionOrUpdateAdapter<TaskDetail>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement with an error if a constraint is violated. Because
        // the callers run it inside a transaction they never mark successful on error, the whole
        // batch rolls back. A TaskDetail whose id has no row updates nothing and raises no error.
        return "UPDATE OR ABORT `task_detail` SET `id` = ?,`device_id` = ?,`device_name` = ?,`dt_id` = ?,`device_no` = ?,`guide_desc` = ?,`is_check` = ?,`is_confirm` = ?,`maintenance_id` = ?,`plan_end_dt` = ?,`plan_start_dt` = ?,`project_id` = ?,`qrcode_no` = ?,`real_work_end_time` = ?,`real_work_start_time` = ?,`work_done_time` = ?,`receive_by` = ?,`space_id` = ?,`status` = ?,`task_collect_no` = ?,`standard_list` = ?,`task_label` = ?,`type` = ?,`question_fault_reason_list` = ?,`loginuser` = ?,`member_ids` = ?,`uploadStatus` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskDetail value) {
        // Position 1 sets id to the entity's own id. Together with the WHERE at position 28, this
        // leaves the row's id unchanged.
        stmt.bindLong(1, value.getId());
        if (value.getDevice_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDevice_id());
        }
        if (value.getDevice_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDevice_name());
        }
        if (value.getDt_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDt_id());
        }
        if (value.getDevice_no() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDevice_no());
        }
        if (value.getGuide_desc() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGuide_desc());
        }
        // Flag columns are bound without null checks, as in the insert adapter; positions 7 and 8
        // must stay aligned with the SET list.
        stmt.bindLong(7, value.getIs_check());
        stmt.bindLong(8, value.getIs_confirm());
        if (value.getMaintenance_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMaintenance_id());
        }
        if (value.getPlan_end_dt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPlan_end_dt());
        }
        if (value.getPlan_start_dt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPlan_start_dt());
        }
        if (value.getProject_id() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getProject_id());
        }
        if (value.getQrcode_no() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getQrcode_no());
        }
        if (value.getReal_work_end_time() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getReal_work_end_time());
        }
        if (value.getReal_work_start_time() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getReal_work_start_time());
        }
        if (value.getWork_done_time() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getWork_done_time());
        }
        if (value.getReceive_by() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getReceive_by());
        }
        if (value.getSpace_id() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSpace_id());
        }
        // status at position 19. This full update overwrites whatever updateTaskStatusById or
        // updateTaskUploadStatusById may have set, using the value held on the entity.
        stmt.bindLong(19, value.getStatus());
        if (value.getTask_collect_no() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTask_collect_no());
        }
        // The converters run again on every update, so an entity carrying a null list stores NULL
        // and erases any list the row held before.
        final String _tmp = StandardConverters.reconvertToString(value.getStandard_list());
        if (_tmp == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp);
        }
        final String _tmp_1 = TaskLabelConverters.reconvertToString(value.getTask_label());
        if (_tmp_1 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_1);
        }
        // type at 23 sits between the task_label and question_fault_reason_list bindings. Moving
        // any of these breaks the positional match with the SET clause.
        stmt.bindLong(23, value.getType());
        final String _tmp_2 = FaultReasonOfflineConverters.reconvertToString(value.getQuestion_fault_reason_list());
        if (_tmp_2 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_2);
        }
        if (value.getLoginuser() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getLoginuser());
        }
        // member_ids is rewritten from the entity here as well. Calling this after
        // updateMember_ids with a stale entity would restore the old member list.
        final String _tmp_3 = StringConverters.reconvertToString(value.getMember_ids());
        if (_tmp_3 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_3);
        }
        // uploadStatus at 27 is the last SET column; only the WHERE key follows.
        stmt.bindLong(27, value.getUploadStatus());
        // Position 28 is the WHERE id. For example, an entity with id 42 binds 42 at both 1 and 28
        // and rewrites row 42 in place.
        stmt.bindLong(28, value.getId());
      }
    };
    // Shared statement reused by updateMember_ids. Each call acquires it, binds it and releases it
    // again.
    this.__preparedStmtOfUpdateMember_ids = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the serialized member list and placeholder 2 the collect number. Every
        // row with that collect number gets the same list.
        final String _query = "UPDATE task_detail SET member_ids =? WHERE task_collect_no = ?";
        return _query;
      }
    };
    // Backs updateTaskStatusById. The WHERE clause matches task_collect_no, so all devices under
    // one collect number change together.
    this.__preparedStmtOfUpdateTaskStatusById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Bind order is status first, then collect number, following the placeholder order in the
        // text.
        final String _query = "UPDATE task_detail SET status =? WHERE task_collect_no = ?";
        return _query;
      }
    };
    // Backs updateTaskUploadStatusById. It narrows the update to a single device inside a collect
    // number.
    this.__preparedStmtOfUpdateTaskUploadStatusById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // status is written as the constant 4 alongside the bound uploadStatus.
        // getUploadasksByStatus selects exactly the rows with status 4, so rows touched here
        // become visible to that query.
        final String _query = "UPDATE task_detail SET status = 4, uploadStatus =? WHERE task_collect_no = ? AND device_id = ?";
        return _query;
      }
    };
    // Backs deleteAll; nothing is bound before it runs.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row of every user and project is removed.
        final String _query = "DELETE  FROM task_detail";
        return _query;
      }
    };
    // Backs the three-argument delete. All three conditions must hold for a row to go.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Equality with a NULL parameter is never true in SQL, so passing null for any of the
        // three values deletes nothing.
        final String _query = "DELETE FROM task_detail WHERE project_id = ? AND task_collect_no = ? AND space_id= ?";
        return _query;
      }
    };
    // Backs the four-argument delete, which adds the login-user condition.
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // loginUser differs in case from the loginuser column. SQLite identifiers are
        // case-insensitive, so it names the same column.
        final String _query = "DELETE FROM task_detail WHERE project_id = ? AND task_collect_no = ? AND space_id= ? AND loginUser = ?";
        return _query;
      }
    };
    // Backs deleteByProjectIdUser.
    this.__preparedStmtOfDeleteByProjectIdUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The != keeps rows whose uploadStatus equals the bound value. For example, binding 1
        // deletes the user's project rows with status 0 or 2 but keeps those with 1.
        final String _query = "DELETE FROM task_detail WHERE project_id = ? AND loginUser = ? AND uploadStatus!= ?";
        return _query;
      }
    };
    // Backs the one-argument deleteByUser.
    this.__preparedStmtOfDeleteByUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the user's rows in every project at once.
        final String _query = "DELETE FROM task_detail WHERE loginuser = ? ";
        return _query;
      }
    };
    // Backs deleteByUser(loginUser, projectId), which limits the delete to one project.
    this.__preparedStmtOfDeleteByUser_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the user and 2 the project; the method binds them in that same order.
        final String _query = "DELETE FROM task_detail WHERE loginuser = ? AND project_id = ?";
        return _query;
      }
    };
    // Backs the one-argument delete(project_id).
    this.__preparedStmtOfDelete_2 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every user's rows for the project, unlike the project-and-user deletes above.
        final String _query = "DELETE FROM task_detail WHERE project_id = ?";
        return _query;
      }
    };
    // Backs deleteByCollectNo.
    this.__preparedStmtOfDeleteByCollectNo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the whole collect number, whatever its project, space or user.
        final String _query = "DELETE FROM task_detail WHERE task_collect_no = ?";
        return _query;
      }
    };
  }

  // Removes the row with this entity's id. The adapter's affected-row count is discarded, so a
  // caller cannot tell whether a row existed.
  @Override
  public void delete(TaskDetail task) {
    // Rejects a blocking call made from inside a suspending transaction on this database. Every
    // blocking method here starts with this check.
    __db.assertNotSuspendingTransaction();
    // The write runs in its own transaction. If handle throws, setTransactionSuccessful is skipped
    // and endTransaction in the finally block rolls the delete back.
    __db.beginTransaction();
    try {
      // handle binds the entity id into the deletion statement and executes it.
      __deletionAdapterOfTaskDetail.handle(task);
      // Marks the transaction for commit. Only reached when the delete did not throw.
      __db.setTransactionSuccessful();
    } finally {
      // Commits or rolls back depending on whether setTransactionSuccessful ran, and is reached on
      // both paths.
      __db.endTransaction();
    }
  }

  // Empties task_detail for all users and projects in one transaction.
  @Override
  public void deleteAll() {
    // The check comes before acquiring the shared statement, so a rejected call never holds it.
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. It must be given back with release, which
    // the finally block below does.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed; the count is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release happens after endTransaction and also runs when the delete throws, so the
      // statement is never held past this call.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Deletes every row with the given collect number. A null argument binds NULL and, since `=
  // NULL` never matches, deletes nothing.
  @Override
  public void deleteByCollectNo(String taskCollectNo) {
    __db.assertNotSuspendingTransaction();
    // Binding happens on the shared statement before the transaction opens; the values are
    // overwritten on its next use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCollectNo.acquire();
    int _argIndex = 1;
    // Parameter 1 is the only placeholder; a null argument is bound as SQL NULL, not as the text
    // "null".
    if (taskCollectNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, taskCollectNo);
    }
    __db.beginTransaction();
    try {
      // Runs inside the transaction so the delete commits atomically with respect to other
      // writers.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the statement for reuse even when the delete fails.
      __preparedStmtOfDeleteByCollectNo.release(_stmt);
    }
  }

  // Deletes a user's rows in one project except those already at the given uploadStatus. The
  // result follows from the != in the SQL.
  @Override
  public void deleteByProjectIdUser(String projectId, String loginUser, int uploadStatus) {
    __db.assertNotSuspendingTransaction();
    // Parameters are bound in placeholder order: project, user, upload status.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProjectIdUser.acquire();
    int _argIndex = 1;
    if (projectId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, projectId);
    }
    // _argIndex is set explicitly for each parameter instead of incremented, so each bind targets
    // a fixed placeholder.
    _argIndex = 2;
    if (loginUser == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, loginUser);
    }
    // uploadStatus is a primitive int, so it always binds as an integer and never as NULL.
    _argIndex = 3;
    // Placeholder 3 feeds the `uploadStatus != ?` test.
    _stmt.bindLong(_argIndex, uploadStatus);
    __db.beginTransaction();
    try {
      // Runs once within the transaction; the deleted count is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByProjectIdUser.release(_stmt);
    }
  }

  // Clears every row belonging to one login user.
  @Override
  public void deleteByUser(String loginuser) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUser.acquire();
    int _argIndex = 1;
    // A null user matches no rows, because `loginuser = NULL` is never true.
    if (loginuser == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, loginuser);
    }
    __db.beginTransaction();
    try {
      // The delete and its commit happen inside the transaction opened just above.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByUser.release(_stmt);
    }
  }

  // Deletes every row whose task_collect_no appears in the list, with one placeholder per element.
  // An empty list still produces a statement with no placeholders.
  @Override
  public void deleteList(List<String> taskCollectNoList) {
    __db.assertNotSuspendingTransaction();
    // The SQL text must be built per call because the number of placeholders depends on the list
    // size.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The opening parenthesis is closed after the placeholders are appended.
    _stringBuilder.append("DELETE  FROM task_detail WHERE  task_collect_no IN(");
    // size() is read once and fixes the placeholder count. The loop below must bind exactly that
    // many values, so the list must not change between these steps.
    final int _inputSize = taskCollectNoList.size();
    // appendPlaceholders writes comma-separated question marks. For example, a list of three
    // collect numbers yields `IN(?,?,?)` and binds positions 1, 2 and 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // A fresh statement is compiled each time instead of a shared one, since its text varies with
    // the list length.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Binding starts at 1 and advances by one per element in list order.
    int _argIndex = 1;
    // A null element binds NULL, and NULL never matches an IN test, so that element deletes
    // nothing.
    for (String _item : taskCollectNoList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      // Advance to the next placeholder. After the loop _argIndex equals the list size plus one.
      _argIndex ++;
    }
    // All matching rows are deleted in a single statement inside one transaction.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Commits when setTransactionSuccessful ran and rolls back otherwise. This statement is not
      // a shared one, so no release call follows.
      __db.endTransaction();
    }
  }

  // Returns LiveData of all rows matching project, collect number and user. The list is re-queried
  // whenever task_detail changes.
  @Override
  public LiveData<List<TaskDetail>> getClassifyTaskDetail(String project_id,
      String task_collect_no, String loginuser) {
    // All three filters are equalities, so a null argument yields an empty list rather than
    // ignoring that filter.
    final String _sql = "SELECT * FROM task_detail WHERE project_id = ? AND task_collect_no = ? AND loginuser = ?";
    // acquire takes a query object from Room's pool sized for three arguments. It is kept for the
    // LiveData's whole life and released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (project_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, project_id);
    }
    _argIndex = 2;
    if (task_collect_no == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, task_collect_no);
    }
    _argIndex = 3;
    if (loginuser == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginuser);
    }
    // createLiveData re-runs the Callable whenever a write touches any table named in the array,
    // here only task_detail. The false flag means each run is not wrapped in a transaction.
    // Arguments are bound once, above, so every re-run uses the values of this call.
    return __db.getInvalidationTracker().createLiveData(new String[]{"task_detail"}, false, new Callable<List<TaskDetail>>() {
      @Override
      protected void finalize() {
        // Returns the query object to Room's pool once nothing can run it again.
        _statement.release();
      }

      @Override
      public List<TaskDetail> call() throws Exception {
        // Runs the bound query on each invalidation. The false argument asks for no copy of the
        // cursor and null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run. getColumnIndexOrThrow throws if a
          // column is missing, so a schema without any of these 27 columns fails loudly here
          // instead of mapping wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
          final int _cursorIndexOfDtId = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_id");
          final int _cursorIndexOfDeviceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "device_no");
          final int _cursorIndexOfGuideDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "guide_desc");
          final int _cursorIndexOfIsCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "is_check");
          final int _cursorIndexOfIsConfirm = CursorUtil.getColumnIndexOrThrow(_cursor, "is_confirm");
          final int _cursorIndexOfMaintenanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "maintenance_id");
          final int _cursorIndexOfPlanEndDt = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_end_dt");
          final int _cursorIndexOfPlanStartDt = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_start_dt");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOfQrcodeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode_no");
          final int _cursorIndexOfRealWorkEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_work_end_time");
          final int _cursorIndexOfRealWorkStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_work_start_time");
          final int _cursorIndexOfWorkDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "work_done_time");
          final int _cursorIndexOfReceiveBy = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_by");
          final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "space_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTaskCollectNo = CursorUtil.getColumnIndexOrThrow(_cursor, "task_collect_no");
          final int _cursorIndexOfStandardList = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_list");
          final int _cursorIndexOfTaskLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "task_label");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfQuestionFaultReasonList = CursorUtil.getColumnIndexOrThrow(_cursor, "question_fault_reason_list");
          final int _cursorIndexOfLoginuser = CursorUtil.getColumnIndexOrThrow(_cursor, "loginuser");
          final int _cursorIndexOfMemberIds = CursorUtil.getColumnIndexOrThrow(_cursor, "member_ids");
          final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
          // The list is pre-sized to the row count, so each run returns a new list object for the
          // LiveData.
          final List<TaskDetail> _result = new ArrayList<TaskDetail>(_cursor.getCount());
          // Each row becomes a fresh TaskDetail; an empty result gives an empty list, not null.
          while(_cursor.moveToNext()) {
            final TaskDetail _item;
            // TaskDetail is built through its no-argument constructor and then filled one setter
            // at a time.
            _item = new TaskDetail();
            final int _tmpId;
            // id is read as int, though the insert adapter binds it with bindLong. Values beyond
            // the int range would not survive this read.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpDevice_id;
            // String columns are tested with isNull first so a stored NULL reaches the entity as
            // null.
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDevice_id = null;
            } else {
              _tmpDevice_id = _cursor.getString(_cursorIndexOfDeviceId);
            }
            _item.setDevice_id(_tmpDevice_id);
            final String _tmpDevice_name;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDevice_name = null;
            } else {
              _tmpDevice_name = _cursor.getString(_cursorIndexOfDeviceName);
            }
            _item.setDevice_name(_tmpDevice_name);
            final String _tmpDt_id;
            if (_cursor.isNull(_cursorIndexOfDtId)) {
              _tmpDt_id = null;
            } else {
              _tmpDt_id = _cursor.getString(_cursorIndexOfDtId);
            }
            _item.setDt_id(_tmpDt_id);
            final String _tmpDevice_no;
            if (_cursor.isNull(_cursorIndexOfDeviceNo)) {
              _tmpDevice_no = null;
            } else {
              _tmpDevice_no = _cursor.getString(_cursorIndexOfDeviceNo);
            }
            _item.setDevice_no(_tmpDevice_no);
            final String _tmpGuide_desc;
            if (_cursor.isNull(_cursorIndexOfGuideDesc)) {
              _tmpGuide_desc = null;
            } else {
              _tmpGuide_desc = _cursor.getString(_cursorIndexOfGuideDesc);
            }
            _item.setGuide_desc(_tmpGuide_desc);
            final int _tmpIs_check;
            // Integer flag columns are read directly with getInt and have no null branch, unlike
            // the String columns.
            _tmpIs_check = _cursor.getInt(_cursorIndexOfIsCheck);
            _item.setIs_check(_tmpIs_check);
            final int _tmpIs_confirm;
            _tmpIs_confirm = _cursor.getInt(_cursorIndexOfIsConfirm);
            _item.setIs_confirm(_tmpIs_confirm);
            final String _tmpMaintenance_id;
            if (_cursor.isNull(_cursorIndexOfMaintenanceId)) {
              _tmpMaintenance_id = null;
            } else {
              _tmpMaintenance_id = _cursor.getString(_cursorIndexOfMaintenanceId);
            }
            _item.setMaintenance_id(_tmpMaintenance_id);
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
            final String _tmpQrcode_no;
            if (_cursor.isNull(_cursorIndexOfQrcodeNo)) {
              _tmpQrcode_no = null;
            } else {
              _tmpQrcode_no = _cursor.getString(_cursorIndexOfQrcodeNo);
            }
            _item.setQrcode_no(_tmpQrcode_no);
            final String _tmpReal_work_end_time;
            if (_cursor.isNull(_cursorIndexOfRealWorkEndTime)) {
              _tmpReal_work_end_time = null;
            } else {
              _tmpReal_work_end_time = _cursor.getString(_cursorIndexOfRealWorkEndTime);
            }
            _item.setReal_work_end_time(_tmpReal_work_end_time);
            final String _tmpReal_work_start_time;
            if (_cursor.isNull(_cursorIndexOfRealWorkStartTime)) {
              _tmpReal_work_start_time = null;
            } else {
              _tmpReal_work_start_time = _cursor.getString(_cursorIndexOfRealWorkStartTime);
            }
            _item.setReal_work_start_time(_tmpReal_work_start_time);
            final String _tmpWork_done_time;
            if (_cursor.isNull(_cursorIndexOfWorkDoneTime)) {
              _tmpWork_done_time = null;
            } else {
              _tmpWork_done_time = _cursor.getString(_cursorIndexOfWorkDoneTime);
            }
            _item.setWork_done_time(_tmpWork_done_time);
            final String _tmpReceive_by;
            if (_cursor.isNull(_cursorIndexOfReceiveBy)) {
              _tmpReceive_by = null;
            } else {
              _tmpReceive_by = _cursor.getString(_cursorIndexOfReceiveBy);
            }
            _item.setReceive_by(_tmpReceive_by);
            final String _tmpSpace_id;
            if (_cursor.isNull(_cursorIndexOfSpaceId)) {
              _tmpSpace_id = null;
            } else {
              _tmpSpace_id = _cursor.getString(_cursorIndexOfSpaceId);
            }
            _item.setSpace_id(_tmpSpace_id);
            final int _tmpStatus;
            // status is read as a plain int in the same way; any filtering on it is left to
            // callers of this LiveData.
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpTask_collect_no;
            if (_cursor.isNull(_cursorIndexOfTaskCollectNo)) {
              _tmpTask_collect_no = null;
            } else {
              _tmpTask_collect_no = _cursor.getString(_cursorIndexOfTaskCollectNo);
            }
            _item.setTask_collect_no(_tmpTask_collect_no);
            // The stored standard_list text is read as nullable and passed to
            // StandardConverters.convertToList. Whatever that returns for null becomes the
            // entity's list.
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfStandardList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStandardList);
            }
            _item.setStandard_list(StandardConverters.convertToList(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTaskLabel)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTaskLabel);
            }
            // task_label is decoded with TaskLabelConverters, the counterpart of the
            // reconvertToString used by the adapters.
            _item.setTask_label(TaskLabelConverters.convertToList(_tmp_1));
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfQuestionFaultReasonList)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfQuestionFaultReasonList);
            }
            // The fault-reason list is decoded with FaultReasonOfflineConverters, mirroring the
            // write path.
            _item.setQuestion_fault_reason_list(FaultReasonOfflineConverters.convertToList(_tmp_2));
            final String _tmpLoginuser;
            if (_cursor.isNull(_cursorIndexOfLoginuser)) {
              _tmpLoginuser = null;
            } else {
              _tmpLoginuser = _cursor.getString(_cursorIndexOfLoginuser);
            }
            _item.setLoginuser(_tmpLoginuser);
            // member_ids is decoded through a named temporary before the setter; this is
            // equivalent to the inline form used for the other lists.
            final List<String> _tmpMember_ids;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfMemberIds)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMemberIds);
            }
            // StringConverters is the same converter updateMember_ids writes with, so both write
            // paths read back the same way.
            _tmpMember_ids = StringConverters.convertToList(_tmp_3);
            _item.setMember_ids(_tmpMember_ids);
            final int _tmpUploadStatus;
            _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
            _item.setUploadStatus(_tmpUploadStatus);
            _result.add(_item);
          }
          // Hands the fully mapped list to the LiveData, which delivers it to its observers.
          return _result;
        } finally {
          // The cursor is closed on every run, including when a mapping step throws; the pooled
          // query stays open for the next run.
          _cursor.close();
        }
      }
    });
  }

  // Returns rows of one project whose space_id is in the given list, with at most one row because
  // of the LIMIT. The result is a list even though it can only hold zero or one element.
  @Override
  public List<TaskDetail> getClassifyTaskDetailById(String projectId, List<String> spaceId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The project placeholder comes first, so it is bound at position 1.
    _stringBuilder.append("SELECT * FROM task_detail WHERE project_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND space_id IN(");
    // The list size fixes how many placeholders follow the project's.
    final int _inputSize = spaceId.size();
    // For example, three space ids produce `project_id = ? AND space_id IN(?,?,?) LIMIT 1`.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // LIMIT 1 with no ORDER BY returns whichever matching row SQLite yields first, which is not
    // defined by the query.
    _stringBuilder.append(") LIMIT 1");
    final String _sql = _stringBuilder.toString();
    // One project argument plus one per space id. For three space ids this is 4, the size
    // requested from the pool.
    final int _argCount = 1 + _inputSize;
    // The pooled query must be released after use; the finally block below does that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    // Space ids are bound from position 2 onward. In the three-id example they fill positions 2, 3
    // and 4.
    _argIndex = 2;
    // A null space id binds NULL, which matches no row in an IN list.
    for (String _item : spaceId) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The check runs after binding but before the query; a failure here would leave the query
    // unreleased, since the try block has not begun.
    __db.assertNotSuspendingTransaction();
    // Blocking query on the calling thread, with no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Missing columns throw here; the finally block still closes the cursor and releases the
      // query.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
      final int _cursorIndexOfDtId = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_id");
      final int _cursorIndexOfDeviceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "device_no");
      final int _cursorIndexOfGuideDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "guide_desc");
      final int _cursorIndexOfIsCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "is_check");
      final int _cursorIndexOfIsConfirm = CursorUtil.getColumnIndexOrThrow(_cursor, "is_confirm");
      final int _cursorIndexOfMaintenanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "maintenance_id");
      final int _cursorIndexOfPlanEndDt = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_end_dt");
      final int _cursorIndexOfPlanStartDt = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_start_dt");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfQrcodeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode_no");
      final int _cursorIndexOfRealWorkEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_work_end_time");
      final int _cursorIndexOfRealWorkStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_work_start_time");
      final int _cursorIndexOfWorkDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "work_done_time");
      final int _cursorIndexOfReceiveBy = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_by");
      final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "space_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTaskCollectNo = CursorUtil.getColumnIndexOrThrow(_cursor, "task_collect_no");
      final int _cursorIndexOfStandardList = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_list");
      final int _cursorIndexOfTaskLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "task_label");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfQuestionFaultReasonList = CursorUtil.getColumnIndexOrThrow(_cursor, "question_fault_reason_list");
      final int _cursorIndexOfLoginuser = CursorUtil.getColumnIndexOrThrow(_cursor, "loginuser");
      final int _cursorIndexOfMemberIds = CursorUtil.getColumnIndexOrThrow(_cursor, "member_ids");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
      // Sized from the row count, which the LIMIT caps at 1.
      final List<TaskDetail> _result = new ArrayList<TaskDetail>(_cursor.getCount());
      // At most one pass because of the LIMIT. The loop form still yields an empty list when
      // nothing matches.
      while(_cursor.moveToNext()) {
        final TaskDetail _item_1;
        _item_1 = new TaskDetail();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpDevice_id;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDevice_id = null;
        } else {
          _tmpDevice_id = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _item_1.setDevice_id(_tmpDevice_id);
        final String _tmpDevice_name;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDevice_name = null;
        } else {
          _tmpDevice_name = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _item_1.setDevice_name(_tmpDevice_name);
        final String _tmpDt_id;
        if (_cursor.isNull(_cursorIndexOfDtId)) {
          _tmpDt_id = null;
        } else {
          _tmpDt_id = _cursor.getString(_cursorIndexOfDtId);
        }
        _item_1.setDt_id(_tmpDt_id);
        final String _tmpDevice_no;
        if (_cursor.isNull(_cursorIndexOfDeviceNo)) {
          _tmpDevice_no = null;
        } else {
          _tmpDevice_no = _cursor.getString(_cursorIndexOfDeviceNo);
        }
        _item_1.setDevice_no(_tmpDevice_no);
        final String _tmpGuide_desc;
        if (_cursor.isNull(_cursorIndexOfGuideDesc)) {
          _tmpGuide_desc = null;
        } else {
          _tmpGuide_desc = _cursor.getString(_cursorIndexOfGuideDesc);
        }
        _item_1.setGuide_desc(_tmpGuide_desc);
        final int _tmpIs_check;
        _tmpIs_check = _cursor.getInt(_cursorIndexOfIsCheck);
        _item_1.setIs_check(_tmpIs_check);
        final int _tmpIs_confirm;
        _tmpIs_confirm = _cursor.getInt(_cursorIndexOfIsConfirm);
        _item_1.setIs_confirm(_tmpIs_confirm);
        final String _tmpMaintenance_id;
        if (_cursor.isNull(_cursorIndexOfMaintenanceId)) {
          _tmpMaintenance_id = null;
        } else {
          _tmpMaintenance_id = _cursor.getString(_cursorIndexOfMaintenanceId);
        }
        _item_1.setMaintenance_id(_tmpMaintenance_id);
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
        final String _tmpQrcode_no;
        if (_cursor.isNull(_cursorIndexOfQrcodeNo)) {
          _tmpQrcode_no = null;
        } else {
          _tmpQrcode_no = _cursor.getString(_cursorIndexOfQrcodeNo);
        }
        _item_1.setQrcode_no(_tmpQrcode_no);
        final String _tmpReal_work_end_time;
        if (_cursor.isNull(_cursorIndexOfRealWorkEndTime)) {
          _tmpReal_work_end_time = null;
        } else {
          _tmpReal_work_end_time = _cursor.getString(_cursorIndexOfRealWorkEndTime);
        }
        _item_1.setReal_work_end_time(_tmpReal_work_end_time);
        final String _tmpReal_work_start_time;
        if (_cursor.isNull(_cursorIndexOfRealWorkStartTime)) {
          _tmpReal_work_start_time = null;
        } else {
          _tmpReal_work_start_time = _cursor.getString(_cursorIndexOfRealWorkStartTime);
        }
        _item_1.setReal_work_start_time(_tmpReal_work_start_time);
        final String _tmpWork_done_time;
        if (_cursor.isNull(_cursorIndexOfWorkDoneTime)) {
          _tmpWork_done_time = null;
        } else {
          _tmpWork_done_time = _cursor.getString(_cursorIndexOfWorkDoneTime);
        }
        _item_1.setWork_done_time(_tmpWork_done_time);
        final String _tmpReceive_by;
        if (_cursor.isNull(_cursorIndexOfReceiveBy)) {
          _tmpReceive_by = null;
        } else {
          _tmpReceive_by = _cursor.getString(_cursorIndexOfReceiveBy);
        }
        _item_1.setReceive_by(_tmpReceive_by);
        final String _tmpSpace_id;
        if (_cursor.isNull(_cursorIndexOfSpaceId)) {
          _tmpSpace_id = null;
        } else {
          _tmpSpace_id = _cursor.getString(_cursorIndexOfSpaceId);
        }
        _item_1.setSpace_id(_tmpSpace_id);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item_1.setStatus(_tmpStatus);
        final String _tmpTask_collect_no;
        if (_cursor.isNull(_cursorIndexOfTaskCollectNo)) {
          _tmpTask_collect_no = null;
        } else {
          _tmpTask_collect_no = _cursor.getString(_cursorIndexOfTaskCollectNo);
        }
        _item_1.setTask_collect_no(_tmpTask_collect_no);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStandardList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStandardList);
        }
        _item_1.setStandard_list(StandardConverters.convertToList(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTaskLabel)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTaskLabel);
        }
        _item_1.setTask_label(TaskLabelConverters.convertToList(_tmp_1));
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item_1.setType(_tmpType);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfQuestionFaultReasonList)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfQuestionFaultReasonList);
        }
        _item_1.setQuestion_fault_reason_list(FaultReasonOfflineConverters.convertToList(_tmp_2));
        final String _tmpLoginuser;
        if (_cursor.isNull(_cursorIndexOfLoginuser)) {
          _tmpLoginuser = null;
        } else {
          _tmpLoginuser = _cursor.getString(_cursorIndexOfLoginuser);
        }
        _item_1.setLoginuser(_tmpLoginuser);
        final List<String> _tmpMember_ids;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMemberIds)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfMemberIds);
        }
        _tmpMember_ids = StringConverters.convertToList(_tmp_3);
        _item_1.setMember_ids(_tmpMember_ids);
        final int _tmpUploadStatus;
        _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
        _item_1.setUploadStatus(_tmpUploadStatus);
        // _item_1 is used because _item already names the loop variable over spaceId earlier in
        // this method.
        _result.add(_item_1);
      }
      // Returns an empty list, never null, when no row matched.
      return _result;
    } finally {
      // Closes the cursor first and then returns the query to the pool, on both success and
      // failure.
      _cursor.close();
      // After release the query object may be reused by another caller, so it must not be touched
      // again here.
      _statement.release();
    }
  }

  // Returns LiveData of every row for one project and user, with no condition on status,
  // receive_by or collect number. Re-runs on any change to task_detail.
  @Override
  public LiveData<List<TaskDetail>> getClassifyTaskDetailsWithUnreceived(String project_id,
      String loginuser) {
    // Only two equality filters; a null for either produces an empty list.
    final String _sql = "SELECT * FROM task_detail WHERE project_id = ? AND loginuser = ?";
    // Two-argument pooled query, kept for the lifetime of the returned LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (project_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, project_id);
    }
    _argIndex = 2;
    if (loginuser == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginuser);
    }
    // Observers receive a new list after each write to task_detail through this database, even
    // when the write touched other projects.
    return __db.getInvalidationTracker().createLiveData(new String[]{"task_detail"}, false, new Callable<List<TaskDetail>>() {
      @Override
      protected void finalize() {
        // Released at finalization, since each invalidation re-executes this same bound query.
        _statement.release();
      }

      @Override
      public List<TaskDetail> call() throws Exception {
        // Each re-run opens a new cursor over the same bound arguments.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
          final int _cursorIndexOfDtId = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_id");
          final int _cursorIndexOfDeviceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "device_no");
          final int _cursorIndexOfGuideDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "guide_desc");
          final int _cursorIndexOfIsCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "is_check");
          final int _cursorIndexOfIsConfirm = CursorUtil.getColumnIndexOrThrow(_cursor, "is_confirm");
          final int _cursorIndexOfMaintenanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "maintenance_id");
          final int _cursorIndexOfPlanEndDt = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_end_dt");
          final int _cursorIndexOfPlanStartDt = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_start_dt");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOfQrcodeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode_no");
          final int _cursorIndexOfRealWorkEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_work_end_time");
          final int _cursorIndexOfRealWorkStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_work_start_time");
          final int _cursorIndexOfWorkDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "work_done_time");
          final int _cursorIndexOfReceiveBy = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_by");
          final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "space_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTaskCollectNo = CursorUtil.getColumnIndexOrThrow(_cursor, "task_collect_no");
          final int _cursorIndexOfStandardList = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_list");
          final int _cursorIndexOfTaskLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "task_label");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfQuestionFaultReasonList = CursorUtil.getColumnIndexOrThrow(_cursor, "question_fault_reason_list");
          final int _cursorIndexOfLoginuser = CursorUtil.getColumnIndexOrThrow(_cursor, "loginuser");
          final int _cursorIndexOfMemberIds = CursorUtil.getColumnIndexOrThrow(_cursor, "member_ids");
          final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
          // The list starts with capacity equal to the row count, so adding rows never resizes it.
          final List<TaskDetail> _result = new ArrayList<TaskDetail>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TaskDetail _item;
            _item = new TaskDetail();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpDevice_id;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDevice_id = null;
            } else {
              _tmpDevice_id = _cursor.getString(_cursorIndexOfDeviceId);
            }
            _item.setDevice_id(_tmpDevice_id);
            final String _tmpDevice_name;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDevice_name = null;
            } else {
              _tmpDevice_name = _cursor.getString(_cursorIndexOfDeviceName);
            }
            _item.setDevice_name(_tmpDevice_name);
            final String _tmpDt_id;
            if (_cursor.isNull(_cursorIndexOfDtId)) {
              _tmpDt_id = null;
            } else {
              _tmpDt_id = _cursor.getString(_cursorIndexOfDtId);
            }
            _item.setDt_id(_tmpDt_id);
            final String _tmpDevice_no;
            if (_cursor.isNull(_cursorIndexOfDeviceNo)) {
              _tmpDevice_no = null;
            } else {
              _tmpDevice_no = _cursor.getString(_cursorIndexOfDeviceNo);
            }
            _item.setDevice_no(_tmpDevice_no);
            final String _tmpGuide_desc;
            if (_cursor.isNull(_cursorIndexOfGuideDesc)) {
              _tmpGuide_desc = null;
            } else {
              _tmpGuide_desc = _cursor.getString(_cursorIndexOfGuideDesc);
            }
            _item.setGuide_desc(_tmpGuide_desc);
            final int _tmpIs_check;
            _tmpIs_check = _cursor.getInt(_cursorIndexOfIsCheck);
            _item.setIs_check(_tmpIs_check);
            final int _tmpIs_confirm;
            _tmpIs_confirm = _cursor.getInt(_cursorIndexOfIsConfirm);
            _item.setIs_confirm(_tmpIs_confirm);
            final String _tmpMaintenance_id;
            if (_cursor.isNull(_cursorIndexOfMaintenanceId)) {
              _tmpMaintenance_id = null;
            } else {
              _tmpMaintenance_id = _cursor.getString(_cursorIndexOfMaintenanceId);
            }
            _item.setMaintenance_id(_tmpMaintenance_id);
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
            final String _tmpQrcode_no;
            if (_cursor.isNull(_cursorIndexOfQrcodeNo)) {
              _tmpQrcode_no = null;
            } else {
              _tmpQrcode_no = _cursor.getString(_cursorIndexOfQrcodeNo);
            }
            _item.setQrcode_no(_tmpQrcode_no);
            final String _tmpReal_work_end_time;
            if (_cursor.isNull(_cursorIndexOfRealWorkEndTime)) {
              _tmpReal_work_end_time = null;
            } else {
              _tmpReal_work_end_time = _cursor.getString(_cursorIndexOfRealWorkEndTime);
            }
            _item.setReal_work_end_time(_tmpReal_work_end_time);
            final String _tmpReal_work_start_time;
            if (_cursor.isNull(_cursorIndexOfRealWorkStartTime)) {
              _tmpReal_work_start_time = null;
            } else {
              _tmpReal_work_start_time = _cursor.getString(_cursorIndexOfRealWorkStartTime);
            }
            _item.setReal_work_start_time(_tmpReal_work_start_time);
            final String _tmpWork_done_time;
            if (_cursor.isNull(_cursorIndexOfWorkDoneTime)) {
              _tmpWork_done_time = null;
            } else {
              _tmpWork_done_time = _cursor.getString(_cursorIndexOfWorkDoneTime);
            }
            _item.setWork_done_time(_tmpWork_done_time);
            final String _tmpReceive_by;
            if (_cursor.isNull(_cursorIndexOfReceiveBy)) {
              _tmpReceive_by = null;
            } else {
              _tmpReceive_by = _cursor.getString(_cursorIndexOfReceiveBy);
            }
            _item.setReceive_by(_tmpReceive_by);
            final String _tmpSpace_id;
            if (_cursor.isNull(_cursorIndexOfSpaceId)) {
              _tmpSpace_id = null;
            } else {
              _tmpSpace_id = _cursor.getString(_cursorIndexOfSpaceId);
            }
            _item.setSpace_id(_tmpSpace_id);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpTask_collect_no;
            if (_cursor.isNull(_cursorIndexOfTaskCollectNo)) {
              _tmpTask_collect_no = null;
            } else {
              _tmpTask_collect_no = _cursor.getString(_cursorIndexOfTaskCollectNo);
            }
            _item.setTask_collect_no(_tmpTask_collect_no);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfStandardList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStandardList);
            }
            // The list columns are decoded per row, so a large result pays one converter call per
            // list column per row.
            _item.setStandard_list(StandardConverters.convertToList(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTaskLabel)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTaskLabel);
            }
            _item.setTask_label(TaskLabelConverters.convertToList(_tmp_1));
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfQuestionFaultReasonList)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfQuestionFaultReasonList);
            }
            _item.setQuestion_fault_reason_list(FaultReasonOfflineConverters.convertToList(_tmp_2));
            final String _tmpLoginuser;
            if (_cursor.isNull(_cursorIndexOfLoginuser)) {
              _tmpLoginuser = null;
            } else {
              _tmpLoginuser = _cursor.getString(_cursorIndexOfLoginuser);
            }
            _item.setLoginuser(_tmpLoginuser);
            final List<String> _tmpMember_ids;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfMemberIds)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMemberIds);
            }
            // member_ids decoding matches the other queries, so entities from every read path
            // carry the same member-list form.
            _tmpMember_ids = StringConverters.convertToList(_tmp_3);
            _item.setMember_ids(_tmpMember_ids);
            final int _tmpUploadStatus;
            _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
            _item.setUploadStatus(_tmpUploadStatus);
            _result.add(_item);
          }
          // The mapped rows are returned to the LiveData machinery, which posts them to observers.
          return _result;
        } finally {
          // The cursor is closed even on failure; the pooled query stays bound for the next
          // re-run.
          _cursor.close();
        }
      }
    });
  }

  // Returns LiveData of rows matching project, space, status, user and receiver. The Java
  // parameter order differs from the SQL placeholder order, so binding follows the SQL.
  @Override
  public LiveData<List<TaskDetail>> getTaskDetais(String projectId, String spaceId, int status,
      String receiveBy, String loginUser) {
    // Placeholders in order: project_id, space_id, status, loginuser, receive_by. Note that
    // receive_by comes last in the SQL but before loginUser in the signature.
    final String _sql = "SELECT * FROM task_detail WHERE project_id = ? AND space_id = ? AND status = ?  AND loginuser = ? AND receive_by = ?";
    // Five-argument pooled query, released only when the LiveData's Callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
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
    // status is an int and binds at position 3, the third condition in the SQL.
    _statement.bindLong(_argIndex, status);
    // loginUser, the fifth parameter of the method, goes to placeholder 4 because loginuser comes
    // fourth in the WHERE clause.
    _argIndex = 4;
    if (loginUser == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginUser);
    }
    // receiveBy, the fourth parameter, binds last at placeholder 5. Swapping these two indexes
    // would silently compare the user against receive_by.
    _argIndex = 5;
    if (receiveBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, receiveBy);
    }
    // Registered on task_detail only; a status change made through updateTaskStatusById makes this
    // query run again and drop rows that no longer match.
    return __db.getInvalidationTracker().createLiveData(new String[]{"task_detail"}, false, new Callable<List<TaskDetail>>() {
      @Override
      protected void finalize() {
        // The query must survive every re-run, so it is released only here.
        _statement.release();
      }

      @Override
      public List<TaskDetail> call() throws Exception {
        // Re-runs the five-condition query with the arguments fixed at call time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
          final int _cursorIndexOfDtId = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_id");
          final int _cursorIndexOfDeviceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "device_no");
          final int _cursorIndexOfGuideDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "guide_desc");
          final int _cursorIndexOfIsCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "is_check");
          final int _cursorIndexOfIsConfirm = CursorUtil.getColumnIndexOrThrow(_cursor, "is_confirm");
          final int _cursorIndexOfMaintenanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "maintenance_id");
          final int _cursorIndexOfPlanEndDt = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_end_dt");
          final int _cursorIndexOfPlanStartDt = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_start_dt");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOfQrcodeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode_no");
          final int _cursorIndexOfRealWorkEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_work_end_time");
          final int _cursorIndexOfRealWorkStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_work_start_time");
          final int _cursorIndexOfWorkDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "work_done_time");
          final int _cursorIndexOfReceiveBy = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_by");
          final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "space_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTaskCollectNo = CursorUtil.getColumnIndexOrThrow(_cursor, "task_collect_no");
          final int _cursorIndexOfStandardList = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_list");
          final int _cursorIndexOfTaskLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "task_label");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfQuestionFaultReasonList = CursorUtil.getColumnIndexOrThrow(_cursor, "question_fault_reason_list");
          final int _cursorIndexOfLoginuser = CursorUtil.getColumnIndexOrThrow(_cursor, "loginuser");
          final int _cursorIndexOfMemberIds = CursorUtil.getColumnIndexOrThrow(_cursor, "member_ids");
          final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
          // One TaskDetail per matching row. Every returned row carries the requested status,
          // since status is in the WHERE clause.
          final List<TaskDetail> _result = new ArrayList<TaskDetail>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TaskDetail _item;
            _item = new TaskDetail();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpDevice_id;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDevice_id = null;
            } else {
              _tmpDevice_id = _cursor.getString(_cursorIndexOfDeviceId);
            }
            _item.setDevice_id(_tmpDevice_id);
            final String _tmpDevice_name;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDevice_name = null;
            } else {
              _tmpDevice_name = _cursor.getString(_cursorIndexOfDeviceName);
            }
            _item.setDevice_name(_tmpDevice_name);
            final String _tmpDt_id;
            if (_cursor.isNull(_cursorIndexOfDtId)) {
              _tmpDt_id = null;
            } else {
              _tmpDt_id = _cursor.getString(_cursorIndexOfDtId);
            }
            _item.setDt_id(_tmpDt_id);
            final String _tmpDevice_no;
            if (_cursor.isNull(_cursorIndexOfDeviceNo)) {
              _tmpDevice_no = null;
            } else {
              _tmpDevice_no = _cursor.getString(_cursorIndexOfDeviceNo);
            }
            _item.setDevice_no(_tmpDevice_no);
            final String _tmpGuide_desc;
            if (_cursor.isNull(_cursorIndexOfGuideDesc)) {
              _tmpGuide_desc = null;
            } else {
              _tmpGuide_desc = _cursor.getString(_cursorIndexOfGuideDesc);
            }
            _item.setGuide_desc(_tmpGuide_desc);
            final int _tmpIs_check;
            _tmpIs_check = _cursor.getInt(_cursorIndexOfIsCheck);
            _item.setIs_check(_tmpIs_check);
            final int _tmpIs_confirm;
            _tmpIs_confirm = _cursor.getInt(_cursorIndexOfIsConfirm);
            _item.setIs_confirm(_tmpIs_confirm);
            final String _tmpMaintenance_id;
            if (_cursor.isNull(_cursorIndexOfMaintenanceId)) {
              _tmpMaintenance_id = null;
            } else {
              _tmpMaintenance_id = _cursor.getString(_cursorIndexOfMaintenanceId);
            }
            _item.setMaintenance_id(_tmpMaintenance_id);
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
            final String _tmpQrcode_no;
            if (_cursor.isNull(_cursorIndexOfQrcodeNo)) {
              _tmpQrcode_no = null;
            } else {
              _tmpQrcode_no = _cursor.getString(_cursorIndexOfQrcodeNo);
            }
            _item.setQrcode_no(_tmpQrcode_no);
            final String _tmpReal_work_end_time;
            if (_cursor.isNull(_cursorIndexOfRealWorkEndTime)) {
              _tmpReal_work_end_time = null;
            } else {
              _tmpReal_work_end_time = _cursor.getString(_cursorIndexOfRealWorkEndTime);
            }
            _item.setReal_work_end_time(_tmpReal_work_end_time);
            final String _tmpReal_work_start_time;
            if (_cursor.isNull(_cursorIndexOfRealWorkStartTime)) {
              _tmpReal_work_start_time = null;
            } else {
              _tmpReal_work_start_time = _cursor.getString(_cursorIndexOfRealWorkStartTime);
            }
            _item.setReal_work_start_time(_tmpReal_work_start_time);
            final String _tmpWork_done_time;
            if (_cursor.isNull(_cursorIndexOfWorkDoneTime)) {
              _tmpWork_done_time = null;
            } else {
              _tmpWork_done_time = _cursor.getString(_cursorIndexOfWorkDoneTime);
            }
            _item.setWork_done_time(_tmpWork_done_time);
            final String _tmpReceive_by;
            if (_cursor.isNull(_cursorIndexOfReceiveBy)) {
              _tmpReceive_by = null;
            } else {
              _tmpReceive_by = _cursor.getString(_cursorIndexOfReceiveBy);
            }
            _item.setReceive_by(_tmpReceive_by);
            final String _tmpSpace_id;
            if (_cursor.isNull(_cursorIndexOfSpaceId)) {
              _tmpSpace_id = null;
            } else {
              _tmpSpace_id = _cursor.getString(_cursorIndexOfSpaceId);
            }
            _item.setSpace_id(_tmpSpace_id);
            final int _tmpStatus;
            // status comes back equal to the bound value because of the WHERE filter; it is still
            // read from the cursor like the other columns.
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpTask_collect_no;
            if (_cursor.isNull(_cursorIndexOfTaskCollectNo)) {
              _tmpTask_collect_no = null;
            } else {
              _tmpTask_collect_no = _cursor.getString(_cursorIndexOfTaskCollectNo);
            }
            _item.setTask_collect_no(_tmpTask_collect_no);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfStandardList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStandardList);
            }
            _item.setStandard_list(StandardConverters.convertToList(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTaskLabel)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTaskLabel);
            }
            _item.setTask_label(TaskLabelConverters.convertToList(_tmp_1));
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfQuestionFaultReasonList)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfQuestionFaultReasonList);
            }
            _item.setQuestion_fault_reason_list(FaultReasonOfflineConverters.convertToList(_tmp_2));
            final String _tmpLoginuser;
            if (_cursor.isNull(_cursorIndexOfLoginuser)) {
              _tmpLoginuser = null;
            } else {
              _tmpLoginuser = _cursor.getString(_cursorIndexOfLoginuser);
            }
            _item.setLoginuser(_tmpLoginuser);
            final List<String> _tmpMember_ids;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfMemberIds)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMemberIds);
            }
            _tmpMember_ids = StringConverters.convertToList(_tmp_3);
            _item.setMember_ids(_tmpMember_ids);
            final int _tmpUploadStatus;
            _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
            _item.setUploadStatus(_tmpUploadStatus);
            _result.add(_item);
          }
          // Empty when no row satisfies all five conditions.
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Blocking read of rows with one uploadStatus for a user and project, mapped to full TaskDetail
  // objects.
  @Override
  public List<TaskDetail> getTasksByUploadStatus(int uploadStatus, String loginUser,
      String projectId) {
    // uploadStatus is the first placeholder here, unlike the other queries where project_id
    // usually leads.
    final String _sql = "SELECT * FROM task_detail WHERE uploadStatus = ? AND loginuser = ? AND project_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The int parameter binds at 1, then user at 2 and project at 3, following the SQL rather than
    // the parameter list.
    _statement.bindLong(_argIndex, uploadStatus);
    _argIndex = 2;
    if (loginUser == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginUser);
    }
    _argIndex = 3;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    // Must run off any suspending transaction, like every blocking read here.
    __db.assertNotSuspendingTransaction();
    // Single blocking query with no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
      final int _cursorIndexOfDtId = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_id");
      final int _cursorIndexOfDeviceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "device_no");
      final int _cursorIndexOfGuideDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "guide_desc");
      final int _cursorIndexOfIsCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "is_check");
      final int _cursorIndexOfIsConfirm = CursorUtil.getColumnIndexOrThrow(_cursor, "is_confirm");
      final int _cursorIndexOfMaintenanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "maintenance_id");
      final int _cursorIndexOfPlanEndDt = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_end_dt");
      final int _cursorIndexOfPlanStartDt = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_start_dt");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfQrcodeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode_no");
      final int _cursorIndexOfRealWorkEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_work_end_time");
      final int _cursorIndexOfRealWorkStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_work_start_time");
      final int _cursorIndexOfWorkDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "work_done_time");
      final int _cursorIndexOfReceiveBy = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_by");
      final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "space_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTaskCollectNo = CursorUtil.getColumnIndexOrThrow(_cursor, "task_collect_no");
      final int _cursorIndexOfStandardList = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_list");
      final int _cursorIndexOfTaskLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "task_label");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfQuestionFaultReasonList = CursorUtil.getColumnIndexOrThrow(_cursor, "question_fault_reason_list");
      final int _cursorIndexOfLoginuser = CursorUtil.getColumnIndexOrThrow(_cursor, "loginuser");
      final int _cursorIndexOfMemberIds = CursorUtil.getColumnIndexOrThrow(_cursor, "member_ids");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
      // Pre-sized from the cursor's row count.
      final List<TaskDetail> _result = new ArrayList<TaskDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaskDetail _item;
        _item = new TaskDetail();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDevice_id;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDevice_id = null;
        } else {
          _tmpDevice_id = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _item.setDevice_id(_tmpDevice_id);
        final String _tmpDevice_name;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDevice_name = null;
        } else {
          _tmpDevice_name = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _item.setDevice_name(_tmpDevice_name);
        final String _tmpDt_id;
        if (_cursor.isNull(_cursorIndexOfDtId)) {
          _tmpDt_id = null;
        } else {
          _tmpDt_id = _cursor.getString(_cursorIndexOfDtId);
        }
        _item.setDt_id(_tmpDt_id);
        final String _tmpDevice_no;
        if (_cursor.isNull(_cursorIndexOfDeviceNo)) {
          _tmpDevice_no = null;
        } else {
          _tmpDevice_no = _cursor.getString(_cursorIndexOfDeviceNo);
        }
        _item.setDevice_no(_tmpDevice_no);
        final String _tmpGuide_desc;
        if (_cursor.isNull(_cursorIndexOfGuideDesc)) {
          _tmpGuide_desc = null;
        } else {
          _tmpGuide_desc = _cursor.getString(_cursorIndexOfGuideDesc);
        }
        _item.setGuide_desc(_tmpGuide_desc);
        final int _tmpIs_check;
        _tmpIs_check = _cursor.getInt(_cursorIndexOfIsCheck);
        _item.setIs_check(_tmpIs_check);
        final int _tmpIs_confirm;
        _tmpIs_confirm = _cursor.getInt(_cursorIndexOfIsConfirm);
        _item.setIs_confirm(_tmpIs_confirm);
        final String _tmpMaintenance_id;
        if (_cursor.isNull(_cursorIndexOfMaintenanceId)) {
          _tmpMaintenance_id = null;
        } else {
          _tmpMaintenance_id = _cursor.getString(_cursorIndexOfMaintenanceId);
        }
        _item.setMaintenance_id(_tmpMaintenance_id);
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
        final String _tmpQrcode_no;
        if (_cursor.isNull(_cursorIndexOfQrcodeNo)) {
          _tmpQrcode_no = null;
        } else {
          _tmpQrcode_no = _cursor.getString(_cursorIndexOfQrcodeNo);
        }
        _item.setQrcode_no(_tmpQrcode_no);
        final String _tmpReal_work_end_time;
        if (_cursor.isNull(_cursorIndexOfRealWorkEndTime)) {
          _tmpReal_work_end_time = null;
        } else {
          _tmpReal_work_end_time = _cursor.getString(_cursorIndexOfRealWorkEndTime);
        }
        _item.setReal_work_end_time(_tmpReal_work_end_time);
        final String _tmpReal_work_start_time;
        if (_cursor.isNull(_cursorIndexOfRealWorkStartTime)) {
          _tmpReal_work_start_time = null;
        } else {
          _tmpReal_work_start_time = _cursor.getString(_cursorIndexOfRealWorkStartTime);
        }
        _item.setReal_work_start_time(_tmpReal_work_start_time);
        final String _tmpWork_done_time;
        if (_cursor.isNull(_cursorIndexOfWorkDoneTime)) {
          _tmpWork_done_time = null;
        } else {
          _tmpWork_done_time = _cursor.getString(_cursorIndexOfWorkDoneTime);
        }
        _item.setWork_done_time(_tmpWork_done_time);
        final String _tmpReceive_by;
        if (_cursor.isNull(_cursorIndexOfReceiveBy)) {
          _tmpReceive_by = null;
        } else {
          _tmpReceive_by = _cursor.getString(_cursorIndexOfReceiveBy);
        }
        _item.setReceive_by(_tmpReceive_by);
        final String _tmpSpace_id;
        if (_cursor.isNull(_cursorIndexOfSpaceId)) {
          _tmpSpace_id = null;
        } else {
          _tmpSpace_id = _cursor.getString(_cursorIndexOfSpaceId);
        }
        _item.setSpace_id(_tmpSpace_id);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpTask_collect_no;
        if (_cursor.isNull(_cursorIndexOfTaskCollectNo)) {
          _tmpTask_collect_no = null;
        } else {
          _tmpTask_collect_no = _cursor.getString(_cursorIndexOfTaskCollectNo);
        }
        _item.setTask_collect_no(_tmpTask_collect_no);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStandardList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStandardList);
        }
        _item.setStandard_list(StandardConverters.convertToList(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTaskLabel)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTaskLabel);
        }
        _item.setTask_label(TaskLabelConverters.convertToList(_tmp_1));
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfQuestionFaultReasonList)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfQuestionFaultReasonList);
        }
        _item.setQuestion_fault_reason_list(FaultReasonOfflineConverters.convertToList(_tmp_2));
        final String _tmpLoginuser;
        if (_cursor.isNull(_cursorIndexOfLoginuser)) {
          _tmpLoginuser = null;
        } else {
          _tmpLoginuser = _cursor.getString(_cursorIndexOfLoginuser);
        }
        _item.setLoginuser(_tmpLoginuser);
        final List<String> _tmpMember_ids;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMemberIds)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfMemberIds);
        }
        _tmpMember_ids = StringConverters.convertToList(_tmp_3);
        _item.setMember_ids(_tmpMember_ids);
        final int _tmpUploadStatus;
        _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
        _item.setUploadStatus(_tmpUploadStatus);
        _result.add(_item);
      }
      // Every element's uploadStatus equals the argument, since it is part of the filter.
      return _result;
    } finally {
      _cursor.close();
      // Returns the pooled query after the cursor is closed, whether mapping succeeded or failed.
      _statement.release();
    }
  }

  // Blocking read of the collect number, device id and space id of each row for one project and
  // user. It returns lightweight TaskDistinction objects instead of full entities.
  @Override
  public List<TaskDistinction> getTasskCollectNoProjectId(String projectId, String loginUser) {
    // Only three columns are selected, so the list columns are never decoded. Duplicate triples
    // are returned as they are; there is no DISTINCT.
    final String _sql = "SELECT task_collect_no,device_id,space_id FROM task_detail WHERE project_id = ? AND loginuser = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    _argIndex = 2;
    if (loginUser == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginUser);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only these three indexes are looked up; the projection in the SQL must keep these column
      // names.
      final int _cursorIndexOfTaskCollectNo = CursorUtil.getColumnIndexOrThrow(_cursor, "task_collect_no");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "space_id");
      // One TaskDistinction per row, in the order SQLite returns them.
      final List<TaskDistinction> _result = new ArrayList<TaskDistinction>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaskDistinction _item;
        // Each object is filled only through its three setters; any other field keeps its default.
        _item = new TaskDistinction();
        final String _tmpTask_collect_no;
        if (_cursor.isNull(_cursorIndexOfTaskCollectNo)) {
          _tmpTask_collect_no = null;
        } else {
          _tmpTask_collect_no = _cursor.getString(_cursorIndexOfTaskCollectNo);
        }
        _item.setTask_collect_no(_tmpTask_collect_no);
        final String _tmpDevice_id;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDevice_id = null;
        } else {
          _tmpDevice_id = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _item.setDevice_id(_tmpDevice_id);
        final String _tmpSpace_id;
        if (_cursor.isNull(_cursorIndexOfSpaceId)) {
          _tmpSpace_id = null;
        } else {
          _tmpSpace_id = _cursor.getString(_cursorIndexOfSpaceId);
        }
        _item.setSpace_id(_tmpSpace_id);
        // Rows with a null collect number, device or space are still added, carrying nulls in
        // those fields.
        _result.add(_item);
      }
      // Empty list when the user has no rows in the project.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking read of every row in a project, with no user filter, so rows of all login users are
  // returned.
  @Override
  public List<TaskDetail> getTasskDetailByProjectId(String projectId) {
    // Single equality filter; a null project returns nothing.
    final String _sql = "SELECT * FROM task_detail WHERE project_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    // The suspending-transaction check comes after binding and before the cursor opens.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
      final int _cursorIndexOfDtId = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_id");
      final int _cursorIndexOfDeviceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "device_no");
      final int _cursorIndexOfGuideDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "guide_desc");
      final int _cursorIndexOfIsCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "is_check");
      final int _cursorIndexOfIsConfirm = CursorUtil.getColumnIndexOrThrow(_cursor, "is_confirm");
      final int _cursorIndexOfMaintenanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "maintenance_id");
      final int _cursorIndexOfPlanEndDt = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_end_dt");
      final int _cursorIndexOfPlanStartDt = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_start_dt");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfQrcodeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode_no");
      final int _cursorIndexOfRealWorkEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_work_end_time");
      final int _cursorIndexOfRealWorkStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_work_start_time");
      final int _cursorIndexOfWorkDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "work_done_time");
      final int _cursorIndexOfReceiveBy = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_by");
      final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "space_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTaskCollectNo = CursorUtil.getColumnIndexOrThrow(_cursor, "task_collect_no");
      final int _cursorIndexOfStandardList = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_list");
      final int _cursorIndexOfTaskLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "task_label");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfQuestionFaultReasonList = CursorUtil.getColumnIndexOrThrow(_cursor, "question_fault_reason_list");
      final int _cursorIndexOfLoginuser = CursorUtil.getColumnIndexOrThrow(_cursor, "loginuser");
      final int _cursorIndexOfMemberIds = CursorUtil.getColumnIndexOrThrow(_cursor, "member_ids");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
      // Result capacity follows the cursor's row count.
      final List<TaskDetail> _result = new ArrayList<TaskDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaskDetail _item;
        _item = new TaskDetail();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDevice_id;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDevice_id = null;
        } else {
          _tmpDevice_id = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _item.setDevice_id(_tmpDevice_id);
        final String _tmpDevice_name;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDevice_name = null;
        } else {
          _tmpDevice_name = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _item.setDevice_name(_tmpDevice_name);
        final String _tmpDt_id;
        if (_cursor.isNull(_cursorIndexOfDtId)) {
          _tmpDt_id = null;
        } else {
          _tmpDt_id = _cursor.getString(_cursorIndexOfDtId);
        }
        _item.setDt_id(_tmpDt_id);
        final String _tmpDevice_no;
        if (_cursor.isNull(_cursorIndexOfDeviceNo)) {
          _tmpDevice_no = null;
        } else {
          _tmpDevice_no = _cursor.getString(_cursorIndexOfDeviceNo);
        }
        _item.setDevice_no(_tmpDevice_no);
        final String _tmpGuide_desc;
        if (_cursor.isNull(_cursorIndexOfGuideDesc)) {
          _tmpGuide_desc = null;
        } else {
          _tmpGuide_desc = _cursor.getString(_cursorIndexOfGuideDesc);
        }
        _item.setGuide_desc(_tmpGuide_desc);
        final int _tmpIs_check;
        _tmpIs_check = _cursor.getInt(_cursorIndexOfIsCheck);
        _item.setIs_check(_tmpIs_check);
        final int _tmpIs_confirm;
        _tmpIs_confirm = _cursor.getInt(_cursorIndexOfIsConfirm);
        _item.setIs_confirm(_tmpIs_confirm);
        final String _tmpMaintenance_id;
        if (_cursor.isNull(_cursorIndexOfMaintenanceId)) {
          _tmpMaintenance_id = null;
        } else {
          _tmpMaintenance_id = _cursor.getString(_cursorIndexOfMaintenanceId);
        }
        _item.setMaintenance_id(_tmpMaintenance_id);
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
        final String _tmpQrcode_no;
        if (_cursor.isNull(_cursorIndexOfQrcodeNo)) {
          _tmpQrcode_no = null;
        } else {
          _tmpQrcode_no = _cursor.getString(_cursorIndexOfQrcodeNo);
        }
        _item.setQrcode_no(_tmpQrcode_no);
        final String _tmpReal_work_end_time;
        if (_cursor.isNull(_cursorIndexOfRealWorkEndTime)) {
          _tmpReal_work_end_time = null;
        } else {
          _tmpReal_work_end_time = _cursor.getString(_cursorIndexOfRealWorkEndTime);
        }
        _item.setReal_work_end_time(_tmpReal_work_end_time);
        final String _tmpReal_work_start_time;
        if (_cursor.isNull(_cursorIndexOfRealWorkStartTime)) {
          _tmpReal_work_start_time = null;
        } else {
          _tmpReal_work_start_time = _cursor.getString(_cursorIndexOfRealWorkStartTime);
        }
        _item.setReal_work_start_time(_tmpReal_work_start_time);
        final String _tmpWork_done_time;
        if (_cursor.isNull(_cursorIndexOfWorkDoneTime)) {
          _tmpWork_done_time = null;
        } else {
          _tmpWork_done_time = _cursor.getString(_cursorIndexOfWorkDoneTime);
        }
        _item.setWork_done_time(_tmpWork_done_time);
        final String _tmpReceive_by;
        if (_cursor.isNull(_cursorIndexOfReceiveBy)) {
          _tmpReceive_by = null;
        } else {
          _tmpReceive_by = _cursor.getString(_cursorIndexOfReceiveBy);
        }
        _item.setReceive_by(_tmpReceive_by);
        final String _tmpSpace_id;
        if (_cursor.isNull(_cursorIndexOfSpaceId)) {
          _tmpSpace_id = null;
        } else {
          _tmpSpace_id = _cursor.getString(_cursorIndexOfSpaceId);
        }
        _item.setSpace_id(_tmpSpace_id);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpTask_collect_no;
        if (_cursor.isNull(_cursorIndexOfTaskCollectNo)) {
          _tmpTask_collect_no = null;
        } else {
          _tmpTask_collect_no = _cursor.getString(_cursorIndexOfTaskCollectNo);
        }
        _item.setTask_collect_no(_tmpTask_collect_no);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStandardList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStandardList);
        }
        _item.setStandard_list(StandardConverters.convertToList(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTaskLabel)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTaskLabel);
        }
        _item.setTask_label(TaskLabelConverters.convertToList(_tmp_1));
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfQuestionFaultReasonList)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfQuestionFaultReasonList);
        }
        _item.setQuestion_fault_reason_list(FaultReasonOfflineConverters.convertToList(_tmp_2));
        final String _tmpLoginuser;
        if (_cursor.isNull(_cursorIndexOfLoginuser)) {
          _tmpLoginuser = null;
        } else {
          _tmpLoginuser = _cursor.getString(_cursorIndexOfLoginuser);
        }
        _item.setLoginuser(_tmpLoginuser);
        final List<String> _tmpMember_ids;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMemberIds)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfMemberIds);
        }
        _tmpMember_ids = StringConverters.convertToList(_tmp_3);
        _item.setMember_ids(_tmpMember_ids);
        final int _tmpUploadStatus;
        _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
        _item.setUploadStatus(_tmpUploadStatus);
        _result.add(_item);
      }
      // May mix rows of several users, since loginuser is not filtered.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking read of rows matching upload status, space, collect number, project and user, all
  // five as equalities.
  @Override
  public List<TaskDetail> getToUploadTask(int uploadStatus, String spaceId,
      String task_collect_no, String projectId, String loginUser) {
    // Placeholder order: uploadStatus, space_id, task_collect_no, project_id, loginuser. It
    // matches the parameter order of the method exactly.
    final String _sql = "SELECT * FROM task_detail WHERE uploadStatus = ? AND space_id = ? AND task_collect_no = ? AND project_id = ? AND loginuser = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // The int status binds first; the four String arguments follow at positions 2 to 5, each
    // checked for null.
    _statement.bindLong(_argIndex, uploadStatus);
    _argIndex = 2;
    if (spaceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, spaceId);
    }
    _argIndex = 3;
    if (task_collect_no == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, task_collect_no);
    }
    _argIndex = 4;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    _argIndex = 5;
    if (loginUser == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginUser);
    }
    // Runs before the query so a misplaced call fails before the cursor opens.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
      final int _cursorIndexOfDtId = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_id");
      final int _cursorIndexOfDeviceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "device_no");
      final int _cursorIndexOfGuideDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "guide_desc");
      final int _cursorIndexOfIsCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "is_check");
      final int _cursorIndexOfIsConfirm = CursorUtil.getColumnIndexOrThrow(_cursor, "is_confirm");
      final int _cursorIndexOfMaintenanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "maintenance_id");
      final int _cursorIndexOfPlanEndDt = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_end_dt");
      final int _cursorIndexOfPlanStartDt = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_start_dt");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfQrcodeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode_no");
      final int _cursorIndexOfRealWorkEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_work_end_time");
      final int _cursorIndexOfRealWorkStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_work_start_time");
      final int _cursorIndexOfWorkDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "work_done_time");
      final int _cursorIndexOfReceiveBy = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_by");
      final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "space_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTaskCollectNo = CursorUtil.getColumnIndexOrThrow(_cursor, "task_collect_no");
      final int _cursorIndexOfStandardList = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_list");
      final int _cursorIndexOfTaskLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "task_label");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfQuestionFaultReasonList = CursorUtil.getColumnIndexOrThrow(_cursor, "question_fault_reason_list");
      final int _cursorIndexOfLoginuser = CursorUtil.getColumnIndexOrThrow(_cursor, "loginuser");
      final int _cursorIndexOfMemberIds = CursorUtil.getColumnIndexOrThrow(_cursor, "member_ids");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
      // Each row becomes a TaskDetail with every column mapped, list columns included.
      final List<TaskDetail> _result = new ArrayList<TaskDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaskDetail _item;
        _item = new TaskDetail();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDevice_id;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDevice_id = null;
        } else {
          _tmpDevice_id = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _item.setDevice_id(_tmpDevice_id);
        final String _tmpDevice_name;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDevice_name = null;
        } else {
          _tmpDevice_name = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _item.setDevice_name(_tmpDevice_name);
        final String _tmpDt_id;
        if (_cursor.isNull(_cursorIndexOfDtId)) {
          _tmpDt_id = null;
        } else {
          _tmpDt_id = _cursor.getString(_cursorIndexOfDtId);
        }
        _item.setDt_id(_tmpDt_id);
        final String _tmpDevice_no;
        if (_cursor.isNull(_cursorIndexOfDeviceNo)) {
          _tmpDevice_no = null;
        } else {
          _tmpDevice_no = _cursor.getString(_cursorIndexOfDeviceNo);
        }
        _item.setDevice_no(_tmpDevice_no);
        final String _tmpGuide_desc;
        if (_cursor.isNull(_cursorIndexOfGuideDesc)) {
          _tmpGuide_desc = null;
        } else {
          _tmpGuide_desc = _cursor.getString(_cursorIndexOfGuideDesc);
        }
        _item.setGuide_desc(_tmpGuide_desc);
        final int _tmpIs_check;
        _tmpIs_check = _cursor.getInt(_cursorIndexOfIsCheck);
        _item.setIs_check(_tmpIs_check);
        final int _tmpIs_confirm;
        _tmpIs_confirm = _cursor.getInt(_cursorIndexOfIsConfirm);
        _item.setIs_confirm(_tmpIs_confirm);
        final String _tmpMaintenance_id;
        if (_cursor.isNull(_cursorIndexOfMaintenanceId)) {
          _tmpMaintenance_id = null;
        } else {
          _tmpMaintenance_id = _cursor.getString(_cursorIndexOfMaintenanceId);
        }
        _item.setMaintenance_id(_tmpMaintenance_id);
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
        final String _tmpQrcode_no;
        if (_cursor.isNull(_cursorIndexOfQrcodeNo)) {
          _tmpQrcode_no = null;
        } else {
          _tmpQrcode_no = _cursor.getString(_cursorIndexOfQrcodeNo);
        }
        _item.setQrcode_no(_tmpQrcode_no);
        final String _tmpReal_work_end_time;
        if (_cursor.isNull(_cursorIndexOfRealWorkEndTime)) {
          _tmpReal_work_end_time = null;
        } else {
          _tmpReal_work_end_time = _cursor.getString(_cursorIndexOfRealWorkEndTime);
        }
        _item.setReal_work_end_time(_tmpReal_work_end_time);
        final String _tmpReal_work_start_time;
        if (_cursor.isNull(_cursorIndexOfRealWorkStartTime)) {
          _tmpReal_work_start_time = null;
        } else {
          _tmpReal_work_start_time = _cursor.getString(_cursorIndexOfRealWorkStartTime);
        }
        _item.setReal_work_start_time(_tmpReal_work_start_time);
        final String _tmpWork_done_time;
        if (_cursor.isNull(_cursorIndexOfWorkDoneTime)) {
          _tmpWork_done_time = null;
        } else {
          _tmpWork_done_time = _cursor.getString(_cursorIndexOfWorkDoneTime);
        }
        _item.setWork_done_time(_tmpWork_done_time);
        final String _tmpReceive_by;
        if (_cursor.isNull(_cursorIndexOfReceiveBy)) {
          _tmpReceive_by = null;
        } else {
          _tmpReceive_by = _cursor.getString(_cursorIndexOfReceiveBy);
        }
        _item.setReceive_by(_tmpReceive_by);
        final String _tmpSpace_id;
        if (_cursor.isNull(_cursorIndexOfSpaceId)) {
          _tmpSpace_id = null;
        } else {
          _tmpSpace_id = _cursor.getString(_cursorIndexOfSpaceId);
        }
        _item.setSpace_id(_tmpSpace_id);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpTask_collect_no;
        if (_cursor.isNull(_cursorIndexOfTaskCollectNo)) {
          _tmpTask_collect_no = null;
        } else {
          _tmpTask_collect_no = _cursor.getString(_cursorIndexOfTaskCollectNo);
        }
        _item.setTask_collect_no(_tmpTask_collect_no);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStandardList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStandardList);
        }
        _item.setStandard_list(StandardConverters.convertToList(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTaskLabel)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTaskLabel);
        }
        _item.setTask_label(TaskLabelConverters.convertToList(_tmp_1));
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfQuestionFaultReasonList)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfQuestionFaultReasonList);
        }
        _item.setQuestion_fault_reason_list(FaultReasonOfflineConverters.convertToList(_tmp_2));
        final String _tmpLoginuser;
        if (_cursor.isNull(_cursorIndexOfLoginuser)) {
          _tmpLoginuser = null;
        } else {
          _tmpLoginuser = _cursor.getString(_cursorIndexOfLoginuser);
        }
        _item.setLoginuser(_tmpLoginuser);
        final List<String> _tmpMember_ids;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMemberIds)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfMemberIds);
        }
        _tmpMember_ids = StringConverters.convertToList(_tmp_3);
        _item.setMember_ids(_tmpMember_ids);
        final int _tmpUploadStatus;
        _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
        _item.setUploadStatus(_tmpUploadStatus);
        _result.add(_item);
      }
      // Returns an empty list, not null, when no row meets all five conditions.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking read of collect number, device id and space id for rows of one project, user and
  // uploadStatus.
  @Override
  public List<TaskDistinction> getUploadTasskProjectId(String projectId, String loginUser,
      int uploadStatus) {
    // Same three-column projection as getTasskCollectNoProjectId, with an added uploadStatus
    // equality.
    final String _sql = "SELECT task_collect_no,device_id,space_id FROM task_detail WHERE project_id = ? AND loginuser = ? AND uploadStatus = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    _argIndex = 2;
    if (loginUser == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginUser);
    }
    _argIndex = 3;
    // uploadStatus binds last, at placeholder 3, as it appears last in the WHERE clause.
    _statement.bindLong(_argIndex, uploadStatus);
    // The check runs only after all three arguments are bound.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTaskCollectNo = CursorUtil.getColumnIndexOrThrow(_cursor, "task_collect_no");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "space_id");
      // Only three fields per row are read, so nothing is converted.
      final List<TaskDistinction> _result = new ArrayList<TaskDistinction>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaskDistinction _item;
        _item = new TaskDistinction();
        final String _tmpTask_collect_no;
        if (_cursor.isNull(_cursorIndexOfTaskCollectNo)) {
          _tmpTask_collect_no = null;
        } else {
          _tmpTask_collect_no = _cursor.getString(_cursorIndexOfTaskCollectNo);
        }
        _item.setTask_collect_no(_tmpTask_collect_no);
        final String _tmpDevice_id;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDevice_id = null;
        } else {
          _tmpDevice_id = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _item.setDevice_id(_tmpDevice_id);
        final String _tmpSpace_id;
        if (_cursor.isNull(_cursorIndexOfSpaceId)) {
          _tmpSpace_id = null;
        } else {
          _tmpSpace_id = _cursor.getString(_cursorIndexOfSpaceId);
        }
        _item.setSpace_id(_tmpSpace_id);
        _result.add(_item);
      }
      // The triples come back in SQLite's order, which this query leaves undefined since it has no
      // ORDER BY.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns LiveData of rows with the given uploadStatus and status 4, across all projects and
  // users.
  @Override
  public LiveData<List<TaskDetail>> getUploadasksByStatus(int uploadStatus) {
    // The status = 4 condition is fixed in the text. Rows reach it through
    // updateTaskUploadStatusById, which writes that same constant.
    final String _sql = "SELECT * FROM task_detail WHERE uploadStatus = ? AND status = 4";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Only one argument to bind; status is part of the SQL itself.
    _statement.bindLong(_argIndex, uploadStatus);
    // Re-runs after any write to task_detail, such as each call to updateTaskUploadStatusById.
    return __db.getInvalidationTracker().createLiveData(new String[]{"task_detail"}, false, new Callable<List<TaskDetail>>() {
      @Override
      protected void finalize() {
        // Kept until finalization so the same bound query serves every re-run.
        _statement.release();
      }

      @Override
      public List<TaskDetail> call() throws Exception {
        // Each run re-reads with the uploadStatus bound when this method was called.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
          final int _cursorIndexOfDtId = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_id");
          final int _cursorIndexOfDeviceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "device_no");
          final int _cursorIndexOfGuideDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "guide_desc");
          final int _cursorIndexOfIsCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "is_check");
          final int _cursorIndexOfIsConfirm = CursorUtil.getColumnIndexOrThrow(_cursor, "is_confirm");
          final int _cursorIndexOfMaintenanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "maintenance_id");
          final int _cursorIndexOfPlanEndDt = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_end_dt");
          final int _cursorIndexOfPlanStartDt = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_start_dt");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOfQrcodeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode_no");
          final int _cursorIndexOfRealWorkEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_work_end_time");
          final int _cursorIndexOfRealWorkStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_work_start_time");
          final int _cursorIndexOfWorkDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "work_done_time");
          final int _cursorIndexOfReceiveBy = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_by");
          final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "space_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTaskCollectNo = CursorUtil.getColumnIndexOrThrow(_cursor, "task_collect_no");
          final int _cursorIndexOfStandardList = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_list");
          final int _cursorIndexOfTaskLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "task_label");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfQuestionFaultReasonList = CursorUtil.getColumnIndexOrThrow(_cursor, "question_fault_reason_list");
          final int _cursorIndexOfLoginuser = CursorUtil.getColumnIndexOrThrow(_cursor, "loginuser");
          final int _cursorIndexOfMemberIds = CursorUtil.getColumnIndexOrThrow(_cursor, "member_ids");
          final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
          // Sized from the row count, like the other full-row reads.
          final List<TaskDetail> _result = new ArrayList<TaskDetail>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TaskDetail _item;
            _item = new TaskDetail();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpDevice_id;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDevice_id = null;
            } else {
              _tmpDevice_id = _cursor.getString(_cursorIndexOfDeviceId);
            }
            _item.setDevice_id(_tmpDevice_id);
            final String _tmpDevice_name;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDevice_name = null;
            } else {
              _tmpDevice_name = _cursor.getString(_cursorIndexOfDeviceName);
            }
            _item.setDevice_name(_tmpDevice_name);
            final String _tmpDt_id;
            if (_cursor.isNull(_cursorIndexOfDtId)) {
              _tmpDt_id = null;
            } else {
              _tmpDt_id = _cursor.getString(_cursorIndexOfDtId);
            }
            _item.setDt_id(_tmpDt_id);
            final String _tmpDevice_no;
            if (_cursor.isNull(_cursorIndexOfDeviceNo)) {
              _tmpDevice_no = null;
            } else {
              _tmpDevice_no = _cursor.getString(_cursorIndexOfDeviceNo);
            }
            _item.setDevice_no(_tmpDevice_no);
            final String _tmpGuide_desc;
            if (_cursor.isNull(_cursorIndexOfGuideDesc)) {
              _tmpGuide_desc = null;
            } else {
              _tmpGuide_desc = _cursor.getString(_cursorIndexOfGuideDesc);
            }
            _item.setGuide_desc(_tmpGuide_desc);
            final int _tmpIs_check;
            _tmpIs_check = _cursor.getInt(_cursorIndexOfIsCheck);
            _item.setIs_check(_tmpIs_check);
            final int _tmpIs_confirm;
            _tmpIs_confirm = _cursor.getInt(_cursorIndexOfIsConfirm);
            _item.setIs_confirm(_tmpIs_confirm);
            final String _tmpMaintenance_id;
            if (_cursor.isNull(_cursorIndexOfMaintenanceId)) {
              _tmpMaintenance_id = null;
            } else {
              _tmpMaintenance_id = _cursor.getString(_cursorIndexOfMaintenanceId);
            }
            _item.setMaintenance_id(_tmpMaintenance_id);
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
            final String _tmpQrcode_no;
            if (_cursor.isNull(_cursorIndexOfQrcodeNo)) {
              _tmpQrcode_no = null;
            } else {
              _tmpQrcode_no = _cursor.getString(_cursorIndexOfQrcodeNo);
            }
            _item.setQrcode_no(_tmpQrcode_no);
            final String _tmpReal_work_end_time;
            if (_cursor.isNull(_cursorIndexOfRealWorkEndTime)) {
              _tmpReal_work_end_time = null;
            } else {
              _tmpReal_work_end_time = _cursor.getString(_cursorIndexOfRealWorkEndTime);
            }
            _item.setReal_work_end_time(_tmpReal_work_end_time);
            final String _tmpReal_work_start_time;
            if (_cursor.isNull(_cursorIndexOfRealWorkStartTime)) {
              _tmpReal_work_start_time = null;
            } else {
              _tmpReal_work_start_time = _cursor.getString(_cursorIndexOfRealWorkStartTime);
            }
            _item.setReal_work_start_time(_tmpReal_work_start_time);
            final String _tmpWork_done_time;
            if (_cursor.isNull(_cursorIndexOfWorkDoneTime)) {
              _tmpWork_done_time = null;
            } else {
              _tmpWork_done_time = _cursor.getString(_cursorIndexOfWorkDoneTime);
            }
            _item.setWork_done_time(_tmpWork_done_time);
            final String _tmpReceive_by;
            if (_cursor.isNull(_cursorIndexOfReceiveBy)) {
              _tmpReceive_by = null;
            } else {
              _tmpReceive_by = _cursor.getString(_cursorIndexOfReceiveBy);
            }
            _item.setReceive_by(_tmpReceive_by);
            final String _tmpSpace_id;
            if (_cursor.isNull(_cursorIndexOfSpaceId)) {
              _tmpSpace_id = null;
            } else {
              _tmpSpace_id = _cursor.getString(_cursorIndexOfSpaceId);
            }
            _item.setSpace_id(_tmpSpace_id);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpTask_collect_no;
            if (_cursor.isNull(_cursorIndexOfTaskCollectNo)) {
              _tmpTask_collect_no = null;
            } else {
              _tmpTask_collect_no = _cursor.getString(_cursorIndexOfTaskCollectNo);
            }
            _item.setTask_collect_no(_tmpTask_collect_no);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfStandardList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStandardList);
            }
            _item.setStandard_list(StandardConverters.convertToList(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTaskLabel)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTaskLabel);
            }
            _item.setTask_label(TaskLabelConverters.convertToList(_tmp_1));
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfQuestionFaultReasonList)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfQuestionFaultReasonList);
            }
            _item.setQuestion_fault_reason_list(FaultReasonOfflineConverters.convertToList(_tmp_2));
            final String _tmpLoginuser;
            if (_cursor.isNull(_cursorIndexOfLoginuser)) {
              _tmpLoginuser = null;
            } else {
              _tmpLoginuser = _cursor.getString(_cursorIndexOfLoginuser);
            }
            _item.setLoginuser(_tmpLoginuser);
            final List<String> _tmpMember_ids;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfMemberIds)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMemberIds);
            }
            _tmpMember_ids = StringConverters.convertToList(_tmp_3);
            _item.setMember_ids(_tmpMember_ids);
            final int _tmpUploadStatus;
            _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
            _item.setUploadStatus(_tmpUploadStatus);
            _result.add(_item);
          }
          // Every element has status 4 and the requested uploadStatus.
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Inserts or replaces every entity in the list within one transaction, so either all rows are
  // written or none are.
  @Override
  public void insertAll(List<TaskDetail> tasks) {
    // Checked before the transaction opens, so a rejected call starts no transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert binds and runs the INSERT OR REPLACE once per list element. An entity with id 0 is
      // stored under a new id, and one with an existing id replaces that row.
      __insertionAdapterOfTaskDetail.insert(tasks);
      // Reached only if every element was written without an exception.
      __db.setTransactionSuccessful();
    } finally {
      // If any element threw, the rows inserted before it are rolled back here.
      __db.endTransaction();
    }
  }

  // Rewrites each entity's row by id, all in one transaction.
  @Override
  public void update(List<TaskDetail> tasks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE OR ABORT once per entity. An entity whose id matches no row
      // updates nothing and does not stop the batch.
      __updateAdapterOfTaskDetail.handleMultiple(tasks);
      __db.setTransactionSuccessful();
    } finally {
      // A constraint failure on any entity rolls back all the updates of this call.
      __db.endTransaction();
    }
  }

  // Replaces member_ids on every row of one collect number. The list is serialized with
  // StringConverters, the same converter the full-row adapters use.
  @Override
  public void updateMember_ids(String taskCollectNo, List<String> member_ids) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement; released in the finally block below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMember_ids.acquire();
    int _argIndex = 1;
    // The list is serialized before binding. A null result from the converter binds NULL and
    // clears the column.
    final String _tmp = StringConverters.reconvertToString(member_ids);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    // The collect number binds at 2 because the SET value comes first in the SQL.
    _argIndex = 2;
    if (taskCollectNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, taskCollectNo);
    }
    __db.beginTransaction();
    try {
      // Updates every matching row at once; the changed-row count is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned for reuse on both success and failure.
      __preparedStmtOfUpdateMember_ids.release(_stmt);
    }
  }

  // Rewrites one row, selected by the entity's id, using the same adapter as update.
  @Override
  public void updateTaskDetail(TaskDetail task) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all 28 positions from this entity and executes once. No matching id means no
      // change and no error.
      __updateAdapterOfTaskDetail.handle(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets status on every row sharing the collect number, whatever its device or space.
  @Override
  public void updateTaskStatusById(String taskCollectNo, int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTaskStatusById.acquire();
    int _argIndex = 1;
    // status binds at 1 because the SET clause precedes the WHERE clause.
    _stmt.bindLong(_argIndex, status);
    // The collect number goes to placeholder 2; a null matches no rows and the call changes
    // nothing.
    _argIndex = 2;
    if (taskCollectNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, taskCollectNo);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTaskStatusById.release(_stmt);
    }
  }

  // Sets uploadStatus and forces status to 4 on the rows matching one collect number and device
  // id.
  @Override
  public void updateTaskUploadStatusById(String taskCollectNo, String device_id, int uploadStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTaskUploadStatusById.acquire();
    int _argIndex = 1;
    // uploadStatus fills the only SET placeholder; status = 4 needs no binding.
    _stmt.bindLong(_argIndex, uploadStatus);
    _argIndex = 2;
    if (taskCollectNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, taskCollectNo);
    }
    // The device id at 3 narrows the update within the collect number; a null device id matches
    // nothing.
    _argIndex = 3;
    if (device_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, device_id);
    }
    __db.beginTransaction();
    try {
      // For example, collect number C and device D with uploadStatus 1 turn every C/D row into
      // status 4 and uploadStatus 1, making them visible to getUploadasksByStatus(1).
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTaskUploadStatusById.release(_stmt);
    }
  }

  // Deletes rows matching project, collect number and space for every user. Compare the
  // four-argument overload, which also requires the login user.
  @Override
  public void delete(String project_id, String task_collect_no, String space_id) {
    __db.assertNotSuspendingTransaction();
    // Uses the statement without the loginUser condition.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (project_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, project_id);
    }
    _argIndex = 2;
    if (task_collect_no == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, task_collect_no);
    }
    _argIndex = 3;
    if (space_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, space_id);
    }
    // The three bound values are applied in one delete inside the transaction.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Blocking read of a single row by collect number. If several rows share it, only the first one
  // returned is mapped, and null is returned when none match.
  @Override
  public TaskDetail getClassifyTaskDetail(String task_collect_no) {
    // There is no LIMIT, so all matching rows are read by the cursor even though only the first is
    // used.
    final String _sql = "SELECT * FROM task_detail WHERE task_collect_no = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (task_collect_no == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, task_collect_no);
    }
    // Checked only after binding; the try block below then guarantees cleanup.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
      final int _cursorIndexOfDtId = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_id");
      final int _cursorIndexOfDeviceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "device_no");
      final int _cursorIndexOfGuideDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "guide_desc");
      final int _cursorIndexOfIsCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "is_check");
      final int _cursorIndexOfIsConfirm = CursorUtil.getColumnIndexOrThrow(_cursor, "is_confirm");
      final int _cursorIndexOfMaintenanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "maintenance_id");
      final int _cursorIndexOfPlanEndDt = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_end_dt");
      final int _cursorIndexOfPlanStartDt = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_start_dt");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfQrcodeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode_no");
      final int _cursorIndexOfRealWorkEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_work_end_time");
      final int _cursorIndexOfRealWorkStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_work_start_time");
      final int _cursorIndexOfWorkDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "work_done_time");
      final int _cursorIndexOfReceiveBy = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_by");
      final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "space_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTaskCollectNo = CursorUtil.getColumnIndexOrThrow(_cursor, "task_collect_no");
      final int _cursorIndexOfStandardList = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_list");
      final int _cursorIndexOfTaskLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "task_label");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfQuestionFaultReasonList = CursorUtil.getColumnIndexOrThrow(_cursor, "question_fault_reason_list");
      final int _cursorIndexOfLoginuser = CursorUtil.getColumnIndexOrThrow(_cursor, "loginuser");
      final int _cursorIndexOfMemberIds = CursorUtil.getColumnIndexOrThrow(_cursor, "member_ids");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
      // Declared final and assigned on exactly one of the two branches below.
      final TaskDetail _result;
      // moveToFirst returns false for an empty cursor, which leads to the null branch.
      if(_cursor.moveToFirst()) {
        // Only the first row's columns are mapped; later matching rows are ignored.
        _result = new TaskDetail();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpDevice_id;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDevice_id = null;
        } else {
          _tmpDevice_id = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _result.setDevice_id(_tmpDevice_id);
        final String _tmpDevice_name;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDevice_name = null;
        } else {
          _tmpDevice_name = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _result.setDevice_name(_tmpDevice_name);
        final String _tmpDt_id;
        if (_cursor.isNull(_cursorIndexOfDtId)) {
          _tmpDt_id = null;
        } else {
          _tmpDt_id = _cursor.getString(_cursorIndexOfDtId);
        }
        _result.setDt_id(_tmpDt_id);
        final String _tmpDevice_no;
        if (_cursor.isNull(_cursorIndexOfDeviceNo)) {
          _tmpDevice_no = null;
        } else {
          _tmpDevice_no = _cursor.getString(_cursorIndexOfDeviceNo);
        }
        _result.setDevice_no(_tmpDevice_no);
        final String _tmpGuide_desc;
        if (_cursor.isNull(_cursorIndexOfGuideDesc)) {
          _tmpGuide_desc = null;
        } else {
          _tmpGuide_desc = _cursor.getString(_cursorIndexOfGuideDesc);
        }
        _result.setGuide_desc(_tmpGuide_desc);
        final int _tmpIs_check;
        _tmpIs_check = _cursor.getInt(_cursorIndexOfIsCheck);
        _result.setIs_check(_tmpIs_check);
        final int _tmpIs_confirm;
        _tmpIs_confirm = _cursor.getInt(_cursorIndexOfIsConfirm);
        _result.setIs_confirm(_tmpIs_confirm);
        final String _tmpMaintenance_id;
        if (_cursor.isNull(_cursorIndexOfMaintenanceId)) {
          _tmpMaintenance_id = null;
        } else {
          _tmpMaintenance_id = _cursor.getString(_cursorIndexOfMaintenanceId);
        }
        _result.setMaintenance_id(_tmpMaintenance_id);
        final String _tmpPlan_end_dt;
        if (_cursor.isNull(_cursorIndexOfPlanEndDt)) {
          _tmpPlan_end_dt = null;
        } else {
          _tmpPlan_end_dt = _cursor.getString(_cursorIndexOfPlanEndDt);
        }
        _result.setPlan_end_dt(_tmpPlan_end_dt);
        final String _tmpPlan_start_dt;
        if (_cursor.isNull(_cursorIndexOfPlanStartDt)) {
          _tmpPlan_start_dt = null;
        } else {
          _tmpPlan_start_dt = _cursor.getString(_cursorIndexOfPlanStartDt);
        }
        _result.setPlan_start_dt(_tmpPlan_start_dt);
        final String _tmpProject_id;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProject_id = null;
        } else {
          _tmpProject_id = _cursor.getString(_cursorIndexOfProjectId);
        }
        _result.setProject_id(_tmpProject_id);
        final String _tmpQrcode_no;
        if (_cursor.isNull(_cursorIndexOfQrcodeNo)) {
          _tmpQrcode_no = null;
        } else {
          _tmpQrcode_no = _cursor.getString(_cursorIndexOfQrcodeNo);
        }
        _result.setQrcode_no(_tmpQrcode_no);
        final String _tmpReal_work_end_time;
        if (_cursor.isNull(_cursorIndexOfRealWorkEndTime)) {
          _tmpReal_work_end_time = null;
        } else {
          _tmpReal_work_end_time = _cursor.getString(_cursorIndexOfRealWorkEndTime);
        }
        _result.setReal_work_end_time(_tmpReal_work_end_time);
        final String _tmpReal_work_start_time;
        if (_cursor.isNull(_cursorIndexOfRealWorkStartTime)) {
          _tmpReal_work_start_time = null;
        } else {
          _tmpReal_work_start_time = _cursor.getString(_cursorIndexOfRealWorkStartTime);
        }
        _result.setReal_work_start_time(_tmpReal_work_start_time);
        final String _tmpWork_done_time;
        if (_cursor.isNull(_cursorIndexOfWorkDoneTime)) {
          _tmpWork_done_time = null;
        } else {
          _tmpWork_done_time = _cursor.getString(_cursorIndexOfWorkDoneTime);
        }
        _result.setWork_done_time(_tmpWork_done_time);
        final String _tmpReceive_by;
        if (_cursor.isNull(_cursorIndexOfReceiveBy)) {
          _tmpReceive_by = null;
        } else {
          _tmpReceive_by = _cursor.getString(_cursorIndexOfReceiveBy);
        }
        _result.setReceive_by(_tmpReceive_by);
        final String _tmpSpace_id;
        if (_cursor.isNull(_cursorIndexOfSpaceId)) {
          _tmpSpace_id = null;
        } else {
          _tmpSpace_id = _cursor.getString(_cursorIndexOfSpaceId);
        }
        _result.setSpace_id(_tmpSpace_id);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpTask_collect_no;
        if (_cursor.isNull(_cursorIndexOfTaskCollectNo)) {
          _tmpTask_collect_no = null;
        } else {
          _tmpTask_collect_no = _cursor.getString(_cursorIndexOfTaskCollectNo);
        }
        _result.setTask_collect_no(_tmpTask_collect_no);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStandardList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStandardList);
        }
        _result.setStandard_list(StandardConverters.convertToList(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTaskLabel)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTaskLabel);
        }
        _result.setTask_label(TaskLabelConverters.convertToList(_tmp_1));
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfQuestionFaultReasonList)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfQuestionFaultReasonList);
        }
        _result.setQuestion_fault_reason_list(FaultReasonOfflineConverters.convertToList(_tmp_2));
        final String _tmpLoginuser;
        if (_cursor.isNull(_cursorIndexOfLoginuser)) {
          _tmpLoginuser = null;
        } else {
          _tmpLoginuser = _cursor.getString(_cursorIndexOfLoginuser);
        }
        _result.setLoginuser(_tmpLoginuser);
        final List<String> _tmpMember_ids;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMemberIds)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfMemberIds);
        }
        _tmpMember_ids = StringConverters.convertToList(_tmp_3);
        _result.setMember_ids(_tmpMember_ids);
        final int _tmpUploadStatus;
        _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
        _result.setUploadStatus(_tmpUploadStatus);
      } else {
        // No matching row: callers must handle a null TaskDetail here, unlike the list methods,
        // which return empty lists.
        _result = null;
      }
      // Either the mapped first row or null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes one user's rows within a single project, unlike the one-argument overload, which spans
  // all projects.
  @Override
  public void deleteByUser(String loginUser, String projectId) {
    __db.assertNotSuspendingTransaction();
    // Uses the two-condition shared statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUser_1.acquire();
    int _argIndex = 1;
    if (loginUser == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, loginUser);
    }
    // The project binds second, matching `project_id = ?` after the loginuser condition.
    _argIndex = 2;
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
      __preparedStmtOfDeleteByUser_1.release(_stmt);
    }
  }

  // Deletes the rows of one project, collect number and space that also belong to the given login
  // user.
  @Override
  public void delete(String project_id, String task_collect_no, String space_id, String loginuser) {
    __db.assertNotSuspendingTransaction();
    // Uses the four-placeholder statement; bind positions follow its WHERE order.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
    int _argIndex = 1;
    if (project_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, project_id);
    }
    _argIndex = 2;
    if (task_collect_no == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, task_collect_no);
    }
    _argIndex = 3;
    if (space_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, space_id);
    }
    // loginuser binds at 4, so the delete only removes that user's rows.
    _argIndex = 4;
    if (loginuser == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, loginuser);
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

  // Deletes the project's rows for all users.
  @Override
  public void delete(String project_id) {
    __db.assertNotSuspendingTransaction();
    // Uses the one-placeholder project statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_2.acquire();
    int _argIndex = 1;
    if (project_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, project_id);
    }
    // The delete runs and commits in one transaction; failure rolls it back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete_2.release(_stmt);
    }
  }

  // Lists converter classes that must be supplied to this DAO from outside.
  public static List<Class<?>> getRequiredConverters() {
    // Empty because every converter here is called through static methods, so no converter
    // instance has to be provided.
    return Collections.emptyList();
  }
}
