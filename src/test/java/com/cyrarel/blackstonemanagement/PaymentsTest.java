package com.cyrarel.blackstonemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cyrarel.blackstonemanagement.payments.AutoPaymentsView;
import com.cyrarel.blackstonemanagement.payments.TermsAndConditionsView;

import org.junit.Test;

/** Payments from the dashboard's header: the unit's payment page, the fees, and the automatic payment setup. */
public class PaymentsTest extends ServedTest {
    @Test
    public void thePaymentPagesOpenForTheUnit() throws Exception {
        HomeDashboardView dashboard = DashboardTest.dashboard(server, "owner@example.com");
        dashboard.findViewById(R.id.carousel_expenses).performClick();
        Activity pay = Program.next(dashboard);
        assertEquals(WebPageActivity.class, pay.getClass());
        assertEquals("https://www.portal.example/pay?unit=1001", pay.getIntent().getStringExtra("url"));
        dashboard.findViewById(R.id.carousel_expenses4).performClick();
        assertEquals(TermsAndConditionsView.class, Program.next(dashboard).getClass());
        dashboard.findViewById(R.id.carousel_expenses5).performClick();
        AutoPaymentsView auto = (AutoPaymentsView) Program.next(dashboard);
        assertTrue(Program.texts(auto).contains("Association ID: HVT233"));
        Program.click(auto, "Click here to proceed to setup");
        String link = Program.next(auto).getIntent().getStringExtra("URL");
        assertTrue(link, link.contains("amount=125.50&managementCouponId=7110&associationCouponId=HVT233&propertyCouponId=1001"));
    }
}
