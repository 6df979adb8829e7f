/*
 * Draws the bottom navigation bar and sets which tabs show, which one is highlighted and the
 * unread-message badges. The constructor casts its context to Activity, so the view must be
 * created with an Activity context. It reads the app's owner portal token and keeps the part
 * before the first underscore as userType. It then sets chat tab visibility from shared
 * preferences, colours the tab named by the hosting activity's "active_menu" extra, and gives each
 * tab a click listener that knows its index. Badges come from the stored "newMessageCount". A
 * TaskRunnable is posted only when userType is not blank.
 */
package com.cyrarel.blackstonemanagement;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import app.runner.TaskRunnable;
import app.ui.FooterMenuClickListener;

public class FooterMenuView extends LinearLayout {

    public static final int DEFAULT_FLAG = 0;
    public BlackstoneApp app = null;
    // UI Components
    public final LinearLayout homeLayout;
    public final ImageView homeIcon ;
    public final TextView homeText ;
    public final LinearLayout messagesLayout;
    public final ImageView messagesIcon;
    public final TextView messagesText ;
    public final TextView messageBadge;
    public final TextView messageBadgeCopy;
    public final LinearLayout marketplaceLayout;
    public final ImageView marketplaceIcon;
    public final TextView marketplaceText;
    public final LinearLayout settingsLayout;
    public final ImageView settingsIcon;
    public final TextView settingsText;
    public final LinearLayout liveChatLayout;
    public final ImageView liveChatIcon;
    public final TextView liveChatText ;

    /**
     * Starts as the full owner portal token and is cut down to its prefix in the constructor.
     */
    public String userType;

