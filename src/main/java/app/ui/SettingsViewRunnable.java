/*
 * Runs a SettingsView follow-up for an ApiResponseHandler whose target must be a SettingsView.
 * Both actions hide the loading view. Action 0 also clears the owner session, then starts
 * HomeViewActivity for a result with request code 2.
 */
package app.ui;

import android.content.Intent;

import app.reactive.ApiResponseHandler;

import com.cyrarel.blackstonemanagement.HomeViewActivity;
import com.cyrarel.blackstonemanagement.SettingsView;

public final class SettingsViewRunnable implements Runnable {
  public final int action;
  public final ApiResponseHandler holder;

  public SettingsViewRunnable(ApiResponseHandler holder, int action) {
    this.action = action;
    this.holder = holder;
  }

  @Override
  public void run() {
    switch (action) {
      case 0:
        SettingsView target = (SettingsView) holder.target;
        target.loadingView.hide();
        // The portal ended the session: forgotten here too, or the sign-in would open the dashboard again.
        target.appData.clearOwnerSession();
        target.startActivityForResult(new Intent(target.getApplicationContext(), HomeViewActivity.class), 2);
        break;
      // Any non-zero action only hides the loading view and stays on the settings screen.
      default:
        SettingsView target1 = (SettingsView) holder.target;
        target1.loadingView.hide();
        break;
    }
  }
}
