/*
 * Exercises the owner's home dashboard against the test server. It covers sign-in and launch, the
 * feature tiles and what each one opens, switching property, the navigation drawer and staff login
 * state, the footer chat, session expiry, the owner directory and access codes. The static helpers
 * dashboard, tile and chat are also called by the other test classes to reach their starting
 * screens, so changing what they return or which screen they leave open affects those tests too.
 * tiles reads the dashboard's item keys in list order, which is how tile turns a feature key into
 * a list position.
 */
package com.cyrarel.blackstonemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrarel.blackstonemanagement.chat.ChatActivity;
import com.google.android.material.navigation.NavigationView;

import app.ui.DashboardItem;
import app.ui.PropertyListDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import portal.PortalServer;

/** The owner's dashboard and the navigation around it, from the launcher, signed in as a seeded owner. */
public class DashboardTest extends ServedTest {
    /**
     * Signs the email in on the server before launching, so the launched screen must already be
     * the dashboard; the class check fails fast if the sign-in did not take.
     */
    static HomeDashboardView dashboard(PortalServer server, String email) throws Exception {
        Program.signIn(server, email);
        Activity screen = Program.launch();
        assertEquals(HomeDashboardView.class, screen.getClass());
        return (HomeDashboardView) screen;
    }

    static List<String> tiles(HomeDashboardView view) {
        List<String> keys = new ArrayList<>();
        // Keys come back in propertyItems order, header rows such as header and secondary_header
        // included, so an index here is the row position in the dashboard's list.
        for (Object item : view.propertyItems) keys.add(((DashboardItem) item).key);
        return keys;
    }

    /** Taps the dashboard's tile for the feature key and returns the screen it opened, loaded. */
    static Activity tile(HomeDashboardView view, String key) throws Exception {
        // indexOf gives -1 for a key this owner has no tile for, so callers may pass only keys
        // that appear in tiles(view).
        Program.pressItem(view.findViewById(R.id.propertyList), tiles(view).indexOf(key));
        return Program.next(view, 1000);
    }

    @Test
    public void theDashboardShowsTheOwnerAndATilePerFeature() throws Exception {
        HomeDashboardView view = dashboard(server, "owner@example.com");
        assertTrue(Program.texts(view).contains("Reyes, Dana"));
        // The dashboard item title holds the amount for the owner's current unit; switching units
        // in another test changes it to $310.00.
        assertEquals("$125.50", ((TextView) view.findViewById(R.id.dashboard_item_title)).getText().toString());
        // The whole key order is asserted, so adding, removing or reordering a feature changes
        // this string and the row positions that eachTileOpensItsScreen relies on.
        assertEquals("[header, Access_Codes, documentArchive, secondary_header, center_booking, Contact_Board, View_Directory, "
                + "Hoa_Alterations, Maintenance_Request, Meet_Board, Parking_Pass, Pool_Pass_Request, Resale_Request, "
                + "Report_a_Violation, Voting]", tiles(view).toString());
        // The unread count is read from the default shared preferences, where the dashboard is
        // expected to have stored 1 for the seeded owner.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(view).getInt("newMessageCount", 0));
        assertTrue(Program.texts(view).contains("Pool reopens Saturday"));
        ListView list = view.findViewById(R.id.propertyList);
        View board = Program.item(list, tiles(view).indexOf("Contact_Board"));
        // The Contact_Board row is fetched by the same index that tiles gives, and its
        // dash_overlay must be visible for this owner.
        assertEquals(View.VISIBLE, board.findViewById(R.id.dash_overlay).getVisibility());
    }

    @Test
    public void anOwnerWithFewerFeaturesSeesFewerTiles() throws Exception {
        // A second seeded account gets only the header rows and four tiles, so the tile keys
        // depend on the account rather than being fixed.
        HomeDashboardView view = dashboard(server, "resident@example.com");
        assertEquals("[header, documentArchive, secondary_header, Maintenance_Request, Report_a_Violation, Voting]",
                tiles(view).toString());
    }

