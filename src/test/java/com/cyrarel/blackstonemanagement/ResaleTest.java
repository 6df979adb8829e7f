/*
 * Drives the resale request form from the dashboard tile. A signed-in owner walks its pages with
 * the next button, attaches a camera photo and names the buyer, then expects the filing
 * confirmation. Prefilled values are checked on the page where each appears.
 */
package com.cyrarel.blackstonemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.widget.EditText;

import org.junit.Test;

/** The resale package request, from the dashboard's tile. */
public class ResaleTest extends ServedTest {
    @Test
    public void aResalePackageIsRequestedWithADocument() throws Exception {
        HomeDashboardView dashboard = DashboardTest.dashboard(server, "owner@example.com");
        ResaleRequestActivity form = (ResaleRequestActivity) DashboardTest.tile(dashboard, "Resale_Request");
        Program.runServices();
        Program.settle(800);
        // The camera permission is granted before "Take Photo" is clicked further on, so the photo
        // step can run.
        Program.allow(form, Manifest.permission.CAMERA);
        assertEquals("owner@example.com", ((EditText) form.findViewById(R.id.res_first_name)).getText().toString());
        Program.press(form.nextButton);
        Program.press(form.nextButton);
        // After two pages the first address field holds the owner's seeded address, so this check
        // sits between the second and third presses.
        assertEquals("PO Box 410", ((EditText) form.findViewById(R.id.resale_frag_3_address1)).getText().toString());
        Program.press(form.nextButton);
        Program.click(form, "Take Photo");
        Program.takePhoto(form);
        Program.press(form.nextButton);
        ((EditText) form.findViewById(R.id.resale_frag_6_name)).setText("Jo Buyer");
        ((EditText) form.findViewById(R.id.resale_frag_6_email)).setText("jo@example.com");
        Program.press(form.nextButton);
        Program.settle(800);
        // The dialog message is also passed as the failure text, so any other reply shows in the
        // report.
        assertTrue(Program.dialogMessage(), Program.dialogMessage().startsWith("Your request has been filed"));
    }
}
