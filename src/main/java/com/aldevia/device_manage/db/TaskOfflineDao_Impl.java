/*
 * Keeps offline task rows in the SQLite table task_offline for the TaskOfflineDao interface,
 * turning each row into a TaskOfflineData or a TaskShow and back. The constructor builds one
 * insertion adapter and eleven reusable statements, all on a single RoomDatabase. Most write
 * methods acquire their statement, bind arguments in the order of the SQL placeholders, run it
 * inside a transaction of their own and release it. Three list-valued fields go through converter
 * classes: they are stored as strings and rebuilt as lists when read. Read methods either run one
 * query and close the cursor at once, or return LiveData whose callable re-runs the same bound
 * query each time the task_offline table is invalidated.
 */
package com.aldevia.device_manage.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.aldevia.device_manage.db.converter.StringArraylistConverters;
import com.aldevia.device_manage.db.converter.StringConverters;
import com.aldevia.device_manage.db.converter.TaskLabelConverters;
import com.aldevia.device_manage.ui.task.model.TaskOfflineData;
import com.aldevia.device_manage.ui.task.model.TaskShow;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every field is final and assigned only in the constructor. All calls on one instance therefore
 * share the same adapter and statement holders for as long as the instance lives, and those
 * holders hand out compiled statements one caller at a time.
 */
public final class TaskOfflineDao_Impl implements TaskOfflineDao {
  /**
   * The database that every statement, query, transaction and invalidation tracker in this class
   * uses. Holders built in the constructor compile their SQL against it, and each LiveData read
   * registers with its invalidation tracker.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole TaskOfflineData objects with the INSERT OR REPLACE text and the bind method
   * defined in the constructor. Only insertAll uses it.
   */
  private final EntityInsertionAdapter<TaskOfflineData> __insertionAdapterOfTaskOfflineData;

  /**
   * Holder for updateFirstLoadState. Its UPDATE has no user or project condition, so it reaches
   * every row in the table whose uploadStatus is 9.
   */
  private final SharedSQLiteStatement __updateFirstLoadStateStatement;

  /**
   * Holder for the three-argument updateUploadStatusBuCollectNo. It sets uploadStatus and status
   * on every row that shares one task_collect_no.
   */
  private final SharedSQLiteStatement __updateUploadStatusByCollectNoStatement;

  /**
   * Holder for the five-argument updateUploadStatusBuCollectNo. Besides the two status columns, it
   * also overwrites member_ids and work_done_time on the matching task_collect_no.
   */
  private final SharedSQLiteStatement __updateUploadStatusByCollectNoWithMembersStatement;

  /**
   * Holder for updateStatusToDo. It turns status 1 into status 2 across the whole table, with no
   * key bound.
   */
  private final SharedSQLiteStatement __updateStatusToDoStatement;

  /**
   * Holder for deleteByCollectNo. It removes rows by task_collect_no alone.
   */
  private final SharedSQLiteStatement __deleteByCollectNoStatement;

  /**
   * Holder for the no-argument deleteAll. Its DELETE has no WHERE clause, so it empties the table.
   */
  private final SharedSQLiteStatement __deleteAllStatement;

  /**
   * Holder for the four-argument deleteAll. A row is removed only when collect number, space,
   * project and user all match.
   */
  private final SharedSQLiteStatement __deleteAllByKeysStatement;

  /**
   * Holder for deleteAll(loginUser, projectId). It removes one user's rows inside one project.
   */
  private final SharedSQLiteStatement __deleteAllByUserProjectStatement;

  /**
   * Holder for delete(projectId). It removes a project's rows for every user.
   */
  private final SharedSQLiteStatement __deleteByProjectStatement;

  /**
   * Holder for deleteByProjectIdUser. Its last condition uses !=, so it keeps the rows whose
   * uploadStatus equals the argument.
   */
  private final SharedSQLiteStatement __deleteByProjectIdUserStatement;

  /**
   * Holder for delete(projectId, taskCollectNo, spaceId). It has no loginUser condition.
   */
  private final SharedSQLiteStatement __deleteByProjectCollectSpaceStatement;

