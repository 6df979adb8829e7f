/*
 * Click handler that changes which HomeViewActivity panel is shown, with mode, fixed at
 * construction, choosing the change. Modes 0 to 3 move between the initial, login and OTP panels.
 * Any other mode deletes the stored owner_portal_token preference and swaps the dashboard for the
 * initial panel.
 */
package com.cyrarel.blackstonemanagement;

import android.preference.PreferenceManager;
import android.view.View;

public final class HomeViewNavigationListener implements View.OnClickListener {

    /**
     * Values other than 0 to 3 all take the logout branch.
     */
    public final int mode;
    public final HomeViewActivity activity;

    public HomeViewNavigationListener(HomeViewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        HomeViewActivity ma;

        switch (mode){

            // Mode 0 shows login in place of initial; mode 1 does the reverse.
            case 0:
                ma = activity;
                ma.loginView.setVisibility(View.VISIBLE);
                ma.initialView.setVisibility(View.GONE);
                break;

            case 1:

                ma = activity;
                ma.loginView.setVisibility(View.GONE);
                ma.initialView.setVisibility(View.VISIBLE);
                break;

            // Modes 2 and 3 leave the OTP panel for the initial and login panels respectively.
            case 2:
                ma = activity;
                ma.otpview.setVisibility(View.GONE);
                // Show initial view
                ma.initialView.setVisibility(View.VISIBLE);
                break;

            case 3:

                ma = activity;
                ma.otpview.setVisibility(View.GONE);
                // Show login view
                ma.loginView.setVisibility(View.VISIBLE);
                break;

            default:
                // Log out: forget the stored session
                PreferenceManager.getDefaultSharedPreferences(activity)
                        .edit()
                        .remove("owner_portal_token")
                        .commit();

                // commit() writes synchronously, so the token is removed before the panels change.
                HomeViewActivity ma1 = activity;
                ma1.initialView.setVisibility(View.VISIBLE);
                ma1.dashboardView.setVisibility(View.GONE);
                break;

        }
    }
}
