/*
 * Works as a Room DAO for the staff table. An insertion adapter and a shared delete statement are
 * built once in the constructor and reused. Inserts bind each Staff field to its column, turning
 * the label and role lists into text through the converters, and run in one transaction. Reads
 * bind the project id or the name pattern and map each cursor row back into a new Staff. The
 * results come as LiveData that the invalidation tracker reruns when staff changes.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.aldevia.device_manage.db.converter.SkillLabelsConverters;
import com.aldevia.device_manage.db.converter.StaffRoleConverters;
import com.aldevia.device_manage.ui.task.model.Staff;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO over the staff table; labels and roles are stored as JSON text.
 */
public final class StaffDao_Impl implements StaffDao {
  private final RoomDatabase __db;

  /**
   * Shares one compiled INSERT statement across calls, acquired and released within each insert.
   */
  private final EntityInsertionAdapter<Staff> __insertionAdapterOfStaff;

  /**
   * Compiled once and handed out by acquire; each use must release it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByProjectId;

  public StaffDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStaff = new EntityInsertionAdapter<Staff>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row whose key clashes replace the stored one. This column order fixes
        // bind indices 1 to 7 below.
        return "INSERT OR REPLACE INTO `staff` (`id`,`project_id`,`name`,`email`,`phone`,`labels`,`roles`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Staff value) {
        // bindString cannot take null, so each nullable value binds NULL explicitly.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getProjectId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProjectId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone());
        }
        {
          // The converter's text for the label list; a null result stores NULL.
          final String _tmp = SkillLabelsConverters.reconvertToString(value.getLabels());
          if (_tmp == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmp);
          }
        }
        {
          final String _tmp = StaffRoleConverters.reconvertToString(value.getRoles());
          if (_tmp == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmp);
          }
        }
      }
    };
    this.__preparedStmtOfDeleteByProjectId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM staff WHERE project_id = ?";
      }
    };
  }

  @Override
  public void insertAll(final List<Staff> staffList) {
    // Room's check that this blocking call is not made inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes through the one transaction: a failing row skips
      // setTransactionSuccessful, and endTransaction rolls every row back.
      __insertionAdapterOfStaff.insert(staffList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByProjectId(final String projectId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProjectId.acquire();
    // A null project id binds NULL, and project_id = NULL matches nothing, so no rows are deleted.
    if (projectId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, projectId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement returns to the shared holder even when the delete throws.
      __preparedStmtOfDeleteByProjectId.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Staff>> getStaffs(final String projectId) {
    final String _sql = "SELECT * FROM staff WHERE project_id = ?";
    // A pooled query with one argument slot, bound here once and reused by every rerun of the
    // LiveData callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (projectId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, projectId);
    }
    // Reruns whenever the tracker sees staff change; each run opens a fresh cursor on the same
    // bound query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"staff"}, false, new Callable<List<Staff>>() {
      @Override
      public List<Staff> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by name on each run, so the mapping does not rely on the column
          // order of SELECT *; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "labels");
          final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "roles");
          // Sized to the row count up front.
          final List<Staff> _result = new ArrayList<Staff>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Staff _item = new Staff();
            _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
            _item.setProjectId(_cursor.isNull(_cursorIndexOfProjectId) ? null : _cursor.getString(_cursorIndexOfProjectId));
            _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
            _item.setEmail(_cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail));
            _item.setPhone(_cursor.isNull(_cursorIndexOfPhone) ? null : _cursor.getString(_cursorIndexOfPhone));
            // The converter turns the stored text back into a list; a NULL column passes null to
            // it.
            _item.setLabels(SkillLabelsConverters.convertToList(_cursor.isNull(_cursorIndexOfLabels) ? null : _cursor.getString(_cursorIndexOfLabels)));
            _item.setRoles(StaffRoleConverters.convertToList(_cursor.isNull(_cursorIndexOfRoles) ? null : _cursor.getString(_cursorIndexOfRoles)));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed even if a converter or setter throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when the callable is garbage-collected, because every
        // LiveData rerun still needs it.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Staff>> getStaffsLikeName(final String name) {
    // The name is bound rather than spliced and is wrapped in % on both sides, so "li" finds both
    // "Alice" and "Lisa"; a % or _ inside name still acts as a wildcard.
    final String _sql = "SELECT * FROM staff WHERE name LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null name makes the whole pattern NULL, so no row matches.
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"staff"}, false, new Callable<List<Staff>>() {
      @Override
      public List<Staff> call() throws Exception {
        // Row mapping is the same as in getStaffs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "labels");
          final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "roles");
          final List<Staff> _result = new ArrayList<Staff>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Staff _item = new Staff();
            _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
            _item.setProjectId(_cursor.isNull(_cursorIndexOfProjectId) ? null : _cursor.getString(_cursorIndexOfProjectId));
            _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
            _item.setEmail(_cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail));
            _item.setPhone(_cursor.isNull(_cursorIndexOfPhone) ? null : _cursor.getString(_cursorIndexOfPhone));
            _item.setLabels(SkillLabelsConverters.convertToList(_cursor.isNull(_cursorIndexOfLabels) ? null : _cursor.getString(_cursorIndexOfLabels)));
            _item.setRoles(StaffRoleConverters.convertToList(_cursor.isNull(_cursorIndexOfRoles) ? null : _cursor.getString(_cursorIndexOfRoles)));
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
   * The converters above are called as static methods, so none are listed for Room to supply.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
