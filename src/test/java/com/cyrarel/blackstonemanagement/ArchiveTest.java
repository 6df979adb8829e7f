/*
 * Tests the Voting and document archive tiles against replies from the test server, driven through
 * a dashboard built for one owner account.
 */
package com.cyrarel.blackstonemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrarel.blackstonemanagement.documentarchives.DocumentArchivesActivity;
import com.cyrarel.blackstonemanagement.vote.VotingLinkView;

import org.junit.Before;
import org.junit.Test;

/** The community's votes and its document archive, from the dashboard's tiles. */
public class ArchiveTest extends ServedTest {
    private HomeDashboardView dashboard;

    /**
     * Runs before each test, so each one starts from a new dashboard.
     */
    @Before
    public void setUp() throws Exception {
        dashboard = DashboardTest.dashboard(server, "owner@example.com");
    }

    @Test
    public void openAndPastVotesAreListed() throws Exception {
        // The Voting tile has to list an open vote from the served data.
        Activity votes = DashboardTest.tile(dashboard, "Voting");
        assertTrue(Program.texts(votes).contains("Repaint the lobby"));
        Program.pressItem(((ListView) votes.findViewById(R.id.lv_scoutList)), 0);
        Activity poll = Program.next(votes);
        // Pressing the first vote opens the link screen, and the vote's address travels in the
        // "url" extra.
        assertEquals(VotingLinkView.class, poll.getClass());
        assertEquals("https://www.office.example/Owners/Vote.aspx?ID=12", poll.getIntent().getStringExtra("url"));
        Program.click(votes, "Past Votes");
        // Past votes are loaded separately, so this step passes an extra wait argument to next.
        Activity past = Program.next(votes, 800);
        assertTrue(Program.texts(past).contains("New pool furniture"));
        Program.pressItem(((ListView) Program.find(past, ListView.class)), 0);
        VotingLinkView pastPoll = (VotingLinkView) Program.next(past);
        // For a past vote, the test checks the address the WebView actually loaded, not the intent
        // extra.
        assertEquals("https://www.office.example/Owners/Vote.aspx?ID=9", shadowOf(pastPoll.webView).getLastLoadedUrl());
    }

    @Test
    public void foldersOpenAndDocumentsOpenInAViewer() throws Exception {
        DocumentArchivesActivity archive = (DocumentArchivesActivity) DashboardTest.tile(dashboard, "documentArchive");
        assertTrue(Program.texts(archive).contains("Closing statement.pdf"));
        RecyclerView list = archive.findViewById(R.id.rv_archive_list);
        // Position 1 at the top level is the Minutes folder, and opening it replaces the list's
        // contents.
        Program.press(list.findViewHolderForAdapterPosition(1).itemView);
        Program.settle(800);
        // currentFolder tracks where the user is, which the back button uses later.
        assertEquals("Minutes", archive.currentFolder);
        assertTrue(Program.texts(archive).contains("November 2026.pdf"));
        // Inside Minutes, position 1 is a document, so this press opens a viewer and does not
        // change folders.
        Program.press(list.findViewHolderForAdapterPosition(1).itemView);
        Intent viewer = shadowOf(archive).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        // Documents open outside the app through an ACTION_VIEW intent that carries the file's
        // full address.
        assertEquals("https://www.portal.example/Documents/233/Minutes/2026-11.pdf", viewer.getDataString());
        Program.press(archive.backButton);
        Program.settle(800);
        // Back returns to the top level, which lists the Budgets entry again.
        assertTrue(Program.texts(archive).contains("Budgets"));
    }
}
