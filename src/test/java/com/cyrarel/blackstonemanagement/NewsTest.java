/*
 * Tests the dashboard's information screens against the test server. These include featured and
 * listed news, the About page, pushed and downloaded notifications, events with their calendar
 * intent, messages to the board, committee feedback, community alerts, office locations and board
 * members. Each test starts from the dashboard signed in by setUp, and drawer opens a screen by
 * its drawer label. Several tests first choose a community through SettingsTest.community and run
 * Program.runServices, and their notification and event results depend on the community chosen.
 */
package com.cyrarel.blackstonemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppDataUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** News, notifications, events, board messages, feedback, the board and the info pages, from the dashboard. */
public class NewsTest extends ServedTest {
    private HomeDashboardView dashboard;

    @Before
    public void setUp() throws Exception {
        dashboard = DashboardTest.dashboard(server, "owner@example.com");
    }

    private Activity drawer(String item) throws Exception {
        Program.drawer(dashboard, item);
        // Returns the screen the drawer label opened, the route most tests here use.
        return Program.next(dashboard, 800);
    }

    @Test
    public void theFeaturedNewsOpensItsArticle() throws Exception {
        Program.press(dashboard.findViewById(R.id.actionButton));
        Activity article = Program.next(dashboard, 800);
        assertEquals(NewsReadActivity.class, article.getClass());
        // The dashboard's action button must open the article for the featured news, Pool reopens
        // Saturday.
        assertEquals("Pool reopens Saturday", ((TextView) article.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void allNewsListsTheItemsAndOpensOne() throws Exception {
        AllNewsActivity news = (AllNewsActivity) drawer("News");
        ListView list = news.findViewById(R.id.list_data_news);
        // Two news items are seeded; row 1 is the second one, Budget meeting.
        assertEquals(2, list.getAdapter().getCount());
        Program.pressItem(list, 1);
        Activity article = Program.next(news, 800);
        assertEquals("Budget meeting", ((TextView) article.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void theAboutPageShowsTheServersText() throws Exception {
        Activity about = drawer("About");
        WebView page = about.findViewById(R.id.aboutHtml);
        // The page is loaded as data with a base URL, so the server's text is checked in that data
        // rather than in an address.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("We manage your community."));
    }

    @Test
    public void notificationsPostedToTheCommunityArePushedAndEachOpensItsOwn() throws Exception {
        Program.runServices();
        // Chooses Harbor View Towers and turns its notifications on, with the permission granted
        // before any notice is posted.
        Activity settings = SettingsTest.community(dashboard, "Harbor View Towers");
        SettingsTest.tap(settings, "Notifications");
        Program.allow(settings, Manifest.permission.POST_NOTIFICATIONS);
        Program.runServices();
        Program.settle(800);
        String[][] messages = {{"Gate repair", "The north gate is closed on Monday."}, {"Pool hours", "The pool opens at 7am."}};
        for (String[] message : messages) {
            // Services run between settles after each post, so both notices are expected to be
            // shown before the taps below.
            server.postNotification("233", message[0], message[1]);
            Program.settle(1500);
            Program.runServices();
            Program.settle(1500);
        }
        for (String[] message : messages) {
            // Each notice must open its own reader with its title and its body in the web page, so
            // the two are not merged.
            Activity reader = tapNotification(message[0]);
            assertTrue(Program.texts(reader).contains(message[0]));
            WebView page = reader.findViewById(R.id.webView);
            assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains(message[1]));
        }
    }

    /** Taps the phone's notification with the given title and returns the screen it opens. */
    private Activity tapNotification(String title) throws Exception {
        NotificationManager manager = (NotificationManager) dashboard.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification shown : shadowOf(manager).getAllNotifications()) {
            // Matches the title extra and fires that notification's content intent; if no title
            // matches, no intent is sent.
            if (title.contentEquals(shown.extras.getCharSequence(Notification.EXTRA_TITLE))) shown.contentIntent.send();
        }
        return Program.next(dashboard, 800);
    }

    /** Answers the screen's question whether to allow notifications with OK. */
    private static void allowNotifications() throws InterruptedException {
        Program.settle(300);
        // The question uses the platform AlertDialog imported in this file, and OK is its positive
        // button.
        Program.press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void eventsListOpensTheDetailsAndAddsToTheCalendar() throws Exception {
        Program.runServices();
        SettingsTest.community(dashboard, "Harbor View Towers");
        Program.back(dashboard);
        Activity first = drawer("Events"); // the dashboard gives way to the events
        // The first Events screen asks about notifications and then reports a Google Play services
        // problem, so Events is opened a second time from that screen's drawer to get the list.
        allowNotifications();
        assertTrue(Program.dialogMessage(), Program.dialogMessage().contains("Google Play services"));
        Program.drawer(first, "Events");
        EventsActivity events = (EventsActivity) Program.next(first, 800);
        Program.runServices();
        Program.settle(500);
        ListView list = events.findViewById(R.id.dashboardList);
        Program.pressItem(list, 0);
        Activity details = Program.next(events);
        assertTrue(Program.texts(details).contains("Annual meeting"));
        Program.press(details.findViewById(R.id.add));
        Intent calendar = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, calendar.getAction());
        // The calendar insert must span two hours: end minus begin is 2 × 3,600,000 ms = 7,200,000
        // ms.
        assertEquals(2 * 3600_000L, calendar.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0)
                - calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        // Switching to Maple Court and reopening Events must give an empty list, so the events
        // follow the chosen community.
        SettingsTest.community(events, "Maple Court");
        Program.back(events);
        Program.drawer(events, "Events");
        Activity mapleCourt = Program.next(events, 800);
        Program.runServices();
        Program.settle(500);
        assertEquals(0, ((ListView) mapleCourt.findViewById(R.id.dashboardList)).getAdapter().getCount()); // not Harbor View's meeting
    }

    @Test
    public void aMessageToTheBoardIsSentAndListed() throws Exception {
        Program.press(dashboard.findViewById(R.id.liveChatLayout)); // the board's message is unread: the messages open
        Messages messages = (Messages) Program.next(dashboard, 500);
        Program.press(messages.newMessageButton);
        NewMessages compose = (NewMessages) Program.next(messages);
        Program.press(compose.sendButton);
        // Sending with an empty message shows emptyView; only the typed message is sent.
        assertEquals(View.VISIBLE, compose.emptyView.getVisibility());
        compose.messageInput.setText("The gate is stuck");
        Program.press(compose.sendButton);
        Program.settle(800);
        Program.back(messages);
        // After going back, the messages web view's loaded data must include the new message.
        assertTrue(shadowOf(messages.messagesWebView).getLastLoadDataWithBaseURL().data.contains("The gate is stuck"));
    }

    @Test
    public void feedbackIsCheckedThenSent() throws Exception {
        FeedbackActivity feedback = (FeedbackActivity) drawer("Committee Feedback");
        assertEquals(feedback.getColor(R.color.colorAccent), AppDataUtils.getThemeAccentColor(feedback)); // SEND's solid colour
        Program.press(feedback.findViewById(R.id.submit_button));
        assertEquals("Missing information", Program.dialogTitle());
        // The values go by what each field is checked for: messageField is the one validated as an
        // email, while subjectField gets the name and phoneField the text.
        feedback.subjectField.setText("Dana Reyes");
        feedback.messageField.setText("not-an-email");
        feedback.phoneField.setText("The lobby light is out");
        Program.press(feedback.findViewById(R.id.submit_button));
        assertEquals("Enter a valid email address", feedback.messageField.getError().toString());
        feedback.messageField.setText("owner@example.com");
        Program.press(feedback.findViewById(R.id.submit_button));
        Program.settle(800);
        assertEquals("Success", Program.dialogTitle());
    }

    @Test
    public void theAlertBadgeOpensTheCommunityAlerts() throws Exception {
        TextView badge = dashboard.findViewById(R.id.homeBadge);
        assertEquals("1", badge.getText().toString());
        Program.press(badge);
        Activity alerts = Program.next(dashboard, 800);
        List<String> shown = Program.texts(alerts);
        assertTrue(shown.toString(), shown.indexOf("Elevator service") >= 0
                && shown.indexOf("Elevator service") < shown.indexOf("Elevator B is out of service on Monday.")); // the title above the body
        View card = Program.row((RecyclerView) Program.find(alerts, RecyclerView.class), 0);
        assertTrue(card.getHeight() < alerts.getWindow().getDecorView().getHeight() / 4); // as tall as its text
    }

    @Test
    public void theCommunitysNotificationsAreDownloadedAndListed() throws Exception {
        Program.runServices();
        SettingsTest.community(dashboard, "Harbor View Towers");
        Program.back(dashboard);
        // The Roof work notice, posted to another community id, must not appear; Harbor View
        // Towers' list holds only Water shut-off.
        server.postNotification("118", "Roof work", "Maple Court's roof is repaired next week.");
        NotificationActivity notifications = (NotificationActivity) drawer("Notifications");
        allowNotifications();
        // The screen first asks through its own dialog, then the system permission is granted,
        // before services fetch the list.
        Program.allow(notifications, Manifest.permission.POST_NOTIFICATIONS);
        Program.runServices();
        Program.settle(500);
        ListView list = notifications.findViewById(R.id.notification_list);
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(Program.texts(notifications).contains("Water shut-off"));
        assertEquals("", ((TextView) notifications.findViewById(android.R.id.empty)).getText().toString()); // shown when empty
    }

    @Test
    public void locationsListTheOffices() throws Exception {
        Activity locations = drawer("Locations");
        ExpandableListView list = locations.findViewById(R.id.expandableListView);
        // Three office groups are expected, and child 0 of group 1 must fill its first text field.
        assertEquals(3, list.getExpandableListAdapter().getGroupCount());
        View office = list.getExpandableListAdapter().getChildView(1, 0, true, null, list);
        assertTrue(((TextView) office.findViewById(R.id.txt_l2_c1)).getText().length() > 0);
    }

    @Test
    public void meetTheBoardListsTheMembers() throws Exception {
        MeetBoardActivity board = (MeetBoardActivity) DashboardTest.tile(dashboard, "Meet_Board");
        // Two board members are listed through the activity's boardList field.
        assertEquals(2, board.boardList.getAdapter().getCount());
    }
}
