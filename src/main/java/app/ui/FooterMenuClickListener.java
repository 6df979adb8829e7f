/*
 * Routes taps on the footer menu to the app's main screens. Each tap first highlights the chosen
 * item in the footer view, then starts the target activity with an active_menu extra that names
 * the section, and turns off the transition animation. The kind given at construction picks the
 * section. The live chat choice also reads the stored unread count to decide where to go.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.cyrarel.blackstonemanagement.FooterMenuView;
import com.cyrarel.blackstonemanagement.HomeDashboardView;
import com.cyrarel.blackstonemanagement.Messages;
import com.cyrarel.blackstonemanagement.SettingsView;
import com.cyrarel.blackstonemanagement.chat.ChatActivity;
import com.cyrarel.blackstonemanagement.marketplace.forSale.MarketPlace;

public final class FooterMenuClickListener implements View.OnClickListener {

    public final int kind;
    public final FooterMenuView footerMenu;
    /**
     * Must be an Activity: every branch casts it to call overridePendingTransition, so any other
     * Context throws ClassCastException after the new screen has already been started.
     */
    public final Context context;

    public FooterMenuClickListener(FooterMenuView footerMenu, Context context, int kind) {
        this.kind = kind;
        this.footerMenu = footerMenu;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        Intent intent;

        // Kinds 0 to 4 map to home, messages, live chat, marketplace and settings; any other kind
        // falls through to settings.
        switch (kind) {
            case 0: // HOME
                footerMenu.highlightMenuItem(footerMenu.homeText, footerMenu.homeIcon);
                intent = new Intent(context, HomeDashboardView.class);
                intent.putExtra("active_menu", "home");
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(0, 0);
                break;

            case 1: // MESSAGES (via Messages activity)
                footerMenu.highlightMenuItem(footerMenu.messagesText, footerMenu.messagesIcon);
                intent = new Intent(context, Messages.class);
                intent.putExtra("active_menu", "messages");
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(0, 0);
                break;

            case 2: // LIVE CHAT
                // Live chat has no footer item of its own here, so the messages item is
                // highlighted.
                footerMenu.highlightMenuItem(footerMenu.messagesText, footerMenu.messagesIcon);
                // The unread count is read from the default shared preferences under
                // newMessageCount, the same key FooterMenuUpdater reads for the badge; a missing
                // key counts as 0.
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(footerMenu.app);
                int newMessageCount = prefs.getInt("newMessageCount", 0);

                // Unread messages take priority over chat: with a count of 3 the user lands on
                // Messages, with 0 on the chat screen, and the extra says livechat either way.
                if (newMessageCount > 0) {
                    intent = new Intent(context, Messages.class);
                } else {
                    intent = new Intent(context, ChatActivity.class);
                }

                intent.putExtra("active_menu", "livechat");
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(0, 0);
                break;

            case 3: // MARKETPLACE
                footerMenu.highlightMenuItem(footerMenu.marketplaceText, footerMenu.marketplaceIcon);
                intent = new Intent(context, MarketPlace.class);
                intent.putExtra("active_menu", "marketplace");
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(0, 0);
                break;

            case 4: // SETTINGS
            default:
                footerMenu.highlightMenuItem(footerMenu.settingsText, footerMenu.settingsIcon);
                intent = new Intent(context, SettingsView.class);
                intent.putExtra("active_menu", "settings");
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(0, 0);
                break;
        }
    }
}
