/*
 * Stores and reads power task detail rows in the SQLite table tb_power_task through Room,
 * flattening each PowerTaskDetailEntity and its nested PowerTaskDetail.EnergyDevice into eighteen
 * columns. Writes go through one insert adapter, one update adapter and one shared delete
 * statement, and each write runs inside its own transaction on the RoomDatabase passed to the
 * constructor. Reads are four SELECT queries on the same table. Three return LiveData and one
 * returns an RxJava Flowable, and each re-runs its query whenever the table is invalidated. Every
 * read rebuilds entities with the same column mapping, passing three text columns through
 * DeviceAttributesConverters or DeviceBaseInfoConverters.
 */
package com.aldevia.device_manage.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.aldevia.device_manage.db.converter.DeviceAttributesConverters;
import com.aldevia.device_manage.db.converter.DeviceBaseInfoConverters;
import com.aldevia.device_manage.ui.power.model.PowerTaskDetail;
import com.aldevia.device_manage.ui.power.model.PowerTaskDetailEntity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements PowerDetailDao on top of one RoomDatabase. All statements here name only
 * tb_power_task, so every observable query listens to that single table and no other.
 */
public final class PowerDetailDao_Impl implements PowerDetailDao {
  /**
   * The database that owns every statement, transaction and invalidation tracker used below. Each
   * adapter and shared statement is built against this same instance, so all of them share its
   * connection and transaction state.
   */
  private final RoomDatabase __db;

  /**
   * Holds the compiled INSERT OR REPLACE statement and binds one PowerTaskDetailEntity at a time
   * to it. insertAllData and insertSingleRecord both use it.
   */
  private final EntityInsertionAdapter<PowerTaskDetailEntity> __insertionAdapterOfPowerTaskDetailEntity;

  /**
   * Holds the compiled UPDATE statement that matches a row by detailId. updateSingleRecord is its
   * only user.
   */
  private final EntityDeletionOrUpdateAdapter<PowerTaskDetailEntity> __updateAdapterOfPowerTaskDetailEntity;

