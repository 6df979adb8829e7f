/*
 * Builds a three-page proposal screen in a ViewPager with submit and cancel buttons, then at once
 * opens a dialog asking whether the proposal ties to an existing maintenance order. The static
 * proposalMap is replaced with an empty map on every creation, so each new screen starts from an
 * empty map that other classes can reach statically. The pager, page-change handler, buttons and
 * dialog buttons each get a listener object built with this activity and an integer code, so the
 * work after each tap happens in those listeners, not here.
 */
package com.cyrarel.blackstonemanagement.maintenance_proposal;

import app.dialog.AlertDialogBuilder;

import app.checkin.ActionDialogListener;

import holders.PageChangeListener;

import app.callbacks.MultiActionDialogListener;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.R;

import app.base.AlertParams;
import app.base.ActivityRef;

import java.util.HashMap;

import app.ui.ConsumeTouchListener;

import app.callback2.DatePickerFragment;
import app.callback2.SignatureFragment;
import app.callback2.ProposalPagerAdapter;
import app.callback2.ProposalFormFragment;
import app.callback2.ProposalSubmitListener;

public class MaintenanceProposalActivity extends ActivityRef {

    public BlackstoneApp blackstoneApp = null;
    public static HashMap proposalMap;
    public ProposalPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public int pageIndex = 0;
    public Button submitButton = null;
    public Button cancelButton = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_maintenance_proposal);

        blackstoneApp = (BlackstoneApp) getApplicationContext();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        new HashMap();

        ProposalPagerAdapter oAdapter = new ProposalPagerAdapter(getSupportFragmentManager());
        Fragment[] pages = new Fragment[3];
        oAdapter.pages = pages;
        pages[0] = new ProposalFormFragment();
        pages[1] = new SignatureFragment();
        pages[2] = new DatePickerFragment();
        pagerAdapter = oAdapter;

        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 6 exceeds the three pages, so every page stays created while swiping and none
        // is torn down and rebuilt.
        viewPager.setOffscreenPageLimit(6);

        viewPager.setOnTouchListener(new ConsumeTouchListener(11));

        viewPager.setOnPageChangeListener(new PageChangeListener(this, 13));

        submitButton = findViewById(R.id.submitButton);
        // Both buttons use one listener class; the second argument alone tells the two apart.
        submitButton.setOnClickListener(new ProposalSubmitListener(this, 0));

        cancelButton = findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(new ProposalSubmitListener(this, 1));
        // Cancel starts hidden, so on first load only the submit button of the two is visible.
        cancelButton.setVisibility(View.GONE);

        HashMap formMap = new HashMap();
        proposalMap = formMap;
        // Called last so the dialog opens over a fully built pager and button set.
        showExistingOrderDialog();
    }
    public final void showExistingOrderDialog() {
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        AlertParams alertParams = (AlertParams) builder.params;
        alertParams.title = "Existing Maintenance Order";
        alertParams.message = "Is this Maintenance Proposal is connected to any existing Maintenance Order";

        final EditText input = new EditText(this);
        input.setGravity(Gravity.CENTER);
        input.setSelected(true);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setBackground(getDrawable(R.drawable.text_field_dropdown_box));
        // This second call replaces the text input type set above, so the field ends up accepting
        // digits.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);

        alertParams.view = input;

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // Only the left margin is converted from dp using the system display density; the other
        // three are raw pixels. At density 2.0 that gives 40 px on the left and 5, 20 and 5 px
        // elsewhere.
        lp.setMargins(
                (int) (20 * Resources.getSystem().getDisplayMetrics().density),
                5,
                20,
                5
        );
        input.setLayoutParams(lp);


        // The positive listener receives the EditText itself so it can read the typed value when
        // tapped; the negative one receives only this activity.
        builder.setPositiveButton("Yes, Find Maintenance", new ActionDialogListener(this, input, 9));

        builder.setNegativeButton("No", new MultiActionDialogListener(11, this));

        builder.show();
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar up arrow closes this screen directly instead of navigating to a parent; any
        // other item falls through to the superclass.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
