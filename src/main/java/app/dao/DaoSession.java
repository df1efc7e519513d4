package app.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/** Session of the offline database; it hands out the DAOs registered in DaoMaster. */
public class DaoSession extends AbstractDaoSession {

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        recordDaoConfig = daoConfigMap.get(RecordDao.class).clone();
        recordDaoConfig.initIdentityScope(type);
        cacheDaoConfig = daoConfigMap.get(CacheDao.class).clone();
        cacheDaoConfig.initIdentityScope(type);
        recordDao = new RecordDao(recordDaoConfig, this);
        cacheDao = new CacheDao(cacheDaoConfig, this);
        registerDao(RecordDao.Record.class, recordDao);
        registerDao(CacheDao.Cache.class, cacheDao);
    }

    private final DaoConfig recordDaoConfig;
    private final DaoConfig cacheDaoConfig;
    private final RecordDao recordDao;
    private final CacheDao cacheDao;

    public void clear() {
        recordDaoConfig.clearIdentityScope();
        cacheDaoConfig.clearIdentityScope();
    }

    public RecordDao getRecordDao() {
        return recordDao;
    }

    public CacheDao getCacheDao() {
        return cacheDao;
    }
}
