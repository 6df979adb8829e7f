/*
 * Base screen for activities that share a navigation drawer: onCreate inflates the drawer layout,
 * wires the toolbar and drawer toggle, registers this activity as the drawer's item listener and
 * labels the version item. The login, logout and office items follow the application's login state
 * through updateMenuForLoginState. It runs in onCreate and again on every onResume, so a login or
 * logout made on another screen shows on return. Picking a drawer item reaches b, which closes the
 * drawer and then either starts the matching screen with a slide transition, finishing this one
 * unless told not to, or asks for confirmation before logout.
 */
package app.callbacks;

import app.base.AlertParams;
import app.dialog.AlertDialogBuilder;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.cyrarel.blackstonemanagement.AboutActivity;
import com.cyrarel.blackstonemanagement.AllNewsActivity;
import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.BlackstoneLoginActivity;
import com.cyrarel.blackstonemanagement.BlackstoneOfficeActivity;
import com.cyrarel.blackstonemanagement.EventsActivity;
import com.cyrarel.blackstonemanagement.FeedbackActivity;
import com.cyrarel.blackstonemanagement.HomeViewActivity;
import com.cyrarel.blackstonemanagement.LocationsActivity;
import com.cyrarel.blackstonemanagement.NotificationActivity;
import com.cyrarel.blackstonemanagement.R;
import com.cyrarel.blackstonemanagement.SettingsActivity;
import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalActivity;
import com.google.android.material.navigation.NavigationView;

public abstract class BaseNavActivity extends app.base.ActivityRef implements m4.d_2 {
    /**
     * Assigned from the application context in onCreate and null before that, so
     * updateMenuForLoginState must not run earlier.
     */
    public BlackstoneApp app = null;

    /**
     * Shows or hides only the office entry of the drawer menu and writes the flag to the debug
     * log.
     */
    public final void setOfficeItemVisible(boolean flag) {
        Log.d("Login B", "" + flag);
        NavigationView nav = (NavigationView) findViewById(R.id.nav_view);
        boolean actionVisible = flag;
        nav.getMenu().findItem(R.id.nav_office).setVisible(actionVisible);
    }

    /**
     * A live login shows office and logout and hides login; an expired one does the reverse. Each
     * lookup needs the layout already set by setContentView.
     */
    public final void updateMenuForLoginState() {
        if (!app.isLoginExpired()) {
            setOfficeItemVisible(true);
            NavigationView nav = (NavigationView) findViewById(R.id.nav_view);
            nav.getMenu().findItem(R.id.nav_login).setVisible(false);
            NavigationView nav2 = (NavigationView) findViewById(R.id.nav_view);
            nav2.getMenu().findItem(R.id.nav_logout).setVisible(true);
            return;
        }
        setOfficeItemVisible(false);
        NavigationView nav3 = (NavigationView) findViewById(R.id.nav_view);
        nav3.getMenu().findItem(R.id.nav_login).setVisible(true);
        NavigationView nav4 = (NavigationView) findViewById(R.id.nav_view);
        nav4.getMenu().findItem(R.id.nav_logout).setVisible(false);
    }

