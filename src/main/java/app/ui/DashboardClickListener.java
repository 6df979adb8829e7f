/*
 * Handles clicks on dashboard items, choosing the action by the mode fixed at construction. Modes
 * 0 and 1 both open the all-news screen. Any other value opens the web page screen on a project
 * info sheet titled FAQs.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.cyrarel.blackstonemanagement.AllNewsActivity;
import com.cyrarel.blackstonemanagement.HomeDashboardView;
import com.cyrarel.blackstonemanagement.WebPageActivity;

import logging.LogHelper;

public final class DashboardClickListener
        implements View.OnClickListener
{

    public final int mode;
    public final HomeDashboardView dashboard;

    public DashboardClickListener(HomeDashboardView homedashboardview, int i)
    {
        mode = i;
        dashboard = homedashboardview;
    }

    public final void onClick(View view)
    {
        switch (mode) {
            case 0: // '\0'
                dashboard.startActivity(new Intent(dashboard, AllNewsActivity.class));
                break;

            case 1: // '\001'
                dashboard.startActivity(new Intent(dashboard, AllNewsActivity.class));
                break;

            default:
                // The preferred project list value is placed in the ID query parameter, followed
                // by HideChange=1. The URL is passed under the "url" extra and the title under
                // "Title".
                Intent intent = new Intent(dashboard, WebPageActivity.class);
                String url = "https://www.owner-portal.example/ProjectInfoSheet.aspx?ID=" +
                        dashboard.app.getPreferredProjectList() +
                        "&HideChange=1";
                LogHelper.logConcat("Loading faq: ", url, "OwnerPortal");
                intent.putExtra("url", url);
                intent.putExtra("Title", "FAQs");
                dashboard.startActivity(intent);
                break;
        }

    }
}