    @Test
    public void switchingThePropertyShowsTheOtherUnit() throws Exception {
        HomeDashboardView view = dashboard(server, "owner@example.com");
        Program.press(view.findViewById(R.id.property_change));
        Program.settle(300);
        // The property picker is a fragment dialog found by its tag; its rows line up with the
        // dashboard's menuItems, so the address's position in menuItems is the row to tap.
        PropertyListDialog dialog = (PropertyListDialog) view.getSupportFragmentManager().findFragmentByTag("PropertyListDialog");
        ListView list = dialog.getView().findViewById(R.id.listview);
        int position = view.menuItems.indexOf("30 Ocean Drive, Unit 9");
        Program.pressItem(list, position);
        Program.settle(1500);
        assertEquals("$310.00", ((TextView) view.findViewById(R.id.dashboard_item_title)).getText().toString());
        // After the switch the preferred project list is expected to become 118, and the bookings
        // tile opened next belongs to that unit, where Not Available explains the pool pass funds.
        assertEquals("118", view.app.getPreferredProjectList());
        assertTrue(Program.texts(view).contains("30 Ocean Drive, Unit 9"));
        Activity bookings = tile(view, "center_booking");
        Program.click(bookings, "Not Available");
        assertEquals("Add funds to your pool pass to book an amenity.", Program.dialogMessage());
    }

