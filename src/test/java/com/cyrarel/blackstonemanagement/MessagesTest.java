/*
 * Covers two ways an owner messages the management from the dashboard. The first is the statement
 * request opened from carousel_expenses3, including the failure text once the server is stopped.
 * The second is board conversations from the Contact_Board tile, both starting a new one and
 * replying in an existing one. Each test starts from a dashboard signed in by setUp.
 */
package com.cyrarel.blackstonemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.cyrarel.blackstonemanagement.seldatro.SeldaTroChatActivity;

import org.junit.Before;
import org.junit.Test;

/** Messages to the management from the dashboard: an account statement request, and conversations with the board. */
public class MessagesTest extends ServedTest {
    private HomeDashboardView dashboard;

    @Before
    public void setUp() throws Exception {
        dashboard = DashboardTest.dashboard(server, "owner@example.com");
    }

    @Test
    public void aStatementRequestIsSentOrSaysWhyNot() throws Exception {
        Program.press(dashboard.findViewById(R.id.carousel_expenses3));
        RequestStatement statement = (RequestStatement) Program.next(dashboard);
        Program.press(statement.sendButton);
        Program.settle(800);
        // A sent request closes its screen; the second try, made after server.stop, must stay open
        // and show the failure text.
        assertTrue(statement.isFinishing());
        Program.press(dashboard.findViewById(R.id.carousel_expenses3));
        RequestStatement again = (RequestStatement) Program.next(dashboard);
        server.stop();
        Program.press(again.sendButton);
        Program.settle(800);
        assertEquals("Failed to send message, please try again.", again.infoView.getText().toString());
    }

    @Test
    public void aConversationIsStartedAndAnsweredIn() throws Exception {
        Activity list = DashboardTest.tile(dashboard, "Contact_Board");
        assertTrue(Program.texts(list).contains("Pool hours"));
        Program.click(list, "New Conversation");
        Activity form = Program.next(list);
        // Services are run before the first Submit; an empty topic then puts an error on the topic
        // field itself.
        Program.runServices();
        Program.settle(800);
        Program.click(form, "Submit");
        assertEquals("Enter a topic", ((EditText) form.findViewById(R.id.txtTopic)).getError().toString());
        ((EditText) form.findViewById(R.id.txtTopic)).setText("Gate code");
        ((EditText) form.findViewById(R.id.txtNotes)).setText("The gate code does not work.");
        Program.click(form, "Submit");
        Activity chat = Program.next(form, 1500);
        assertTrue(Program.texts(chat).contains("Thank you, your message has been sent to the board."));
        // Row 0 of the list is the existing thread with the board's reply; reopening it after
        // sending shows the new message kept with that thread.
        Program.pressItem(((ListView) list.findViewById(R.id.listView)), 0);
        SeldaTroChatActivity old = (SeldaTroChatActivity) Program.next(list, 1500);
        assertTrue(Program.texts(old).contains("Yes, from 7 am starting in June."));
        old.messageInput.setText("Thank you!");
        Program.press(old.sendButton);
        Program.settle(1500);
        Program.pressItem(((ListView) list.findViewById(R.id.listView)), 0);
        Activity reopened = Program.next(list, 1500);
        assertTrue(Program.texts(reopened).contains("Thank you!"));
    }
}
