package tasks;

import android.view.View;

import app.reactive.ApiResponseHandler;
import app.ui.ActivityRunnable;
import app.ui.BadgeFetchCallback;

import com.cyrarel.blackstonemanagement.FooterMenuView;
import com.cyrarel.blackstonemanagement.PoolPassRequestActivity;
import com.cyrarel.blackstonemanagement.UpdateInfoActivity;

/**
 * Runs on the UI thread after a reply. Kind 1 puts the new message count on the footer's badge,
 * kind 2 marks the board conversation item when it has unread messages. Built with a form screen
 * (pool pass request or update my info), it moves the form past its notice to the next page.
 */
public final class BadgeUpdateRunnable implements Runnable {
    public final int count;
    public final int kind;
    public final Object source;

    public BadgeUpdateRunnable(int count, int kind, Object source) {
        this.count = count;
        this.kind = kind;
        this.source = source;
    }

    public BadgeUpdateRunnable(Object form) {
        this(0, 0, form);
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                ((FooterMenuView) ((ApiResponseHandler) source).target).setMessageCount(count);
                return;
            case 2:
                ((BadgeFetchCallback) source).view.setSeldaTroChecked(count > 0);
                return;
            default:
                if (source instanceof PoolPassRequestActivity) {
                    PoolPassRequestActivity activity = (PoolPassRequestActivity) source;
                    activity.viewPager.setCurrentItem(activity.tabPosition + 1);
                    activity.tabPosition++;
                    if (activity.backButton.getVisibility() == View.GONE) {
                        activity.runOnUiThread(new ActivityRunnable(2, activity));
                    }
                } else {
                    UpdateInfoActivity activity = (UpdateInfoActivity) source;
                    activity.viewPager.setCurrentItem(activity.tabPosition + 1);
                    activity.tabPosition++;
                    if (activity.backButton.getVisibility() == View.GONE) {
                        activity.runOnUiThread(new ActivityRunnable(11, activity));
                    }
                }
        }
    }
}
