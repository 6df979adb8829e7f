/*
 * Follows each payment entry in the dashboard header, and the revenue sheet tile, to the screen it
 * opens for the owner's unit 1001. Each press is followed by Program.next on the dashboard, which
 * returns the screen that press started. So each check reads the web page, terms or automatic
 * payment screen just opened, before the next press.
 */
package com.cyrarel.blackstonemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.cyrarel.blackstonemanagement.payments.AutoPaymentsView;
import com.cyrarel.blackstonemanagement.payments.TermsAndConditionsView;

import org.junit.Test;

/** Payments from the dashboard's header: the unit's payment page, the fees, and the automatic payment setup. */
public class PaymentsTest extends ServedTest {
    @Test
    public void thePaymentPagesOpenForTheUnit() throws Exception {
        HomeDashboardView dashboard = DashboardTest.dashboard(server, "owner@example.com");
        Program.press(dashboard.findViewById(R.id.carousel_expenses));
        WebPageActivity pay = (WebPageActivity) Program.next(dashboard);
        // The payment page uses the outside portal address, while the statement and revenue pages
        // below are built on the test server's url.
        assertEquals("https://www.portal.example/pay?unit=1001", shadowOf(pay.webView).getLastLoadedUrl());
        Program.press(dashboard.findViewById(R.id.carousel_expenses2));
        assertEquals(server.url() + "/api/statement.aspx?unit=1001", shadowOf(((WebPageActivity) Program.next(dashboard)).webView).getLastLoadedUrl());
        ListView tiles = dashboard.findViewById(R.id.propertyList);
        // The sheets row is found by the position of secondary_header among the dashboard tiles,
        // so it follows the tile order.
        View sheets = Program.item(tiles, DashboardTest.tiles(dashboard).indexOf("secondary_header"));
        Program.press(sheets.findViewById(R.id.randESheet_layout));
        assertEquals(server.url() + "/api/revenue.aspx?unit=1001", shadowOf(((WebPageActivity) Program.next(dashboard)).webView).getLastLoadedUrl());
        Program.press(dashboard.findViewById(R.id.carousel_expenses4));
        TermsAndConditionsView terms = (TermsAndConditionsView) Program.next(dashboard);
        Program.click(terms, "Close");
        assertTrue(terms.isFinishing());
        Program.press(dashboard.findViewById(R.id.carousel_expenses5));
        AutoPaymentsView auto = (AutoPaymentsView) Program.next(dashboard);
        assertTrue(Program.texts(auto).contains("Association ID: HVT233"));
        Program.click(auto, "Click here to proceed to setup");
        String link = Program.next(auto).getIntent().getStringExtra("URL");
        // The setup link carries the 125.50 balance and the management, association and unit ids
        // as query values in this order; the link itself is the failure message.
        assertTrue(link, link.contains("amount=125.50&managementCouponId=7110&associationCouponId=HVT233&propertyCouponId=1001"));
    }
}
