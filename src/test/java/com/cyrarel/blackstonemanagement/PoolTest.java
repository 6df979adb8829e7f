package com.cyrarel.blackstonemanagement;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

import java.util.List;

/** The community pool from the dashboard's tile: its status and weather, and the unit's registered members. */
public class PoolTest extends ServedTest {
    @Test
    public void thePoolAndItsRegisteredMembersShow() throws Exception {
        Activity pool = DashboardTest.tile(DashboardTest.dashboard(server, "owner@example.com"), "Pool_Pass_Request");
        List<String> shown = Program.texts(pool);
        assertTrue(shown.toString(), shown.contains("Pool is: Open") && shown.contains("Occupancy: 0"));
        Program.click(pool, "Register Pool Members");
        Activity members = Program.next(pool);
        Program.settle(1000);
        shown = Program.texts(members);
        assertTrue(shown.toString(), shown.contains("Registered Members Allowed : 4") && shown.contains("Dana Reyes"));
    }
}
