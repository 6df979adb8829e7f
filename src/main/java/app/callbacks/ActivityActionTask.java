/*
 * Runs one of two owner-portal follow-ups chosen by mode: mode 0 clears the owner session and
 * starts HomeViewActivity for a result with request code 2, and every other mode only clears the
 * session.
 */
package app.callbacks;

import android.content.Intent;

import com.cyrarel.blackstonemanagement.HomeViewActivity;
import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalActivity;

import app.ui.ConsentCheck;

 public final class ActivityActionTask implements Runnable {

public final int mode;
public final ConsentCheck host;

 public ActivityActionTask(ConsentCheck host, int mode) {
    this.mode = mode;
    this.host = host;
}


    @Override
     public final void run() {

      switch (mode) {

         case 0:
          // host.activity must be an OwnerPortalActivity or this cast throws ClassCastException
          // before the session is cleared.
          OwnerPortalActivity activity = (OwnerPortalActivity) host.activity;
          activity.app.clearOwnerSession();
          activity.startActivityForResult(new Intent(activity.getApplicationContext(), HomeViewActivity.class),
                  2);
          break;

          default:
              ((OwnerPortalActivity) host.activity).app.clearOwnerSession();
      }

    }
}
