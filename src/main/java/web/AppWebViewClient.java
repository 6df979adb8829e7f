package web;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyrarel.blackstonemanagement.chat.ChatActivity;
import com.cyrarel.blackstonemanagement.hoa_alterations.HoaActivity;
import com.cyrarel.blackstonemanagement.maintenance.MaintenanceActivity;
import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalDirectoryListActivity;
import com.cyrarel.blackstonemanagement.violations.ViolationActivity;

/**
 * Kind 4: the assistant chat's page. Its "bs://" buttons open the statement, the payment page or a
 * portal screen, or rate the answer (GoodRes, BadRes); other links open outside the app.
 */
public final class AppWebViewClient extends WebViewClient {
    public final ChatActivity activity;
    public final int kind;

    public AppWebViewClient(ChatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Ordinary links are handed to the activity, and returning true stops the WebView from
        // also loading them.
        if (!url.startsWith("bs://")) {
            activity.openLink(url);
            return true;
        }
        String action = url.substring("bs://".length());
        switch (action) {
            case "GoodRes":
            case "BadRes":
                // Both ratings go through one call, which receives the action name itself.
                activity.sendFeedback(action);
                break;
            case "ViewStatementBTN":
                // Uses the URL the activity holds, not anything carried in the link.
                activity.openLink(activity.statementUrl);
                break;
            case "PayOnlineBTN":
                activity.openLink(activity.paymentUrl);
                break;
            case "AlterationBTN":
                activity.startActivity(new Intent(activity, HoaActivity.class));
                break;
            case "DirectoryBTN":
                activity.startActivity(new Intent(activity, OwnerPortalDirectoryListActivity.class));
                break;
            case "ViolationBTN":
                activity.startActivity(new Intent(activity, ViolationActivity.class));
                break;
            case "MaintenanceBTN":
                activity.startActivity(new Intent(activity, MaintenanceActivity.class));
                break;
            default:
        }
        return true;
    }
}
