/*
 * Tests the owner's one-time-code sign-in on the launcher screen against the per-test server.
 * setUp launches the first screen and presses its login button. The type and click helpers fill a
 * field by id or press a view and settle. Each test then only enters values and reads the toast,
 * dialog or next screen.
 */
package com.cyrarel.blackstonemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;

/** The owner's sign-in with a one-time code, from the launcher, against the stub server. */
public class SignInTest extends ServedTest {
    private HomeViewActivity home;

    @Before
    public void setUp() throws Exception {
        home = (HomeViewActivity) Program.launch();
        Program.press(home.findViewById(R.id.login));
    }

    private void type(int id, String text) {
        ((TextView) home.findViewById(id)).setText(text);
    }

    private void click(int id) throws InterruptedException {
        Program.press(home.findViewById(id));
        Program.settle(600);
    }

    @Test
    public void aSeededOwnerSignsInWithTheCodeSentToThem() throws Exception {
        type(R.id.emailInput, "owner@example.com");
        click(R.id.getCode);
        assertEquals(View.VISIBLE, home.otpview.getVisibility());
        // The code is read from what the server sent to that address, so the test never needs to
        // know it in advance.
        type(R.id.codeInput, server.outbox("owner@example.com"));
        click(R.id.verifyCode);
        Activity dashboard = Program.next(home);
        assertEquals(HomeDashboardView.class, dashboard.getClass());
        String token = PreferenceManager.getDefaultSharedPreferences(home).getString("owner_portal_token", "");
        // The stored portal token is expected to begin with "1001_"; the token itself is the
        // failure text.
        assertTrue(token, token.startsWith("1001_"));
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        type(R.id.emailInput, "owner@example.com");
        click(R.id.getCode);
        type(R.id.codeInput, "000000");
        click(R.id.verifyCode);
        assertEquals("Invalid Code", Program.dialogMessage());
        // A refused code leaves the user on the sign-in screen, with no other screen started.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void anUnknownOwnerIsAskedToUpdateTheirInfo() throws Exception {
        type(R.id.emailInput, "nobody@example.com");
        click(R.id.getCode);
        assertEquals("Update Your Info", Program.dialogTitle());
        // An unknown address gets no code, so the code entry view stays hidden.
        assertEquals(View.GONE, home.otpview.getVisibility());
    }

    @Test
    public void theFieldsAreCheckedBeforeAnythingIsSent() throws Exception {
        click(R.id.getCode);
        assertEquals("Please enter your email or phone number", Program.toast());
        type(R.id.emailInput, "12ab");
        click(R.id.getCode);
        assertEquals("Enter a Valid Email or Phone Number", Program.toast());
        // A null outbox for "12ab" shows that the invalid input never reached the server.
        assertNull(server.outbox("12ab"));
        type(R.id.emailInput, "owner@example.com");
        click(R.id.getCode);
        // Verify is pressed with the code field still empty.
        click(R.id.verifyCode);
        assertEquals("Please enter your OTP", Program.toast());
    }

    @Test
    public void aServerThatCannotBeReachedIsReported() throws Exception {
        type(R.id.emailInput, "owner@example.com");
        click(R.id.getCode);
        // Stopping the server after the code is sent makes verification fail. setUp then
        // relaunches the screen so that sending a code can be checked against the stopped server
        // too.
        server.stop();
        type(R.id.codeInput, "123456");
        click(R.id.verifyCode);
        assertEquals("Failed to verify code", Program.toast());
        setUp();
        type(R.id.emailInput, "owner@example.com");
        click(R.id.getCode);
        assertEquals("Failed to send code", Program.toast());
    }
}
