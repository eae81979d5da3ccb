/*
 * Checks that the application's onCreate, which Robolectric runs because the manifest names this
 * class, leaves a DaoSession open and points the API provider's cloud client at the local test
 * server.
 */
package com.ixbetia.eagle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The manifest names ZeppApplication, so Robolectric runs its onCreate before each test.
 */
@RunWith(RobolectricTestRunner.class)
public class ZeppApplicationTest {

    @Test
    public void onCreateOpensDatabaseAndInjectsLocalServer() {
        ZeppApplication app = (ZeppApplication) RuntimeEnvironment.getApplication();
        assertNotNull(ZeppApplication.getDaoSession());
        assertEquals("http://localhost:8080/", app.apiProvider.getCloudClient());
    }
}
