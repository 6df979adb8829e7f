package com.cyrarel.blackstonemanagement;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import portal.PortalServer;

/** A test of the program against the stub server: each test gets a fresh server, which the server setting names. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServedTest {
    protected PortalServer server;

    @Before
    public void serve() throws Exception {
        server = Program.serve();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        Program.release();
    }
}
