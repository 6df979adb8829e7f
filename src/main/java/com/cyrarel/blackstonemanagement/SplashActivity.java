package com.cyrarel.blackstonemanagement;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.base.ActivityRef;
import app.ui.ActivityRunnable;

/**
 * The launcher: shows the logo, then after a short delay opens the owner's sign-in
 * ({@link ActivityRunnable} kind 10) unless a notification was opened meanwhile.
 */
public class SplashActivity extends ActivityRef {
    public static final long SPLASH_DELAY_MS = 1500L;
    public boolean notificationOpened = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Handler(Looper.getMainLooper()).postDelayed(new ActivityRunnable(10, this), SPLASH_DELAY_MS);
    }
}