    public FooterMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.footer_menu, this, true);
        app = ((BlackstoneApp) context.getApplicationContext());

        // Initialize UI components
        homeLayout = findViewById(R.id.homeLayout);
        liveChatLayout = findViewById(R.id.liveChatLayout);
        messagesLayout = findViewById(R.id.messagesLayout);
        marketplaceLayout = findViewById(R.id.marketplaceLayout);
        settingsLayout = findViewById(R.id.settingsLayout);

        homeIcon = findViewById(R.id.homeIcon);
        liveChatIcon = findViewById(R.id.liveChatIcon);
        messagesIcon = findViewById(R.id.messagesIcon);
        marketplaceIcon = findViewById(R.id.marketplaceIcon);
        settingsIcon = findViewById(R.id.settingsIcon);

        homeText = findViewById(R.id.homeText);
        liveChatText = findViewById(R.id.liveChatText);
        messagesText = findViewById(R.id.messagesText);
        marketplaceText = findViewById(R.id.marketplaceText);
        settingsText = findViewById(R.id.settingsText);

        messageBadge = findViewById(R.id.messageBadge);
        messageBadgeCopy = findViewById(R.id.messageBadgeCopy);

        // contains is called on the result without a null check, so getOwnerPortalToken must not
        // return null here.
        userType = app.getOwnerPortalToken();


        // Keep only the part before the first "_"
        if (userType.contains("_")) {
            // split drops trailing empty parts. For example, "ab_cd_ef" becomes "ab", and "_ab"
            // becomes "", which later skips the post. "ab_" splits to one part and stays "ab_".
            String[] parts = userType.split("_");
            if (parts.length > 1) {
                userType = parts[0];
            }
        }


        // bot status
        Log.d("ChatBot Status", "ChatBot Status"+PreferenceManager.getDefaultSharedPreferences(app).getBoolean("ChatBotActive", false));

        // Only visibility is set here. Colours and listeners are applied below.
        updateChatBotVisibility();

        // Set initial icon tints
        int grey = Color.parseColor("#333333");
        // The live chat icon is not tinted here, only the other four.
        homeIcon.setColorFilter(grey, PorterDuff.Mode.SRC_IN);
        messagesIcon.setColorFilter(grey, PorterDuff.Mode.SRC_IN);
        marketplaceIcon.setColorFilter(grey, PorterDuff.Mode.SRC_IN);
        settingsIcon.setColorFilter(grey, PorterDuff.Mode.SRC_IN);

        // Set default highlighted tab
        String activeMenu = ((Activity) context).getIntent().getStringExtra("active_menu");
        // A missing extra falls back to "home". Any unknown value leaves all four reset tabs grey,
        // with none highlighted.
        String selectedTab = activeMenu != null ? activeMenu : "home";
        switch (selectedTab) {
            case "home":
                highlightMenuItem(homeText, homeIcon);
                break;
            case "messages":
                highlightMenuItem(messagesText, messagesIcon);
                break;
            case "livechat":
                highlightMenuItem(liveChatText, liveChatIcon);
                break;
            case "marketplace":
                highlightMenuItem(marketplaceText, marketplaceIcon);
                break;
            case "settings":
                highlightMenuItem(settingsText, settingsIcon);
                break;
            default:
                resetMenuColors();
                break;
        }

        // Set click listeners
        setupMenuClickListeners(context);

        // Initialize message count
        Log.v("MessageCount", "Storage Message Count Footer2 : " + PreferenceManager.getDefaultSharedPreferences(app).getInt("newMessageCount", DEFAULT_FLAG), null);

        // Posting defers the task to the UI thread's queue, so it runs after construction finishes
        // and, if the view is not attached yet, once it is attached.
        if (!(userType == null) && !userType.trim().isEmpty()) {
            post(new TaskRunnable(16,this));
        }
        // With the stored count missing, DEFAULT_FLAG 0 is used, which hides both badges.
        setMessageCount(PreferenceManager.getDefaultSharedPreferences(app).getInt("newMessageCount", DEFAULT_FLAG));
    }


    // Chat tabs only for known inside users who are not rentals; live chat replaces messages when the chat bot is active
    public final void updateChatBotVisibility() {
        // Key presence is checked on its own, so a user whose outside status was never stored sees
        // neither chat tab. For example, a stored false, not rental and ChatBotActive true shows
        // live chat and hides messages.
        boolean contains = PreferenceManager.getDefaultSharedPreferences(app).contains("IsOutsideUser");
        if (contains && !PreferenceManager.getDefaultSharedPreferences(app).getBoolean("IsOutsideUser", false) && !app.isRental()) {
            boolean chatBotActive = PreferenceManager.getDefaultSharedPreferences(app).getBoolean("ChatBotActive", false);
            if (chatBotActive) {
                liveChatLayout.setVisibility(VISIBLE);
                messagesLayout.setVisibility(GONE);
            } else {
                liveChatLayout.setVisibility(GONE);
                messagesLayout.setVisibility(VISIBLE);
            }
        } else {
            liveChatLayout.setVisibility(GONE);
            messagesLayout.setVisibility(GONE);
        }
    }

    // Helper method to reset all menu colors
    public final void resetMenuColors() {
        // Greys the text and icons of home, messages, marketplace and settings. The live chat
        // views are left as they are.
        int grey = Color.parseColor("#333333");
        homeText.setTextColor(grey);
        messagesText.setTextColor(grey);
        marketplaceText.setTextColor(grey);
        settingsText.setTextColor(grey);
        // Reset icon colors to grey
        int selectedGrey = Color.parseColor("#333333");
        homeIcon.setColorFilter(selectedGrey, PorterDuff.Mode.SRC_IN);
        messagesIcon.setColorFilter(selectedGrey, PorterDuff.Mode.SRC_IN);
        marketplaceIcon.setColorFilter(selectedGrey, PorterDuff.Mode.SRC_IN);
        settingsIcon.setColorFilter(selectedGrey, PorterDuff.Mode.SRC_IN);
    }

    // Helper method to highlight selected menu item
    public final void highlightMenuItem(TextView selectedText, ImageView selectedIcon) {
        // The reset runs first so that only the chosen tab keeps the selected colour.
        resetMenuColors();
        int selectedColor = ContextCompat.getColor(getContext(), 2131100435);
        selectedText.setTextColor(selectedColor);
        selectedIcon.setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN);
    }

    // Set up click listeners for menu items
    private void setupMenuClickListeners(Context context) {
        // The array order fixes the index each listener gets: 0 home, 1 messages, 2 live chat, 3
        // marketplace, 4 settings. Reordering it changes what each tab sends.
        LinearLayout[] layouts = {homeLayout, messagesLayout, liveChatLayout, marketplaceLayout, settingsLayout};

        for (int i = 0; i < layouts.length; i++) {
            layouts[i].setOnClickListener(new FooterMenuClickListener(this,context,i));
        }
    }

    // Method to set message count and update badge
    public void setMessageCount(int count) {
        // Zero or negative counts hide both badges. A count of 5 shows "5" on both the badge and
        // its copy.
        if (count > 0) {
            messageBadge.setText(String.valueOf(count));
            messageBadge.setVisibility(VISIBLE);
            messageBadgeCopy.setText(String.valueOf(count));
            messageBadgeCopy.setVisibility(VISIBLE);
        } else {
            messageBadge.setVisibility(GONE);
            messageBadgeCopy.setVisibility(GONE);
        }
    }
}