    /**
     * Drawer item handler, and the drawer is closed before anything else. Settings starts its
     * screen but never finishes this one. Logout only shows a Yes/No dialog. Every other listed
     * item starts its Intent and finishes this screen unless transact was cleared. Ids not listed,
     * the version item among them, do nothing.
     */
    @Override
    public final void b(MenuItem item) {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawers();
        int id = item.getItemId();
        Intent changeScreen = null;
        Intent changeScreen2 = null;
        // whether this screen is finished after navigating away
        boolean transact = true;
        if (id == R.id.nav_home) {
            changeScreen = new Intent(this, HomeViewActivity.class);
        } else if (id == R.id.nav_news) {
            changeScreen = new Intent(this, AllNewsActivity.class);
        } else if (id == R.id.nav_about) {
            changeScreen = new Intent(this, AboutActivity.class);
        } else if (id == R.id.nav_settings) {
            changeScreen = new Intent(this, SettingsActivity.class);
            startActivity(changeScreen);
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
            return;
        } else if (id == R.id.nav_profile) {
            changeScreen = new Intent(this, OwnerPortalActivity.class);
            // Profile, login and feedback open on top of this screen, so back returns here.
            transact = false;
        } else if (id == R.id.nav_office) {
            changeScreen = new Intent(this, BlackstoneOfficeActivity.class);
            // The office item is visible only while login has not expired, so this extra is set
            // only in that state.
            changeScreen.putExtra("loggedin_user", true);
        } else if (id == R.id.nav_login) {
            changeScreen = new Intent(this, BlackstoneLoginActivity.class);
            transact = false;
        } else if (id == R.id.nav_logout) {
            AlertDialogBuilder builder = new AlertDialogBuilder(this);
            AlertParams params = (AlertParams) builder.params;
            params.title = "Logout?";
            params.message = "Are you sure want to logout?";
            // Yes hands this activity to MultiActionDialogListener with kind 0, and No uses
            // DismissDialogListener with kind 1; nothing else happens until one is tapped.
            builder.setPositiveButton("Yes", new MultiActionDialogListener(0, this));
            builder.setNegativeButton("No", new DismissDialogListener(1));
            builder.show();
            return;
        } else {
            // This second group fills changeScreen2 and repeats the start, animate and optional
            // finish steps of the first group in its own copy of that tail.
            if (id == R.id.nav_notification) {
                Intent sendJPush = new Intent(this, NotificationActivity.class);
                changeScreen2 = sendJPush;
            } else if (id == R.id.nav_event) {
                Intent iob2 = new Intent(this, EventsActivity.class);
                changeScreen2 = iob2;
            } else if (id == R.id.nav_feedback) {
                Intent changeScreen3 = new Intent(this, FeedbackActivity.class);
                changeScreen2 = changeScreen3;
                transact = false;
            } else if (id == R.id.nav_locations) {
                Intent changeScreen4 = new Intent(this, LocationsActivity.class);
                changeScreen2 = changeScreen4;
            } else if (id == R.id.nav_maintenance) {
                // Maintenance and vendor items open external web pages through an ACTION_VIEW
                // intent, which goes to whichever app handles the link, and this screen is still
                // finished afterwards.
                Intent sendJPush2 = new Intent("android.intent.action.VIEW", Uri.parse("https://portal.example/Login.aspx"));
                changeScreen2 = sendJPush2;
            } else if (id == R.id.nav_vendors) {
                Intent iob3 = new Intent("android.intent.action.VIEW", Uri.parse("https://portal.example/VendorLogin.aspx"));
                changeScreen2 = iob3;
            } else {
                // Unlisted ids return with the drawer already closed and no screen change.
                return;
            }
            startActivity(changeScreen2);
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
            if (transact) {
                finish();
                return;
            }
            return;
        }
        // Shared tail for home, news, about, profile, office and login.
        startActivity(changeScreen);
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
        if (transact) {
            finish();
        }
    }

    /**
     * Back falls through to the default behaviour only when the start drawer is closed.
     */
    @Override
    public final void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        DrawerLayout drawer2 = drawer;
        // close the start drawer first if it is open
        View drawerView = null;
        if (drawer2.isDrawerOpen(androidx.core.view.GravityCompat.START)) {
            drawer2.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Order matters here: the layout must be set before any findViewById, and app must be assigned
     * before updateMenuForLoginState reads it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_nav);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        B(toolbar);


        DrawerLayout drawer2 = (DrawerLayout) findViewById(R.id.drawer_layout);
        h.c_2 toggle = new h.c_2(this, drawer2, toolbar);
        drawer2.setDrawerListener(toggle);
        toggle.e();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list keeps each icon's own colours instead of the default tint.
        navigationView.setItemIconTintList(null);
        this.app = (BlackstoneApp) getApplicationContext();
        updateMenuForLoginState();
        NavigationView nav = (NavigationView) findViewById(R.id.nav_view);
        MenuItem item1 = nav.getMenu().findItem(R.id.nav_version);
        String appVersion = "Version - release - " + "8.41 (357)";
        SpannableString spanString = new SpannableString(appVersion);
        // The span covers the whole title from 0 to its length and scales it to 0.7 of normal
        // size, so a 14sp title renders at 9.8sp.
        spanString.setSpan(new RelativeSizeSpan(0.7f), 0, spanString.length(), 33);
        item1.setTitle(spanString);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // action_settings is consumed without further action, and every other option goes to the
        // superclass.
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshing here shows a login or logout that was made while another screen was in front.
        updateMenuForLoginState();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
}