  /**
   * A reusable DELETE statement. Callers must acquire it before use and release it afterwards so
   * that later calls can reuse the compiled form.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the three statement holders. No SQL runs until a DAO method is called.
   */
  public PowerDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPowerTaskDetailEntity = new EntityInsertionAdapter<PowerTaskDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that breaks a unique or primary key constraint is deleted and the
        // new row is written in its place, so re-inserting an entity that already exists
        // overwrites it instead of failing. The column order here fixes the placeholder positions
        // 1 to 18 that bind uses.
        return "INSERT OR REPLACE INTO `tb_power_task` (`detailId`,`id`,`lastRecordValue`,`recordValue`,`deviceId`,`deviceNo`,`deviceName`,`spaceId`,`spaceName`,`deviceFullName`,`status`,`subItem`,`device_attrs`,`qrCodeNo`,`dtId`,`devTypeName`,`deviceBaseInfo`,`deviceAttributes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerTaskDetailEntity value) {
        if (value.getDetailId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDetailId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        // The two record values are primitive doubles, so they are never null and need no null
        // branch. A value that was never set is stored as 0.0.
        stmt.bindDouble(3, value.getLastRecordValue());
        stmt.bindDouble(4, value.getRecordValue());
        if (value.getDeviceId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceId());
        }
        if (value.getDeviceNo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceNo());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeviceName());
        }
        if (value.getSpaceId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSpaceId());
        }
        if (value.getSpaceName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSpaceName());
        }
        if (value.getDeviceFullName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDeviceFullName());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStatus());
        }
        if (value.getSubItem() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSubItem());
        }
        // The entity's own deviceAttributes list is converted to text and stored in column
        // device_attrs. The EnergyDevice's separate deviceAttributes list goes to the column that
        // is literally named deviceAttributes, at position 18.
        final String _tmp;
        _tmp = DeviceAttributesConverters.reconvertToString(value.getDeviceAttributes());
        // The converter's result is checked here rather than the list itself, so a converter that
        // returns null for some input stores SQL NULL.
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
        if (value.getQrCodeNo() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getQrCodeNo());
        }
        // The nested EnergyDevice is flattened into columns 15 to 18 (dtId, devTypeName,
        // deviceBaseInfo, deviceAttributes) instead of getting a table of its own.
        final PowerTaskDetail.EnergyDevice _tmpEnergyDevice = value.getEnergyDevice();
        if (_tmpEnergyDevice != null) {
          if (_tmpEnergyDevice.dtId == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpEnergyDevice.dtId);
          }
          if (_tmpEnergyDevice.devTypeName == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpEnergyDevice.devTypeName);
          }
          final String _tmp_1;
          // deviceBaseInfo is stored as the text that DeviceBaseInfoConverters produces, and the
          // read path turns it back with DeviceBaseInfoConverters.convertToList.
          _tmp_1 = DeviceBaseInfoConverters.reconvertToString(_tmpEnergyDevice.deviceBaseInfo);
          if (_tmp_1 == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmp_1);
          }
          final String _tmp_2;
          _tmp_2 = DeviceAttributesConverters.reconvertToString(_tmpEnergyDevice.deviceAttributes);
          if (_tmp_2 == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmp_2);
          }
        } else {
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
      }
    };
    this.__updateAdapterOfPowerTaskDetailEntity = new EntityDeletionOrUpdateAdapter<PowerTaskDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and throw. The 18 SET
        // placeholders are followed by a 19th placeholder in WHERE, which takes the entity's
        // current detailId.
        return "UPDATE OR ABORT `tb_power_task` SET `detailId` = ?,`id` = ?,`lastRecordValue` = ?,`recordValue` = ?,`deviceId` = ?,`deviceNo` = ?,`deviceName` = ?,`spaceId` = ?,`spaceName` = ?,`deviceFullName` = ?,`status` = ?,`subItem` = ?,`device_attrs` = ?,`qrCodeNo` = ?,`dtId` = ?,`devTypeName` = ?,`deviceBaseInfo` = ?,`deviceAttributes` = ? WHERE `detailId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerTaskDetailEntity value) {
        if (value.getDetailId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDetailId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        // Primitive doubles are bound directly and never null.
        stmt.bindDouble(3, value.getLastRecordValue());
        stmt.bindDouble(4, value.getRecordValue());
        if (value.getDeviceId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceId());
        }
        if (value.getDeviceNo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceNo());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeviceName());
        }
        if (value.getSpaceId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSpaceId());
        }
        if (value.getSpaceName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSpaceName());
        }
        if (value.getDeviceFullName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDeviceFullName());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStatus());
        }
        if (value.getSubItem() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSubItem());
        }
        final String _tmp;
        // Same rule as in the insert path: the entity list goes to device_attrs, and the
        // EnergyDevice list goes to deviceAttributes.
        _tmp = DeviceAttributesConverters.reconvertToString(value.getDeviceAttributes());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
        if (value.getQrCodeNo() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getQrCodeNo());
        }
        // The EnergyDevice is flattened the same way as on insert, so updating with a null
        // EnergyDevice clears all four of its columns to NULL.
        final PowerTaskDetail.EnergyDevice _tmpEnergyDevice = value.getEnergyDevice();
        if (_tmpEnergyDevice != null) {
          if (_tmpEnergyDevice.dtId == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpEnergyDevice.dtId);
          }
          if (_tmpEnergyDevice.devTypeName == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpEnergyDevice.devTypeName);
          }
          final String _tmp_1;
          _tmp_1 = DeviceBaseInfoConverters.reconvertToString(_tmpEnergyDevice.deviceBaseInfo);
          if (_tmp_1 == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmp_1);
          }
          final String _tmp_2;
          _tmp_2 = DeviceAttributesConverters.reconvertToString(_tmpEnergyDevice.deviceAttributes);
          if (_tmp_2 == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmp_2);
          }
        } else {
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
        // Row selector. If detailId is null, "detailId = NULL" is never true in SQL, so nothing is
        // updated and no error is raised.
        if (value.getDetailId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDetailId());
        }
      }
    };
    // Compiled once and handed out by acquire/release. Only deleteAll uses it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every row of tb_power_task whatever its id.
        return "DELETE FROM tb_power_task";
      }
    };
  }

  @Override
  public void insertAllData(final List<PowerTaskDetailEntity> data) {
    // Room's check that this blocking call is not made from inside a suspending transaction. It
    // throws if it is.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and runs the INSERT OR REPLACE once per element. Duplicate detailIds within the list
      // do not fail; the later element overwrites the earlier one.
      __insertionAdapterOfPowerTaskDetailEntity.insert(data);
      // Marks the transaction for commit. Without this call, endTransaction in finally would roll
      // the inserts back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure alike, so the transaction is always closed. It commits only
      // when the line above was reached.
      __db.endTransaction();
    }
  }

  @Override
  public void insertSingleRecord(final PowerTaskDetailEntity data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row id returned by insert is discarded, so callers get no confirmation of which row
      // was written.
      __insertionAdapterOfPowerTaskDetailEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSingleRecord(final PowerTaskDetailEntity data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, but the count is dropped here, so a miss cannot
      // be told apart from a hit.
      __updateAdapterOfPowerTaskDetailEntity.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts and released only in finally, so the shared statement
    // is returned for reuse even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The affected-row count is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release must follow endTransaction and must always run. Skipping it would leave the shared
      // statement held, and later acquires would have to compile a fresh one.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<PowerTaskDetailEntity>> getEntityById(final String taskId) {
    // Selecting * depends on the table having exactly the columns that the index lookups in call
    // expect. A missing column makes call throw.
    final String _sql = "SELECT * FROM tb_power_task WHERE id=?";
    // Takes a pooled query object sized for one bound argument. It is bound now and reused on
    // every re-run of call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null taskId binds SQL NULL. Since "id = NULL" never matches, the LiveData then always
    // delivers an empty list.
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    // The tables whose invalidation makes the LiveData recompute.
    final String[] _tableNames = new String[] {"tb_power_task"};
    // The false argument means call runs outside a transaction. Each run opens and closes its own
    // cursor, so it reads only committed rows.
    return __db.getInvalidationTracker().createLiveData(_tableNames, false, new Callable<List<PowerTaskDetailEntity>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<PowerTaskDetailEntity> call() throws Exception {
        // The false argument asks for no cursor copy, and null means no cancellation signal, so
        // the query cannot be cancelled midway.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per run rather than once per row. Each
          // lookup throws if the named column is absent from the result.
          final int _cursorIndexOfDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "detailId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLastRecordValue = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRecordValue");
          final int _cursorIndexOfRecordValue = CursorUtil.getColumnIndexOrThrow(_cursor, "recordValue");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfDeviceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceNo");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceId");
          final int _cursorIndexOfSpaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceName");
          final int _cursorIndexOfDeviceFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceFullName");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSubItem = CursorUtil.getColumnIndexOrThrow(_cursor, "subItem");
          // device_attrs feeds the entity's own attribute list, while deviceAttributes, indexed
          // just below as _1, feeds the EnergyDevice's list.
          final int _cursorIndexOfDeviceAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "device_attrs");
          final int _cursorIndexOfQrCodeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCodeNo");
          final int _cursorIndexOfDtId = CursorUtil.getColumnIndexOrThrow(_cursor, "dtId");
          final int _cursorIndexOfDevTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "devTypeName");
          final int _cursorIndexOfDeviceBaseInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceBaseInfo");
          final int _cursorIndexOfDeviceAttributes_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAttributes");
          // Presizes the list to the row count, so adding rows never triggers a resize.
          final List<PowerTaskDetailEntity> _result = new ArrayList<PowerTaskDetailEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PowerTaskDetail.EnergyDevice _tmpEnergyDevice;
            // An EnergyDevice is created only if at least one of its four columns is non-NULL. For
            // example, a row with dtId set and the other three NULL gives an EnergyDevice with
            // dtId filled and null base info text.
            if ((_cursor.isNull(_cursorIndexOfDtId) && _cursor.isNull(_cursorIndexOfDevTypeName) && _cursor.isNull(_cursorIndexOfDeviceBaseInfo) && _cursor.isNull(_cursorIndexOfDeviceAttributes_1))) {
              _tmpEnergyDevice = null;
            } else {
              _tmpEnergyDevice = new PowerTaskDetail.EnergyDevice();
              if (_cursor.isNull(_cursorIndexOfDtId)) {
                _tmpEnergyDevice.dtId = null;
              } else {
                _tmpEnergyDevice.dtId = _cursor.getString(_cursorIndexOfDtId);
              }
              if (_cursor.isNull(_cursorIndexOfDevTypeName)) {
                _tmpEnergyDevice.devTypeName = null;
              } else {
                _tmpEnergyDevice.devTypeName = _cursor.getString(_cursorIndexOfDevTypeName);
              }
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfDeviceBaseInfo)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfDeviceBaseInfo);
              }
              // Called even when the column is NULL, so the converter decides what a NULL stored
              // value becomes (null, empty, or something else).
              _tmpEnergyDevice.deviceBaseInfo = DeviceBaseInfoConverters.convertToList(_tmp);
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfDeviceAttributes_1)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfDeviceAttributes_1);
              }
              _tmpEnergyDevice.deviceAttributes = DeviceAttributesConverters.convertToList(_tmp_1);
            }
            final PowerTaskDetailEntity _item;
            // Fields are filled through setters one column at a time. The nested EnergyDevice
            // built above is attached last.
            _item = new PowerTaskDetailEntity();
            final String _tmpDetailId;
            if (_cursor.isNull(_cursorIndexOfDetailId)) {
              _tmpDetailId = null;
            } else {
              _tmpDetailId = _cursor.getString(_cursorIndexOfDetailId);
            }
            _item.setDetailId(_tmpDetailId);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final double _tmpLastRecordValue;
            // No null check is made because the target is a primitive double. The cursor's
            // getDouble supplies the value even for a NULL cell.
            _tmpLastRecordValue = _cursor.getDouble(_cursorIndexOfLastRecordValue);
            _item.setLastRecordValue(_tmpLastRecordValue);
            final double _tmpRecordValue;
            _tmpRecordValue = _cursor.getDouble(_cursorIndexOfRecordValue);
            _item.setRecordValue(_tmpRecordValue);
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            _item.setDeviceId(_tmpDeviceId);
            final String _tmpDeviceNo;
            if (_cursor.isNull(_cursorIndexOfDeviceNo)) {
              _tmpDeviceNo = null;
            } else {
              _tmpDeviceNo = _cursor.getString(_cursorIndexOfDeviceNo);
            }
            _item.setDeviceNo(_tmpDeviceNo);
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            _item.setDeviceName(_tmpDeviceName);
            final String _tmpSpaceId;
            if (_cursor.isNull(_cursorIndexOfSpaceId)) {
              _tmpSpaceId = null;
            } else {
              _tmpSpaceId = _cursor.getString(_cursorIndexOfSpaceId);
            }
            _item.setSpaceId(_tmpSpaceId);
            final String _tmpSpaceName;
            if (_cursor.isNull(_cursorIndexOfSpaceName)) {
              _tmpSpaceName = null;
            } else {
              _tmpSpaceName = _cursor.getString(_cursorIndexOfSpaceName);
            }
            _item.setSpaceName(_tmpSpaceName);
            final String _tmpDeviceFullName;
            if (_cursor.isNull(_cursorIndexOfDeviceFullName)) {
              _tmpDeviceFullName = null;
            } else {
              _tmpDeviceFullName = _cursor.getString(_cursorIndexOfDeviceFullName);
            }
            _item.setDeviceFullName(_tmpDeviceFullName);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final String _tmpSubItem;
            if (_cursor.isNull(_cursorIndexOfSubItem)) {
              _tmpSubItem = null;
            } else {
              _tmpSubItem = _cursor.getString(_cursorIndexOfSubItem);
            }
            _item.setSubItem(_tmpSubItem);
            final String _tmpDeviceAttributes;
            if (_cursor.isNull(_cursorIndexOfDeviceAttributes)) {
              _tmpDeviceAttributes = null;
            } else {
              _tmpDeviceAttributes = _cursor.getString(_cursorIndexOfDeviceAttributes);
            }
            // The device_attrs text is turned back into the entity's attribute list. This reverses
            // the reconvertToString call on the write path.
            _item.setDeviceAttributes(DeviceAttributesConverters.convertToList(_tmpDeviceAttributes));
            final String _tmpQrCodeNo;
            if (_cursor.isNull(_cursorIndexOfQrCodeNo)) {
              _tmpQrCodeNo = null;
            } else {
              _tmpQrCodeNo = _cursor.getString(_cursorIndexOfQrCodeNo);
            }
            _item.setQrCodeNo(_tmpQrCodeNo);
            // Attaches the nested object, which stays null when all four of its columns were NULL.
            _item.setEnergyDevice(_tmpEnergyDevice);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so a converter or column-lookup exception does not
          // leak it. The pooled statement is not released here, because later re-runs still need
          // it.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Flowable<List<PowerTaskDetailEntity>> getEntityByRxId(final String taskId) {
    final String _sql = "SELECT * FROM tb_power_task WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null taskId binds NULL, and "id = NULL" never matches, so every emission is an empty list.
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    // The false argument runs each query outside a transaction. The callable is invoked on every
    // table invalidation seen while the Flowable is subscribed.
    return RxRoom.createFlowable(__db, false, new String[]{"tb_power_task"}, new Callable<List<PowerTaskDetailEntity>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<PowerTaskDetailEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Throws here if any expected column is missing, which the Flowable reports as an error
          // signal.
          final int _cursorIndexOfDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "detailId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLastRecordValue = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRecordValue");
          final int _cursorIndexOfRecordValue = CursorUtil.getColumnIndexOrThrow(_cursor, "recordValue");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfDeviceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceNo");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceId");
          final int _cursorIndexOfSpaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceName");
          final int _cursorIndexOfDeviceFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceFullName");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSubItem = CursorUtil.getColumnIndexOrThrow(_cursor, "subItem");
          final int _cursorIndexOfDeviceAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "device_attrs");
          final int _cursorIndexOfQrCodeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCodeNo");
          final int _cursorIndexOfDtId = CursorUtil.getColumnIndexOrThrow(_cursor, "dtId");
          final int _cursorIndexOfDevTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "devTypeName");
          final int _cursorIndexOfDeviceBaseInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceBaseInfo");
          final int _cursorIndexOfDeviceAttributes_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAttributes");
          final List<PowerTaskDetailEntity> _result = new ArrayList<PowerTaskDetailEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PowerTaskDetail.EnergyDevice _tmpEnergyDevice;
            // All four EnergyDevice columns NULL means no EnergyDevice, mirroring the write path,
            // which stores four NULLs for a null EnergyDevice.
            if ((_cursor.isNull(_cursorIndexOfDtId) && _cursor.isNull(_cursorIndexOfDevTypeName) && _cursor.isNull(_cursorIndexOfDeviceBaseInfo) && _cursor.isNull(_cursorIndexOfDeviceAttributes_1))) {
              _tmpEnergyDevice = null;
            } else {
              _tmpEnergyDevice = new PowerTaskDetail.EnergyDevice();
              if (_cursor.isNull(_cursorIndexOfDtId)) {
                _tmpEnergyDevice.dtId = null;
              } else {
                _tmpEnergyDevice.dtId = _cursor.getString(_cursorIndexOfDtId);
              }
              if (_cursor.isNull(_cursorIndexOfDevTypeName)) {
                _tmpEnergyDevice.devTypeName = null;
              } else {
                _tmpEnergyDevice.devTypeName = _cursor.getString(_cursorIndexOfDevTypeName);
              }
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfDeviceBaseInfo)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfDeviceBaseInfo);
              }
              // Receives null when the column is NULL, so the converter decides what a stored NULL
              // becomes.
              _tmpEnergyDevice.deviceBaseInfo = DeviceBaseInfoConverters.convertToList(_tmp);
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfDeviceAttributes_1)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfDeviceAttributes_1);
              }
              _tmpEnergyDevice.deviceAttributes = DeviceAttributesConverters.convertToList(_tmp_1);
            }
            final PowerTaskDetailEntity _item;
            _item = new PowerTaskDetailEntity();
            final String _tmpDetailId;
            if (_cursor.isNull(_cursorIndexOfDetailId)) {
              _tmpDetailId = null;
            } else {
              _tmpDetailId = _cursor.getString(_cursorIndexOfDetailId);
            }
            _item.setDetailId(_tmpDetailId);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final double _tmpLastRecordValue;
            // A primitive double is read with no null check.
            _tmpLastRecordValue = _cursor.getDouble(_cursorIndexOfLastRecordValue);
            _item.setLastRecordValue(_tmpLastRecordValue);
            final double _tmpRecordValue;
            _tmpRecordValue = _cursor.getDouble(_cursorIndexOfRecordValue);
            _item.setRecordValue(_tmpRecordValue);
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            _item.setDeviceId(_tmpDeviceId);
            final String _tmpDeviceNo;
            if (_cursor.isNull(_cursorIndexOfDeviceNo)) {
              _tmpDeviceNo = null;
            } else {
              _tmpDeviceNo = _cursor.getString(_cursorIndexOfDeviceNo);
            }
            _item.setDeviceNo(_tmpDeviceNo);
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            _item.setDeviceName(_tmpDeviceName);
            final String _tmpSpaceId;
            if (_cursor.isNull(_cursorIndexOfSpaceId)) {
              _tmpSpaceId = null;
            } else {
              _tmpSpaceId = _cursor.getString(_cursorIndexOfSpaceId);
            }
            _item.setSpaceId(_tmpSpaceId);
            final String _tmpSpaceName;
            if (_cursor.isNull(_cursorIndexOfSpaceName)) {
              _tmpSpaceName = null;
            } else {
              _tmpSpaceName = _cursor.getString(_cursorIndexOfSpaceName);
            }
            _item.setSpaceName(_tmpSpaceName);
            final String _tmpDeviceFullName;
            if (_cursor.isNull(_cursorIndexOfDeviceFullName)) {
              _tmpDeviceFullName = null;
            } else {
              _tmpDeviceFullName = _cursor.getString(_cursorIndexOfDeviceFullName);
            }
            _item.setDeviceFullName(_tmpDeviceFullName);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final String _tmpSubItem;
            if (_cursor.isNull(_cursorIndexOfSubItem)) {
              _tmpSubItem = null;
            } else {
              _tmpSubItem = _cursor.getString(_cursorIndexOfSubItem);
            }
            _item.setSubItem(_tmpSubItem);
            final String _tmpDeviceAttributes;
            if (_cursor.isNull(_cursorIndexOfDeviceAttributes)) {
              _tmpDeviceAttributes = null;
            } else {
              _tmpDeviceAttributes = _cursor.getString(_cursorIndexOfDeviceAttributes);
            }
            // device_attrs is restored into the entity's own list, separate from the EnergyDevice
            // list in deviceAttributes.
            _item.setDeviceAttributes(DeviceAttributesConverters.convertToList(_tmpDeviceAttributes));
            final String _tmpQrCodeNo;
            if (_cursor.isNull(_cursorIndexOfQrCodeNo)) {
              _tmpQrCodeNo = null;
            } else {
              _tmpQrCodeNo = _cursor.getString(_cursorIndexOfQrCodeNo);
            }
            _item.setQrCodeNo(_tmpQrCodeNo);
            // Stays null when the EnergyDevice check above found all four columns NULL.
            _item.setEnergyDevice(_tmpEnergyDevice);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed whether mapping succeeds or throws.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public LiveData<List<PowerTaskDetailEntity>> filterByCondition(final String taskId,
      final String device, final String loop, final String task) {
    // Each optional filter reads "(col=? OR ? IS NULL)", so one value fills two placeholders. For
    // example, device "S1" with loop and task null reduces to id=taskId AND spaceId='S1', because
    // "NULL IS NULL" is true and the status and subItem clauses always pass.
    final String _sql = "SELECT * FROM tb_power_task WHERE id=? AND (spaceId=? OR ? IS NULL) AND (status=? OR ? IS NULL) AND (subItem=? OR ? IS NULL)";
    // Seven placeholders: one for taskId and two each for device, loop and task.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    // A null taskId still binds NULL, and "id = NULL" never matches, so the whole query returns
    // nothing whatever the other filters are.
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    // Positions 2 and 3 both take device, feeding the comparison with spaceId and the IS NULL
    // test. Binding only one of them would make the filter test the wrong value.
    _argIndex = 2;
    if (device == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, device);
    }
    _argIndex = 3;
    if (device == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, device);
    }
    // Positions 4 and 5 take loop, for the status comparison and its IS NULL test.
    _argIndex = 4;
    if (loop == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loop);
    }
    _argIndex = 5;
    if (loop == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loop);
    }
    // Positions 6 and 7 take task, for the subItem comparison and its IS NULL test.
    _argIndex = 6;
    if (task == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, task);
    }
    _argIndex = 7;
    if (task == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, task);
    }
    // The LiveData recomputes on any write to this table, including writes to rows outside the
    // current filter.
    final String[] _tableNames = new String[] {"tb_power_task"};
    // The false argument means the query runs outside a transaction. The seven bound values are
    // fixed for the life of this LiveData, so changing a filter needs a new call.
    return __db.getInvalidationTracker().createLiveData(_tableNames, false, new Callable<List<PowerTaskDetailEntity>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<PowerTaskDetailEntity> call() throws Exception {
        // Runs the seven-argument query with no cursor copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per run. A missing column throws.
          final int _cursorIndexOfDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "detailId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLastRecordValue = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRecordValue");
          final int _cursorIndexOfRecordValue = CursorUtil.getColumnIndexOrThrow(_cursor, "recordValue");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfDeviceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceNo");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceId");
          final int _cursorIndexOfSpaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceName");
          final int _cursorIndexOfDeviceFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceFullName");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSubItem = CursorUtil.getColumnIndexOrThrow(_cursor, "subItem");
          final int _cursorIndexOfDeviceAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "device_attrs");
          final int _cursorIndexOfQrCodeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCodeNo");
          final int _cursorIndexOfDtId = CursorUtil.getColumnIndexOrThrow(_cursor, "dtId");
          final int _cursorIndexOfDevTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "devTypeName");
          final int _cursorIndexOfDeviceBaseInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceBaseInfo");
          final int _cursorIndexOfDeviceAttributes_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAttributes");
          final List<PowerTaskDetailEntity> _result = new ArrayList<PowerTaskDetailEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PowerTaskDetail.EnergyDevice _tmpEnergyDevice;
            // The EnergyDevice stays null only when dtId, devTypeName, deviceBaseInfo and
            // deviceAttributes are all NULL.
            if ((_cursor.isNull(_cursorIndexOfDtId) && _cursor.isNull(_cursorIndexOfDevTypeName) && _cursor.isNull(_cursorIndexOfDeviceBaseInfo) && _cursor.isNull(_cursorIndexOfDeviceAttributes_1))) {
              _tmpEnergyDevice = null;
            } else {
              _tmpEnergyDevice = new PowerTaskDetail.EnergyDevice();
              if (_cursor.isNull(_cursorIndexOfDtId)) {
                _tmpEnergyDevice.dtId = null;
              } else {
                _tmpEnergyDevice.dtId = _cursor.getString(_cursorIndexOfDtId);
              }
              if (_cursor.isNull(_cursorIndexOfDevTypeName)) {
                _tmpEnergyDevice.devTypeName = null;
              } else {
                _tmpEnergyDevice.devTypeName = _cursor.getString(_cursorIndexOfDevTypeName);
              }
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfDeviceBaseInfo)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfDeviceBaseInfo);
              }
              // The converter also receives null for a NULL column and decides what that becomes.
              _tmpEnergyDevice.deviceBaseInfo = DeviceBaseInfoConverters.convertToList(_tmp);
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfDeviceAttributes_1)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfDeviceAttributes_1);
              }
              _tmpEnergyDevice.deviceAttributes = DeviceAttributesConverters.convertToList(_tmp_1);
            }
            final PowerTaskDetailEntity _item;
            _item = new PowerTaskDetailEntity();
            final String _tmpDetailId;
            if (_cursor.isNull(_cursorIndexOfDetailId)) {
              _tmpDetailId = null;
            } else {
              _tmpDetailId = _cursor.getString(_cursorIndexOfDetailId);
            }
            _item.setDetailId(_tmpDetailId);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final double _tmpLastRecordValue;
            _tmpLastRecordValue = _cursor.getDouble(_cursorIndexOfLastRecordValue);
            // A primitive double is read without a null check.
            _item.setLastRecordValue(_tmpLastRecordValue);
            final double _tmpRecordValue;
            _tmpRecordValue = _cursor.getDouble(_cursorIndexOfRecordValue);
            _item.setRecordValue(_tmpRecordValue);
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            _item.setDeviceId(_tmpDeviceId);
            final String _tmpDeviceNo;
            if (_cursor.isNull(_cursorIndexOfDeviceNo)) {
              _tmpDeviceNo = null;
            } else {
              _tmpDeviceNo = _cursor.getString(_cursorIndexOfDeviceNo);
            }
            _item.setDeviceNo(_tmpDeviceNo);
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            _item.setDeviceName(_tmpDeviceName);
            final String _tmpSpaceId;
            if (_cursor.isNull(_cursorIndexOfSpaceId)) {
              _tmpSpaceId = null;
            } else {
              _tmpSpaceId = _cursor.getString(_cursorIndexOfSpaceId);
            }
            _item.setSpaceId(_tmpSpaceId);
            final String _tmpSpaceName;
            if (_cursor.isNull(_cursorIndexOfSpaceName)) {
              _tmpSpaceName = null;
            } else {
              _tmpSpaceName = _cursor.getString(_cursorIndexOfSpaceName);
            }
            _item.setSpaceName(_tmpSpaceName);
            final String _tmpDeviceFullName;
            if (_cursor.isNull(_cursorIndexOfDeviceFullName)) {
              _tmpDeviceFullName = null;
            } else {
              _tmpDeviceFullName = _cursor.getString(_cursorIndexOfDeviceFullName);
            }
            _item.setDeviceFullName(_tmpDeviceFullName);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final String _tmpSubItem;
            if (_cursor.isNull(_cursorIndexOfSubItem)) {
              _tmpSubItem = null;
            } else {
              _tmpSubItem = _cursor.getString(_cursorIndexOfSubItem);
            }
            _item.setSubItem(_tmpSubItem);
            final String _tmpDeviceAttributes;
            if (_cursor.isNull(_cursorIndexOfDeviceAttributes)) {
              _tmpDeviceAttributes = null;
            } else {
              _tmpDeviceAttributes = _cursor.getString(_cursorIndexOfDeviceAttributes);
            }
            // Restores the entity's own list from device_attrs.
            _item.setDeviceAttributes(DeviceAttributesConverters.convertToList(_tmpDeviceAttributes));
            final String _tmpQrCodeNo;
            if (_cursor.isNull(_cursorIndexOfQrCodeNo)) {
              _tmpQrCodeNo = null;
            } else {
              _tmpQrCodeNo = _cursor.getString(_cursorIndexOfQrCodeNo);
            }
            _item.setQrCodeNo(_tmpQrCodeNo);
            // The nested object is attached last and may be null.
            _item.setEnergyDevice(_tmpEnergyDevice);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor on both the success and the exception path.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public LiveData<List<PowerTaskDetailEntity>> queryDevLikeDevName(final String taskId,
      final String deviceFullName) {
    // The parameter is wrapped as '%' || ? || '%' inside SQL, so the caller passes plain text. Any
    // % or _ inside that text still acts as a LIKE wildcard, because nothing escapes them.
    final String _sql = "SELECT * FROM tb_power_task WHERE id=? AND  deviceFullName LIKE '%' || ? || '%' ";
    // Two placeholders: taskId and the search text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    _argIndex = 2;
    // A null search text makes the concatenated pattern NULL, and LIKE NULL is never true, so the
    // result is empty. An empty string gives the pattern '%%', which matches every non-NULL
    // deviceFullName for the task.
    if (deviceFullName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceFullName);
    }
    // The LiveData re-runs the search after any write to tb_power_task.
    final String[] _tableNames = new String[] {"tb_power_task"};
    // The false argument means the query runs outside a transaction. The search text is fixed when
    // this method is called.
    return __db.getInvalidationTracker().createLiveData(_tableNames, false, new Callable<List<PowerTaskDetailEntity>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<PowerTaskDetailEntity> call() throws Exception {
        // No cursor copy and no cancellation signal are requested.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once per run. A missing column throws.
          final int _cursorIndexOfDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "detailId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLastRecordValue = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRecordValue");
          final int _cursorIndexOfRecordValue = CursorUtil.getColumnIndexOrThrow(_cursor, "recordValue");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfDeviceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceNo");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceId");
          final int _cursorIndexOfSpaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceName");
          final int _cursorIndexOfDeviceFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceFullName");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSubItem = CursorUtil.getColumnIndexOrThrow(_cursor, "subItem");
          final int _cursorIndexOfDeviceAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "device_attrs");
          final int _cursorIndexOfQrCodeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCodeNo");
          final int _cursorIndexOfDtId = CursorUtil.getColumnIndexOrThrow(_cursor, "dtId");
          final int _cursorIndexOfDevTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "devTypeName");
          final int _cursorIndexOfDeviceBaseInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceBaseInfo");
          final int _cursorIndexOfDeviceAttributes_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAttributes");
          final List<PowerTaskDetailEntity> _result = new ArrayList<PowerTaskDetailEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PowerTaskDetail.EnergyDevice _tmpEnergyDevice;
            // Four NULL EnergyDevice columns mean no EnergyDevice object.
            if ((_cursor.isNull(_cursorIndexOfDtId) && _cursor.isNull(_cursorIndexOfDevTypeName) && _cursor.isNull(_cursorIndexOfDeviceBaseInfo) && _cursor.isNull(_cursorIndexOfDeviceAttributes_1))) {
              _tmpEnergyDevice = null;
            } else {
              _tmpEnergyDevice = new PowerTaskDetail.EnergyDevice();
              if (_cursor.isNull(_cursorIndexOfDtId)) {
                _tmpEnergyDevice.dtId = null;
              } else {
                _tmpEnergyDevice.dtId = _cursor.getString(_cursorIndexOfDtId);
              }
              if (_cursor.isNull(_cursorIndexOfDevTypeName)) {
                _tmpEnergyDevice.devTypeName = null;
              } else {
                _tmpEnergyDevice.devTypeName = _cursor.getString(_cursorIndexOfDevTypeName);
              }
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfDeviceBaseInfo)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfDeviceBaseInfo);
              }
              // The converter decides what a NULL base info column becomes.
              _tmpEnergyDevice.deviceBaseInfo = DeviceBaseInfoConverters.convertToList(_tmp);
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfDeviceAttributes_1)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfDeviceAttributes_1);
              }
              _tmpEnergyDevice.deviceAttributes = DeviceAttributesConverters.convertToList(_tmp_1);
            }
            final PowerTaskDetailEntity _item;
            _item = new PowerTaskDetailEntity();
            final String _tmpDetailId;
            if (_cursor.isNull(_cursorIndexOfDetailId)) {
              _tmpDetailId = null;
            } else {
              _tmpDetailId = _cursor.getString(_cursorIndexOfDetailId);
            }
            _item.setDetailId(_tmpDetailId);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final double _tmpLastRecordValue;
            _tmpLastRecordValue = _cursor.getDouble(_cursorIndexOfLastRecordValue);
            // The primitive double is stored on the entity as read.
            _item.setLastRecordValue(_tmpLastRecordValue);
            final double _tmpRecordValue;
            _tmpRecordValue = _cursor.getDouble(_cursorIndexOfRecordValue);
            _item.setRecordValue(_tmpRecordValue);
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            _item.setDeviceId(_tmpDeviceId);
            final String _tmpDeviceNo;
            if (_cursor.isNull(_cursorIndexOfDeviceNo)) {
              _tmpDeviceNo = null;
            } else {
              _tmpDeviceNo = _cursor.getString(_cursorIndexOfDeviceNo);
            }
            _item.setDeviceNo(_tmpDeviceNo);
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            _item.setDeviceName(_tmpDeviceName);
            final String _tmpSpaceId;
            if (_cursor.isNull(_cursorIndexOfSpaceId)) {
              _tmpSpaceId = null;
            } else {
              _tmpSpaceId = _cursor.getString(_cursorIndexOfSpaceId);
            }
            _item.setSpaceId(_tmpSpaceId);
            final String _tmpSpaceName;
            if (_cursor.isNull(_cursorIndexOfSpaceName)) {
              _tmpSpaceName = null;
            } else {
              _tmpSpaceName = _cursor.getString(_cursorIndexOfSpaceName);
            }
            _item.setSpaceName(_tmpSpaceName);
            final String _tmpDeviceFullName;
            if (_cursor.isNull(_cursorIndexOfDeviceFullName)) {
              _tmpDeviceFullName = null;
            } else {
              _tmpDeviceFullName = _cursor.getString(_cursorIndexOfDeviceFullName);
            }
            _item.setDeviceFullName(_tmpDeviceFullName);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final String _tmpSubItem;
            if (_cursor.isNull(_cursorIndexOfSubItem)) {
              _tmpSubItem = null;
            } else {
              _tmpSubItem = _cursor.getString(_cursorIndexOfSubItem);
            }
            _item.setSubItem(_tmpSubItem);
            final String _tmpDeviceAttributes;
            if (_cursor.isNull(_cursorIndexOfDeviceAttributes)) {
              _tmpDeviceAttributes = null;
            } else {
              _tmpDeviceAttributes = _cursor.getString(_cursorIndexOfDeviceAttributes);
            }
            // device_attrs goes back into the entity's own list, not the EnergyDevice's.
            _item.setDeviceAttributes(DeviceAttributesConverters.convertToList(_tmpDeviceAttributes));
            final String _tmpQrCodeNo;
            if (_cursor.isNull(_cursorIndexOfQrCodeNo)) {
              _tmpQrCodeNo = null;
            } else {
              _tmpQrCodeNo = _cursor.getString(_cursorIndexOfQrCodeNo);
            }
            _item.setQrCodeNo(_tmpQrCodeNo);
            // Attaches the possibly null EnergyDevice.
            _item.setEnergyDevice(_tmpEnergyDevice);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is always closed, even if a converter throws.
          _cursor.close();
        }
      }
    });
  }

  /**
   * Returns an empty list because every converter used here is called as a static method. No
   * converter instance has to be supplied to the database for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
