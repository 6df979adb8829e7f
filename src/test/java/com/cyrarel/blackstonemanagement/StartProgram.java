package com.cyrarel.blackstonemanagement;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import portal.PortalServer;

/**
 * The start command (see README), not a test: the stub server, the launcher under Robolectric, the screens it
 * opens; prints the texts of the last one and writes target/screens/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {
    @Test
    public void start() throws Exception {
        PortalServer server = Program.serve();
        try {
            Activity screen = Program.launch();
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            for (String text : Program.texts(screen)) System.out.println("  " + text);
            System.out.println("Picture: " + Program.png(screen, "start").getAbsolutePath());
        } finally {
            server.stop();
            Program.release();
        }
    }
}
