/*
 * Dialog button handler for WebPageActivity: action 0 reloads the page in its WebView, and any
 * other value closes the activity.
 */
package app.ui;

import android.content.DialogInterface;

import com.cyrarel.blackstonemanagement.WebPageActivity;

public final class WebPageDialogListener implements DialogInterface.OnClickListener
{
    public final WebPageActivity activity;
    public final int action;

    public WebPageDialogListener(WebPageActivity webPageActivity, int i)
    {
        this.action = i;
        this.activity = webPageActivity;
    }

    /**
     * The index of the pressed button is ignored; only the action fixed at construction decides
     * what happens.
     */
    public void onClick(DialogInterface v, int which)
    {
        switch(this.action)
        {
        case 0:
            this.activity.webView.reload();
            break;
        default:
            this.activity.finish();
            break;
        }
    }
}
