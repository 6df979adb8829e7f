/*
 * Shows the maintenance emergency guidance screen: the action bar is recolored, a WebView renders
 * static HTML that separates emergencies from non-emergencies, and two buttons get listener
 * objects built with this activity and their own codes, which handle the clicks.
 */
package com.cyrarel.blackstonemanagement;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;

import app.base.ActivityRef;
import androidx.core.content.ContextCompat;
import app.ui.ClickActionDispatcher;
import app.ui.SwitchClickListener;

public class MaintananceEmergencyActivity extends ActivityRef {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintananceemergency);

        // getSupportActionBar is used without a null check, so the theme must supply an action bar
        // or this throws a NullPointerException.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(
                ContextCompat.getColor(this, R.color.myBlackStoneAMBLUE)));

        WebView wv = (WebView) findViewById(R.id.mWebView_ME);
        // loadData renders the inline markup with an explicit UTF-8 type; the trailing br tags add
        // blank space after the policy link at the bottom of the page.
        wv.loadData("<div class=\"modal-content\">\n                <div class=\"modal-body\">\n                    <p>\n                        An Emergency is something that <u>will threaten life or property if not fixed as soon as possible</u>, below are examples of maintenance emergencies.\n                    </p>\n                    <ul>\n                        <li>HVAC Outage (outside temperature above 100 degrees or below temp 30 degrees)</li>\n                        <li>Fire (Call 911 immediately)</li>\n                        <li>Water Leak</li>\n                        <li>Power Outage (entire unit)</li>\n                        <li>Structural Damage to cause non-use of the building or unit </li>\n                    </ul>\n                      <br>  <br>\n                    <p>Below are <b>Non-emergencies</b></p>\n                    <ul>\n                        <li>Clogged Toilet </li>\n                        <li>Light out</li>\n                        <li>Roof Repair</li>\n                        <li>Appliance Repair</li>\n                        <li>Landscaping issues </li>\n                    </ul>\n                      <br>\n                    <p>\n                        <i><b><u>Notice: If this emergency requires fire, police or emergency medical technicians please call 911 immediately.</u></b></i><br>  <br>\n                        <u><b>Note:There will be a fee charged if this maintenance is not deemed to be a true emergency.</b></u>\n                    </p>\n      <br><br>      <a href=\"https://www.company-site.example/terms/emergency-maintenance-policy/\"  style=\"color:red; font-weight:bold; font-size:16px; text-decoration:underline;\" target=\"_blank\">        Click here to view the full maintenance policy      </a>\n                    \n                </div>\n                </div>\n            </div><br/><br/><br/><br/><br/>", "text/html; charset=utf-8", "utf-8");

        Button b = (Button) findViewById(R.id.mocE_nk_button21);
        // Each button gets a different listener type with its own code, and that listener decides
        // what the click does.
        b.setOnClickListener(new ClickActionDispatcher(7, this));

        b = (Button) findViewById(R.id.m_continue_button22);
        b.setOnClickListener(new SwitchClickListener(5, this));
    }

}