  /**
   * Builds only the adapter and the statement holders; nothing runs against the database here.
   * Each holder supplies its SQL through createQuery and compiles it when first acquired.
   */
  public TaskOfflineDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter pairs the INSERT text with a bind method. The placeholders and the
    // bind positions must stay in the same order, or values land in the wrong columns.
    this.__insertionAdapterOfTaskOfflineData = new EntityInsertionAdapter<TaskOfflineData>(__db) {
      @Override
      public String createQuery() {
        // 26 columns and 26 placeholders. Position n in bind below fills the nth column named
        // here, for example position 17 is qrcode_no_list and 26 is loginUser. OR REPLACE makes
        // SQLite delete any existing row that conflicts on a uniqueness constraint of the table
        // and then insert the new one, so inserting a row that is already present overwrites it
        // instead of failing.
        return "INSERT OR REPLACE INTO `task_offline` (`space_id`,`check_result`,`is_available`,`period_name`,`plan_end_dt`,`plan_start_dt`,`project_id`,`real_work_end_time`,`real_work_start_time`,`work_done_time`,`receive_by`,`receive_by_name`,`space_name`,`status`,`status_desc`,`task_collect_name`,`qrcode_no_list`,`task_collect_no`,`time_limit`,`task_label`,`member_ids`,`type`,`candelete`,`form_type`,`uploadStatus`,`loginUser`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called by the adapter once for each element being inserted. A nullable String needs
      // bindNull when it is null, so each one is checked. The int getters return primitives and go
      // straight to bindLong with no check.
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final TaskOfflineData value) {
        // space_id fills position 1, and a null id is written as SQL NULL. Queries here do not
        // filter on space_id; only the delete statements use it as a key.
        if (value.getSpace_id() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getSpace_id());
        }
        // check_result and is_available are primitive ints, so an inserted row never holds NULL in
        // these two columns.
        statement.bindLong(2, value.getCheck_result());
        statement.bindLong(3, value.getIs_available());
        // period_name is stored as text exactly as the getter gives it; nothing in this class
        // reads it back except the row mappers.
        if (value.getPeriod_name() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getPeriod_name());
        }
        // The plan dates are kept as text just as the getter returns them. Nothing here parses or
        // formats them, so any ordering or comparison depends on the string form chosen by
        // callers.
        if (value.getPlan_end_dt() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getPlan_end_dt());
        }
        if (value.getPlan_start_dt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getPlan_start_dt());
        }
        // project_id fills position 7. Most reads and deletes filter on it with equality, so a row
        // stored with a null project_id is never returned by those queries.
        if (value.getProject_id() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getProject_id());
        }
        // The three work time columns are also plain text. Later, the five-argument update
        // overwrites work_done_time on its own, leaving the other two as inserted.
        if (value.getReal_work_end_time() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getReal_work_end_time());
        }
        if (value.getReal_work_start_time() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getReal_work_start_time());
        }
        if (value.getWork_done_time() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getWork_done_time());
        }
        // receive_by and receive_by_name fill positions 11 and 12. They are stored independently,
        // and neither one is used in any WHERE clause here.
        if (value.getReceive_by() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getReceive_by());
        }
        if (value.getReceive_by_name() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getReceive_by_name());
        }
        if (value.getSpace_name() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getSpace_name());
        }
        // status fills position 14 as a plain int. updateStatusToDo and both
        // updateUploadStatusBuCollectNo overloads change it later, and
        // getDoneTaskCollectNoByProjectId filters on it.
        statement.bindLong(14, value.getStatus());
        if (value.getStatus_desc() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getStatus_desc());
        }
        if (value.getTask_collect_name() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getTask_collect_name());
        }
        // The QR code list becomes one string through StringArraylistConverters. If the converter
        // returns null, the column is NULL, and every read rebuilds the list with convertToList
        // from the same class.
        final String _tmp = StringArraylistConverters.reconvertToString(value.getQrcode_no_list());
        if (_tmp == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp);
        }
        if (value.getTask_collect_no() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getTask_collect_no());
        }
        if (value.getTime_limit() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getTime_limit());
        }
        // task_label is converted with TaskLabelConverters. The row mappers convert it back with
        // the same class, so the stored format must stay compatible in both directions.
        final String _tmp_1 = TaskLabelConverters.reconvertToString(value.getTask_label());
        if (_tmp_1 == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmp_1);
        }
        // member_ids goes through StringConverters, the converter the five-argument update also
        // uses. Both write paths therefore produce the same stored format.
        final String _tmp_2 = StringConverters.reconvertToString(value.getMember_ids());
        if (_tmp_2 == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, _tmp_2);
        }
        // type, candelete, form_type and uploadStatus fill positions 22 to 25 as primitive ints,
        // so none of them can be NULL after an insert.
        statement.bindLong(22, value.getType());
        statement.bindLong(23, value.getCandelete());
        statement.bindLong(24, value.getForm_type());
        // uploadStatus at position 25 is the column that most reads here filter on, with = or !=.
        // A value chosen at insert time therefore decides which of those lists the row appears in.
        statement.bindLong(25, value.getUploadStatus());
        // loginUser is the last column. A null here is stored as NULL, which no loginUser = ?
        // condition matches, so such a row is invisible to every per-user query in this class.
        if (value.getLoginUser() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, value.getLoginUser());
        }
      }
    };
    this.__updateFirstLoadStateStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on the value alone. Rows of any user or project whose uploadStatus is 9 become
        // 0, and rows with other values are untouched.
        final String _query = "UPDATE task_offline SET uploadStatus = 0 where uploadStatus = 9";
        return _query;
      }
    };
    this.__updateUploadStatusByCollectNoStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholders are uploadStatus, status and task_collect_no, in that order. The method
        // binds positions 1 to 3 to match, even though its parameters arrive as uploadStatus,
        // collectNo, status.
        final String _query = "UPDATE task_offline SET uploadStatus=? ,status=? WHERE task_collect_no= ?";
        return _query;
      }
    };
    this.__updateUploadStatusByCollectNoWithMembersStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Five placeholders: uploadStatus, status, member_ids and work_done_time in the SET list,
        // then task_collect_no in the WHERE clause.
        final String _query = "UPDATE task_offline SET uploadStatus=? ,status=?,member_ids=?,work_done_time=? WHERE task_collect_no= ?";
        return _query;
      }
    };
    this.__updateStatusToDoStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No placeholders at all. Every row with status 1 is changed, whoever owns it.
        final String _query = "UPDATE task_offline SET status = 2 WHERE status= 1";
        return _query;
      }
    };
    this.__deleteByCollectNoStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row with this task_collect_no, across all users, projects and spaces.
        final String _query = "DELETE  FROM task_offline WHERE task_collect_no =?";
        return _query;
      }
    };
    this.__deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so running it removes every row in task_offline.
        final String _query = "DELETE  FROM task_offline";
        return _query;
      }
    };
    this.__deleteAllByKeysStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholders run task_collect_no, space_id, project_id, loginUser. This is not the
        // parameter order of the method that binds them, so that method maps each argument by
        // name.
        final String _query = "DELETE  FROM task_offline WHERE task_collect_no =? AND space_id=? AND project_id = ? AND loginUser = ?";
        return _query;
      }
    };
    this.__deleteAllByUserProjectStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholders are loginUser first and project_id second, which matches the parameter
        // order of deleteAll(loginUser, projectId).
        final String _query = "DELETE  FROM task_offline WHERE loginUser = ? AND project_id = ?";
        return _query;
      }
    };
    this.__deleteByProjectStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A single project_id condition, so the rows of every user in that project go.
        final String _query = "DELETE FROM task_offline WHERE project_id = ?";
        return _query;
      }
    };
    this.__deleteByProjectIdUserStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Three placeholders. The third is compared with !=, so rows whose uploadStatus equals the
        // bound value survive.
        final String _query = "DELETE FROM task_offline WHERE project_id = ? AND loginUser = ? AND uploadStatus!= ?";
        return _query;
      }
    };
    this.__deleteByProjectCollectSpaceStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on project, collect number and space. It does not look at loginUser, so it can
        // remove rows of several users at once.
        final String _query = "DELETE FROM task_offline WHERE project_id = ? AND task_collect_no = ? AND space_id = ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list: all three converters are called through static methods, so no converter
   * instance has to be supplied to this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts the whole list inside one transaction. The adapter binds and executes each element in
   * turn. If one throws, endTransaction runs without setTransactionSuccessful and every insert
   * from this call rolls back. An empty list commits a transaction that wrote nothing. A null list
   * is passed straight to the adapter.
   */
  @Override
  public void insertAll(final List<TaskOfflineData> tasks) {
    // Room's guard against blocking access from within a suspending transaction. It runs before
    // any transaction or statement is opened, so a rejected call leaves nothing to clean up.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element either inserts a new row or replaces a conflicting one, through the OR
      // REPLACE clause, so duplicates within the list resolve to the last element written.
      __insertionAdapterOfTaskOfflineData.insert(tasks);
      // Reached only after every element has been written. An exception from any insert skips this
      // line and turns the commit below into a rollback.
      __db.setTransactionSuccessful();
    } finally {
      // In the finally block, so the transaction never stays open: it commits if marked successful
      // and rolls back otherwise.
      __db.endTransaction();
    }
  }

  /**
   * Binds nothing because the UPDATE has no placeholders. The statement is acquired before the
   * transaction opens and released after it ends, so the holder can hand the compiled statement to
   * the next caller.
   */
  @Override
  public void updateFirstLoadState() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateFirstLoadStateStatement.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows changed, but the value is not kept. Callers
      // cannot learn here whether any row had uploadStatus 9.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally after endTransaction, so the statement goes back to its holder even
      // when the update throws.
      __updateFirstLoadStateStatement.release(_stmt);
    }
  }

  /**
   * Changes every row with the given collect number, in all projects and for all users, because
   * task_collect_no is the only filter. Example: uploadStatus 1, collectNo "A", status 2 binds 1
   * at position 1, 2 at position 2 and "A" at position 3.
   */
  @Override
  public void updateUploadStatusBuCollectNo(final int uploadStatus, final String collectNo,
      final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateUploadStatusByCollectNoStatement.acquire();
    // Argument positions are set one by one so that each bind visibly matches a placeholder in the
    // UPDATE text, whose order differs from the parameter order.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, uploadStatus);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 3;
    // A null collectNo binds NULL. task_collect_no = NULL is never true in SQL, so the call then
    // changes no row and reports nothing.
    if (collectNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, collectNo);
    }
    __db.beginTransaction();
    try {
      // Runs inside the transaction opened just above. Any matching rows change together, and
      // observed LiveData from this class is notified only when the change is committed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updateUploadStatusByCollectNoStatement.release(_stmt);
    }
  }

  /**
   * Targets the same rows as the three-argument overload, by task_collect_no alone. It also
   * replaces member_ids with the converted memberIds and work_done_time with workDoneTime.
   * Positions are 1 uploadStatus, 2 status, 3 member_ids, 4 work_done_time, 5 task_collect_no.
   */
  @Override
  public void updateUploadStatusBuCollectNo(final int uploadStatus, final String collectNo,
      final int status, final List<String> memberIds, final String workDoneTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateUploadStatusByCollectNoWithMembersStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, uploadStatus);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 3;
    // Uses the same StringConverters as the insert adapter, so convertToList reads the column the
    // same way whichever path wrote it. A null result from the converter stores NULL.
    final String _tmp = StringConverters.reconvertToString(memberIds);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 4;
    // A null workDoneTime writes NULL into work_done_time rather than leaving the old value,
    // unlike the three-argument overload, which never touches the column.
    if (workDoneTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, workDoneTime);
    }
    _argIndex = 5;
    // The collect number is the last placeholder here. As in the shorter overload, a null matches
    // no row, so nothing is changed.
    if (collectNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, collectNo);
    }
    __db.beginTransaction();
    try {
      // One UPDATE sets all four columns together on each matching row, so no reader sees a row
      // with the new status but old members.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updateUploadStatusByCollectNoWithMembersStatement.release(_stmt);
    }
  }

  /**
   * Rewrites status 1 as 2 for every row of every user and project. Rows with any other status,
   * including those already 2, are left alone, so a second call changes nothing more.
   */
  @Override
  public void updateStatusToDo() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateStatusToDoStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updateStatusToDoStatement.release(_stmt);
    }
  }

  /**
   * Removes every row with this collect number, regardless of user, project or space.
   */
  @Override
  public void deleteByCollectNo(final String collectNo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteByCollectNoStatement.acquire();
    int _argIndex = 1;
    // A null collectNo binds NULL and deletes nothing, since the equality is never true.
    if (collectNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, collectNo);
    }
    __db.beginTransaction();
    try {
      // Committed at endTransaction below; only then do LiveData reads of task_offline re-run and
      // drop the deleted rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteByCollectNoStatement.release(_stmt);
    }
  }

  /**
   * Deletes rows that match collect number, space, project and user together. The parameters
   * arrive as spaceId, taskCollectNo, projectId, loginUser but are bound in SQL order, so position
   * 1 gets taskCollectNo and position 2 gets spaceId. Binding them in parameter order would
   * compare each value with the wrong column.
   */
  @Override
  public void deleteAll(final String spaceId, final String taskCollectNo, final String projectId,
      final String loginUser) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteAllByKeysStatement.acquire();
    int _argIndex = 1;
    // A null in any of the four keys binds NULL and makes that equality false, so the whole call
    // then deletes no rows.
    if (taskCollectNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, taskCollectNo);
    }
    _argIndex = 2;
    if (spaceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, spaceId);
    }
    // projectId and loginUser take positions 3 and 4, after the two keys that come first in the
    // WHERE clause.
    _argIndex = 3;
    if (projectId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, projectId);
    }
    _argIndex = 4;
    if (loginUser == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, loginUser);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteAllByKeysStatement.release(_stmt);
    }
  }

  /**
   * Removes every row of one user within one project, whatever its status or uploadStatus. Rows of
   * other users in the same project remain.
   */
  @Override
  public void deleteAll(final String loginUser, final String projectId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteAllByUserProjectStatement.acquire();
    int _argIndex = 1;
    // loginUser is bound first because the WHERE clause names it before project_id; here the
    // parameter order and the SQL order agree.
    if (loginUser == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, loginUser);
    }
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
      __deleteAllByUserProjectStatement.release(_stmt);
    }
  }

  /**
   * Removes a project's rows for all users, unlike deleteAll(loginUser, projectId), which keeps
   * the rows of other users.
   */
  @Override
  public void delete(final String projectId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteByProjectStatement.acquire();
    int _argIndex = 1;
    // A null projectId matches nothing, so the table is left unchanged.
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
      __deleteByProjectStatement.release(_stmt);
    }
  }

  /**
   * Empties task_offline completely. Any LiveData from the read methods here that is being
   * observed re-runs afterwards and then emits an empty list.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteAllStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteAllStatement.release(_stmt);
    }
  }

  /**
   * Deletes one user's rows in a project, except those whose uploadStatus equals the argument.
   * Example: with uploadStatus 1, rows with uploadStatus 0 or 2 are deleted and rows with 1 are
   * kept.
   */
  @Override
  public void deleteByProjectIdUser(final String projectId, final String user,
      final int uploadStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteByProjectIdUserStatement.acquire();
    int _argIndex = 1;
    // Positions 1 and 2 take projectId and user, in the order the WHERE clause names project_id
    // and loginUser.
    if (projectId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, projectId);
    }
    _argIndex = 2;
    if (user == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, user);
    }
    _argIndex = 3;
    // The int uploadStatus widens to a long without loss and fills the != placeholder. Being a
    // primitive, it can never be NULL here.
    _stmt.bindLong(_argIndex, uploadStatus);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteByProjectIdUserStatement.release(_stmt);
    }
  }

  /**
   * Removes rows matching project, collect number and space for every user. The four-argument
   * deleteAll additionally requires loginUser and binds in a different order.
   */
  @Override
  public void delete(final String projectId, final String taskCollectNo, final String spaceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteByProjectCollectSpaceStatement.acquire();
    int _argIndex = 1;
    // Positions 1 to 3 follow the parameter order, which here matches the SQL order: project_id,
    // task_collect_no, space_id.
    if (projectId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, projectId);
    }
    _argIndex = 2;
    if (taskCollectNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, taskCollectNo);
    }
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
      __deleteByProjectCollectSpaceStatement.release(_stmt);
    }
  }

  /**
   * Builds the DELETE text on each call, because the length of the IN list depends on the size of
   * the list and no shared statement fits every length. collectNos must not be null, since size()
   * and the loop are called on it. Example: three numbers give IN(?,?,?), with positions 1 to 3
   * bound in list order.
   */
  @Override
  public void deleteList(final List<String> collectNos) {
    __db.assertNotSuspendingTransaction();
    // A new builder on each call, so concurrent callers never share SQL text.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE  FROM task_offline WHERE task_collect_no IN(");
    // Read once. The number of placeholders appended and the number of values bound must agree, so
    // the list must not change size between this line and the loop below.
    final int _inputSize = collectNos.size();
    // one placeholder per collect number in the IN clause
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled directly on the database rather than taken from a holder. This compiled statement
    // is used by this call only.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // A null element binds NULL, which matches nothing inside IN, while the other elements still
    // delete their rows.
    for (String _item : collectNos) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      // Advances after each element so that the nth item fills the nth placeholder, starting from
      // 1.
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // Every listed collect number is removed in one statement. Duplicates in the list simply
      // repeat a value in IN and delete nothing extra.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns LiveData of one user's rows in a project whose uploadStatus differs from the int
   * argument named type. That argument is compared with the uploadStatus column, not the type
   * column. The arguments are bound once here, so every later emission uses the values from this
   * call.
   */
  @Override
  public LiveData<List<TaskOfflineData>> getTaskOfflineByStateData(final String projectId,
      final int type, final String loginUser) {
    final String _sql = "SELECT * FROM task_offline WHERE project_id = ? AND uploadStatus != ? AND loginUser = ?";
    // Takes a pooled query sized for 3 arguments. It is held by the callable below for as long as
    // the LiveData may re-run, and is released in finalize rather than after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    _argIndex = 2;
    // Position 2 is the != test on uploadStatus. Rows whose uploadStatus equals this value are
    // left out of every emitted list.
    _statement.bindLong(_argIndex, type);
    _argIndex = 3;
    if (loginUser == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginUser);
    }
    // The table array names task_offline, so a committed write to that table through this database
    // makes the callable run again while the LiveData is observed. The false argument means the
    // query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"task_offline"},false,new Callable<List<TaskOfflineData>>() {
      @Override
      public List<TaskOfflineData> call() throws Exception {
        // Runs the same bound query again each time. The false argument uses the cursor as
        // returned instead of copying it first, and the null argument means the run cannot be
        // cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run. getColumnIndexOrThrow throws if
          // the result lacks a column, which fails the whole run rather than a single row.
          final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "space_id");
          final int _cursorIndexOfCheckResult = CursorUtil.getColumnIndexOrThrow(_cursor, "check_result");
          final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_available");
          final int _cursorIndexOfPeriodName = CursorUtil.getColumnIndexOrThrow(_cursor, "period_name");
          final int _cursorIndexOfPlanEndDt = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_end_dt");
          final int _cursorIndexOfPlanStartDt = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_start_dt");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOfRealWorkEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_work_end_time");
          final int _cursorIndexOfRealWorkStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_work_start_time");
          final int _cursorIndexOfWorkDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "work_done_time");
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
          final int _cursorIndexOfMemberIds = CursorUtil.getColumnIndexOrThrow(_cursor, "member_ids");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCandelete = CursorUtil.getColumnIndexOrThrow(_cursor, "candelete");
          final int _cursorIndexOfFormType = CursorUtil.getColumnIndexOrThrow(_cursor, "form_type");
          final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
          final int _cursorIndexOfLoginUser = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUser");
          // Sized from the row count so the list does not grow while the loop fills it.
          final List<TaskOfflineData> _result = new ArrayList<TaskOfflineData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TaskOfflineData _item;
            // Each row becomes a new object filled through setters, column by column, in the same
            // order the insert adapter writes them.
            _item = new TaskOfflineData();
            final String _tmpSpace_id;
            // Each String column is checked with isNull first, so a NULL in the table becomes an
            // explicit Java null on the object.
            if (_cursor.isNull(_cursorIndexOfSpaceId)) {
              _tmpSpace_id = null;
            } else {
              _tmpSpace_id = _cursor.getString(_cursorIndexOfSpaceId);
            }
            _item.setSpace_id(_tmpSpace_id);
            final int _tmpCheck_result;
            // Int columns are read without a null check because the setters take primitive ints,
            // and the insert adapter never writes NULL into these columns.
            _tmpCheck_result = _cursor.getInt(_cursorIndexOfCheckResult);
            _item.setCheck_result(_tmpCheck_result);
            final int _tmpIs_available;
            _tmpIs_available = _cursor.getInt(_cursorIndexOfIsAvailable);
            _item.setIs_available(_tmpIs_available);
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
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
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
            final String _tmpQrcode_no_list;
            if (_cursor.isNull(_cursorIndexOfQrcodeNoList)) {
              _tmpQrcode_no_list = null;
            } else {
              _tmpQrcode_no_list = _cursor.getString(_cursorIndexOfQrcodeNoList);
            }
            // The converter receives the raw string, which may be null, so the converter decides
            // what list a NULL column becomes.
            _item.setQrcode_no_list(StringArraylistConverters.convertToList(_tmpQrcode_no_list));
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
            final String _tmpTask_label;
            if (_cursor.isNull(_cursorIndexOfTaskLabel)) {
              _tmpTask_label = null;
            } else {
              _tmpTask_label = _cursor.getString(_cursorIndexOfTaskLabel);
            }
            // Task labels are rebuilt with TaskLabelConverters, the counterpart of the
            // reconvertToString call at insert time.
            _item.setTask_label(TaskLabelConverters.convertToList(_tmpTask_label));
            final String _tmpMember_ids;
            if (_cursor.isNull(_cursorIndexOfMemberIds)) {
              _tmpMember_ids = null;
            } else {
              _tmpMember_ids = _cursor.getString(_cursorIndexOfMemberIds);
            }
            // Members are rebuilt with StringConverters, matching both the insert adapter and the
            // five-argument update, which write this column.
            _item.setMember_ids(StringConverters.convertToList(_tmpMember_ids));
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpCandelete;
            _tmpCandelete = _cursor.getInt(_cursorIndexOfCandelete);
            _item.setCandelete(_tmpCandelete);
            final int _tmpForm_type;
            _tmpForm_type = _cursor.getInt(_cursorIndexOfFormType);
            _item.setForm_type(_tmpForm_type);
            final int _tmpUploadStatus;
            _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
            // uploadStatus is read back as well, so observers can tell rows apart even though the
            // WHERE clause already excluded one value.
            _item.setUploadStatus(_tmpUploadStatus);
            final String _tmpLoginUser;
            if (_cursor.isNull(_cursorIndexOfLoginUser)) {
              _tmpLoginUser = null;
            } else {
              _tmpLoginUser = _cursor.getString(_cursorIndexOfLoginUser);
            }
            _item.setLoginUser(_tmpLoginUser);
            _result.add(_item);
          }
          // Holds only the rows from this run. No match gives an empty list, never null.
          return _result;
        } finally {
          // Closed in finally, so a throwing converter or a missing column still frees the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query only when the callable is garbage-collected, because until
        // then the LiveData may run it again at any invalidation.
        _statement.release();
      }
    });
  }

  /**
   * Counts one user's rows for a collect number within a project, synchronously on the calling
   * thread. The arguments are bound in SQL order (taskCollectNo, loginUser, projectId), not in
   * parameter order.
   */
  @Override
  public int getTaskOfflineNum(final String projectId, final String taskCollectNo,
      final String loginUser) {
    final String _sql = "SELECT COUNT(*) FROM task_offline where task_collect_no = ? AND loginUser = ? AND project_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null key binds NULL and fails its equality, so the count comes back as 0 rather than an
    // error.
    if (taskCollectNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskCollectNo);
    }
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
    // The check runs after binding but before the query opens a cursor, so a rejected call never
    // opens one. The pooled statement is not released in that case.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields exactly one row even when nothing matches, so moveToFirst succeeds and
      // column 0 holds the count. The else branch returns 0 only if no row comes back at all.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released straight after the single run. This contrasts with the LiveData reads, which keep
      // their statement until finalize.
      _statement.release();
    }
  }

  /**
   * Observes every row of a project, across all users and all upload states. A null projectId
   * matches nothing, so each emission is an empty list.
   */
  @Override
  public LiveData<List<TaskOfflineData>> getTaskOfflineData(final String projectId) {
    final String _sql = "SELECT * FROM task_offline WHERE project_id = ?";
    // Only one placeholder, so the pooled query is acquired with room for a single argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    // Observes only task_olffline; writes to any other table never re-run this query, even if they
    // relate to these tasks.
    return __db.getInvalidationTracker().createLiveData(new String[]{"task_offline"},false,new Callable<List<TaskOfflineData>>() {
      @Override
      public List<TaskOfflineData> call() throws Exception {
        // Each invalidation opens a new cursor over the same bound query, so a new list object is
        // built every time rather than an old one being updated.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looked up once per run. A column added to the table later is ignored here unless a
          // lookup and a setter call are added.
          final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "space_id");
          final int _cursorIndexOfCheckResult = CursorUtil.getColumnIndexOrThrow(_cursor, "check_result");
          final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_available");
          final int _cursorIndexOfPeriodName = CursorUtil.getColumnIndexOrThrow(_cursor, "period_name");
          final int _cursorIndexOfPlanEndDt = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_end_dt");
          final int _cursorIndexOfPlanStartDt = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_start_dt");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOfRealWorkEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_work_end_time");
          final int _cursorIndexOfRealWorkStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_work_start_time");
          final int _cursorIndexOfWorkDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "work_done_time");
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
          final int _cursorIndexOfMemberIds = CursorUtil.getColumnIndexOrThrow(_cursor, "member_ids");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCandelete = CursorUtil.getColumnIndexOrThrow(_cursor, "candelete");
          final int _cursorIndexOfFormType = CursorUtil.getColumnIndexOrThrow(_cursor, "form_type");
          final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
          final int _cursorIndexOfLoginUser = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUser");
          // Presized from the cursor count, which reflects the rows matched by this run only.
          final List<TaskOfflineData> _result = new ArrayList<TaskOfflineData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TaskOfflineData _item;
            // New objects on every run, so a list emitted earlier is not changed by later runs.
            _item = new TaskOfflineData();
            final String _tmpSpace_id;
            if (_cursor.isNull(_cursorIndexOfSpaceId)) {
              _tmpSpace_id = null;
            } else {
              _tmpSpace_id = _cursor.getString(_cursorIndexOfSpaceId);
            }
            _item.setSpace_id(_tmpSpace_id);
            final int _tmpCheck_result;
            _tmpCheck_result = _cursor.getInt(_cursorIndexOfCheckResult);
            _item.setCheck_result(_tmpCheck_result);
            final int _tmpIs_available;
            _tmpIs_available = _cursor.getInt(_cursorIndexOfIsAvailable);
            _item.setIs_available(_tmpIs_available);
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
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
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
            final String _tmpQrcode_no_list;
            if (_cursor.isNull(_cursorIndexOfQrcodeNoList)) {
              _tmpQrcode_no_list = null;
            } else {
              _tmpQrcode_no_list = _cursor.getString(_cursorIndexOfQrcodeNoList);
            }
            // A NULL qrcode_no_list column still goes through the converter; the row mapper never
            // sets the field to null itself.
            _item.setQrcode_no_list(StringArraylistConverters.convertToList(_tmpQrcode_no_list));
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
            final String _tmpTask_label;
            if (_cursor.isNull(_cursorIndexOfTaskLabel)) {
              _tmpTask_label = null;
            } else {
              _tmpTask_label = _cursor.getString(_cursorIndexOfTaskLabel);
            }
            _item.setTask_label(TaskLabelConverters.convertToList(_tmpTask_label));
            final String _tmpMember_ids;
            if (_cursor.isNull(_cursorIndexOfMemberIds)) {
              _tmpMember_ids = null;
            } else {
              _tmpMember_ids = _cursor.getString(_cursorIndexOfMemberIds);
            }
            // Rebuilt from the stored string on every run, so two emissions never share a member
            // list instance.
            _item.setMember_ids(StringConverters.convertToList(_tmpMember_ids));
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpCandelete;
            _tmpCandelete = _cursor.getInt(_cursorIndexOfCandelete);
            _item.setCandelete(_tmpCandelete);
            final int _tmpForm_type;
            _tmpForm_type = _cursor.getInt(_cursorIndexOfFormType);
            _item.setForm_type(_tmpForm_type);
            final int _tmpUploadStatus;
            _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
            _item.setUploadStatus(_tmpUploadStatus);
            final String _tmpLoginUser;
            if (_cursor.isNull(_cursorIndexOfLoginUser)) {
              _tmpLoginUser = null;
            } else {
              _tmpLoginUser = _cursor.getString(_cursorIndexOfLoginUser);
            }
            _item.setLoginUser(_tmpLoginUser);
            _result.add(_item);
          }
          // Returns every matched row for the project, including rows of all users, in the order
          // the query yields them, since there is no ORDER BY.
          return _result;
        } finally {
          // The cursor is closed on every run, but the query object stays bound for the next run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The last reference to the pooled query; releasing it any earlier would break later
        // re-runs of this LiveData.
        _statement.release();
      }
    });
  }

  /**
   * The equality form of getTaskOfflineByStateData: only rows whose uploadStatus equals the
   * argument, for one user in one project. Example: with uploadStatus 9 it lists that user's rows
   * that updateFirstLoadState would move to 0, and after that call it re-runs and emits without
   * them.
   */
  @Override
  public LiveData<List<TaskOfflineData>> getTaskOfflineFirstLoadData(final String projectId,
      final int uploadStatus, final String loginUser) {
    final String _sql = "SELECT * FROM task_offline WHERE project_id = ? AND uploadStatus = ? AND loginUser = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    _argIndex = 2;
    // Position 2 is an equality test here, unlike the != in getTaskOfflineByStateData, so the two
    // methods split the user's project rows by this one value.
    _statement.bindLong(_argIndex, uploadStatus);
    _argIndex = 3;
    if (loginUser == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginUser);
    }
    // Re-runs on any change to task_offline. A row whose uploadStatus moves away from the bound
    // value drops out of the next emission.
    return __db.getInvalidationTracker().createLiveData(new String[]{"task_offline"},false,new Callable<List<TaskOfflineData>>() {
      @Override
      public List<TaskOfflineData> call() throws Exception {
        // Same bound query each run. Because the arguments never change, only the table contents
        // decide what each emission holds.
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
          final int _cursorIndexOfRealWorkStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_work_start_time");
          final int _cursorIndexOfWorkDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "work_done_time");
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
          final int _cursorIndexOfMemberIds = CursorUtil.getColumnIndexOrThrow(_cursor, "member_ids");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCandelete = CursorUtil.getColumnIndexOrThrow(_cursor, "candelete");
          final int _cursorIndexOfFormType = CursorUtil.getColumnIndexOrThrow(_cursor, "form_type");
          final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
          final int _cursorIndexOfLoginUser = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUser");
          // An empty list is emitted when no row has the requested uploadStatus.
          final List<TaskOfflineData> _result = new ArrayList<TaskOfflineData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TaskOfflineData _item;
            // The fields are set in the same order as in the other mappers, so a change to one
            // column's mapping has to be repeated in each read method.
            _item = new TaskOfflineData();
            final String _tmpSpace_id;
            if (_cursor.isNull(_cursorIndexOfSpaceId)) {
              _tmpSpace_id = null;
            } else {
              _tmpSpace_id = _cursor.getString(_cursorIndexOfSpaceId);
            }
            _item.setSpace_id(_tmpSpace_id);
            final int _tmpCheck_result;
            _tmpCheck_result = _cursor.getInt(_cursorIndexOfCheckResult);
            _item.setCheck_result(_tmpCheck_result);
            final int _tmpIs_available;
            _tmpIs_available = _cursor.getInt(_cursorIndexOfIsAvailable);
            _item.setIs_available(_tmpIs_available);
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
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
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
            final String _tmpQrcode_no_list;
            if (_cursor.isNull(_cursorIndexOfQrcodeNoList)) {
              _tmpQrcode_no_list = null;
            } else {
              _tmpQrcode_no_list = _cursor.getString(_cursorIndexOfQrcodeNoList);
            }
            // The QR list converter is used the same way as in the other reads, so all read paths
            // agree on list contents.
            _item.setQrcode_no_list(StringArraylistConverters.convertToList(_tmpQrcode_no_list));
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
            final String _tmpTask_label;
            if (_cursor.isNull(_cursorIndexOfTaskLabel)) {
              _tmpTask_label = null;
            } else {
              _tmpTask_label = _cursor.getString(_cursorIndexOfTaskLabel);
            }
            _item.setTask_label(TaskLabelConverters.convertToList(_tmpTask_label));
            final String _tmpMember_ids;
            if (_cursor.isNull(_cursorIndexOfMemberIds)) {
              _tmpMember_ids = null;
            } else {
              _tmpMember_ids = _cursor.getString(_cursorIndexOfMemberIds);
            }
            _item.setMember_ids(StringConverters.convertToList(_tmpMember_ids));
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpCandelete;
            _tmpCandelete = _cursor.getInt(_cursorIndexOfCandelete);
            _item.setCandelete(_tmpCandelete);
            final int _tmpForm_type;
            _tmpForm_type = _cursor.getInt(_cursorIndexOfFormType);
            _item.setForm_type(_tmpForm_type);
            final int _tmpUploadStatus;
            _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
            // The uploadStatus set here always equals the bound argument, because the WHERE clause
            // used equality.
            _item.setUploadStatus(_tmpUploadStatus);
            final String _tmpLoginUser;
            if (_cursor.isNull(_cursorIndexOfLoginUser)) {
              _tmpLoginUser = null;
            } else {
              _tmpLoginUser = _cursor.getString(_cursorIndexOfLoginUser);
            }
            _item.setLoginUser(_tmpLoginUser);
            _result.add(_item);
          }
          // Returned as a new list object; observers receive a separate list on each emission.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the three-argument pooled query once the callable is collected.
        _statement.release();
      }
    });
  }

  /**
   * Runs the same query as getTaskOfflineData and filters only on project_id, but fills TaskShow
   * objects. Both types receive the same 26 setter calls here.
   */
  @Override
  public LiveData<List<TaskShow>> getClassifySpacesWithUnreceived(final String projectId) {
    final String _sql = "SELECT * FROM task_offline WHERE project_id = ?";
    // One placeholder, for project_id; no user or upload state is bound, so rows of every user in
    // the project are included.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    // Typed to TaskShow. The invalidation source is still task_offline alone.
    return __db.getInvalidationTracker().createLiveData(new String[]{"task_offline"},false,new Callable<List<TaskShow>>() {
      @Override
      public List<TaskShow> call() throws Exception {
        // Rows come back from the task_offline table, which is the only source of data for
        // TaskShow here.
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
          final int _cursorIndexOfRealWorkStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_work_start_time");
          final int _cursorIndexOfWorkDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "work_done_time");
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
          final int _cursorIndexOfMemberIds = CursorUtil.getColumnIndexOrThrow(_cursor, "member_ids");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCandelete = CursorUtil.getColumnIndexOrThrow(_cursor, "candelete");
          final int _cursorIndexOfFormType = CursorUtil.getColumnIndexOrThrow(_cursor, "form_type");
          final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
          final int _cursorIndexOfLoginUser = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUser");
          // Sized to the rows matched for the project across all users.
          final List<TaskShow> _result = new ArrayList<TaskShow>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TaskShow _item;
            // TaskShow is built with its no-argument constructor and filled field by field, like
            // the TaskOfflineData mappers.
            _item = new TaskShow();
            final String _tmpSpace_id;
            if (_cursor.isNull(_cursorIndexOfSpaceId)) {
              _tmpSpace_id = null;
            } else {
              _tmpSpace_id = _cursor.getString(_cursorIndexOfSpaceId);
            }
            _item.setSpace_id(_tmpSpace_id);
            final int _tmpCheck_result;
            _tmpCheck_result = _cursor.getInt(_cursorIndexOfCheckResult);
            _item.setCheck_result(_tmpCheck_result);
            final int _tmpIs_available;
            _tmpIs_available = _cursor.getInt(_cursorIndexOfIsAvailable);
            _item.setIs_available(_tmpIs_available);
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
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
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
            final String _tmpQrcode_no_list;
            if (_cursor.isNull(_cursorIndexOfQrcodeNoList)) {
              _tmpQrcode_no_list = null;
            } else {
              _tmpQrcode_no_list = _cursor.getString(_cursorIndexOfQrcodeNoList);
            }
            // TaskShow receives the same converted QR list as TaskOfflineData would for the same
            // row.
            _item.setQrcode_no_list(StringArraylistConverters.convertToList(_tmpQrcode_no_list));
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
            final String _tmpTask_label;
            if (_cursor.isNull(_cursorIndexOfTaskLabel)) {
              _tmpTask_label = null;
            } else {
              _tmpTask_label = _cursor.getString(_cursorIndexOfTaskLabel);
            }
            _item.setTask_label(TaskLabelConverters.convertToList(_tmpTask_label));
            final String _tmpMember_ids;
            if (_cursor.isNull(_cursorIndexOfMemberIds)) {
              _tmpMember_ids = null;
            } else {
              _tmpMember_ids = _cursor.getString(_cursorIndexOfMemberIds);
            }
            // Members are converted through StringConverters as in every other read path, so
            // TaskShow and TaskOfflineData agree on this field.
            _item.setMember_ids(StringConverters.convertToList(_tmpMember_ids));
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpCandelete;
            _tmpCandelete = _cursor.getInt(_cursorIndexOfCandelete);
            _item.setCandelete(_tmpCandelete);
            final int _tmpForm_type;
            _tmpForm_type = _cursor.getInt(_cursorIndexOfFormType);
            _item.setForm_type(_tmpForm_type);
            final int _tmpUploadStatus;
            _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
            _item.setUploadStatus(_tmpUploadStatus);
            final String _tmpLoginUser;
            if (_cursor.isNull(_cursorIndexOfLoginUser)) {
              _tmpLoginUser = null;
            } else {
              _tmpLoginUser = _cursor.getString(_cursorIndexOfLoginUser);
            }
            _item.setLoginUser(_tmpLoginUser);
            _result.add(_item);
          }
          // Holds one TaskShow for each task_offline row of the project; nothing is grouped or
          // merged in this method.
          return _result;
        } finally {
          // Closed on every run so the cursor is freed whether mapping succeeds or throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Finalize is the only place this query is released.
        _statement.release();
      }
    });
  }

  /**
   * Lists one user's rows in a project whose uploadStatus differs from the argument, as TaskShow.
   * The first placeholder is uploadStatus, so the int is bound at position 1 and the two strings
   * follow.
   */
  @Override
  public LiveData<List<TaskShow>> getAllToDoClassifySpaces(final int uploadStatus,
      final String loginUser, final String projectId) {
    final String _sql = "SELECT * FROM task_offline where uploadStatus != ? AND loginUser = ? AND project_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Bound first because the WHERE clause starts with uploadStatus, which reverses the parameter
    // order used by getTaskOfflineByStateData.
    _statement.bindLong(_argIndex, uploadStatus);
    _argIndex = 2;
    if (loginUser == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginUser);
    }
    _argIndex = 3;
    // projectId is the last placeholder here. A null value empties every emission, as in the other
    // project filters.
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    // Observed on task_offline. A change to uploadStatus through the update methods can move rows
    // into or out of this list on the next run.
    return __db.getInvalidationTracker().createLiveData(new String[]{"task_offline"},false,new Callable<List<TaskShow>>() {
      @Override
      public List<TaskShow> call() throws Exception {
        // Each run re-executes the != filter, so rows that now carry the excluded uploadStatus
        // drop out of the next emission.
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
          final int _cursorIndexOfRealWorkStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_work_start_time");
          final int _cursorIndexOfWorkDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "work_done_time");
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
          final int _cursorIndexOfMemberIds = CursorUtil.getColumnIndexOrThrow(_cursor, "member_ids");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCandelete = CursorUtil.getColumnIndexOrThrow(_cursor, "candelete");
          final int _cursorIndexOfFormType = CursorUtil.getColumnIndexOrThrow(_cursor, "form_type");
          final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
          final int _cursorIndexOfLoginUser = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUser");
          // Presized from the count of rows that passed all three conditions.
          final List<TaskShow> _result = new ArrayList<TaskShow>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TaskShow _item;
            // One TaskShow per qualifying row, built fresh on each run.
            _item = new TaskShow();
            final String _tmpSpace_id;
            if (_cursor.isNull(_cursorIndexOfSpaceId)) {
              _tmpSpace_id = null;
            } else {
              _tmpSpace_id = _cursor.getString(_cursorIndexOfSpaceId);
            }
            _item.setSpace_id(_tmpSpace_id);
            final int _tmpCheck_result;
            _tmpCheck_result = _cursor.getInt(_cursorIndexOfCheckResult);
            _item.setCheck_result(_tmpCheck_result);
            final int _tmpIs_available;
            _tmpIs_available = _cursor.getInt(_cursorIndexOfIsAvailable);
            _item.setIs_available(_tmpIs_available);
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
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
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
            final String _tmpQrcode_no_list;
            if (_cursor.isNull(_cursorIndexOfQrcodeNoList)) {
              _tmpQrcode_no_list = null;
            } else {
              _tmpQrcode_no_list = _cursor.getString(_cursorIndexOfQrcodeNoList);
            }
            // The QR list is built from the stored string even when the column is NULL, matching
            // every other mapper.
            _item.setQrcode_no_list(StringArraylistConverters.convertToList(_tmpQrcode_no_list));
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
            final String _tmpTask_label;
            if (_cursor.isNull(_cursorIndexOfTaskLabel)) {
              _tmpTask_label = null;
            } else {
              _tmpTask_label = _cursor.getString(_cursorIndexOfTaskLabel);
            }
            _item.setTask_label(TaskLabelConverters.convertToList(_tmpTask_label));
            final String _tmpMember_ids;
            if (_cursor.isNull(_cursorIndexOfMemberIds)) {
              _tmpMember_ids = null;
            } else {
              _tmpMember_ids = _cursor.getString(_cursorIndexOfMemberIds);
            }
            _item.setMember_ids(StringConverters.convertToList(_tmpMember_ids));
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpCandelete;
            _tmpCandelete = _cursor.getInt(_cursorIndexOfCandelete);
            _item.setCandelete(_tmpCandelete);
            final int _tmpForm_type;
            _tmpForm_type = _cursor.getInt(_cursorIndexOfFormType);
            _item.setForm_type(_tmpForm_type);
            final int _tmpUploadStatus;
            _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
            // Never equal to the bound argument in this list, because the WHERE clause excluded
            // that value.
            _item.setUploadStatus(_tmpUploadStatus);
            final String _tmpLoginUser;
            if (_cursor.isNull(_cursorIndexOfLoginUser)) {
              _tmpLoginUser = null;
            } else {
              _tmpLoginUser = _cursor.getString(_cursorIndexOfLoginUser);
            }
            _item.setLoginUser(_tmpLoginUser);
            _result.add(_item);
          }
          // Empty when every row of that user and project carries the excluded uploadStatus.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Kept until collection because the LiveData may re-run the query at any invalidation.
        _statement.release();
      }
    });
  }

  /**
   * The equality counterpart of getAllToDoClassifySpaces. For the same arguments, each row written
   * through this class for that user and project lands in exactly one of the two lists, because
   * uploadStatus is always bound as a non-null int.
   */
  @Override
  public LiveData<List<TaskShow>> getAllClassifySpaces(final int uploadStatus,
      final String loginUser, final String projectId) {
    final String _sql = "SELECT * FROM task_offline where uploadStatus = ? AND loginUser = ? AND project_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Bound first, since uploadStatus is the first condition in the WHERE clause.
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
    // Re-runs on every committed write to task_offline, including writes that do not touch this
    // user or project; such runs simply rebuild the same list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"task_offline"},false,new Callable<List<TaskShow>>() {
      @Override
      public List<TaskShow> call() throws Exception {
        // Reads the same bound arguments each time, so only the table contents change between
        // emissions.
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
          final int _cursorIndexOfRealWorkStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_work_start_time");
          final int _cursorIndexOfWorkDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "work_done_time");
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
          final int _cursorIndexOfMemberIds = CursorUtil.getColumnIndexOrThrow(_cursor, "member_ids");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCandelete = CursorUtil.getColumnIndexOrThrow(_cursor, "candelete");
          final int _cursorIndexOfFormType = CursorUtil.getColumnIndexOrThrow(_cursor, "form_type");
          final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
          final int _cursorIndexOfLoginUser = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUser");
          // Sized to the rows whose uploadStatus equals the argument.
          final List<TaskShow> _result = new ArrayList<TaskShow>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TaskShow _item;
            // Filled column by column, exactly as in getAllToDoClassifySpaces; only the WHERE
            // clause differs.
            _item = new TaskShow();
            final String _tmpSpace_id;
            if (_cursor.isNull(_cursorIndexOfSpaceId)) {
              _tmpSpace_id = null;
            } else {
              _tmpSpace_id = _cursor.getString(_cursorIndexOfSpaceId);
            }
            _item.setSpace_id(_tmpSpace_id);
            final int _tmpCheck_result;
            _tmpCheck_result = _cursor.getInt(_cursorIndexOfCheckResult);
            _item.setCheck_result(_tmpCheck_result);
            final int _tmpIs_available;
            _tmpIs_available = _cursor.getInt(_cursorIndexOfIsAvailable);
            _item.setIs_available(_tmpIs_available);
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
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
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
            final String _tmpQrcode_no_list;
            if (_cursor.isNull(_cursorIndexOfQrcodeNoList)) {
              _tmpQrcode_no_list = null;
            } else {
              _tmpQrcode_no_list = _cursor.getString(_cursorIndexOfQrcodeNoList);
            }
            _item.setQrcode_no_list(StringArraylistConverters.convertToList(_tmpQrcode_no_list));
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
            final String _tmpTask_label;
            if (_cursor.isNull(_cursorIndexOfTaskLabel)) {
              _tmpTask_label = null;
            } else {
              _tmpTask_label = _cursor.getString(_cursorIndexOfTaskLabel);
            }
            _item.setTask_label(TaskLabelConverters.convertToList(_tmpTask_label));
            final String _tmpMember_ids;
            if (_cursor.isNull(_cursorIndexOfMemberIds)) {
              _tmpMember_ids = null;
            } else {
              _tmpMember_ids = _cursor.getString(_cursorIndexOfMemberIds);
            }
            _item.setMember_ids(StringConverters.convertToList(_tmpMember_ids));
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpCandelete;
            _tmpCandelete = _cursor.getInt(_cursorIndexOfCandelete);
            _item.setCandelete(_tmpCandelete);
            final int _tmpForm_type;
            _tmpForm_type = _cursor.getInt(_cursorIndexOfFormType);
            _item.setForm_type(_tmpForm_type);
            final int _tmpUploadStatus;
            _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
            // Always equal to the bound argument, given the equality filter.
            _item.setUploadStatus(_tmpUploadStatus);
            final String _tmpLoginUser;
            if (_cursor.isNull(_cursorIndexOfLoginUser)) {
              _tmpLoginUser = null;
            } else {
              _tmpLoginUser = _cursor.getString(_cursorIndexOfLoginUser);
            }
            _item.setLoginUser(_tmpLoginUser);
            _result.add(_item);
          }
          // Empty when no row of that user and project has this uploadStatus.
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
   * Returns the collect numbers of one user's rows in a project whose status is the literal 66,
   * read synchronously. Duplicates are kept, since there is no DISTINCT: two rows with the same
   * task_collect_no give two entries.
   */
  @Override
  public List<String> getDoneTaskCollectNoByProjectId(final String projectId,
      final String loginUser) {
    // 66 is written into the SQL rather than bound, so this method cannot be pointed at another
    // status value.
    final String _sql = "SELECT task_collect_no FROM task_offline WHERE project_id = ? AND loginUser = ? AND status = 66";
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
    // Checked after binding and before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only column 0 is selected, so the list holds raw task_collect_no values in query order.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // A NULL task_collect_no is added as null, so callers can receive null entries in the
        // list.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released immediately after this single run, together with the cursor.
      _statement.release();
    }
  }

  /**
   * The same collect-number read without the status filter, so every row of that user and project
   * contributes one entry, duplicates included.
   */
  @Override
  public List<String> getTaskCollectNoByProjectId(final String projectId,
      final String loginUser) {
    final String _sql = "SELECT task_collect_no FROM task_offline WHERE project_id = ? AND loginUser = ?";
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
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // A null entry appears for each row stored without a collect number.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in finally so the pooled query returns even if reading the cursor throws.
      _statement.release();
    }
  }

  /**
   * Returns the collect numbers of one user's rows in a project whose uploadStatus equals the
   * argument. The result is a List<String> like the one deleteList takes, but deleteList removes
   * matching rows of every user, not just this one.
   */
  @Override
  public List<String> getUploadTaskCollectNoByProjectId(final String projectId,
      final String loginUser, final int uploadStatus) {
    final String _sql = "SELECT task_collect_no FROM task_offline WHERE project_id = ? AND loginUser = ? AND uploadStatus = ?";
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
    // Bound last, matching the third placeholder; the int widens to a long.
    _statement.bindLong(_argIndex, uploadStatus);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Holds one entry per matching row, in query order.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      // An empty list means no row of that user and project has this uploadStatus.
      return _result;
    } finally {
      _cursor.close();
      // Both the cursor and the pooled query are freed before the method returns.
      _statement.release();
    }
  }
}
