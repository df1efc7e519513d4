/*
 * Backs the app's local SQLite store through Room. It defines 23 tables, checks that the tables in
 * the file match the expected layout, and hands out one DAO object per DAO type. createOpenHelper
 * wraps a RoomOpenHelper delegate whose hooks Room drives in turn: createAllTables and onCreate
 * for a new file, onPreMigrate, onValidateSchema and onPostMigrate around migrations,
 * dropAllTables on a destructive fallback, and onOpen each time a connection opens. onOpen stores
 * the connection in mDatabase and starts the tracker made by createInvalidationTracker, whose
 * table list names the same tables createAllTables makes. The 22 DAO getters share this instance
 * as their lock and build each DAO at most once, and clearAllTables empties every table in one
 * transaction and then compacts the file.
 */
package com.aldevia.device_manage.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Supplies the concrete open helper, invalidation tracker, schema checks and DAO objects behind
 * AppDataBase, overriding what that class and RoomDatabase declare; unchecked and deprecation
 * warnings are suppressed for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  // Cache for questionInfoDao(); null until the first call builds it, and not reassigned
  // afterwards anywhere in this class. It is volatile so that a thread reading it outside the lock
  // in the getter's fast path sees the reference written inside the lock.
  private volatile QuestionInfoDao _questionInfoDao;

  // Holds the ProjectDao built by projectDao(); follows the same lazy, once-only publication as
  // every other DAO field here.
  private volatile ProjectDao _projectDao;

  // Filled by taskShowDao() on first use and read without locking once set, which is why it is
  // volatile.
  private volatile TaskShowDao _taskShowDao;

  // Lazily built TaskDetailDao; a null value only means no caller has asked for it yet.
  private volatile TaskDetailDao _taskDetailDao;

  // Cached SubjectDao, written once under the database lock by subjectDao().
  private volatile SubjectDao _subjectDao;

  // Cached TaskCategoryDao; null until taskCategoryDao() first runs.
  private volatile TaskCategoryDao _taskCategoryDao;

  // Cached SpaceDao, created on demand by spaceDao() and then reused for the life of this database
  // object.
  private volatile SpaceDao _spaceDao;

  // Cached TaskListDao; volatile so the lock-free read in taskListDao() sees a fully set
  // reference.
  private volatile TaskListDao _taskListDao;

  // Cached DeviceTypeDao, filled by deviceTypeDao() the first time it is requested.
  private volatile DeviceTypeDao _deviceTypeDao;

  // Cached DeviceDicDao; written only inside the synchronized block of deviceDicDao().
  private volatile DeviceDicDao _deviceDicDao;

  // Cached TaskDao, built on the first call to taskDao().
  private volatile TaskDao _taskDao;

  // Cached FaultInfoDao; stays null until faultInfoDao() is called.
  private volatile FaultInfoDao _faultInfoDao;

  // Cached StaffDao, set once by staffDao().
  private volatile StaffDao _staffDao;

  // Cached PowerDetailDao; created lazily by powerDetailDao() and shared by all later callers.
  private volatile PowerDetailDao _powerDetailDao;

  // Cached TaskOfflineDao, built on first request by taskOfflineDao().
  private volatile TaskOfflineDao _taskOfflineDao;

  // Cached SpaceScanRecordDao; null until spaceScanRecordDao() first runs.
  private volatile SpaceScanRecordDao _spaceScanRecordDao;

  // Cached PowerTaskDao, written once inside the lock in powerTaskDao().
  private volatile PowerTaskDao _powerTaskDao;

  // Cached ClassifySpaceDao; volatile for the same lock-free read as the other DAO fields.
  private volatile ClassifySpaceDao _classifySpaceDao;

  // Cached LedgerDeviceDao, built by ledgerDeviceDao() on first use.
  private volatile LedgerDeviceDao _ledgerDeviceDao;

  // Cached DeviceAttributeDao; created the first time deviceAttributeDao() is called.
  private volatile DeviceAttributeDao _deviceAttributeDao;

  // Cached OrganizationDao, filled once by organizationDao().
  private volatile OrganizationDao _organizationDao;

  // Cached SkillLabelDao; the last of the 22 lazily built DAO fields, set by skillLabelDao().
  private volatile SkillLabelDao _skillLabelDao;

  // Builds the tracker that turns writes on the named tables into change notifications for
  // observing queries. RoomDatabase obtains it when the database object is built, and onOpen later
  // prepares it on each connection.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No table is mapped to a shadow table, so writes are tracked under each table's own name;
    // Room uses this map for FTS content tables, and none are declared here.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because no database views exist here; an entry would let observers of a view react to
    // writes on the tables behind it.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Names all 23 tables in the same order createAllTables creates them. The tracker rejects an
    // observer that names a table missing from this list, so a new table has to be added here as
    // well as to the CREATE statements.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "question_info","project","subject","space","device_type","device_dictionary","task","tb_fault","staff","image_upload","tb_power_task","taskcategory","classify_space","space_scan_record","tb_energy_collection","ledger_dev","device_attribute","organization","task_offline","skill_label","task_show","task_detail","taskList");
  }

  // Builds, but does not open, the helper that makes every connection. The RoomOpenHelper callback
  // carries the schema version, the create, drop and validate hooks, and the identity hashes Room
  // uses to decide whether the file on disk was made from this schema.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 38 is the schema version handed to Room. When the version stored in the file differs, Room
    // runs migrations or a destructive fallback instead of accepting the file as it is.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(38) {
      // Creates every table for a brand-new file, and again after dropAllTables in a destructive
      // fallback. IF NOT EXISTS lets a rerun over tables that already exist succeed without
      // touching their rows.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Text `_id` is the only key column, so a second row with the same `_id` conflicts on the
        // primary key. `dataType` and `offline` are NOT NULL, so every insert must give them a
        // value, while all other columns may hold null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `question_info` (`_id` TEXT NOT NULL, `dt_id` TEXT, `dp_id` TEXT, `qf_id` TEXT, `qfr_id` TEXT, `ts_id` TEXT, `d_device_part_name` TEXT, `device_type_name` TEXT, `q_label` TEXT, `q_title` TEXT, `q_content` TEXT, `update_time` TEXT, `dataType` INTEGER NOT NULL, `offline` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // Smallest entity table: a text key `id` plus nullable `name` and `rootId`, all stored as
        // TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `project` (`id` TEXT NOT NULL, `name` TEXT, `rootId` TEXT, PRIMARY KEY(`id`))");
        // `level` and `hasSubjectAttribute` are the NOT NULL integers here; `name`, `parentId` and
        // `parentName` may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `subject` (`id` TEXT NOT NULL, `name` TEXT, `parentId` TEXT, `parentName` TEXT, `level` INTEGER NOT NULL, `hasSubjectAttribute` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Fourteen columns keyed by text `id`, with `islast` as the only other NOT NULL column.
        // Times such as `create_time` are TEXT, so sorting by them compares strings rather than
        // numbers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `space` (`id` TEXT NOT NULL, `type` TEXT, `name` TEXT, `parent_id` TEXT, `parent_name` TEXT, `root_id` TEXT, `root_name` TEXT, `create_time` TEXT, `update_time` TEXT, `create_by` TEXT, `update_by` TEXT, `organization_id` TEXT, `full_parent_ids` TEXT, `islast` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by text `id`, and `numType` must be non-null. `devAttrIds`, `fullParentIds` and
        // `fullParentNames` are single TEXT columns, so whatever they carry is held as one string
        // per row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `device_type` (`id` TEXT NOT NULL, `dsId` TEXT, `devSubName` TEXT, `devTypeName` TEXT, `numType` INTEGER NOT NULL, `devicePart` TEXT, `devAttrIds` TEXT, `fullParentIds` TEXT, `fullParentNames` TEXT, PRIMARY KEY(`id`))");
        // `title` is the primary key, so the table holds one `dictionary` text per title, and a
        // second insert with the same title conflicts on the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `device_dictionary` (`title` TEXT NOT NULL, `dictionary` TEXT, PRIMARY KEY(`title`))");
        // Widest table, with 31 columns keyed by text `id`. Six integer columns are NOT NULL
        // (`status`, `term_status`, `use_time`, `is_work_order`, `is_others`, `upload_status`);
        // the rest are nullable TEXT, dates included.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `task` (`id` TEXT NOT NULL, `no` TEXT, `name` TEXT, `project_id` TEXT, `space_id` TEXT, `type` TEXT, `time_limit` TEXT, `standard_id` TEXT, `maintenance_id` TEXT, `device_id` TEXT, `device_no` TEXT, `device_name` TEXT, `device_qr_code` TEXT, `task_label` TEXT, `handler_id` TEXT, `handler_name` TEXT, `status` INTEGER NOT NULL, `term_status` INTEGER NOT NULL, `device_part_id` TEXT, `device_part_name` TEXT, `device_type_id` TEXT, `device_type_name` TEXT, `real_start_date` TEXT, `read_end_date` TEXT, `use_time` INTEGER NOT NULL, `is_work_order` INTEGER NOT NULL, `is_others` INTEGER NOT NULL, `other_member` TEXT, `check_info` TEXT, `check_result` TEXT, `upload_status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // `faultType` is the only NOT NULL column besides the key `id`; `faultReasons` is a single
        // TEXT column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_fault` (`id` TEXT NOT NULL, `faultReasonId` TEXT, `title` TEXT, `name` TEXT, `dtId` TEXT, `dpId` TEXT, `faultType` INTEGER NOT NULL, `faultReasons` TEXT, PRIMARY KEY(`id`))");
        // Seven TEXT columns, all nullable except the key; `labels` and `roles` each hold one text
        // value per row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `staff` (`id` TEXT NOT NULL, `project_id` TEXT, `name` TEXT, `email` TEXT, `phone` TEXT, `labels` TEXT, `roles` TEXT, PRIMARY KEY(`id`))");
        // The key is an INTEGER with AUTOINCREMENT, as in `task_detail`. SQLite picks the `id`
        // when an insert gives none and records the highest id used in `sqlite_sequence`, so ids
        // of deleted rows are not handed out again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `image_upload` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `task_id` TEXT, `name` TEXT, `path` TEXT)");
        // Keyed by `detailId`, while `id` is an ordinary nullable column. `lastRecordValue` and
        // `recordValue` are the only REAL columns in the schema and are NOT NULL, and `status`
        // here is TEXT, unlike the integer `status` of the task tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_power_task` (`detailId` TEXT NOT NULL, `id` TEXT, `lastRecordValue` REAL NOT NULL, `recordValue` REAL NOT NULL, `deviceId` TEXT, `deviceNo` TEXT, `deviceName` TEXT, `spaceId` TEXT, `spaceName` TEXT, `deviceFullName` TEXT, `status` TEXT, `subItem` TEXT, `device_attrs` TEXT, `qrCodeNo` TEXT, `dtId` TEXT, `devTypeName` TEXT, `deviceBaseInfo` TEXT, `deviceAttributes` TEXT, PRIMARY KEY(`detailId`))");
        // Same pattern as `space` at a smaller size: a text `id` key, text `type` and parent
        // columns, and a NOT NULL integer `islast`.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `taskcategory` (`id` TEXT NOT NULL, `name` TEXT, `type` TEXT, `parent_id` TEXT, `parent_name` TEXT, `islast` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Both `to_be_receive_count` and `to_do_count` are NOT NULL integers, so each insert must
        // supply them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `classify_space` (`id` TEXT NOT NULL, `name` TEXT, `project_id` TEXT, `to_be_receive_count` INTEGER NOT NULL, `to_do_count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // One row per `space_id`, since that column is the key. A second scan stored for the same
        // space either replaces the older row or conflicts with it, depending on how the DAO
        // inserts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `space_scan_record` (`space_id` TEXT NOT NULL, `scan_time` INTEGER NOT NULL, PRIMARY KEY(`space_id`))");
        // Keyed by text `id`. `type`, `status` and `term_status` are NOT NULL integers, while
        // `record_dt`, `create_time` and `term_time` are TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_energy_collection` (`id` TEXT NOT NULL, `projectId` TEXT, `type` INTEGER NOT NULL, `name` TEXT, `status` INTEGER NOT NULL, `term_status` INTEGER NOT NULL, `record_by` TEXT, `record_by_name` TEXT, `record_dt` TEXT, `create_time` TEXT, `term_time` TEXT, PRIMARY KEY(`id`))");
        // Keyed by `dqId`, not `id`. `createTime` is the one plain INTEGER column in the schema
        // that allows null, whereas `deviceStatus` and `status` are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ledger_dev` (`dqId` TEXT NOT NULL, `id` TEXT, `projectId` TEXT, `projectName` TEXT, `dtId` TEXT, `dtName` TEXT, `dsId` TEXT, `dsName` TEXT, `professionId` TEXT, `professionName` TEXT, `spaceId` TEXT, `deviceName` TEXT, `fullParentIds` TEXT, `baseInfo` TEXT, `deviceAttributes` TEXT, `deviceNo` TEXT, `dqNo` TEXT, `deviceStatus` INTEGER NOT NULL, `status` INTEGER NOT NULL, `errorMsg` TEXT, `createTime` INTEGER, PRIMARY KEY(`dqId`))");
        // Besides the key, `type`, `isEmpty`, `isDict` and `isSys` are NOT NULL integers; `name`
        // and `dictCode` may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `device_attribute` (`id` TEXT NOT NULL, `name` TEXT, `type` INTEGER NOT NULL, `isEmpty` INTEGER NOT NULL, `isDict` INTEGER NOT NULL, `dictCode` TEXT, `isSys` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // `type` is the one NOT NULL integer; `parentId`, `projectId` and `fullParentIds` are
        // nullable text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `organization` (`id` TEXT NOT NULL, `name` TEXT, `parentId` TEXT, `projectId` TEXT, `fullParentIds` TEXT, `type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The key `task_collect_no` sits near the end of the column list, which SQLite allows, and
        // the first column `space_id` is nullable. Seven integers are NOT NULL: `check_result`,
        // `is_available`, `status`, `type`, `candelete`, `form_type` and `uploadStatus`.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `task_offline` (`space_id` TEXT, `check_result` INTEGER NOT NULL, `is_available` INTEGER NOT NULL, `period_name` TEXT, `plan_end_dt` TEXT, `plan_start_dt` TEXT, `project_id` TEXT, `real_work_end_time` TEXT, `real_work_start_time` TEXT, `work_done_time` TEXT, `receive_by` TEXT, `receive_by_name` TEXT, `space_name` TEXT, `status` INTEGER NOT NULL, `status_desc` TEXT, `task_collect_name` TEXT, `qrcode_no_list` TEXT, `task_collect_no` TEXT NOT NULL, `time_limit` TEXT, `task_label` TEXT, `member_ids` TEXT, `type` INTEGER NOT NULL, `candelete` INTEGER NOT NULL, `form_type` INTEGER NOT NULL, `uploadStatus` INTEGER NOT NULL, `loginUser` TEXT, PRIMARY KEY(`task_collect_no`))");
        // `is_bind_member` and `is_bind_task` are NOT NULL integers; `update_time` is kept as
        // TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `skill_label` (`id` TEXT NOT NULL, `name` TEXT, `project_id` TEXT, `parent_id` TEXT, `parent_name` TEXT, `update_time` TEXT, `is_bind_member` INTEGER NOT NULL, `is_bind_task` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Shares most columns with `task_offline` and is also keyed by `task_collect_no`. It adds
        // `real_work_submit_time` and `order_member_map` and lists some columns in another order,
        // which does not matter to onValidateSchema because it matches columns by name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `task_show` (`space_id` TEXT, `check_result` INTEGER NOT NULL, `is_available` INTEGER NOT NULL, `period_name` TEXT, `plan_end_dt` TEXT, `plan_start_dt` TEXT, `project_id` TEXT, `real_work_end_time` TEXT, `work_done_time` TEXT, `real_work_start_time` TEXT, `real_work_submit_time` TEXT, `receive_by` TEXT, `receive_by_name` TEXT, `space_name` TEXT, `status` INTEGER NOT NULL, `status_desc` TEXT, `task_collect_name` TEXT, `qrcode_no_list` TEXT, `task_collect_no` TEXT NOT NULL, `time_limit` TEXT, `task_label` TEXT, `type` INTEGER NOT NULL, `candelete` INTEGER NOT NULL, `form_type` INTEGER NOT NULL, `uploadStatus` INTEGER NOT NULL, `loginUser` TEXT, `member_ids` TEXT, `order_member_map` TEXT, PRIMARY KEY(`task_collect_no`))");
        // Rows here have their own AUTOINCREMENT integer `id`, so `task_collect_no` is a plain
        // nullable column that many rows can share. This table spells the user column `loginuser`,
        // while the other two task tables use `loginUser`.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `task_detail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_id` TEXT, `device_name` TEXT, `dt_id` TEXT, `device_no` TEXT, `guide_desc` TEXT, `is_check` INTEGER NOT NULL, `is_confirm` INTEGER NOT NULL, `maintenance_id` TEXT, `plan_end_dt` TEXT, `plan_start_dt` TEXT, `project_id` TEXT, `qrcode_no` TEXT, `real_work_end_time` TEXT, `real_work_start_time` TEXT, `work_done_time` TEXT, `receive_by` TEXT, `space_id` TEXT, `status` INTEGER NOT NULL, `task_collect_no` TEXT, `standard_list` TEXT, `task_label` TEXT, `type` INTEGER NOT NULL, `question_fault_reason_list` TEXT, `loginuser` TEXT, `member_ids` TEXT, `uploadStatus` INTEGER NOT NULL)");
        // One row per `project_id`, holding `task_collect_no_list` as a single text value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `taskList` (`project_id` TEXT NOT NULL, `task_collect_no_list` TEXT, PRIMARY KEY(`project_id`))");
        // Bookkeeping table for the schema identity. It is not in the tracker list, and
        // dropAllTables leaves it in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity hash under a fixed id, and OR REPLACE keeps a single row however
        // often this runs. The string equals the first hash passed to RoomOpenHelper after the
        // delegate; Room compares it with the stored value on each open and refuses a file whose
        // hash differs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd470d1a7eec2863b54fb7dd75508babc')");
      }

      // Drops every entity table when Room falls back to discarding the data, for example when no
      // migration path reaches version 38 and the builder allows that. Room recreates the tables
      // with createAllTables afterwards.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS makes each drop a no-op when that table is absent, so a partly built file can
        // still be cleared.
        _db.execSQL("DROP TABLE IF EXISTS `question_info`");
        _db.execSQL("DROP TABLE IF EXISTS `project`");
        _db.execSQL("DROP TABLE IF EXISTS `subject`");
        _db.execSQL("DROP TABLE IF EXISTS `space`");
        _db.execSQL("DROP TABLE IF EXISTS `device_type`");
        _db.execSQL("DROP TABLE IF EXISTS `device_dictionary`");
        _db.execSQL("DROP TABLE IF EXISTS `task`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_fault`");
        _db.execSQL("DROP TABLE IF EXISTS `staff`");
        _db.execSQL("DROP TABLE IF EXISTS `image_upload`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_power_task`");
        _db.execSQL("DROP TABLE IF EXISTS `taskcategory`");
        _db.execSQL("DROP TABLE IF EXISTS `classify_space`");
        _db.execSQL("DROP TABLE IF EXISTS `space_scan_record`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_energy_collection`");
        _db.execSQL("DROP TABLE IF EXISTS `ledger_dev`");
        _db.execSQL("DROP TABLE IF EXISTS `device_attribute`");
        _db.execSQL("DROP TABLE IF EXISTS `organization`");
        _db.execSQL("DROP TABLE IF EXISTS `task_offline`");
        _db.execSQL("DROP TABLE IF EXISTS `skill_label`");
        _db.execSQL("DROP TABLE IF EXISTS `task_show`");
        _db.execSQL("DROP TABLE IF EXISTS `task_detail`");
        _db.execSQL("DROP TABLE IF EXISTS `taskList`");
        // mCallbacks is the list of RoomDatabase callbacks registered on the builder and is null
        // when none were. Each callback hears about the destructive migration only after every
        // drop has run.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once for a new file, after createAllTables has made the tables and the identity row,
      // so callbacks can already write initial data into them.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Same null guard as in dropAllTables; callbacks run in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time a connection is opened, after Room has checked the identity hash.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the connection first, so the tracker setup and any callback below work against
        // this open handle.
        mDatabase = _db;
        // Prepares change tracking on this connection before the callbacks run, so the tracker is
        // ready when callback code touches the database.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Hook Room calls before running migrations.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db){
        // Removes Room's FTS content-sync triggers so a migration can change tables without them
        // firing. No table here is an FTS table, so this only matters if such triggers exist in
        // the file.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // No step is needed after migrating; Room has already checked the result with
      // onValidateSchema before calling this.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each table in the file with the expected layout, one table at a time in creation
      // order, and returns at the first difference. Room calls it after migrations and stops the
      // open with the returned message when the result is invalid, so a migration that leaves a
      // column type, nullability or key position different from createAllTables is caught here.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 14 equals this table's column count. The map is keyed by column name, which is
        // why column order in the CREATE statement does not affect the comparison.
        final HashMap<String, TableInfo.Column> _columnsQuestionInfo = new HashMap<String, TableInfo.Column>(14);
        // Column arguments are name, type affinity, NOT NULL flag, position within the primary key
        // (1 for the first key column, 0 for a non-key column) and default value. `_id` is
        // therefore a NOT NULL key column at position 1, and null means no default value is
        // expected.
        _columnsQuestionInfo.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionInfo.put("dt_id", new TableInfo.Column("dt_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionInfo.put("dp_id", new TableInfo.Column("dp_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionInfo.put("qf_id", new TableInfo.Column("qf_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionInfo.put("qfr_id", new TableInfo.Column("qfr_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionInfo.put("ts_id", new TableInfo.Column("ts_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionInfo.put("d_device_part_name", new TableInfo.Column("d_device_part_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionInfo.put("device_type_name", new TableInfo.Column("device_type_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionInfo.put("q_label", new TableInfo.Column("q_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionInfo.put("q_title", new TableInfo.Column("q_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionInfo.put("q_content", new TableInfo.Column("q_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionInfo.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionInfo.put("dataType", new TableInfo.Column("dataType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionInfo.put("offline", new TableInfo.Column("offline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are expected, so a table in the file that has one fails the check.
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionInfo = new HashSet<TableInfo.ForeignKey>(0);
        // No indices are declared for this table.
        final HashSet<TableInfo.Index> _indicesQuestionInfo = new HashSet<TableInfo.Index>(0);
        // The expected layout, wrapped in TableInfo so it can be compared with what is read from
        // the file.
        final TableInfo _infoQuestionInfo = new TableInfo("question_info", _columnsQuestionInfo, _foreignKeysQuestionInfo, _indicesQuestionInfo);
        // Reads the table's actual columns, foreign keys and indices from the open database; a
        // table that does not exist reads back with no columns and cannot equal the expected
        // layout.
        final TableInfo _existingQuestionInfo = TableInfo.read(_db, "question_info");
        // Returning here skips every later table, so the message only ever reports the first
        // mismatch.
        if (!_infoQuestionInfo.equals(_existingQuestionInfo)) {
          // The message names the table and, in parentheses, its entity class, then prints the
          // expected and found descriptions one after the other.
          return new RoomOpenHelper.ValidationResult(false, "question_info(com.aldevia.device_manage.ui.knowledge.model.QuestionInfo).\n"
                  + " Expected:\n" + _infoQuestionInfo + "\n"
                  + " Found:\n" + _existingQuestionInfo);
        }
        // Three columns with `id` as key at position 1; `name` and `rootId` carry false for NOT
        // NULL.
        final HashMap<String, TableInfo.Column> _columnsProject = new HashMap<String, TableInfo.Column>(3);
        _columnsProject.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("rootId", new TableInfo.Column("rootId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProject = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProject = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProject = new TableInfo("project", _columnsProject, _foreignKeysProject, _indicesProject);
        final TableInfo _existingProject = TableInfo.read(_db, "project");
        // A mismatch in `project` is only reported when `question_info` has already matched, since
        // that table is checked first.
        if (!_infoProject.equals(_existingProject)) {
          return new RoomOpenHelper.ValidationResult(false, "project(com.aldevia.device_manage.ui.task.model.Project).\n"
                  + " Expected:\n" + _infoProject + "\n"
                  + " Found:\n" + _existingProject);
        }
        // Six columns. `level` and `hasSubjectAttribute` are flagged NOT NULL to match their
        // INTEGER NOT NULL declarations, so a file where either one allows null fails here.
        final HashMap<String, TableInfo.Column> _columnsSubject = new HashMap<String, TableInfo.Column>(6);
        _columnsSubject.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubject.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubject.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubject.put("parentName", new TableInfo.Column("parentName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubject.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubject.put("hasSubjectAttribute", new TableInfo.Column("hasSubjectAttribute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubject = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubject = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubject = new TableInfo("subject", _columnsSubject, _foreignKeysSubject, _indicesSubject);
        final TableInfo _existingSubject = TableInfo.read(_db, "subject");
        if (!_infoSubject.equals(_existingSubject)) {
          return new RoomOpenHelper.ValidationResult(false, "subject(com.aldevia.device_manage.ui.task.model.Subject).\n"
                  + " Expected:\n" + _infoSubject + "\n"
                  + " Found:\n" + _existingSubject);
        }
        // Fourteen columns; only `id` and `islast` have the NOT NULL flag set.
        final HashMap<String, TableInfo.Column> _columnsSpace = new HashMap<String, TableInfo.Column>(14);
        _columnsSpace.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpace.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpace.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpace.put("parent_id", new TableInfo.Column("parent_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpace.put("parent_name", new TableInfo.Column("parent_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpace.put("root_id", new TableInfo.Column("root_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpace.put("root_name", new TableInfo.Column("root_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpace.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpace.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpace.put("create_by", new TableInfo.Column("create_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpace.put("update_by", new TableInfo.Column("update_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpace.put("organization_id", new TableInfo.Column("organization_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpace.put("full_parent_ids", new TableInfo.Column("full_parent_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpace.put("islast", new TableInfo.Column("islast", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpace = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSpace = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSpace = new TableInfo("space", _columnsSpace, _foreignKeysSpace, _indicesSpace);
        final TableInfo _existingSpace = TableInfo.read(_db, "space");
        if (!_infoSpace.equals(_existingSpace)) {
          return new RoomOpenHelper.ValidationResult(false, "space(com.aldevia.device_manage.ui.task.model.Space).\n"
                  + " Expected:\n" + _infoSpace + "\n"
                  + " Found:\n" + _existingSpace);
        }
        // Nine columns; `numType` is the one INTEGER entry with NOT NULL set, besides the text key
        // `id`.
        final HashMap<String, TableInfo.Column> _columnsDeviceType = new HashMap<String, TableInfo.Column>(9);
        _columnsDeviceType.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceType.put("dsId", new TableInfo.Column("dsId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceType.put("devSubName", new TableInfo.Column("devSubName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceType.put("devTypeName", new TableInfo.Column("devTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceType.put("numType", new TableInfo.Column("numType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceType.put("devicePart", new TableInfo.Column("devicePart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceType.put("devAttrIds", new TableInfo.Column("devAttrIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceType.put("fullParentIds", new TableInfo.Column("fullParentIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceType.put("fullParentNames", new TableInfo.Column("fullParentNames", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceType = new TableInfo("device_type", _columnsDeviceType, _foreignKeysDeviceType, _indicesDeviceType);
        final TableInfo _existingDeviceType = TableInfo.read(_db, "device_type");
        if (!_infoDeviceType.equals(_existingDeviceType)) {
          return new RoomOpenHelper.ValidationResult(false, "device_type(com.aldevia.device_manage.ui.ledger.model.DeviceTypeSer).\n"
                  + " Expected:\n" + _infoDeviceType + "\n"
                  + " Found:\n" + _existingDeviceType);
        }
        // Two columns with `title` as key at position 1, so a file whose dictionary table is keyed
        // differently is reported here.
        final HashMap<String, TableInfo.Column> _columnsDeviceDictionary = new HashMap<String, TableInfo.Column>(2);
        _columnsDeviceDictionary.put("title", new TableInfo.Column("title", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceDictionary.put("dictionary", new TableInfo.Column("dictionary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceDictionary = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceDictionary = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceDictionary = new TableInfo("device_dictionary", _columnsDeviceDictionary, _foreignKeysDeviceDictionary, _indicesDeviceDictionary);
        final TableInfo _existingDeviceDictionary = TableInfo.read(_db, "device_dictionary");
        if (!_infoDeviceDictionary.equals(_existingDeviceDictionary)) {
          return new RoomOpenHelper.ValidationResult(false, "device_dictionary(com.aldevia.device_manage.ui.ledger.model.DeviceDic).\n"
                  + " Expected:\n" + _infoDeviceDictionary + "\n"
                  + " Found:\n" + _existingDeviceDictionary);
        }
        // 31 columns, the largest map in this method. Every entry must agree with the `task`
        // CREATE statement in name, affinity, nullability and key position.
        final HashMap<String, TableInfo.Column> _columnsTask = new HashMap<String, TableInfo.Column>(31);
        _columnsTask.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("no", new TableInfo.Column("no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("project_id", new TableInfo.Column("project_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("space_id", new TableInfo.Column("space_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("time_limit", new TableInfo.Column("time_limit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("standard_id", new TableInfo.Column("standard_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("maintenance_id", new TableInfo.Column("maintenance_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("device_id", new TableInfo.Column("device_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("device_no", new TableInfo.Column("device_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("device_name", new TableInfo.Column("device_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("device_qr_code", new TableInfo.Column("device_qr_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("task_label", new TableInfo.Column("task_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("handler_id", new TableInfo.Column("handler_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("handler_name", new TableInfo.Column("handler_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("term_status", new TableInfo.Column("term_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("device_part_id", new TableInfo.Column("device_part_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("device_part_name", new TableInfo.Column("device_part_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("device_type_id", new TableInfo.Column("device_type_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("device_type_name", new TableInfo.Column("device_type_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("real_start_date", new TableInfo.Column("real_start_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("read_end_date", new TableInfo.Column("read_end_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("use_time", new TableInfo.Column("use_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("is_work_order", new TableInfo.Column("is_work_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("is_others", new TableInfo.Column("is_others", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("other_member", new TableInfo.Column("other_member", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("check_info", new TableInfo.Column("check_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("check_result", new TableInfo.Column("check_result", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("upload_status", new TableInfo.Column("upload_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTask = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTask = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTask = new TableInfo("task", _columnsTask, _foreignKeysTask, _indicesTask);
        final TableInfo _existingTask = TableInfo.read(_db, "task");
        if (!_infoTask.equals(_existingTask)) {
          return new RoomOpenHelper.ValidationResult(false, "task(com.aldevia.device_manage.ui.task.model.Task).\n"
                  + " Expected:\n" + _infoTask + "\n"
                  + " Found:\n" + _existingTask);
        }
        // Eight columns; `faultType` is the INTEGER entry flagged NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTbFault = new HashMap<String, TableInfo.Column>(8);
        _columnsTbFault.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbFault.put("faultReasonId", new TableInfo.Column("faultReasonId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbFault.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbFault.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbFault.put("dtId", new TableInfo.Column("dtId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbFault.put("dpId", new TableInfo.Column("dpId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbFault.put("faultType", new TableInfo.Column("faultType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbFault.put("faultReasons", new TableInfo.Column("faultReasons", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbFault = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbFault = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbFault = new TableInfo("tb_fault", _columnsTbFault, _foreignKeysTbFault, _indicesTbFault);
        final TableInfo _existingTbFault = TableInfo.read(_db, "tb_fault");
        if (!_infoTbFault.equals(_existingTbFault)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_fault(com.aldevia.device_manage.ui.knowledge.model.FaultData).\n"
                  + " Expected:\n" + _infoTbFault + "\n"
                  + " Found:\n" + _existingTbFault);
        }
        // Seven TEXT columns, all nullable except the key `id`.
        final HashMap<String, TableInfo.Column> _columnsStaff = new HashMap<String, TableInfo.Column>(7);
        _columnsStaff.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaff.put("project_id", new TableInfo.Column("project_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaff.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaff.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaff.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaff.put("labels", new TableInfo.Column("labels", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaff.put("roles", new TableInfo.Column("roles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStaff = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStaff = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStaff = new TableInfo("staff", _columnsStaff, _foreignKeysStaff, _indicesStaff);
        final TableInfo _existingStaff = TableInfo.read(_db, "staff");
        if (!_infoStaff.equals(_existingStaff)) {
          return new RoomOpenHelper.ValidationResult(false, "staff(com.aldevia.device_manage.ui.task.model.Staff).\n"
                  + " Expected:\n" + _infoStaff + "\n"
                  + " Found:\n" + _existingStaff);
        }
        // The key is an INTEGER at position 1. AUTOINCREMENT is not part of the column
        // description, so for `id` only affinity, nullability and key position are compared.
        final HashMap<String, TableInfo.Column> _columnsImageUpload = new HashMap<String, TableInfo.Column>(4);
        _columnsImageUpload.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageUpload.put("task_id", new TableInfo.Column("task_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageUpload.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageUpload.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImageUpload = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImageUpload = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImageUpload = new TableInfo("image_upload", _columnsImageUpload, _foreignKeysImageUpload, _indicesImageUpload);
        final TableInfo _existingImageUpload = TableInfo.read(_db, "image_upload");
        if (!_infoImageUpload.equals(_existingImageUpload)) {
          return new RoomOpenHelper.ValidationResult(false, "image_upload(com.aldevia.device_manage.ui.task.model.ImageUpload).\n"
                  + " Expected:\n" + _infoImageUpload + "\n"
                  + " Found:\n" + _existingImageUpload);
        }
        // Eighteen columns keyed by `detailId`. `id` appears as a non-key column with position 0,
        // and the two REAL columns are flagged NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTbPowerTask = new HashMap<String, TableInfo.Column>(18);
        _columnsTbPowerTask.put("detailId", new TableInfo.Column("detailId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPowerTask.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPowerTask.put("lastRecordValue", new TableInfo.Column("lastRecordValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPowerTask.put("recordValue", new TableInfo.Column("recordValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPowerTask.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPowerTask.put("deviceNo", new TableInfo.Column("deviceNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPowerTask.put("deviceName", new TableInfo.Column("deviceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPowerTask.put("spaceId", new TableInfo.Column("spaceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPowerTask.put("spaceName", new TableInfo.Column("spaceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPowerTask.put("deviceFullName", new TableInfo.Column("deviceFullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPowerTask.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPowerTask.put("subItem", new TableInfo.Column("subItem", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPowerTask.put("device_attrs", new TableInfo.Column("device_attrs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPowerTask.put("qrCodeNo", new TableInfo.Column("qrCodeNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPowerTask.put("dtId", new TableInfo.Column("dtId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPowerTask.put("devTypeName", new TableInfo.Column("devTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPowerTask.put("deviceBaseInfo", new TableInfo.Column("deviceBaseInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPowerTask.put("deviceAttributes", new TableInfo.Column("deviceAttributes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbPowerTask = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbPowerTask = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbPowerTask = new TableInfo("tb_power_task", _columnsTbPowerTask, _foreignKeysTbPowerTask, _indicesTbPowerTask);
        final TableInfo _existingTbPowerTask = TableInfo.read(_db, "tb_power_task");
        if (!_infoTbPowerTask.equals(_existingTbPowerTask)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_power_task(com.aldevia.device_manage.ui.power.model.PowerTaskDetailEntity).\n"
                  + " Expected:\n" + _infoTbPowerTask + "\n"
                  + " Found:\n" + _existingTbPowerTask);
        }
        // Six columns: a text key `id` and a NOT NULL integer `islast`, the same pattern as
        // `space`.
        final HashMap<String, TableInfo.Column> _columnsTaskcategory = new HashMap<String, TableInfo.Column>(6);
        _columnsTaskcategory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskcategory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskcategory.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskcategory.put("parent_id", new TableInfo.Column("parent_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskcategory.put("parent_name", new TableInfo.Column("parent_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskcategory.put("islast", new TableInfo.Column("islast", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskcategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskcategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskcategory = new TableInfo("taskcategory", _columnsTaskcategory, _foreignKeysTaskcategory, _indicesTaskcategory);
        final TableInfo _existingTaskcategory = TableInfo.read(_db, "taskcategory");
        if (!_infoTaskcategory.equals(_existingTaskcategory)) {
          return new RoomOpenHelper.ValidationResult(false, "taskcategory(com.aldevia.device_manage.ui.task.model.TaskCategory).\n"
                  + " Expected:\n" + _infoTaskcategory + "\n"
                  + " Found:\n" + _existingTaskcategory);
        }
        // Five columns; both count columns are INTEGER with NOT NULL set.
        final HashMap<String, TableInfo.Column> _columnsClassifySpace = new HashMap<String, TableInfo.Column>(5);
        _columnsClassifySpace.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassifySpace.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassifySpace.put("project_id", new TableInfo.Column("project_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassifySpace.put("to_be_receive_count", new TableInfo.Column("to_be_receive_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassifySpace.put("to_do_count", new TableInfo.Column("to_do_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClassifySpace = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClassifySpace = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClassifySpace = new TableInfo("classify_space", _columnsClassifySpace, _foreignKeysClassifySpace, _indicesClassifySpace);
        final TableInfo _existingClassifySpace = TableInfo.read(_db, "classify_space");
        if (!_infoClassifySpace.equals(_existingClassifySpace)) {
          return new RoomOpenHelper.ValidationResult(false, "classify_space(com.aldevia.device_manage.ui.task.model.ClassifySpace).\n"
                  + " Expected:\n" + _infoClassifySpace + "\n"
                  + " Found:\n" + _existingClassifySpace);
        }
        // Two columns: the key `space_id` and the NOT NULL integer `scan_time`.
        final HashMap<String, TableInfo.Column> _columnsSpaceScanRecord = new HashMap<String, TableInfo.Column>(2);
        _columnsSpaceScanRecord.put("space_id", new TableInfo.Column("space_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpaceScanRecord.put("scan_time", new TableInfo.Column("scan_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpaceScanRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSpaceScanRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSpaceScanRecord = new TableInfo("space_scan_record", _columnsSpaceScanRecord, _foreignKeysSpaceScanRecord, _indicesSpaceScanRecord);
        final TableInfo _existingSpaceScanRecord = TableInfo.read(_db, "space_scan_record");
        if (!_infoSpaceScanRecord.equals(_existingSpaceScanRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "space_scan_record(com.aldevia.device_manage.ui.task.model.SpaceScanRecord).\n"
                  + " Expected:\n" + _infoSpaceScanRecord + "\n"
                  + " Found:\n" + _existingSpaceScanRecord);
        }
        // Eleven columns; `type`, `status` and `term_status` are the INTEGER entries with NOT NULL
        // set.
        final HashMap<String, TableInfo.Column> _columnsTbEnergyCollection = new HashMap<String, TableInfo.Column>(11);
        _columnsTbEnergyCollection.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbEnergyCollection.put("projectId", new TableInfo.Column("projectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbEnergyCollection.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbEnergyCollection.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbEnergyCollection.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbEnergyCollection.put("term_status", new TableInfo.Column("term_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbEnergyCollection.put("record_by", new TableInfo.Column("record_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbEnergyCollection.put("record_by_name", new TableInfo.Column("record_by_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbEnergyCollection.put("record_dt", new TableInfo.Column("record_dt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbEnergyCollection.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbEnergyCollection.put("term_time", new TableInfo.Column("term_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbEnergyCollection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbEnergyCollection = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbEnergyCollection = new TableInfo("tb_energy_collection", _columnsTbEnergyCollection, _foreignKeysTbEnergyCollection, _indicesTbEnergyCollection);
        final TableInfo _existingTbEnergyCollection = TableInfo.read(_db, "tb_energy_collection");
        if (!_infoTbEnergyCollection.equals(_existingTbEnergyCollection)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_energy_collection(com.aldevia.device_manage.ui.power.model.PowerTaskEntity).\n"
                  + " Expected:\n" + _infoTbEnergyCollection + "\n"
                  + " Found:\n" + _existingTbEnergyCollection);
        }
        // Twenty-one columns keyed by `dqId`. `createTime` is INTEGER with the NOT NULL flag
        // false, matching its plain INTEGER declaration.
        final HashMap<String, TableInfo.Column> _columnsLedgerDev = new HashMap<String, TableInfo.Column>(21);
        _columnsLedgerDev.put("dqId", new TableInfo.Column("dqId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerDev.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerDev.put("projectId", new TableInfo.Column("projectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerDev.put("projectName", new TableInfo.Column("projectName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerDev.put("dtId", new TableInfo.Column("dtId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerDev.put("dtName", new TableInfo.Column("dtName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerDev.put("dsId", new TableInfo.Column("dsId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerDev.put("dsName", new TableInfo.Column("dsName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerDev.put("professionId", new TableInfo.Column("professionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerDev.put("professionName", new TableInfo.Column("professionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerDev.put("spaceId", new TableInfo.Column("spaceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerDev.put("deviceName", new TableInfo.Column("deviceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerDev.put("fullParentIds", new TableInfo.Column("fullParentIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerDev.put("baseInfo", new TableInfo.Column("baseInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerDev.put("deviceAttributes", new TableInfo.Column("deviceAttributes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerDev.put("deviceNo", new TableInfo.Column("deviceNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerDev.put("dqNo", new TableInfo.Column("dqNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerDev.put("deviceStatus", new TableInfo.Column("deviceStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerDev.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerDev.put("errorMsg", new TableInfo.Column("errorMsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerDev.put("createTime", new TableInfo.Column("createTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLedgerDev = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLedgerDev = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLedgerDev = new TableInfo("ledger_dev", _columnsLedgerDev, _foreignKeysLedgerDev, _indicesLedgerDev);
        final TableInfo _existingLedgerDev = TableInfo.read(_db, "ledger_dev");
        if (!_infoLedgerDev.equals(_existingLedgerDev)) {
          return new RoomOpenHelper.ValidationResult(false, "ledger_dev(com.aldevia.device_manage.ui.ledger.model.LedgerDbDevice).\n"
                  + " Expected:\n" + _infoLedgerDev + "\n"
                  + " Found:\n" + _existingLedgerDev);
        }
        // Seven columns; besides the key, four INTEGER entries carry NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsDeviceAttribute = new HashMap<String, TableInfo.Column>(7);
        _columnsDeviceAttribute.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceAttribute.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceAttribute.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceAttribute.put("isEmpty", new TableInfo.Column("isEmpty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceAttribute.put("isDict", new TableInfo.Column("isDict", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceAttribute.put("dictCode", new TableInfo.Column("dictCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceAttribute.put("isSys", new TableInfo.Column("isSys", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceAttribute = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceAttribute = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceAttribute = new TableInfo("device_attribute", _columnsDeviceAttribute, _foreignKeysDeviceAttribute, _indicesDeviceAttribute);
        final TableInfo _existingDeviceAttribute = TableInfo.read(_db, "device_attribute");
        if (!_infoDeviceAttribute.equals(_existingDeviceAttribute)) {
          return new RoomOpenHelper.ValidationResult(false, "device_attribute(com.aldevia.device_manage.ui.ledger.model.DeviceDbAttribute).\n"
                  + " Expected:\n" + _infoDeviceAttribute + "\n"
                  + " Found:\n" + _existingDeviceAttribute);
        }
        // Six columns; `type` is the NOT NULL integer.
        final HashMap<String, TableInfo.Column> _columnsOrganization = new HashMap<String, TableInfo.Column>(6);
        _columnsOrganization.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("projectId", new TableInfo.Column("projectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("fullParentIds", new TableInfo.Column("fullParentIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrganization = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrganization = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrganization = new TableInfo("organization", _columnsOrganization, _foreignKeysOrganization, _indicesOrganization);
        final TableInfo _existingOrganization = TableInfo.read(_db, "organization");
        if (!_infoOrganization.equals(_existingOrganization)) {
          return new RoomOpenHelper.ValidationResult(false, "organization(com.aldevia.device_manage.ui.ledger.model.OrganizationDbData).\n"
                  + " Expected:\n" + _infoOrganization + "\n"
                  + " Found:\n" + _existingOrganization);
        }
        // Twenty-six columns. `space_id` is put first and is nullable, while the key
        // `task_collect_no` has position 1 further down; key position does not depend on where a
        // column sits in the list.
        final HashMap<String, TableInfo.Column> _columnsTaskOffline = new HashMap<String, TableInfo.Column>(26);
        _columnsTaskOffline.put("space_id", new TableInfo.Column("space_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskOffline.put("check_result", new TableInfo.Column("check_result", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskOffline.put("is_available", new TableInfo.Column("is_available", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskOffline.put("period_name", new TableInfo.Column("period_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskOffline.put("plan_end_dt", new TableInfo.Column("plan_end_dt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskOffline.put("plan_start_dt", new TableInfo.Column("plan_start_dt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskOffline.put("project_id", new TableInfo.Column("project_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskOffline.put("real_work_end_time", new TableInfo.Column("real_work_end_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskOffline.put("real_work_start_time", new TableInfo.Column("real_work_start_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskOffline.put("work_done_time", new TableInfo.Column("work_done_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskOffline.put("receive_by", new TableInfo.Column("receive_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskOffline.put("receive_by_name", new TableInfo.Column("receive_by_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskOffline.put("space_name", new TableInfo.Column("space_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskOffline.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskOffline.put("status_desc", new TableInfo.Column("status_desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskOffline.put("task_collect_name", new TableInfo.Column("task_collect_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskOffline.put("qrcode_no_list", new TableInfo.Column("qrcode_no_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskOffline.put("task_collect_no", new TableInfo.Column("task_collect_no", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskOffline.put("time_limit", new TableInfo.Column("time_limit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskOffline.put("task_label", new TableInfo.Column("task_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskOffline.put("member_ids", new TableInfo.Column("member_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskOffline.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskOffline.put("candelete", new TableInfo.Column("candelete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskOffline.put("form_type", new TableInfo.Column("form_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskOffline.put("uploadStatus", new TableInfo.Column("uploadStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskOffline.put("loginUser", new TableInfo.Column("loginUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskOffline = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskOffline = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskOffline = new TableInfo("task_offline", _columnsTaskOffline, _foreignKeysTaskOffline, _indicesTaskOffline);
        final TableInfo _existingTaskOffline = TableInfo.read(_db, "task_offline");
        if (!_infoTaskOffline.equals(_existingTaskOffline)) {
          return new RoomOpenHelper.ValidationResult(false, "task_offline(com.aldevia.device_manage.ui.task.model.TaskOfflineData).\n"
                  + " Expected:\n" + _infoTaskOffline + "\n"
                  + " Found:\n" + _existingTaskOffline);
        }
        // Eight columns; the two `is_bind_` integers are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsSkillLabel = new HashMap<String, TableInfo.Column>(8);
        _columnsSkillLabel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkillLabel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkillLabel.put("project_id", new TableInfo.Column("project_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkillLabel.put("parent_id", new TableInfo.Column("parent_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkillLabel.put("parent_name", new TableInfo.Column("parent_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkillLabel.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkillLabel.put("is_bind_member", new TableInfo.Column("is_bind_member", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkillLabel.put("is_bind_task", new TableInfo.Column("is_bind_task", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSkillLabel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSkillLabel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSkillLabel = new TableInfo("skill_label", _columnsSkillLabel, _foreignKeysSkillLabel, _indicesSkillLabel);
        final TableInfo _existingSkillLabel = TableInfo.read(_db, "skill_label");
        if (!_infoSkillLabel.equals(_existingSkillLabel)) {
          return new RoomOpenHelper.ValidationResult(false, "skill_label(com.aldevia.device_manage.ui.task.model.SkillLabel).\n"
                  + " Expected:\n" + _infoSkillLabel + "\n"
                  + " Found:\n" + _existingSkillLabel);
        }
        // Twenty-eight columns: the `task_offline` set plus `real_work_submit_time` and
        // `order_member_map`, keyed the same way by `task_collect_no`.
        final HashMap<String, TableInfo.Column> _columnsTaskShow = new HashMap<String, TableInfo.Column>(28);
        _columnsTaskShow.put("space_id", new TableInfo.Column("space_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskShow.put("check_result", new TableInfo.Column("check_result", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskShow.put("is_available", new TableInfo.Column("is_available", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskShow.put("period_name", new TableInfo.Column("period_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskShow.put("plan_end_dt", new TableInfo.Column("plan_end_dt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskShow.put("plan_start_dt", new TableInfo.Column("plan_start_dt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskShow.put("project_id", new TableInfo.Column("project_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskShow.put("real_work_end_time", new TableInfo.Column("real_work_end_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskShow.put("work_done_time", new TableInfo.Column("work_done_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskShow.put("real_work_start_time", new TableInfo.Column("real_work_start_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskShow.put("real_work_submit_time", new TableInfo.Column("real_work_submit_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskShow.put("receive_by", new TableInfo.Column("receive_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskShow.put("receive_by_name", new TableInfo.Column("receive_by_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskShow.put("space_name", new TableInfo.Column("space_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskShow.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskShow.put("status_desc", new TableInfo.Column("status_desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskShow.put("task_collect_name", new TableInfo.Column("task_collect_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskShow.put("qrcode_no_list", new TableInfo.Column("qrcode_no_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskShow.put("task_collect_no", new TableInfo.Column("task_collect_no", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskShow.put("time_limit", new TableInfo.Column("time_limit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskShow.put("task_label", new TableInfo.Column("task_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskShow.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskShow.put("candelete", new TableInfo.Column("candelete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskShow.put("form_type", new TableInfo.Column("form_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskShow.put("uploadStatus", new TableInfo.Column("uploadStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskShow.put("loginUser", new TableInfo.Column("loginUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskShow.put("member_ids", new TableInfo.Column("member_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskShow.put("order_member_map", new TableInfo.Column("order_member_map", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskShow = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskShow = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskShow = new TableInfo("task_show", _columnsTaskShow, _foreignKeysTaskShow, _indicesTaskShow);
        final TableInfo _existingTaskShow = TableInfo.read(_db, "task_show");
        if (!_infoTaskShow.equals(_existingTaskShow)) {
          return new RoomOpenHelper.ValidationResult(false, "task_show(com.aldevia.device_manage.ui.task.model.TaskShow).\n"
                  + " Expected:\n" + _infoTaskShow + "\n"
                  + " Found:\n" + _existingTaskShow);
        }
        // Twenty-seven columns. `id` is the INTEGER key, and `task_collect_no` is only a nullable
        // column here, so it is not compared as a key.
        final HashMap<String, TableInfo.Column> _columnsTaskDetail = new HashMap<String, TableInfo.Column>(27);
        _columnsTaskDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskDetail.put("device_id", new TableInfo.Column("device_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskDetail.put("device_name", new TableInfo.Column("device_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskDetail.put("dt_id", new TableInfo.Column("dt_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskDetail.put("device_no", new TableInfo.Column("device_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskDetail.put("guide_desc", new TableInfo.Column("guide_desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskDetail.put("is_check", new TableInfo.Column("is_check", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskDetail.put("is_confirm", new TableInfo.Column("is_confirm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskDetail.put("maintenance_id", new TableInfo.Column("maintenance_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskDetail.put("plan_end_dt", new TableInfo.Column("plan_end_dt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskDetail.put("plan_start_dt", new TableInfo.Column("plan_start_dt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskDetail.put("project_id", new TableInfo.Column("project_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskDetail.put("qrcode_no", new TableInfo.Column("qrcode_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskDetail.put("real_work_end_time", new TableInfo.Column("real_work_end_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskDetail.put("real_work_start_time", new TableInfo.Column("real_work_start_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskDetail.put("work_done_time", new TableInfo.Column("work_done_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskDetail.put("receive_by", new TableInfo.Column("receive_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskDetail.put("space_id", new TableInfo.Column("space_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskDetail.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskDetail.put("task_collect_no", new TableInfo.Column("task_collect_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskDetail.put("standard_list", new TableInfo.Column("standard_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskDetail.put("task_label", new TableInfo.Column("task_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskDetail.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskDetail.put("question_fault_reason_list", new TableInfo.Column("question_fault_reason_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskDetail.put("loginuser", new TableInfo.Column("loginuser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskDetail.put("member_ids", new TableInfo.Column("member_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskDetail.put("uploadStatus", new TableInfo.Column("uploadStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskDetail = new TableInfo("task_detail", _columnsTaskDetail, _foreignKeysTaskDetail, _indicesTaskDetail);
        final TableInfo _existingTaskDetail = TableInfo.read(_db, "task_detail");
        if (!_infoTaskDetail.equals(_existingTaskDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "task_detail(com.aldevia.device_manage.ui.task.model.TaskDetail).\n"
                  + " Expected:\n" + _infoTaskDetail + "\n"
                  + " Found:\n" + _existingTaskDetail);
        }
        // Two columns; `project_id` is the NOT NULL key.
        final HashMap<String, TableInfo.Column> _columnsTaskList = new HashMap<String, TableInfo.Column>(2);
        _columnsTaskList.put("project_id", new TableInfo.Column("project_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("task_collect_no_list", new TableInfo.Column("task_collect_no_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskList = new TableInfo("taskList", _columnsTaskList, _foreignKeysTaskList, _indicesTaskList);
        final TableInfo _existingTaskList = TableInfo.read(_db, "taskList");
        if (!_infoTaskList.equals(_existingTaskList)) {
          return new RoomOpenHelper.ValidationResult(false, "taskList(com.aldevia.device_manage.ui.task.model.TaskList).\n"
                  + " Expected:\n" + _infoTaskList + "\n"
                  + " Found:\n" + _existingTaskList);
        }
        // Reached only when all 23 tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d470d1a7eec2863b54fb7dd75508babc", "a1018539e4e94bfe54c778661cf4ce26");
    // The helper uses the database name from the builder configuration; under the
    // SupportSQLiteOpenHelper contract, a null name gives an in-memory database that is lost when
    // closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the builder decides which SQLite implementation
    // backs the helper. The file is not opened until a readable or writable database is first
    // requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Deletes every row of all 23 tables in one transaction and then checkpoints and vacuums the
  // file. The tables and their layout stay in place, so onValidateSchema keeps passing afterwards.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries, since
    // the deletes and VACUUM can block for a long time.
    super.assertNotMainThread();
    // Getting the writable database opens the file, running creation or migration first if the
    // file needs it.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through RoomDatabase rather than straight to _db, so Room's own
      // transaction handling, change tracking included, applies. If any delete throws, the success
      // mark is never set and endTransaction rolls back every delete.
      super.beginTransaction();
      // Tables are emptied one by one in creation order; none declares a foreign key, so the order
      // has no effect on the outcome.
      _db.execSQL("DELETE FROM `question_info`");
      _db.execSQL("DELETE FROM `project`");
      _db.execSQL("DELETE FROM `subject`");
      _db.execSQL("DELETE FROM `space`");
      _db.execSQL("DELETE FROM `device_type`");
      _db.execSQL("DELETE FROM `device_dictionary`");
      _db.execSQL("DELETE FROM `task`");
      _db.execSQL("DELETE FROM `tb_fault`");
      _db.execSQL("DELETE FROM `staff`");
      // DELETE without WHERE leaves `sqlite_sequence` untouched, so the next AUTOINCREMENT id here
      // continues from the old highest value rather than restarting at 1.
      _db.execSQL("DELETE FROM `image_upload`");
      _db.execSQL("DELETE FROM `tb_power_task`");
      _db.execSQL("DELETE FROM `taskcategory`");
      _db.execSQL("DELETE FROM `classify_space`");
      _db.execSQL("DELETE FROM `space_scan_record`");
      _db.execSQL("DELETE FROM `tb_energy_collection`");
      _db.execSQL("DELETE FROM `ledger_dev`");
      _db.execSQL("DELETE FROM `device_attribute`");
      _db.execSQL("DELETE FROM `organization`");
      _db.execSQL("DELETE FROM `task_offline`");
      _db.execSQL("DELETE FROM `skill_label`");
      _db.execSQL("DELETE FROM `task_show`");
      // As with `image_upload`, this AUTOINCREMENT table keeps its id counter after being emptied.
      _db.execSQL("DELETE FROM `task_detail`");
      _db.execSQL("DELETE FROM `taskList`");
      // Marks the batch for commit; reached only when all 23 deletes succeeded.
      super.setTransactionSuccessful();
    } finally {
      // Commits, or rolls back when the success mark is missing, before the maintenance steps
      // below, which work on committed data.
      super.endTransaction();
      // A full WAL checkpoint copies committed pages from the write-ahead log back into the main
      // file. The returned cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When the caller already held an outer transaction,
      // the endTransaction above only closed the nested level, the check finds a transaction still
      // open, and the vacuum is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the file to give back the space freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  // No automatic migrations are declared, so this returns an empty list; any change of version up
  // to 38 depends on migrations or fallback settings supplied through the builder.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // With no arguments, Arrays.asList returns a fixed-size empty list, so callers cannot add to
    // it.
    return Arrays.asList();
  }

  // Returns a new empty set, since no automatic migration needs a spec class.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Maps each DAO interface to the type converter classes its implementation reports needing, so
  // Room can check, when the database is set up, that those converters were provided.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // One entry for each of the 22 DAO getters below; a new DAO needs its own entry here for its
    // converters to be checked.
    _typeConvertersMap.put(QuestionInfoDao.class, QuestionInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProjectDao.class, ProjectDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TaskShowDao.class, TaskShowDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TaskDetailDao.class, TaskDetailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubjectDao.class, SubjectDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TaskCategoryDao.class, TaskCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SpaceDao.class, SpaceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TaskListDao.class, TaskListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceTypeDao.class, DeviceTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceDicDao.class, DeviceDicDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TaskDao.class, TaskDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FaultInfoDao.class, FaultInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StaffDao.class, StaffDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerDetailDao.class, PowerDetailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TaskOfflineDao.class, TaskOfflineDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SpaceScanRecordDao.class, SpaceScanRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerTaskDao.class, PowerTaskDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ClassifySpaceDao.class, ClassifySpaceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LedgerDeviceDao.class, LedgerDeviceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceAttributeDao.class, DeviceAttributeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrganizationDao.class, OrganizationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SkillLabelDao.class, SkillLabelDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // The first call builds the DAO and later calls return the same object. The null test outside
  // the lock avoids locking once the field is set, and the second test inside the lock stops two
  // threads that both saw null from each building an instance.
  @Override
  public QuestionInfoDao questionInfoDao() {
    // Fast path: a lock-free read of the volatile field.
    if (_questionInfoDao != null) {
      return _questionInfoDao;
    } else {
      // Locks on this database object, the same monitor every DAO getter here uses, so first calls
      // to different getters also wait for each other.
      synchronized(this) {
        // Checked again because another thread may have built the DAO while this one waited for
        // the lock.
        if(_questionInfoDao == null) {
          // The DAO receives this database, through which it runs its statements.
          _questionInfoDao = new QuestionInfoDao_Impl(this);
        }
        return _questionInfoDao;
      }
    }
  }

  // Same once-only pattern as questionInfoDao, giving the single ProjectDao_Impl for this
  // database.
  @Override
  public ProjectDao projectDao() {
    if (_projectDao != null) {
      return _projectDao;
    } else {
      synchronized(this) {
        if(_projectDao == null) {
          _projectDao = new ProjectDao_Impl(this);
        }
        return _projectDao;
      }
    }
  }

  // Creates and caches the TaskShowDao_Impl on first request; a call made while another getter is
  // doing its first build waits on the shared lock.
  @Override
  public TaskShowDao taskShowDao() {
    if (_taskShowDao != null) {
      return _taskShowDao;
    } else {
      synchronized(this) {
        if(_taskShowDao == null) {
          _taskShowDao = new TaskShowDao_Impl(this);
        }
        return _taskShowDao;
      }
    }
  }

  // Returns the cached TaskDetailDao, building it under the database lock the first time.
  @Override
  public TaskDetailDao taskDetailDao() {
    if (_taskDetailDao != null) {
      return _taskDetailDao;
    } else {
      synchronized(this) {
        if(_taskDetailDao == null) {
          _taskDetailDao = new TaskDetailDao_Impl(this);
        }
        return _taskDetailDao;
      }
    }
  }

  // Gives every caller the same SubjectDao_Impl; only the first call, or calls racing it, take the
  // lock.
  @Override
  public SubjectDao subjectDao() {
    if (_subjectDao != null) {
      return _subjectDao;
    } else {
      synchronized(this) {
        if(_subjectDao == null) {
          _subjectDao = new SubjectDao_Impl(this);
        }
        return _subjectDao;
      }
    }
  }

  // Lazily builds the TaskCategoryDao_Impl with the same double null check.
  @Override
  public TaskCategoryDao taskCategoryDao() {
    if (_taskCategoryDao != null) {
      return _taskCategoryDao;
    } else {
      synchronized(this) {
        if(_taskCategoryDao == null) {
          _taskCategoryDao = new TaskCategoryDao_Impl(this);
        }
        return _taskCategoryDao;
      }
    }
  }

  // Returns the single SpaceDao_Impl, created under the database monitor on first use.
  @Override
  public SpaceDao spaceDao() {
    if (_spaceDao != null) {
      return _spaceDao;
    } else {
      synchronized(this) {
        if(_spaceDao == null) {
          _spaceDao = new SpaceDao_Impl(this);
        }
        return _spaceDao;
      }
    }
  }

  // Builds the TaskListDao_Impl once and returns that object on every later call.
  @Override
  public TaskListDao taskListDao() {
    if (_taskListDao != null) {
      return _taskListDao;
    } else {
      synchronized(this) {
        if(_taskListDao == null) {
          _taskListDao = new TaskListDao_Impl(this);
        }
        return _taskListDao;
      }
    }
  }

  // Same double-checked creation, here for DeviceTypeDao_Impl.
  @Override
  public DeviceTypeDao deviceTypeDao() {
    if (_deviceTypeDao != null) {
      return _deviceTypeDao;
    } else {
      synchronized(this) {
        if(_deviceTypeDao == null) {
          _deviceTypeDao = new DeviceTypeDao_Impl(this);
        }
        return _deviceTypeDao;
      }
    }
  }

  // Returns the shared DeviceDicDao_Impl, constructing it only when the field is still null inside
  // the lock.
  @Override
  public DeviceDicDao deviceDicDao() {
    if (_deviceDicDao != null) {
      return _deviceDicDao;
    } else {
      synchronized(this) {
        if(_deviceDicDao == null) {
          _deviceDicDao = new DeviceDicDao_Impl(this);
        }
        return _deviceDicDao;
      }
    }
  }

  // Gives the one TaskDao_Impl for this database, built on first demand.
  @Override
  public TaskDao taskDao() {
    if (_taskDao != null) {
      return _taskDao;
    } else {
      synchronized(this) {
        if(_taskDao == null) {
          _taskDao = new TaskDao_Impl(this);
        }
        return _taskDao;
      }
    }
  }

  // Lazily creates the FaultInfoDao_Impl; the outer check avoids the lock after that.
  @Override
  public FaultInfoDao faultInfoDao() {
    if (_faultInfoDao != null) {
      return _faultInfoDao;
    } else {
      synchronized(this) {
        if(_faultInfoDao == null) {
          _faultInfoDao = new FaultInfoDao_Impl(this);
        }
        return _faultInfoDao;
      }
    }
  }

  // Returns the cached StaffDao_Impl, building it once under the shared lock.
  @Override
  public StaffDao staffDao() {
    if (_staffDao != null) {
      return _staffDao;
    } else {
      synchronized(this) {
        if(_staffDao == null) {
          _staffDao = new StaffDao_Impl(this);
        }
        return _staffDao;
      }
    }
  }

  // Builds the PowerDetailDao_Impl on first call and hands back the same object afterwards.
  @Override
  public PowerDetailDao powerDetailDao() {
    if (_powerDetailDao != null) {
      return _powerDetailDao;
    } else {
      synchronized(this) {
        if(_powerDetailDao == null) {
          _powerDetailDao = new PowerDetailDao_Impl(this);
        }
        return _powerDetailDao;
      }
    }
  }

  // Same once-only creation for TaskOfflineDao_Impl.
  @Override
  public TaskOfflineDao taskOfflineDao() {
    if (_taskOfflineDao != null) {
      return _taskOfflineDao;
    } else {
      synchronized(this) {
        if(_taskOfflineDao == null) {
          _taskOfflineDao = new TaskOfflineDao_Impl(this);
        }
        return _taskOfflineDao;
      }
    }
  }

  // Returns the single SpaceScanRecordDao_Impl, created the first time it is needed.
  @Override
  public SpaceScanRecordDao spaceScanRecordDao() {
    if (_spaceScanRecordDao != null) {
      return _spaceScanRecordDao;
    } else {
      synchronized(this) {
        if(_spaceScanRecordDao == null) {
          _spaceScanRecordDao = new SpaceScanRecordDao_Impl(this);
        }
        return _spaceScanRecordDao;
      }
    }
  }

  // Lazily builds the PowerTaskDao_Impl with the double null check around the database lock.
  @Override
  public PowerTaskDao powerTaskDao() {
    if (_powerTaskDao != null) {
      return _powerTaskDao;
    } else {
      synchronized(this) {
        if(_powerTaskDao == null) {
          _powerTaskDao = new PowerTaskDao_Impl(this);
        }
        return _powerTaskDao;
      }
    }
  }

  // Gives every caller the same ClassifySpaceDao_Impl, built on first request.
  @Override
  public ClassifySpaceDao classifySpaceDao() {
    if (_classifySpaceDao != null) {
      return _classifySpaceDao;
    } else {
      synchronized(this) {
        if(_classifySpaceDao == null) {
          _classifySpaceDao = new ClassifySpaceDao_Impl(this);
        }
        return _classifySpaceDao;
      }
    }
  }

  // Returns the cached LedgerDeviceDao_Impl, creating it under the lock when the field is still
  // null.
  @Override
  public LedgerDeviceDao ledgerDeviceDao() {
    if (_ledgerDeviceDao != null) {
      return _ledgerDeviceDao;
    } else {
      synchronized(this) {
        if(_ledgerDeviceDao == null) {
          _ledgerDeviceDao = new LedgerDeviceDao_Impl(this);
        }
        return _ledgerDeviceDao;
      }
    }
  }

  // Same lazy, once-only creation, here for DeviceAttributeDao_Impl.
  @Override
  public DeviceAttributeDao deviceAttributeDao() {
    if (_deviceAttributeDao != null) {
      return _deviceAttributeDao;
    } else {
      synchronized(this) {
        if(_deviceAttributeDao == null) {
          _deviceAttributeDao = new DeviceAttributeDao_Impl(this);
        }
        return _deviceAttributeDao;
      }
    }
  }

  // Builds the OrganizationDao_Impl once; later calls take the lock-free path.
  @Override
  public OrganizationDao organizationDao() {
    if (_organizationDao != null) {
      return _organizationDao;
    } else {
      synchronized(this) {
        if(_organizationDao == null) {
          _organizationDao = new OrganizationDao_Impl(this);
        }
        return _organizationDao;
      }
    }
  }

  // Returns the single SkillLabelDao_Impl, built under the shared database lock on first use.
  @Override
  public SkillLabelDao skillLabelDao() {
    if (_skillLabelDao != null) {
      return _skillLabelDao;
    } else {
      synchronized(this) {
        if(_skillLabelDao == null) {
          _skillLabelDao = new SkillLabelDao_Impl(this);
        }
        return _skillLabelDao;
      }
    }
  }
}
