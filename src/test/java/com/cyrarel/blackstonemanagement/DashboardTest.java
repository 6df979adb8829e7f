package com.cyrarel.blackstonemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.DashboardItem;
import app.ui.PropertyListDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import portal.PortalServer;

/** The owner's dashboard and the navigation around it, from the launcher, signed in as a seeded owner. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private PortalServer server;

    @Before
    public void setUp() throws Exception {
        server = Program.serve();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static HomeDashboardView dashboard(PortalServer server, String email) throws Exception {
        Program.signIn(server, email);
        Activity screen = Program.launch();
        assertEquals(HomeDashboardView.class, screen.getClass());
        return (HomeDashboardView) screen;
    }

    private static List<String> tiles(HomeDashboardView view) {
        List<String> keys = new ArrayList<>();
        for (Object item : view.propertyItems) keys.add(((DashboardItem) item).key);
        return keys;
    }

    @Test
    public void theDashboardShowsTheOwnerAndATilePerFeature() throws Exception {
        HomeDashboardView view = dashboard(server, "owner@example.com");
        assertTrue(Program.texts(view).contains("Dana Reyes"));
        assertEquals("$125.50", ((TextView) view.findViewById(R.id.dashboard_item_title)).getText().toString());
        assertEquals("[header, Access_Codes, documentArchive, secondary_header, center_booking, Contact_Board, View_Directory, "
                + "Hoa_Alterations, Maintenance_Request, Meet_Board, Parking_Pass, Pool_Pass_Request, Resale_Request, "
                + "Report_a_Violation, Voting]", tiles(view).toString());
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(view).getInt("newMessageCount", 0));
        assertTrue(Program.texts(view).contains("Pool reopens Saturday"));
    }

    @Test
    public void anOwnerWithFewerFeaturesSeesFewerTiles() throws Exception {
        HomeDashboardView view = dashboard(server, "resident@example.com");
        assertEquals("[header, documentArchive, secondary_header, Maintenance_Request, Report_a_Violation, Voting]",
                tiles(view).toString());
    }

    @Test
    public void switchingThePropertyShowsTheOtherUnit() throws Exception {
        HomeDashboardView view = dashboard(server, "owner@example.com");
        view.findViewById(R.id.property_change).performClick();
        Program.settle(300);
        PropertyListDialog dialog = (PropertyListDialog) view.getSupportFragmentManager().findFragmentByTag("PropertyListDialog");
        ListView list = dialog.getView().findViewById(R.id.listview);
        int position = view.menuItems.indexOf("30 Ocean Drive, Unit 9");
        list.performItemClick(null, position, position);
        Program.settle(1500);
        assertEquals("$310.00", ((TextView) view.findViewById(R.id.dashboard_item_title)).getText().toString());
        assertTrue(Program.texts(view).contains("30 Ocean Drive, Unit 9"));
    }

    @Test
    public void anExpiredSessionGoesBackToSignIn() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("owner_portal_token", "1001_expired").commit();
        assertEquals(HomeViewActivity.class, Program.launch().getClass());
        assertEquals("", ((BlackstoneApp) RuntimeEnvironment.getApplication()).getOwnerPortalToken());
    }
}
