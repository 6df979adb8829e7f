/*
 * Shows the details of one listing, taken entirely from intent extras. Email and website are
 * lowercased, a ten-character phone is hyphenated, and the website row gets a click listener only
 * when a URL is present. Up to two non-blank image URLs feed a ViewPager2. With two images a tab
 * strip is attached and kept in step with the pager; otherwise the tabs are hidden. The header
 * image always gets its own click listener.
 */
package com.cyrarel.blackstonemanagement.marketplace.forSale;

import app.listeners.ClickDispatcher;

import app.tabs.TabPagerMediator;

import recycler.RecyclerAdapterBase;
import app.recycler.PagerDataObserver;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.cyrarel.blackstonemanagement.R;
import com.google.android.material.tabs.TabLayout;

import app.base.ActivityRef;

import java.util.ArrayList;

import app.ui.ActionClickListener2;

import app.strategy.TabConfigurer;

import v4.TabPageCallback;
import v4.PagerTabListener;

import app.gallery.CommunityItem;

public class MarketPlaceDetailsActivity extends ActivityRef {
    public static final int DEFAULT_INDEX;
    public ViewPager2 pager;
    public TabLayout tabLayout;
    public TextView titleText, subtitleText, descriptionText, nameText, phoneText, emailText, websiteLink;
    public ImageView headerImage;
    public LinearLayout websiteContainer;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marketdetailsplace);
        pager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        titleText = findViewById(R.id.titleText);
        subtitleText = findViewById(R.id.subtitleText);
        descriptionText = findViewById(R.id.descriptionText);
        nameText = findViewById(R.id.nameText);
        phoneText = findViewById(R.id.phoneText);
        emailText = findViewById(R.id.emailText);
        headerImage = findViewById(R.id.headerImage);
        websiteLink = findViewById(R.id.websiteLink);
        websiteContainer = findViewById(R.id.websiteContainer);

        Intent intent = getIntent();
        String listSource = intent.getStringExtra("listSource");
        String title = intent.getStringExtra("title");
        String subTitle = intent.getStringExtra("subTitle");
        String description = intent.getStringExtra("description");
        String imageUrl = intent.getStringExtra("imageUrl");
        String imageUrl2 = intent.getStringExtra("imageUrl2");
        String name = intent.getStringExtra("name");
        String phone = intent.getStringExtra("phone");
        String email = intent.getStringExtra("email");
        if (email != null) { email = email.toLowerCase(); }
        String URL = intent.getStringExtra("URL");
        if (URL != null) { URL = URL.toLowerCase(); }

        // Only a phone of exactly ten characters is formatted, so "5551234567" becomes
        // "555-123-4567". Ten characters that are not all digits fail the pattern and are shown
        // unchanged, while null or any other length shows "N/A".
        if (phone != null && phone.length() == 10) {
            phone = phone.replaceAll("(\\d{3})(\\d{3})(\\d{4})", "$1-$2-$3");
            phoneText.setText(phone);
        }
        else
            phoneText.setText("N/A");

        titleText.setText(title);
        subtitleText.setText(subTitle);
        descriptionText.setText(description);
        nameText.setText(name);
        emailText.setText(email);
        if (URL != null) {
            if (!URL.startsWith("http://") && !URL.startsWith("https://")) {
                URL = "http://" + URL;
            }

            // With no URL this container keeps whatever visibility the layout gives it, and the
            // link has no listener.
            websiteContainer.setVisibility(View.VISIBLE);
            websiteLink.setText("View Website");
            final String finalURL = URL;
            websiteLink.setOnClickListener(new ClickDispatcher(this, 14, finalURL));
        }
        // This is an exact, case-sensitive match on the listSource extra, spelling included.
        if ("BussinessList".equals(listSource)) {
            subtitleText.setTextColor(getResources().getColor(R.color.teal_200));
        }
        ArrayList<String> imageUrls = new ArrayList<>();
        // Null, empty and whitespace-only URLs are skipped, so if only the second URL is set it
        // becomes the sole page.
        if (imageUrl != null && !imageUrl.trim().isEmpty()) imageUrls.add(imageUrl);
        if (imageUrl2 != null && !imageUrl2.trim().isEmpty()) imageUrls.add(imageUrl2);
        int imageCount = imageUrls.size();
        Log.v("Image", "Image 1" + imageUrl, null);
        if (!imageUrls.isEmpty()) {
            CommunityItem adapter = new CommunityItem();
            adapter.context = this;
            adapter.imageUrls = imageUrls;
            pager.setAdapter(adapter);
            // Tabs are attached only when both images are present, since one image leaves nothing
            // to switch between.
            if (imageCount > 1) {
                TabPagerMediator mediator = new TabPagerMediator(tabLayout, pager, new TabConfigurer());
                // These checks run on a mediator built just above. The second check needs the
                // adapter set earlier in this branch and stores it on the mediator for the steps
                // that follow.
                if (mediator.attached) {
                    throw new IllegalStateException("TabLayoutMediator is already attached");
                }
                if ((mediator.adapter = pager.getAdapter()) == null) {
                    throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
                }
                mediator.attached = true;
                // Keep page scrolling and tab selection in step both ways
                TabPageCallback pageCallback = new TabPageCallback(tabLayout);
                pager.registerOnPageChangeCallback(pageCallback);
                PagerTabListener tabListener = new PagerTabListener(pager, true);
                tabLayout.addOnTabSelectedListener(tabListener);
                // The next line casts the adapter to RecyclerAdapterBase to register this
                // observer, which is built with the mediator; the cast throws if the adapter is
                // not of that type.
                PagerDataObserver observer = new PagerDataObserver(1, mediator);
                ((RecyclerAdapterBase) mediator.adapter).registerObserver(observer);
                // Tabs are filled after the listeners are in place. Then the tab for the pager's
                // current page is selected, which is page 0 on a fresh pager.
                mediator.populateTabs();
                tabLayout.selectTab(tabLayout.getTabAt(pager.getCurrentItem()));
            } else {
                tabLayout.setVisibility(View.GONE);
            }
        } else {
            tabLayout.setVisibility(View.GONE);
        }
        headerImage.setOnClickListener(new ActionClickListener2(12, this));
    }
    static {
        // This is the only assignment of DEFAULT_INDEX, done when the class is initialised.
        DEFAULT_INDEX = 0;
    }
}
