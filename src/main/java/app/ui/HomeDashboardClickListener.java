/*
 * Handles taps on the dashboard tiles built by DashboardListAdapter, choosing the target from an
 * action code fixed at construction. Every branch reads the adapter's data field as a Context.
 * Actions 0, 1 and 4 open WebPageActivity with a URL and title taken from HomeDashboardView, but
 * only when that URL is non-empty. Action 2 opens the owner profile for a result, and action 3
 * calls openPayments. Actions 5 and 6, and any other value, start their screens from whatever
 * Context is stored.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import logging.LogHelper;

import com.cyrarel.blackstonemanagement.HomeDashboardView;
import com.cyrarel.blackstonemanagement.RequestStatement;
import com.cyrarel.blackstonemanagement.WebPageActivity;
import com.cyrarel.blackstonemanagement.payments.AutoPaymentsView;
import com.cyrarel.blackstonemanagement.payments.TermsAndConditionsView;
import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalProfileActivity;

public final class HomeDashboardClickListener implements View.OnClickListener
{
    /**
     * Codes 0 to 7 are assigned in DashboardListAdapter.getView; 7 and any value not listed in the
     * switch go to the default branch.
     */
    public final int action;
    public final DashboardListAdapter adapter;

    public HomeDashboardClickListener(DashboardListAdapter dashboardListAdapter, int i)
    {
        action = i;
        adapter = dashboardListAdapter;
    }

    public void onClick(View v)
    {
        switch(action)
        {
        // The web-page actions do nothing when the context is not a HomeDashboardView or when the
        // URL is null or empty.
        case 0:
        {
            Context context = (Context)adapter.data;
            if(context instanceof HomeDashboardView)
            {
                HomeDashboardView homeDashboardView = (HomeDashboardView)context;
                if(!TextUtils.isEmpty(homeDashboardView.balanceSheetUrl))
                {
                    Intent intent = new Intent(homeDashboardView, WebPageActivity.class);
                    LogHelper.logAppended(new StringBuilder("balanceSheetUrl : "), homeDashboardView.balanceSheetUrl, "balanceSheetUrl");
                    intent.putExtra("url", homeDashboardView.balanceSheetUrl);
                    intent.putExtra("Title", "View Expense");
                    homeDashboardView.startActivity(intent);
                }
            }
            return;
        }
        case 1:
        {
            Context context = (Context)adapter.data;
            if(context instanceof HomeDashboardView)
            {
                HomeDashboardView homeDashboardView = (HomeDashboardView)context;
                if(!TextUtils.isEmpty(homeDashboardView.randESheetUrl))
                {
                    Intent intent = new Intent(homeDashboardView, WebPageActivity.class);
                    LogHelper.logAppended(new StringBuilder("randESheetUrl : "), homeDashboardView.randESheetUrl, "randESheetUrl");
                    intent.putExtra("url", homeDashboardView.randESheetUrl);
                    intent.putExtra("Title", "View Expense Revenue");
                    homeDashboardView.startActivity(intent);
                }
            }
            return;
        }
        case 2:
        {
            Context context = (Context)adapter.data;
            if(context instanceof HomeDashboardView)
            {
                HomeDashboardView homeDashboardView = (HomeDashboardView)context;
                Context applicationContext = homeDashboardView.getApplicationContext();
                // Request code 3 identifies this launch when its result returns to
                // HomeDashboardView.
                homeDashboardView.startActivityForResult(new Intent(applicationContext, OwnerPortalProfileActivity.class), 3);
            }
            else
            {
                // Only this action logs the case where the context is some other type; the other
                // type-checked actions skip it silently.
                Log.e("Error", "Context is not an instance of HomeDashboardView: ".concat(context.getClass().getName()));
            }
            return;
        }
        case 3:
        {
            Context context = (Context)adapter.data;
            if(context instanceof HomeDashboardView)
            {
                ((HomeDashboardView)context).openPayments();
            }
            return;
        }
        case 4:
        {
            Context context = (Context)adapter.data;
            if(context instanceof HomeDashboardView)
            {
                HomeDashboardView homeDashboardView = (HomeDashboardView)context;
                if(!TextUtils.isEmpty(homeDashboardView.statementUrl))
                {
                    Intent intent = new Intent(homeDashboardView, WebPageActivity.class);
                    intent.putExtra("url", homeDashboardView.statementUrl);
                    intent.putExtra("Title", "View Statement");
                    homeDashboardView.startActivity(intent);
                }
            }
            return;
        }
        case 5:
        {
            Context context = (Context)adapter.data;
            // Unlike the web-page actions, this action and the two after it need no
            // HomeDashboardView and start directly from the stored Context.
            context.startActivity(new Intent(context, RequestStatement.class));
            return;
        }
        case 6:
        {
            Context context = (Context)adapter.data;
            context.startActivity(new Intent(context, TermsAndConditionsView.class));
            return;
        }
        // Reached by action 7 from the adapter, and by any code the cases above do not cover.
        default:
        {
            Context context = (Context)adapter.data;
            context.startActivity(new Intent(context, AutoPaymentsView.class));
            return;
        }
        }
    }
}