    /**
     * Reads the next start recorded by the shadow. A component start gives its short class name,
     * and an implicit intent gives its action and data, as the drawer's Director Login does. A
     * null intent here would throw, so call this only after a tap that starts something.
     */
    private static String started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getShortClassName() : intent.getAction() + " " + intent.getData();
    }

    @Test
    public void eachTileOpensItsScreen() throws Exception {
        HomeDashboardView view = dashboard(server, "owner@example.com");
        ListView list = view.findViewById(R.id.propertyList);
        StringBuilder opened = new StringBuilder();
        // Starts at 1 to skip the header row. With 15 keys the loop presses rows 1 to 14, but
        // secondary_header starts nothing, so 13 class names are recorded in tile order.
        for (int i = 1; i < view.propertyItems.size(); i++) {
            Program.pressItem(list, i);
            Intent intent = shadowOf(view).getNextStartedActivity();
            // getNextStartedActivity removes the recorded start, so each pass sees only what its
            // own press started.
            if (intent != null) opened.append(intent.getComponent().getShortClassName()).append(' ');
        }
        assertEquals(".ui.activities.OwnerPortalAccessCodesActivity .documentarchives.DocumentArchivesActivity "
                + ".booking.BookingActivity .seldatro.SeldaTroActivityList .ui.activities.OwnerPortalDirectoryListActivity "
                + ".hoa_alterations.HoaActivity .maintenance.MaintenanceActivity .MeetBoardActivity .dalvatro.DalvaTroActivity "
                + ".poolpass.PoolPassActivity .ResaleRequestActivity .violations.ViolationActivity .vote.VotingActivity ",
                opened.toString());
    }

    @Test
    public void theDrawerOpensEachScreenAndShowsTheOfficeOnlyAfterAStaffLogin() throws Exception {
        HomeDashboardView view = dashboard(server, "owner@example.com");
        Menu menu = ((NavigationView) view.findViewById(R.id.nav_view)).getMenu();
        // The office entry stays hidden until a staff login is recorded; markLoginNow and
        // updateDrawerMenu below show it, and confirming Logout hides it again.
        assertFalse(menu.findItem(R.id.nav_blackstone_office).isVisible());
        // Each label is chosen through Program.drawer and the started intent is read at once, so
        // the expected string matches this array position by position; Director Login produces a
        // VIEW intent for the portal's login page instead of an app screen.
        String[] items = {"News", "About", "Settings", "Owner Portal", "Staff Login", "Notifications", "Events",
                "Committee Feedback", "Locations", "Director Login"};
        StringBuilder opened = new StringBuilder();
        for (String item : items) {
            Program.drawer(view, item);
            opened.append(started(view)).append(", ");
        }
        assertEquals(".AllNewsActivity, .AboutActivity, .SettingsActivity, .ui.activities.OwnerPortalActivity, "
                + ".BlackstoneLoginActivity, .NotificationActivity, .EventsActivity, .FeedbackActivity, .LocationsActivity, "
                + "android.intent.action.VIEW https://www.owner-portal.example/Login.aspx, ", opened.toString());
        view.app.markLoginNow();
        // The drawer menu is rebuilt explicitly after recording the login, before the visibility
        // is checked.
        view.updateDrawerMenu();
        assertTrue(menu.findItem(R.id.nav_blackstone_office).isVisible());
        Program.drawer(view, "Logout");
        Program.press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Program.settle(100);
        // Confirming Logout must leave the login expired and the office entry hidden again.
        assertTrue(view.app.isLoginExpired());
        assertFalse(menu.findItem(R.id.nav_blackstone_office).isVisible());
    }

    /**
     * Opens the assistant's chat from the footer's live chat tab: while the board's message is unread the tab opens
     * the messages, which reads it; on a new dashboard (the settings page's home tab) the tab opens the chat.
     */
    static ChatActivity chat(HomeDashboardView view) throws Exception {
        // The Messages screen is only checked, not closed; the route through settings and its home
        // tab builds a new dashboard, and the chat is opened from that one rather than from view.
        Program.press(view.findViewById(R.id.liveChatLayout));
        assertEquals(Messages.class, Program.next(view, 800).getClass());
        Program.press(view.findViewById(R.id.settingsLayout));
        Activity settings = Program.next(view, 500);
        Program.press(settings.findViewById(R.id.homeLayout));
        HomeDashboardView home = (HomeDashboardView) Program.next(settings, 1500);
        Program.press(home.findViewById(R.id.liveChatLayout));
        // Callers get the chat started by the new dashboard, while their own view is still the
        // first dashboard.
        return (ChatActivity) Program.next(home);
    }

    @Test
    public void theFootersLiveChatOpensTheUnreadMessagesThenTheChat() throws Exception {
        HomeDashboardView view = dashboard(server, "owner@example.com");
        // The badge shows the single unread message while the messages layout itself stays hidden.
        assertEquals("1", ((TextView) view.findViewById(R.id.messageBadge)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.messagesLayout).getVisibility());
        chat(view);
        Program.press(view.findViewById(R.id.marketplaceLayout));
        // After the chat route, the marketplace tab on the original dashboard still starts the
        // marketplace, checked by its short class name.
        assertEquals(".marketplace.forSale.MarketPlace", started(view));
    }

    @Test
    public void aSessionThatEndsWhileTheDashboardIsOpenGoesBackToSignInOnce() throws Exception {
        HomeDashboardView view = dashboard(server, "owner@example.com");
        // The owner's session is closed on the server while the dashboard is still open.
        server.closeSession("1001");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61)); // the dashboard refreshes the owner every minute
        Program.settle(1500);
        Activity signIn = Program.next(view, 1500);
        assertEquals(HomeViewActivity.class, signIn.getClass());
        // A null next screen from sign-in shows the expiry leads to sign-in only once, and the
        // stored portal token is expected to be emptied.
        assertNull(Program.next(signIn));
        assertEquals("", view.app.getOwnerPortalToken());
    }

    @Test
    public void theOwnerDirectoryListsTheCommunityAndFiltersByName() throws Exception {
        Activity directory = tile(dashboard(server, "owner@example.com"), "View_Directory");
        assertTrue(Program.texts(directory).contains("Ortiz, Sam"));
        ((EditText) directory.findViewById(R.id.et_search)).setText("sam");
        Program.settle(300);
        List<String> shown = Program.texts(directory);
        assertTrue(shown.contains("Ortiz, Sam") && !shown.contains("Reyes, Dana"));
        assertTrue(shown.contains("+15557654321") && !shown.contains("neighbor@example.com")); // Sam shows his phone, not his email
        assertFalse(shown.contains("owner@example.com")); // nor the email of the owner his row showed before the search
    }

    /** Types a new number into the access-code dialog and presses the dialog's button. */
    private static void newCode(Activity codes, String number, int button) throws InterruptedException {
        RecyclerView list = codes.findViewById(R.id.rv_access_codes);
        // Row 0's button opens a platform android.app AlertDialog, not the appcompat one used
        // elsewhere; its EditText is found through the window's decor view and filled before the
        // given button is pressed.
        Program.press(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ict_click_button));
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) Program.find(dialog.getWindow().getDecorView(), EditText.class)).setText(number);
        Program.press(dialog.getButton(button));
        Program.settle(800);
    }

    @Test
    public void anAccessCodeIsChangedAndAWrongOneRefused() throws Exception {
        HomeDashboardView view = dashboard(server, "owner@example.com");
        Program.runServices();
        Activity codes = tile(view, "Access_Codes");
        assertTrue(Program.texts(codes).contains("4821"));
        // The value 12 is refused with an Error dialog and the list keeps 4821; 5566 is accepted
        // after a second confirmation, whose positive button is pressed below.
        newCode(codes, "12", DialogInterface.BUTTON_POSITIVE);
        assertEquals("Error", Program.dialogTitle());
        assertTrue(Program.texts(codes).contains("4821") && !Program.texts(codes).contains("12"));
        newCode(codes, "5566", DialogInterface.BUTTON_POSITIVE);
        Program.press(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Program.settle(800);
        assertTrue(Program.texts(codes).contains("5566"));
    }
}
