/*
 * Runs the footer marketplace against the test server, starting from a freshly signed-in
 * dashboard. It covers browsing items for sale, marking and hiding the owner's items, listing and
 * editing an item with a picked photo, browsing and advertising businesses, and asking the
 * assistant chat. Tests reopen the marketplace from the dashboard field set in signIn, so a change
 * made on one screen is checked on a screen opened afterwards. open, tapRow and closeSuccess each
 * pair a tap with the screen, row or dialog it leads to.
 */
package com.cyrarel.blackstonemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager2.widget.ViewPager2;

import app.chat.feedback.ChatMessage;

import com.cyrarel.blackstonemanagement.chat.ChatActivity;
import com.cyrarel.blackstonemanagement.marketplace.forSale.MarketPlaceDetailsActivity;
import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalDirectoryListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The marketplace from the footer: items for sale, the owner's items, community businesses, and the assistant chat. */
public class MarketplaceTest extends ServedTest {
    /**
     * Set before each test by signIn; every marketplace visit starts from this screen.
     */
    private HomeDashboardView dashboard;

    @Before
    public void signIn() throws Exception {
        dashboard = DashboardTest.dashboard(server, "owner@example.com");
    }

    private Activity marketplace() throws Exception {
        // Called again after each change, so each check reads a screen opened after that change.
        Program.press(dashboard.findViewById(R.id.marketplaceLayout));
        return Program.next(dashboard, 800);
    }

    private static Activity open(Activity from, String button) throws Exception {
        Program.click(from, button);
        return Program.next(from, 800);
    }

    /** Taps a list row, or the given view of it. */
    private static void tapRow(Activity screen, int list, int position, int view) throws InterruptedException {
        View row = Program.row(screen.findViewById(list), position);
        // A view id of 0 taps the whole row; any other id taps that child of the row, which must
        // exist in the row's layout.
        Program.press((view == 0 ? row : row.findViewById(view)));
        Program.settle(800);
    }


    /** Closes the form's success dialog. */
    private static void closeSuccess(Activity form) throws InterruptedException {
        assertEquals("Success", Program.dialogTitle());
        Program.press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Program.settle(300);
        // After the success dialog's positive button the form must be finishing, so the caller's
        // next marketplace() call starts again from the dashboard.
        assertTrue(form.isFinishing());
    }

    @Test
    public void itemsForSaleAreBrowsedAndOneOpened() throws Exception {
        Activity market = marketplace();
        assertTrue(Program.texts(market).containsAll(java.util.List.of("Oak bookshelf", "$40", "Kids bicycle")));
        tapRow(market, R.id.marketPlaceList, 0, 0);
        Activity details = Program.next(market);
        assertEquals(MarketPlaceDetailsActivity.class, details.getClass());
        assertTrue(Program.texts(details).contains("Sam Ortiz"));
    }

    @Test
    public void myItemIsMarkedSoldThenHiddenFromTheMarketplace() throws Exception {
        Activity mine = open(marketplace(), "My Items");
        // hide_button_2 marks the item sold and hide_button hides it. After the first, the item
        // stays in the marketplace labelled Sold; after the second, it is gone and the row's
        // button reads Show.
        tapRow(mine, R.id.marketPlaceList, 0, R.id.hide_button_2);
        assertTrue(Program.texts(mine).containsAll(java.util.List.of("Kids bicycle", "Sold", "Hide")));
        assertTrue(Program.texts(marketplace()).containsAll(java.util.List.of("Kids bicycle", "Sold")));
        tapRow(mine, R.id.marketPlaceList, 0, R.id.hide_button);
        assertTrue(Program.texts(mine).contains("Show"));
        assertFalse(Program.texts(marketplace()).contains("Kids bicycle"));
    }

