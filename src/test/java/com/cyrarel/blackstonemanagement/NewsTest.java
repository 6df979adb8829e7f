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
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** News, notifications, events, board messages, feedback, the board and the info pages, from the dashboard. */
public class NewsTest extends ServedTest {
    private HomeDashboardView dashboard;

    @Before
    public void setUp() throws Exception {
        dashboard = DashboardTest.dashboard(server, "owner@example.com");
    }

    private Activity drawer(int item) throws Exception {
        Menu menu = ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu();
        dashboard.onNavigationItemSelected(menu.findItem(item));
        return Program.next(dashboard, 800);
    }

    @Test
    public void theFeaturedNewsOpensItsArticle() throws Exception {
        dashboard.findViewById(R.id.actionButton).performClick();
        Activity article = Program.next(dashboard, 800);
        assertEquals(NewsReadActivity.class, article.getClass());
        assertEquals("Pool reopens Saturday", ((TextView) article.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void allNewsListsTheItemsAndOpensOne() throws Exception {
        AllNewsActivity news = (AllNewsActivity) drawer(R.id.nav_news);
        ListView list = news.findViewById(R.id.list_data_news);
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(null, 1, 1);
        Activity article = Program.next(news, 800);
        assertEquals("Budget meeting", ((TextView) article.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void theAboutPageShowsTheServersText() throws Exception {
        Activity about = drawer(R.id.nav_about);
        WebView page = about.findViewById(R.id.aboutHtml);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("We manage your community."));
    }

    @Test
    public void aPushMessageOpensItsNotification() throws Exception {
        RemoteMessage message = new RemoteMessage.Builder("sender").addData("msg_id", "501").addData("title", "Water shut-off")
                .addData("body", "Water is off on Friday 9-11am.").addData("project", "Harbor View Towers").build();
        shadowOf(dashboard.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(message);
        NotificationManager manager = (NotificationManager) dashboard.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        Activity reader = Robolectric.buildActivity(NotificationReadActivity.class, open).setup().get();
        Program.settle(800);
        assertTrue(Program.texts(reader).contains("Water shut-off"));
        WebView page = reader.findViewById(R.id.webView);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Water is off"));
    }

    /** Answers the screen's question whether to allow notifications with OK. */
    private static void allowNotifications() throws InterruptedException {
        Program.settle(300);
        Program.press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void eventsListOpensTheDetailsAndAddsToTheCalendar() throws Exception {
        drawer(R.id.nav_events);
        allowNotifications();
        assertTrue(Program.dialogMessage(), Program.dialogMessage().contains("Google Play services"));
        EventsActivity events = (EventsActivity) drawer(R.id.nav_events);
        Program.runServices();
        Program.settle(500);
        ListView list = events.findViewById(R.id.dashboardList);
        list.performItemClick(null, 0, 0);
        Activity details = Program.next(events);
        assertTrue(Program.texts(details).contains("Annual meeting"));
        Program.press(details.findViewById(R.id.add));
        Intent calendar = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, calendar.getAction());
        assertEquals(2 * 3600_000L, calendar.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0)
                - calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
    }

    @Test
    public void aMessageToTheBoardIsSentAndListed() throws Exception {
        dashboard.findViewById(R.id.messagesLayout).performClick();
        Messages messages = (Messages) Program.next(dashboard, 500);
        messages.newMessageButton.performClick();
        NewMessages compose = (NewMessages) Program.next(messages);
        compose.sendButton.performClick();
        assertEquals(View.VISIBLE, compose.emptyView.getVisibility());
        compose.messageInput.setText("The gate is stuck");
        compose.sendButton.performClick();
        Program.settle(800);
        Messages back = Robolectric.buildActivity(Messages.class).setup().get();
        Program.settle(800);
        assertTrue(shadowOf(back.messagesWebView).getLastLoadDataWithBaseURL().data.contains("The gate is stuck"));
    }

    @Test
    public void feedbackIsCheckedThenSent() throws Exception {
        FeedbackActivity feedback = (FeedbackActivity) drawer(R.id.nav_commitee_feedback);
        feedback.findViewById(R.id.submit_button).performClick();
        assertEquals("Missing information", Program.dialogTitle());
        feedback.subjectField.setText("Dana Reyes");
        feedback.messageField.setText("not-an-email");
        feedback.phoneField.setText("The lobby light is out");
        feedback.findViewById(R.id.submit_button).performClick();
        assertEquals("Enter a valid email address", feedback.messageField.getError().toString());
        feedback.messageField.setText("owner@example.com");
        feedback.findViewById(R.id.submit_button).performClick();
        Program.settle(800);
        assertEquals("Success", Program.dialogTitle());
    }

    @Test
    public void theAlertBadgeOpensTheCommunityAlerts() throws Exception {
        TextView badge = dashboard.findViewById(R.id.homeBadge);
        assertEquals("1", badge.getText().toString());
        badge.performClick();
        Activity alerts = Program.next(dashboard, 800);
        assertTrue(Program.texts(alerts).toString(), Program.texts(alerts).contains("Elevator service"));
    }

    @Test
    public void notificationsAreDownloadedAndListed() throws Exception {
        NotificationActivity notifications = (NotificationActivity) drawer(R.id.nav_notifications);
        allowNotifications();
        Program.runServices();
        Program.settle(500);
        ListView list = notifications.findViewById(R.id.notification_list);
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(Program.texts(notifications).contains("Water shut-off"));
    }

    @Test
    public void locationsListTheOffices() throws Exception {
        Activity locations = drawer(R.id.nav_locations);
        ExpandableListView list = locations.findViewById(R.id.expandableListView);
        assertEquals(3, list.getExpandableListAdapter().getGroupCount());
        View office = list.getExpandableListAdapter().getChildView(1, 0, true, null, list);
        assertTrue(((TextView) office.findViewById(R.id.txt_l2_c1)).getText().length() > 0);
    }

    @Test
    public void meetTheBoardListsTheMembers() throws Exception {
        MeetBoardActivity board = (MeetBoardActivity) DashboardTest.tile(dashboard, "Meet_Board");
        assertEquals(2, board.boardList.getAdapter().getCount());
    }
}
