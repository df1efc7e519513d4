/*
 * Holds one DAO for each of the six tables that DaoMaster registers. Each DAO is built on its own
 * cloned config, which initIdentityScope gives a scope of the requested type. For each table the
 * constructor pulls the config from daoConfigMap, clones it, sets its scope, builds the DAO and
 * registers it under its entity class, so the session's generic entity calls reach it.
 * DatabaseManager calls clear() after dropping and re-creating the tables, so no cached object
 * outlives its row.
 */
package app.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

import com.galnodor.moudule_butler_task.entity.TaskInfoEntity;
import com.galnodor.moudule_butler_task.entity.TaskInterviewInfoEntity;
import com.galnodor.moudule_butler_task.entity.TaskSupervisionSubmitEntity;
import com.galnodor.moudule_butler_task.entity.TaskSupervisionDraftEntity;
import com.galnodor.staff.dao.TaskInfoEntityDao;
import com.galnodor.staff.dao.TaskInterviewInfoEntityDao;
import com.galnodor.staff.dao.TaskSupervisionSubmitEntityDao;
import com.galnodor.staff.dao.TaskSupervisionDraftEntityDao;

/** Session of the offline database; it hands out the DAOs registered in DaoMaster (records, cache, the butler tasks' offline tables). */
public class DaoSession extends AbstractDaoSession {

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // get returns null for a DAO class that DaoMaster did not register, and clone() then
        // throws, so these six lookups must match DaoMaster's registrations.
        recordDaoConfig = daoConfigMap.get(RecordDao.class).clone();
        // Session keeps one object per key for this session; None leaves no scope, so each load
        // builds a new object.
        recordDaoConfig.initIdentityScope(type);
        cacheDaoConfig = daoConfigMap.get(CacheDao.class).clone();
        cacheDaoConfig.initIdentityScope(type);
        recordDao = new RecordDao(recordDaoConfig, this);
        cacheDao = new CacheDao(cacheDaoConfig, this);
        // AbstractDaoSession keys the DAO by its entity class and routes that class's insert,
        // update, delete and load calls through it.
        registerDao(RecordDao.Record.class, recordDao);
        registerDao(CacheDao.Cache.class, cacheDao);
        taskInfoEntityDaoConfig = daoConfigMap.get(TaskInfoEntityDao.class).clone();
        taskInfoEntityDaoConfig.initIdentityScope(type);
        taskInfoEntityDao = new TaskInfoEntityDao(taskInfoEntityDaoConfig, this);
        registerDao(TaskInfoEntity.class, taskInfoEntityDao);
        taskInterviewInfoEntityDaoConfig = daoConfigMap.get(TaskInterviewInfoEntityDao.class).clone();
        taskInterviewInfoEntityDaoConfig.initIdentityScope(type);
        taskInterviewInfoEntityDao = new TaskInterviewInfoEntityDao(taskInterviewInfoEntityDaoConfig, this);
        registerDao(TaskInterviewInfoEntity.class, taskInterviewInfoEntityDao);
        taskSupervisionSubmitEntityDaoConfig = daoConfigMap.get(TaskSupervisionSubmitEntityDao.class).clone();
        taskSupervisionSubmitEntityDaoConfig.initIdentityScope(type);
        taskSupervisionSubmitEntityDao = new TaskSupervisionSubmitEntityDao(taskSupervisionSubmitEntityDaoConfig, this);
        registerDao(TaskSupervisionSubmitEntity.class, taskSupervisionSubmitEntityDao);
        taskSupervisionDraftEntityDaoConfig = daoConfigMap.get(TaskSupervisionDraftEntityDao.class).clone();
        taskSupervisionDraftEntityDaoConfig.initIdentityScope(type);
        taskSupervisionDraftEntityDao = new TaskSupervisionDraftEntityDao(taskSupervisionDraftEntityDaoConfig, this);
        registerDao(TaskSupervisionDraftEntity.class, taskSupervisionDraftEntityDao);
    }

    /**
     * These are assigned once in the constructor; the config fields are kept so that clear() can
     * reach each table's identity scope.
     */
    private final DaoConfig recordDaoConfig;
    private final DaoConfig cacheDaoConfig;
    private final RecordDao recordDao;
    private final CacheDao cacheDao;
    private final DaoConfig taskInfoEntityDaoConfig;
    private final TaskInfoEntityDao taskInfoEntityDao;
    private final DaoConfig taskInterviewInfoEntityDaoConfig;
    private final TaskInterviewInfoEntityDao taskInterviewInfoEntityDao;
    private final DaoConfig taskSupervisionSubmitEntityDaoConfig;
    private final TaskSupervisionSubmitEntityDao taskSupervisionSubmitEntityDao;
    private final DaoConfig taskSupervisionDraftEntityDaoConfig;
    private final TaskSupervisionDraftEntityDao taskSupervisionDraftEntityDao;

    /**
     * Drops only the cached entity objects and leaves the rows in place, so a caller that needs
     * empty tables drops them first, as DatabaseManager.clearAllTables does.
     */
    public void clear() {
        recordDaoConfig.clearIdentityScope();
        cacheDaoConfig.clearIdentityScope();
        taskInfoEntityDaoConfig.clearIdentityScope();
        taskInterviewInfoEntityDaoConfig.clearIdentityScope();
        taskSupervisionSubmitEntityDaoConfig.clearIdentityScope();
        taskSupervisionDraftEntityDaoConfig.clearIdentityScope();
    }

    public RecordDao getRecordDao() {
        return recordDao;
    }

    public CacheDao getCacheDao() {
        return cacheDao;
    }

    public TaskInfoEntityDao getTaskInfoEntityDao() {
        return taskInfoEntityDao;
    }

    public TaskInterviewInfoEntityDao getTaskInterviewInfoEntityDao() {
        return taskInterviewInfoEntityDao;
    }

    public TaskSupervisionSubmitEntityDao getTaskSupervisionSubmitEntityDao() {
        return taskSupervisionSubmitEntityDao;
    }

    public TaskSupervisionDraftEntityDao getTaskSupervisionDraftEntityDao() {
        return taskSupervisionDraftEntityDao;
    }
}
