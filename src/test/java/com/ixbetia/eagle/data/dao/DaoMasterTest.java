package com.ixbetia.eagle.data.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import unnamed.ZeppOpenHelper;

/**
 * Opens the database the way the application class does (ZeppOpenHelper, DaoMaster, newSession)
 * and stores and reads back a user and a swing through the DAOs.
 */
@RunWith(RobolectricTestRunner.class)
public class DaoMasterTest {

    @Test
    public void sessionStoresAndReadsBackUserAndSwing() {
        SQLiteDatabase db = new ZeppOpenHelper(RuntimeEnvironment.getApplication(), "dao-test.db", null)
                .getWritableDatabase();
        DaoSession session = new DaoMaster(db).newSession();

        User user = new User();
        user.setFirst_name("Ann");
        user.setS_id(42);
        user.setHeight(1.75f);
        long userId = session.getUserDao().insert(user);

        Swing swing = new Swing();
        swing.setUser_id(userId);
        swing.setClient_created(1500L);
        swing.setScore(87.5);
        swing.setHas_video(true);
        session.getSwingDao().insert(swing);

        // Drop the cached objects so the rows are read back from SQLite.
        session.clear();

        User stored = session.getUserDao().queryBuilder().where(UserDao.Properties.S_id.eq(42)).unique();
        assertEquals(Long.valueOf(userId), stored.getId());
        assertEquals("Ann", stored.getFirst_name());
        assertEquals(1.75f, stored.getHeight(), 0f);
        assertNull(stored.getTest_account());

        List<Swing> swings = session.getSwingDao().queryBuilder()
                .where(SwingDao.Properties.User_id.eq(userId)).list();
        assertEquals(1, swings.size());
        assertEquals(1500L, swings.get(0).getClient_created());
        assertEquals(87.5, swings.get(0).getScore(), 0);
        assertTrue(swings.get(0).getHas_video());
    }
}
