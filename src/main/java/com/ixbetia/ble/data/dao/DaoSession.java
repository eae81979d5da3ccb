/*
 * Holds the greenDAO session for this schema. It builds the single ConnHistoryDao from a copy of
 * its config, using the identity scope type the caller chose, and registers it so that generic
 * session calls can find it by entity class.
 */
package com.ixbetia.ble.data.dao;

import java.util.Map;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig connHistoryDaoConfig;

    private final ConnHistoryDao connHistoryDao;

    public DaoSession(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
                    daoConfigMap) {
        super(db);

        // Cloned so that this session's identity scope is its own and not shared with other
        // sessions built from the same map.
        connHistoryDaoConfig = daoConfigMap.get(ConnHistoryDao.class).clone();
        connHistoryDaoConfig.initIdentityScope(type);

        connHistoryDao = new ConnHistoryDao(connHistoryDaoConfig, this);

        registerDao(ConnHistory.class, connHistoryDao);
    }

    public void clear() {
        // Empties the identity scope cache, so later loads read rows from the database again.
        connHistoryDaoConfig.clearIdentityScope();
    }

    public ConnHistoryDao getConnHistoryDao() {
        return connHistoryDao;
    }

}
