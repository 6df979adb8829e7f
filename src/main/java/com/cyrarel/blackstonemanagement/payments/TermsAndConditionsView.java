/*
 * Builds the terms-and-conditions screen at runtime. onCreate sets up the toolbar and a details
 * button with TermsClickListener (modes 0 and 1), then turns each entry of a fixed list of HTML
 * snippets into its own TextView appended to a LinearLayout, in list order. For each snippet the
 * HTML is parsed to a Spanned, every URLSpan is swapped for a LinkClickSpan that keeps the
 * original span, and LinkMovementMethod is set so those spans receive taps.
 */
package com.cyrarel.blackstonemanagement.payments;

import app.ui.listeners.CompatUtil;
import app.ui.listeners.TermsClickListener;
import app.ui.listeners.LinkClickSpan;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.cyrarel.blackstonemanagement.R;

import androidx.core.content.ContextCompat;

import app.base.ActivityRef;

import java.util.ArrayList;

public class TermsAndConditionsView extends ActivityRef {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_terms_conditions);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new TermsClickListener(this, 0));
        setTitle("Terms and Conditions");

        View detailsButton = findViewById(R.id.details_button);
        detailsButton.setOnClickListener(new TermsClickListener(this, 1));

        LinearLayout mainContainer = findViewById(R.id.payment_terms_cond);

        // Each entry is an HTML fragment using only <b> and <a href> tags, and becomes one
        // paragraph-like TextView.
        ArrayList<String> termsList = new ArrayList<>();
        termsList.add("<b>Notice: Payments reflect in 1 - 2 business days.</b>");
        termsList.add("<b>ACH Fees Auto Pay - Free (No Cost)</b> ACH payments are processed by CIT Bank in accordance with their guidelines and procedures. To learn more about ACH payments To learn more about ACH payments,  <a href=\"https://company.example/what-is-ach/\">Click here</a>.");
        termsList.add("<b>ACH Fees Ontime Payment -</b> The bank charges an administrative fee of $2.25 for any one time ACH payment processed through their system.");
        termsList.add("<b>Credit card - 3% (Visa, Mastercard, American Express, Discover</b> Payments made with a credit card do carry a 3% convenience fee ,this fee is based on the amount of payment you are making at that time. Credit card payments are processed by CIT Bank in accordance to their guidelines and procedures.");
        termsList.add("<b>Check -</b> Checks can be mailed to the mailing address available on the owner portal. There are no costs for processing the check however there are fees associated with any returned items. For more information please visit:  <a href=\"https://company.example/check\">https://company.example/check</a>.");
        termsList.add("<b>Note:</b> All fees are changed by the processing bank.");
        termsList.add("<b></b>All information provided is done at the sole discretion of the property owner, the management team or financial institution do not take responsibility for any returned payments due to insufficient account information.");

        for (String item : termsList) {

            TextView textView = new TextView(this);

            Spanned sp;
            // On API 24 and above parsing goes through CompatUtil.fromHtml; older releases use the
            // single-argument Html.fromHtml, which later platform versions deprecate.
            if (Build.VERSION.SDK_INT >= 24) {
                sp = CompatUtil.fromHtml(item);
            } else {
                sp = Html.fromHtml(item);
            }

            // replace plain URL spans with in-app link spans
            SpannableStringBuilder strBuilder = new SpannableStringBuilder(sp);
            // Spans are read from sp, not strBuilder, so the array and its offsets stay stable
            // while strBuilder is edited; the builder copies the text and its spans, so start and
            // end mean the same positions in both.
            URLSpan[] urls = sp.getSpans(0, sp.length(), URLSpan.class);

            for (URLSpan span : urls) {
                int start = sp.getSpanStart(span);
                int end = sp.getSpanEnd(span);
                // The new span covers exactly the old range, and SPAN_EXCLUSIVE_EXCLUSIVE keeps it
                // from growing when text is inserted at its edges. Removing the URLSpan afterwards
                // leaves the LinkClickSpan as the only clickable span over that text. Entries
                // without links give an empty array and pass through unchanged.
                strBuilder.setSpan(new LinkClickSpan(this, 0, span), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                strBuilder.removeSpan(span);
            }

            textView.setText(strBuilder);
            // The single-argument setTextSize reads the value in scaled pixels (sp).
            textView.setTextSize(16f);

            int textColor = ContextCompat.getColor(this,
                    R.color.colorTextSecondary);
            textView.setTextColor(textColor);

            // Without a movement method, clickable spans in a TextView do not react to taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // setMargins takes pixels, so this is 16 px top and bottom regardless of screen
            // density.
            int paddingVertical = 16;
            layoutParams.setMargins(0, paddingVertical, 0, paddingVertical);

            textView.setLayoutParams(layoutParams);

            mainContainer.addView(textView);
        }
    }
}
