package com.jalsania.hushuo;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/**
 * What every test class of the app shares: the server stand-in, started before the app, and no
 * screen left after a test (AppDriver.closeScreens).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StubServer sServer;

    @BeforeClass
    public static void startServer() {
        sServer = AppDriver.server();
    }

    @After
    public void closeScreens() {
        AppDriver.closeScreens();
    }
}
