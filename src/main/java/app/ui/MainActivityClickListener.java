/*
 * Handles two click actions on MainActivity, chosen by kind. kind 0 opens the FAQ, or opens
 * settings first when the preferred property list string is empty. Any other kind starts
 * MoreOptionsActivity with a custom transition.
 */
package app.ui;

import com.cyrarel.blackstonemanagement.R;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.cyrarel.blackstonemanagement.MainActivity;
import com.cyrarel.blackstonemanagement.MoreOptionsActivity;

public final class MainActivityClickListener implements View.OnClickListener {

    public final int kind;
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;

    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Log.d("MainActivity", "FAQ");

                MainActivity mainActivity = this.activity;
                // isTokenEmpty stays false when getPropertyList() returns null, so a missing list
                // goes straight to openFaq. Only a non-null list together with an empty
                // preferred-list string leads to settings.
                boolean isTokenEmpty = false;
                if (mainActivity.app8.getPropertyList() != null) {
                    String stringToken1 = mainActivity.app8.getPreferredPropertyList();
                    isTokenEmpty = stringToken1.isEmpty();
                }
                if (isTokenEmpty) {
                    // mGoToWebPage is set to true before openSettings is called, so the flag is
                    // already in place while settings open.
                    mainActivity.mGoToWebPage = true;
                    mainActivity.openSettings();
                    return;
                } else {
                    mainActivity.openFaq();
                    return;
                }

            default:
                MainActivity mainActivity2 = this.activity;
                mainActivity2.startActivity(new Intent(this.activity.appContext, MoreOptionsActivity.class));
                // overridePendingTransition must follow startActivity directly for its two
                // animations to apply to this transition.
                mainActivity2.overridePendingTransition(R.anim.open_next, R.anim.close_main);

        }

    }
}
