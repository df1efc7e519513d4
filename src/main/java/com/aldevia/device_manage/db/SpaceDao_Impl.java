/*
 * Stores and reads Space rows in the `space` table through Room, implementing SpaceDao. Writes use
 * two objects that are built once in the constructor and shared by later calls: an insertion
 * adapter that upserts a whole list in one transaction, and a reusable DELETE statement keyed on
 * root_id. Reads run SELECT * filtered by parent_id or root_id and copy every cursor row into a
 * new Space field by field. During that copy, the stored full_parent_ids text goes back through
 * StringConverters and the islast integer becomes a boolean. Two reads return LiveData that
 * re-query whenever the space table changes, while getSpacesByRootId queries once on the calling
 * thread.
 */
package com.aldevia.device_manage.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;

import com.aldevia.device_manage.db.converter.StringConverters;
import com.aldevia.device_manage.ui.task.model.Space;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class SpaceDao_Impl implements SpaceDao {
  /**
   * Database that every transaction, query and invalidation-tracked LiveData in this class runs
   * against. It is supplied by the caller and never replaced, so all methods see and invalidate
   * the same space table.
   */
  private final RoomDatabase __db;

  /**
   * Built once so every insertAll call reuses the same INSERT OR REPLACE text and bind logic for
   * each row, instead of rebuilding them per call.
   */
  private final EntityInsertionAdapter<Space> __insertionAdapterOfSpace;

  /**
   * Reusable DELETE by root_id. deleteByRootId takes it with acquire and always hands it back with
   * release, so the next call can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByRootId;

  public SpaceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a Space that collides with a stored row on a primary or unique key
    // deletes that row and writes this one. Re-inserting a list already saved therefore refreshes
    // those rows instead of failing.
    this.__insertionAdapterOfSpace = new EntityInsertionAdapter<Space>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `space` (`id`,`type`,`name`,`parent_id`,`parent_name`,`root_id`,`root_name`,`create_time`,`update_time`,`create_by`,`update_by`,`organization_id`,`full_parent_ids`,`islast`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 14 placeholders in the exact column order of createQuery: id goes to 1,
      // organization_id to 12, full_parent_ids to 13 and islast to 14. Reordering either the
      // column list or these binds without the other writes values into the wrong columns. Each
      // null string field is stored as SQL NULL rather than as some default text.
      @Override
      public void bind(SupportSQLiteStatement stmt, Space value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getParentId());
        }
        if (value.getParentName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getParentName());
        }
        if (value.getRootId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRootId());
        }
        if (value.getRootName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRootName());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUpdateTime());
        }
        if (value.getCreateBy() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreateBy());
        }
        if (value.getUpdateBy() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUpdateBy());
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOrganizationId());
        }
        // The list of parent ids is stored in a single text column. Whatever
        // StringConverters.reconvertToString returns is bound, and a null result is stored as
        // NULL.
        final String _tmp = StringConverters.reconvertToString(value.getFullParentIds());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
        // SQLite has no boolean type, so islast is stored as 1 for true and 0 for false. The
        // readers below treat any non-zero value as true, so only 0 reads back as false.
        final int _tmp_1 = value.isIslast() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
      }
    };
    // Only the statement text is fixed here; deleteByRootId binds the root_id value on each call.
    this.__preparedStmtOfDeleteByRootId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM space WHERE root_id = ?";
        return _query;
      }
    };
  }

  /**
   * Writes the whole list in one transaction. If any row throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back the rows already written, so a partial list is never
   * committed. An empty list commits without changing anything.
   */
  @Override
  public void insertAll(final List<Space> organizeList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSpace.insert(organizeList);
      __db.setTransactionSuccessful();
    } finally {
      // In finally so the transaction is closed even when insert throws; otherwise it would stay
      // open for later work on this thread.
      __db.endTransaction();
    }
  }

  /**
   * Removes every row whose root_id equals the argument, in its own transaction. A null argument
   * binds NULL, and NULL = NULL is not true in SQL, so no row is deleted in that case.
   */
  @Override
  public void deleteByRootId(final String rootId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRootId.acquire();
    // The argument is bound before the transaction opens; only the execution runs inside it.
    if (rootId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, rootId);
    }
    __db.beginTransaction();
    try {
      // executes the prepared DELETE statement
      _stmt.executeUpdateDelete();
      // Marks the delete for commit. Without this call, endTransaction would roll the delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Handed back after the transaction ends, on success or failure, so the next deleteByRootId
      // can reuse the statement.
      __preparedStmtOfDeleteByRootId.release(_stmt);
    }
  }

  /**
   * Returns LiveData of the direct children of one parent. The query is bound now but runs only
   * once the LiveData is observed, and runs again each time the space table is written, so
   * insertAll and deleteByRootId refresh observers. A null parent_id binds NULL and matches no
   * rows, which yields an empty list.
   */
  @Override
  public LiveData<List<Space>> getSpacesByParentId(final String parent_id) {
    final String _sql = "SELECT * FROM space WHERE parent_id = ?";
    // Takes a query from Room's pool with room for 1 argument. It is bound once here and reused by
    // every re-run of the callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (parent_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parent_id);
    }
    // Observes only the space table. The false argument means the callable runs outside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"space"}, false, new Callable<List<Space>>() {
      @Override
      public List<Space> call() throws Exception {
        // Runs on Room's background query executor rather than the caller's thread. The false
        // argument skips copying the cursor, and the null argument means no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the loop, so each row is
          // read by index. If a column is missing, getColumnIndexOrThrow throws instead of letting
          // the loop read the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_name");
          final int _cursorIndexOfRootId = CursorUtil.getColumnIndexOrThrow(_cursor, "root_id");
          final int _cursorIndexOfRootName = CursorUtil.getColumnIndexOrThrow(_cursor, "root_name");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
          final int _cursorIndexOfUpdateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "update_by");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfFullParentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "full_parent_ids");
          final int _cursorIndexOfIslast = CursorUtil.getColumnIndexOrThrow(_cursor, "islast");
          // Sized to the row count, so adding rows never grows the array. With no matching rows,
          // the result is an empty list, never null.
          final List<Space> _result = new ArrayList<Space>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Space _item;
            _item = new Space();
            final String _tmpId;
            // Each text column is checked for NULL first, so a stored NULL becomes a null field on
            // the Space.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            _item.setParentId(_tmpParentId);
            final String _tmpParentName;
            if (_cursor.isNull(_cursorIndexOfParentName)) {
              _tmpParentName = null;
            } else {
              _tmpParentName = _cursor.getString(_cursorIndexOfParentName);
            }
            _item.setParentName(_tmpParentName);
            final String _tmpRootId;
            if (_cursor.isNull(_cursorIndexOfRootId)) {
              _tmpRootId = null;
            } else {
              _tmpRootId = _cursor.getString(_cursorIndexOfRootId);
            }
            _item.setRootId(_tmpRootId);
            final String _tmpRootName;
            if (_cursor.isNull(_cursorIndexOfRootName)) {
              _tmpRootName = null;
            } else {
              _tmpRootName = _cursor.getString(_cursorIndexOfRootName);
            }
            _item.setRootName(_tmpRootName);
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            _item.setUpdateTime(_tmpUpdateTime);
            final String _tmpCreateBy;
            if (_cursor.isNull(_cursorIndexOfCreateBy)) {
              _tmpCreateBy = null;
            } else {
              _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
            }
            _item.setCreateBy(_tmpCreateBy);
            final String _tmpUpdateBy;
            if (_cursor.isNull(_cursorIndexOfUpdateBy)) {
              _tmpUpdateBy = null;
            } else {
              _tmpUpdateBy = _cursor.getString(_cursorIndexOfUpdateBy);
            }
            _item.setUpdateBy(_tmpUpdateBy);
            final String _tmpOrganizationId;
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null;
            } else {
              _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
            }
            _item.setOrganizationId(_tmpOrganizationId);
            final List<String> _tmpFullParentIds;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFullParentIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFullParentIds);
            }
            // Turns full_parent_ids back into a list with StringConverters.convertToList, the
            // reverse of reconvertToString used when binding. A NULL column passes null to the
            // converter.
            _tmpFullParentIds = StringConverters.convertToList(_tmp);
            _item.setFullParentIds(_tmpFullParentIds);
            final boolean _tmpIslast;
            final int _tmp_1;
            // islast is read without a NULL check. Any non-zero integer gives true: a stored 1
            // reads as true and 0 as false.
            _tmp_1 = _cursor.getInt(_cursorIndexOfIslast);
            _tmpIslast = _tmp_1 != 0;
            _item.setIslast(_tmpIslast);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query must stay usable for as long as the LiveData may re-run it. So it goes
      // back to the pool only when the callable is finalized, not after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same flow as getSpacesByParentId but filtered on root_id. The result is LiveData of every
   * space stored under one root, re-queried whenever the space table changes; a null root_id
   * matches nothing.
   */
  @Override
  public LiveData<List<Space>> getSpacesLiveDataByRootId(final String root_id) {
    final String _sql = "SELECT * FROM space WHERE root_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (root_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, root_id);
    }
    // Watches the same single table and uses the same row mapping as getSpacesByParentId; only the
    // bound column differs.
    return __db.getInvalidationTracker().createLiveData(new String[] {"space"}, false, new Callable<List<Space>>() {
      @Override
      public List<Space> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_name");
          final int _cursorIndexOfRootId = CursorUtil.getColumnIndexOrThrow(_cursor, "root_id");
          final int _cursorIndexOfRootName = CursorUtil.getColumnIndexOrThrow(_cursor, "root_name");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
          final int _cursorIndexOfUpdateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "update_by");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfFullParentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "full_parent_ids");
          final int _cursorIndexOfIslast = CursorUtil.getColumnIndexOrThrow(_cursor, "islast");
          // Pre-sized to the row count; zero matches give an empty list rather than null.
          final List<Space> _result = new ArrayList<Space>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Space _item;
            _item = new Space();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            _item.setParentId(_tmpParentId);
            final String _tmpParentName;
            if (_cursor.isNull(_cursorIndexOfParentName)) {
              _tmpParentName = null;
            } else {
              _tmpParentName = _cursor.getString(_cursorIndexOfParentName);
            }
            _item.setParentName(_tmpParentName);
            final String _tmpRootId;
            if (_cursor.isNull(_cursorIndexOfRootId)) {
              _tmpRootId = null;
            } else {
              _tmpRootId = _cursor.getString(_cursorIndexOfRootId);
            }
            _item.setRootId(_tmpRootId);
            final String _tmpRootName;
            if (_cursor.isNull(_cursorIndexOfRootName)) {
              _tmpRootName = null;
            } else {
              _tmpRootName = _cursor.getString(_cursorIndexOfRootName);
            }
            _item.setRootName(_tmpRootName);
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            _item.setUpdateTime(_tmpUpdateTime);
            final String _tmpCreateBy;
            if (_cursor.isNull(_cursorIndexOfCreateBy)) {
              _tmpCreateBy = null;
            } else {
              _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
            }
            _item.setCreateBy(_tmpCreateBy);
            final String _tmpUpdateBy;
            if (_cursor.isNull(_cursorIndexOfUpdateBy)) {
              _tmpUpdateBy = null;
            } else {
              _tmpUpdateBy = _cursor.getString(_cursorIndexOfUpdateBy);
            }
            _item.setUpdateBy(_tmpUpdateBy);
            final String _tmpOrganizationId;
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null;
            } else {
              _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
            }
            _item.setOrganizationId(_tmpOrganizationId);
            final List<String> _tmpFullParentIds;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFullParentIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFullParentIds);
            }
            _tmpFullParentIds = StringConverters.convertToList(_tmp);
            _item.setFullParentIds(_tmpFullParentIds);
            final boolean _tmpIslast;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIslast);
            _tmpIslast = _tmp_1 != 0;
            _item.setIslast(_tmpIslast);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only when the callable is finalized, because every re-run of the LiveData reuses
      // the same bound query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking counterpart of getSpacesLiveDataByRootId. It runs the query once on the calling
   * thread and returns a plain list snapshot, which later writes to the table do not update.
   */
  @Override
  public List<Space> getSpacesByRootId(final String root_id) {
    final String _sql = "SELECT * FROM space WHERE root_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (root_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, root_id);
    }
    __db.assertNotSuspendingTransaction();
    // Unlike the LiveData methods, the query runs right here, before this method returns.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_name");
      final int _cursorIndexOfRootId = CursorUtil.getColumnIndexOrThrow(_cursor, "root_id");
      final int _cursorIndexOfRootName = CursorUtil.getColumnIndexOrThrow(_cursor, "root_name");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
      final int _cursorIndexOfUpdateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "update_by");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfFullParentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "full_parent_ids");
      final int _cursorIndexOfIslast = CursorUtil.getColumnIndexOrThrow(_cursor, "islast");
      // One Space per matching row, in the order SQLite returns them, since the query has no ORDER
      // BY.
      final List<Space> _result = new ArrayList<Space>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Space _item;
        _item = new Space();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _item.setParentId(_tmpParentId);
        final String _tmpParentName;
        if (_cursor.isNull(_cursorIndexOfParentName)) {
          _tmpParentName = null;
        } else {
          _tmpParentName = _cursor.getString(_cursorIndexOfParentName);
        }
        _item.setParentName(_tmpParentName);
        final String _tmpRootId;
        if (_cursor.isNull(_cursorIndexOfRootId)) {
          _tmpRootId = null;
        } else {
          _tmpRootId = _cursor.getString(_cursorIndexOfRootId);
        }
        _item.setRootId(_tmpRootId);
        final String _tmpRootName;
        if (_cursor.isNull(_cursorIndexOfRootName)) {
          _tmpRootName = null;
        } else {
          _tmpRootName = _cursor.getString(_cursorIndexOfRootName);
        }
        _item.setRootName(_tmpRootName);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpCreateBy;
        if (_cursor.isNull(_cursorIndexOfCreateBy)) {
          _tmpCreateBy = null;
        } else {
          _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        }
        _item.setCreateBy(_tmpCreateBy);
        final String _tmpUpdateBy;
        if (_cursor.isNull(_cursorIndexOfUpdateBy)) {
          _tmpUpdateBy = null;
        } else {
          _tmpUpdateBy = _cursor.getString(_cursorIndexOfUpdateBy);
        }
        _item.setUpdateBy(_tmpUpdateBy);
        final String _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
        }
        _item.setOrganizationId(_tmpOrganizationId);
        final List<String> _tmpFullParentIds;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfFullParentIds)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfFullParentIds);
        }
        _tmpFullParentIds = StringConverters.convertToList(_tmp);
        _item.setFullParentIds(_tmpFullParentIds);
        final boolean _tmpIslast;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIslast);
        _tmpIslast = _tmp_1 != 0;
        _item.setIslast(_tmpIslast);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both happen even if mapping a row
      // throws. Nothing reuses this query after its single run, so it can go back to the pool at
      // once.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the converter classes Room must supply instances of. It is empty because
   * StringConverters is only called through static methods here.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