    @Test
    public void anItemIsListedWithAPhotoThenEdited() throws Exception {
        Activity mine = open(marketplace(), "My Items");
        Activity form = open(mine, "Add New");
        Program.click(form, "Save");
        assertTrue(Program.texts(form).contains("Please fill in all required fields."));
        Program.type(form, R.id.titleInput, "Desk lamp");
        Program.type(form, R.id.descriptionInput, "Brass, with bulb");
        Program.type(form, R.id.priceInput, "15");
        // The value dana is rejected as an email, with the message found among the screen's texts;
        // the full address below passes.
        Program.type(form, R.id.emailInput, "dana");
        Program.click(form, "Save");
        assertTrue(Program.texts(form).contains("Please enter a valid email address."));
        Program.type(form, R.id.emailInput, "owner@example.com");
        Program.click(form, "Photo 1");
        // Program.pickPhoto supplies the named image after Photo 1 is tapped, and closeSuccess
        // then confirms the save.
        Program.pickPhoto(form, "lamp.png");
        Program.click(form, "Save");
        Program.settle(800);
        closeSuccess(form);
        assertTrue(Program.texts(marketplace()).contains("Desk lamp"));

        mine = open(marketplace(), "My Items");
        // Edits row 1, the position the test expects the new Desk lamp to hold in My Items.
        tapRow(mine, R.id.marketPlaceList, 1, R.id.edit_button);
        Activity edit = Program.next(mine);
        // Kept to compare with the imageUrl extra after the photo has been replaced.
        String first = edit.getIntent().getStringExtra("imageUrl");
        Program.click(edit, "Photo 1");
        Program.pickPhoto(edit, "lamp-lit.png");
        Program.type(edit, R.id.priceInput, "12");
        Program.click(edit, "Save");
        Program.settle(800);
        closeSuccess(edit);
        assertTrue(Program.texts(marketplace()).contains("$12"));
        mine = open(marketplace(), "My Items");
        tapRow(mine, R.id.marketPlaceList, 1, R.id.edit_button);
        assertNotEquals(first, Program.next(mine).getIntent().getStringExtra("imageUrl")); // the new picture at an address of its own
    }

    @Test
    public void businessesAreBrowsedAndMyListingHidden() throws Exception {
        Activity businesses = open(marketplace(), "Businesses");
        assertTrue(Program.texts(businesses).containsAll(java.util.List.of("Ortiz Tutoring", "Reyes Pet Sitting")));
        tapRow(businesses, R.id.listingRecycler, 0, 0);
        assertTrue(Program.texts(Program.next(businesses)).contains("View Website"));
        Activity mine = open(businesses, "My Listings");
        // Hiding the owner's first listing turns its button to Show and removes Reyes Pet Sitting
        // from a newly opened Businesses screen.
        tapRow(mine, R.id.listingRecycler, 0, R.id.hide_button);
        assertTrue(Program.texts(mine).contains("Show"));
        assertFalse(Program.texts(open(marketplace(), "Businesses")).contains("Reyes Pet Sitting"));
    }

    @Test
    public void aBusinessIsAdvertised() throws Exception {
        Activity form = open(open(open(marketplace(), "Businesses"), "My Listings"), "Add New");
        Program.type(form, R.id.titleInput, "Reyes Plumbing");
        Program.type(form, R.id.descriptionInput, "Leaks and drains");
        Program.type(form, R.id.contactNameInput, "Dana Reyes");
        Program.type(form, R.id.phoneInput, "5551234567");
        Program.type(form, R.id.emailInput, "owner@example.com");
        Program.click(form, "Submit");
        // Without the website address the submit is refused; the website and a logo are added
        // before the accepted submit.
        assertTrue(Program.texts(form).contains("Please fill in all required fields."));
        Program.type(form, R.id.webUrlInput, "https://plumbing.example");
        Program.click(form, "Logo");
        Program.pickPhoto(form, "logo.png");
        Program.click(form, "Submit");
        Program.settle(800);
        closeSuccess(form);
        Activity businesses = open(marketplace(), "Businesses");
        Program.click(businesses, "Reyes Plumbing");
        // The new listing's detail pager must show the logo with a real height and a drawable.
        ViewPager2 photos = Program.next(businesses, 1500).findViewById(R.id.viewPager);
        ImageView logo = (ImageView) Program.find(photos, ImageView.class);
        assertTrue(logo.getHeight() > 0 && logo.getDrawable() != null);
    }

    /**
     * Sets the question on the chat's inputField, sends it, and returns the last entry of
     * messages, which the assertions treat as the assistant's reply.
     */
    private static ChatMessage ask(ChatActivity chat, String question) throws InterruptedException {
        chat.inputField.setText(question);
        Program.press(chat.sendButton);
        Program.settle(1000);
        return chat.messages.get(chat.messages.size() - 1);
    }

    @Test
    public void theAssistantAnswersFromTheCommunityQuestions() throws Exception {
        ChatActivity chat = DashboardTest.chat(dashboard);
        ChatMessage answer = ask(chat, "How can I pay my dues?");
        assertEquals("You can pay your dues online and see your statement.", answer.text);
        assertEquals("[PayOnlineBTN, ViewStatementBTN]", java.util.Arrays.toString(answer.attachments));
        shadowOf(chat.webView).getWebViewClient().shouldOverrideUrlLoading(chat.webView, "bs://DirectoryBTN");
        assertEquals(OwnerPortalDirectoryListActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }
}
