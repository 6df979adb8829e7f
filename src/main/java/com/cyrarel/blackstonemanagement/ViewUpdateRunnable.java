/*
 * UI-thread step whose action is chosen by kind. Kind 0 treats target as an ApiResponseHandler
 * with a HomeViewActivity source: it toasts that the code was sent, swaps login for the OTP panel,
 * focuses codeInput and asks for the soft keyboard. Any other kind treats target as a
 * MultiCallback holding a MaintenanceWatchActivity; it reattaches that activity's adapter and
 * shows the empty-list view instead of the pull-to-refresh view.
 */
package com.cyrarel.blackstonemanagement;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.callback.MultiCallback;
import app.ui.ApiResponseHandler;
import app.util.AppDataUtils;

import okhttp3.Callback;

// MARK: - Runnables

public final class ViewUpdateRunnable implements Runnable {
    public final int kind;
    public final Callback target;

    public ViewUpdateRunnable(Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {

        switch(kind){
            case 0:
                // The cast must match kind; a target of another type throws ClassCastException.
                ApiResponseHandler apiResponseHandler = (ApiResponseHandler) target;
                Log.d("Login", "Code sent successfully");
                HomeViewActivity homeViewActivity = (HomeViewActivity) apiResponseHandler.source;
                AppDataUtils.showToast(homeViewActivity.getApplicationContext(), "Code sent successfully");
                homeViewActivity.otpview.setVisibility(View.VISIBLE);
                homeViewActivity.loginView.setVisibility(View.GONE);
                // Focus comes first because showSoftInput acts on the focused view.
                homeViewActivity.codeInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) homeViewActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(homeViewActivity.codeInput, InputMethodManager.SHOW_IMPLICIT);
                // Without this return, kind 0 would fall through into the default branch.
                return;
            default:
                MaintenanceWatchActivity maintenanceWatchActivity = (MaintenanceWatchActivity) ((MultiCallback)target).data;
                maintenanceWatchActivity.listView.setAdapter(maintenanceWatchActivity.adapter);
                maintenanceWatchActivity.mEmptyListView.setVisibility(View.VISIBLE);
                maintenanceWatchActivity.mPullToRefresh.setVisibility(View.GONE);
        }
    }
}
