/*
 * Click listener for a TermsAndConditionsView that finishes the activity for action 0 and for
 * every other action alike, so the action value never changes the outcome.
 */
package app.ui.listeners;

import android.view.View;

import com.cyrarel.blackstonemanagement.payments.TermsAndConditionsView;

public final class TermsClickListener implements View.OnClickListener {
    public final int action;
    public final TermsAndConditionsView view;

    public TermsClickListener(TermsAndConditionsView termsAndConditionsView, int i) {
        this.action = i;
        this.view = termsAndConditionsView;
    }

    public final void onClick(View view) {
        // The clicked View argument is ignored; the stored view is the one closed.
        TermsAndConditionsView termsAndConditionsView = this.view;
        switch (this.action) {
            case 0:
                int i = TermsAndConditionsView.DEFAULT_VALUE;
                termsAndConditionsView.finish();
                return;
            default:
                int i2 = TermsAndConditionsView.DEFAULT_VALUE;
                termsAndConditionsView.finish();
                return;
        }
    }
}
