/*
 * Debounced click handler for the home view's buttons: modes 0 and 1 both call
 * onGetCodeButtonClick, and any other mode calls onVerifyCodeButtonClick. The base class filters
 * repeated clicks before doClick runs.
 */
package app.ui;

import android.view.View;

import com.cyrarel.blackstonemanagement.HomeViewActivity;

import butterknife.internal.DebouncingOnClickListener;

public final class HomeButtonListener extends DebouncingOnClickListener {
    public final HomeViewActivity activity;
    public final int mode;

    public HomeButtonListener(HomeViewActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        switch (mode) {
            case 0:
                activity.onGetCodeButtonClick(view);
                return;

            case 1:
                activity.onGetCodeButtonClick(view);
                return;

            default:
                activity.onVerifyCodeButtonClick(view);
        }
    }
}
