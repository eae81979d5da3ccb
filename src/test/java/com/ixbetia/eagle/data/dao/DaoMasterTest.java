package com.ixbetia.eagle.data.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.DBManager;

import java.util.List;

/**
 * Stores and reads back a user and a swing through DBManager and the DaoSession that the
 * application class opened (ZeppOpenHelper, DaoMaster, newSession).
 */
@RunWith(RobolectricTestRunner.class)
public class DaoMasterTest {

    @Test
    public void sessionStoresAndReadsBackUserAndSwing() {
        DBManager db = DBManager.getInstance();

        User user = new User();
        user.setFirst_name("Ann");
        user.setS_id(42);
        user.setHeight(1.75f);
        // insertUser returns the new row's id, which links the swing to the user below.
        long userId = db.insertUser(user);

        Swing swing = new Swing();
        swing.setUser_id(userId);
        swing.setClient_created(1500L);
        swing.setScore(87.5);
        swing.setHas_video(true);
        db.insertSwing(swing);

        // Drop the cached objects so the rows are read back from SQLite.
        ZeppApplication.getDaoSession().clear();

        // Looked up by s_id (42), not by the row id that insertUser returned.
        User stored = db.getUserBySId(42);
        assertEquals(Long.valueOf(userId), stored.getId());
        assertEquals("Ann", stored.getFirst_name());
        // A delta of 0 means the stored float must come back exactly.
        assertEquals(1.75f, stored.getHeight(), 0f);
        // test_account was never set, so it reads back null rather than a default.
        assertNull(stored.getTest_account());

        List<Swing> swings = db.getSwingsByUser(userId);
        assertEquals(1, swings.size());
        assertEquals(1500L, swings.get(0).getClient_created());
        assertEquals(87.5, swings.get(0).getScore(), 0);
        assertTrue(swings.get(0).getHas_video());
    }
}
