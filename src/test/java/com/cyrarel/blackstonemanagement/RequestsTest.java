package com.cyrarel.blackstonemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.ListView;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import portal.PortalServer;

/** The owner's requests (maintenance, HOA alterations, violations) from the dashboard's tiles. */
@RunWith(RobolectricTestRunner.class)
public class RequestsTest {
    private PortalServer server;
    private HomeDashboardView dashboard;

    @Before
    public void setUp() throws Exception {
        server = Program.serve();
        dashboard = DashboardTest.dashboard(server, "owner@example.com");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Activity tile(String key) throws Exception {
        return DashboardTest.tile(dashboard, key);
    }

    private static ListView list(Activity screen) {
        return (ListView) Program.find(screen, ListView.class);
    }

    @Test
    public void maintenanceRequestsAreListedAndOpen() throws Exception {
        Activity screen = tile("Maintenance_Request");
        assertTrue(Program.texts(screen).contains("Plumbing"));
        list(screen).performItemClick(null, 0, 0);
        Activity view = Program.next(screen);
        assertEquals(WebViewActivity.class, view.getClass());
    }

    @Test
    public void alterationsAreListedAndOpen() throws Exception {
        Activity screen = tile("Hoa_Alterations");
        assertTrue(Program.texts(screen).contains("Windows"));
        list(screen).performItemClick(null, 0, 0);
        assertEquals(WebViewActivity.class, Program.next(screen).getClass());
    }

    @Test
    public void anOpenViolationIsClosedWithAPhoto() throws Exception {
        Activity screen = tile("Report_a_Violation");
        assertTrue(Program.texts(screen).contains("Trash bins left out"));
        Program.click(screen, "Close Violation");
        shadowOf(dashboard.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CloseViolationActivity close = (CloseViolationActivity) Program.next(screen);
        Program.runServices();
        Program.settle(500);
        close.nextButton.performClick();
        Program.settle(300);
        close.nextButton.performClick();
        assertEquals("Select at least one photo.", Program.dialogMessage());
        Program.click(close, "Take Photo");
        Program.takePhoto(close);
        close.nextButton.performClick();
        Program.settle(800);
        assertEquals("Success", Program.dialogTitle());
        List<String> again = Program.texts(tile("Report_a_Violation"));
        assertEquals(2, Collections.frequency(again, "Closed"));
    }
}
