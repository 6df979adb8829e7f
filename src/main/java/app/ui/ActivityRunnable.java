/*
 * Runs one deferred UI action, chosen by an integer kind, on the object it was built with. run()
 * switches on kind, casts target to the type that case expects, and does one thing with it. The
 * action is one of: show a button again, close a request screen, show an error dialog, redirect to
 * login, move from the splash to the home screen, show a dialog, scroll a chat to its end, refresh
 * an adapter or raise the soft keyboard. Kinds without a case, such as 0, 13, 16 and 18, do
 * nothing.
 */
package app.ui;

import app.util.AppDataUtils;
import app.util.DialogUtils;

import app.callback.MultiCallback;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import com.cyrarel.blackstonemanagement.HomeViewActivity;
import com.cyrarel.blackstonemanagement.ParkingRequestActivity;
import com.cyrarel.blackstonemanagement.PoolPassRequestActivity;
import com.cyrarel.blackstonemanagement.RequestStatement;
import com.cyrarel.blackstonemanagement.ResaleRequestActivity;
import com.cyrarel.blackstonemanagement.SecurityShiftDetailsActivity;
import com.cyrarel.blackstonemanagement.SecurityShiftsActivity;
import com.cyrarel.blackstonemanagement.SettingsView;
import com.cyrarel.blackstonemanagement.SplashActivity;
import com.cyrarel.blackstonemanagement.UpdateInfoActivity;
import com.cyrarel.blackstonemanagement.chat.ChatActivity;
import com.cyrarel.blackstonemanagement.seldatro.SeldaTroChatActivity;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.LinkedHashSet;


public final class ActivityRunnable implements Runnable {
    /**
     * Picks the case in run(). The target must be of the type that case casts to, or run() throws
     * ClassCastException.
     */
    public final int kind;
    /**
     * For kinds 3, 5, 6, 7 and 8 this is a callback wrapper, and the screen is read from one of
     * its fields rather than being the target itself.
     */
    public final Object target;

    public ActivityRunnable(int type, Object target) {
        this.kind = type;
        this.target = target;
    }

    /**
     * Each case returns right after its action, so exactly one action runs per call.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                ((ParkingRequestActivity) this.target).backButton.setVisibility(View.VISIBLE);
                return;
            case 2:
                ((PoolPassRequestActivity) this.target).backButton.setVisibility(View.VISIBLE);
                return;
            case 3:
                {
                    // Kind 3 reaches the RequestStatement through the handler's own target field.
                    // It restores the button label to "Send" before finishing the screen.
                    CallbackHandler callbackHolder = (CallbackHandler) this.target;
                    Log.d("Request Statements", "Message sent successfully");
                    RequestStatement statement = (RequestStatement) callbackHolder.target;
                    statement.sendButton.setText("Send");
                    statement.finish();
                    return;
                }
            case 4:
                ((ResaleRequestActivity) this.target).submitButton.setVisibility(View.VISIBLE);
                return;
            case 5:
                // Kinds 5 and 6 differ only in the dialog's title and message; both take the
                // activity from the SecurityServerCallback.
                DialogUtils.showCloseDialog(((SecurityServerCallback) this.target).activity, "", "Server returned error.");
                return;
            case 6:
                DialogUtils.showCloseDialog(((SecurityServerCallback) this.target).activity, "Error", "Error occurred while submitting the request.");
                return;
            case 7:
                // Kinds 7 and 8 read their screen from MultiCallback.data, so that field must hold
                // the matching activity type.
                DialogUtils.showCloseDialog((SecurityShiftDetailsActivity) ((MultiCallback) this.target).data, "", "Server returned error.");
                return;
            case 8:
                DialogUtils.showCloseDialog((SecurityShiftsActivity) ((MultiCallback) this.target).data, "", "Server returned error.");
                return;
            case 9:
                {
                    SettingsView settings = (SettingsView) this.target;
                    AppDataUtils.redirectToLogin(settings, settings.appData);
                    return;
                }
            case 10:
                {
                    SplashActivity splash = (SplashActivity) this.target;
                    // Home is started only while the splash's notificationOpened flag is false and
                    // the splash is not finishing. A run that arrives after the splash has closed,
                    // or after a notification was opened, therefore launches nothing.
                    if (!splash.notificationOpened && !splash.isFinishing()) {
                        String tag = "SplashActivity";
                        String message = "starting main";
                        Log.e(tag, message);
                        Class homeClass = HomeViewActivity.class;
                        Intent intent = new Intent(splash, homeClass);
                        splash.startActivity(intent);
                        // Finishing after startActivity removes the splash from the back stack, so
                        // Back from home does not return to it.
                        splash.finish();
                    }

                    return;
                }
            case 11:
                ((UpdateInfoActivity) this.target).backButton.setVisibility(View.VISIBLE);
                return;
            case 12:
                ((UpdateInfoActivity.DialogHolder) this.target).dialog.show();
                return;
            case 14:
                {
                    int defaultValue = ChatActivity.DEFAULT_VALUE;
                    WebView webView = ((ChatActivity) this.target).webView;
                    // With no WebView the call does nothing. Otherwise the script scrolls the page
                    // to the full body height, which is its bottom.
                    if (webView != null) {
                        String script = "(function(){window.scrollTo(0, document.body.scrollHeight);})();";
                        webView.evaluateJavascript(script, null);
                    }

                    return;
                }
            case 15:
                ((SeldaTroChatActivity) this.target).scrollView.fullScroll(130);
                return;
            case 17:
                {
                    RecyclerListAdapter adapter = (RecyclerListAdapter) this.target;
                    // Kind 17 redraws every row of the adapter, not just changed ones.
                    adapter.notifyDataSetChanged();
                    return;
                }
            case 19:
                {
                    View view = (View) this.target;
                    // Kind 19 takes a plain View as target. It looks up the keyboard service by
                    // its name string and asks it to show input for that view, with no flags.
                    InputMethodManager inputManager = (InputMethodManager) view.getContext().getSystemService("input_method");
                    inputManager.showSoftInput(view, 0);
                    return;
                }
        }
    }
}
