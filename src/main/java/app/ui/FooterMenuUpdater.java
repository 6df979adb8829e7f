/*
 * Runnable that applies the result of an API call to the footer menu view held by the response
 * handler. Kinds 0 and 1 both send the user to login, kind 2 refreshes the chat bot's visibility,
 * and any other kind reloads the unread message count from preferences into the view.
 */
package app.ui;

import app.base.ActivityRef;
import app.util.AppDataUtils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.cyrarel.blackstonemanagement.FooterMenuView;

import app.reactive.ApiResponseHandler;

public final class FooterMenuUpdater implements Runnable {

    public final int kind;
    public final ApiResponseHandler target;

    public FooterMenuUpdater(ApiResponseHandler target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        FooterMenuView view;
        switch (kind) {
            case 0:
                // The handler's target must be a FooterMenuView, and that view's context must be
                // an ActivityRef for the login redirect.
                view = (FooterMenuView) target.target;
                AppDataUtils.redirectToLogin((ActivityRef) view.getContext(), view.app);
                break;
            case 1:
                view = (FooterMenuView) target.target;
                AppDataUtils.redirectToLogin((ActivityRef) view.getContext(), view.app);
                break;
            case 2:
                ((FooterMenuView) target.target).updateChatBotVisibility();
                break;
            default:
                view = (FooterMenuView) target.target;
                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(view.app);
                // Defaults to 0 when no count is stored, so setMessageCount then receives 0.
                int newMessageCount = sharedPref.getInt("newMessageCount", 0);
                view.setMessageCount(newMessageCount);
                break;
        }
    }
}
