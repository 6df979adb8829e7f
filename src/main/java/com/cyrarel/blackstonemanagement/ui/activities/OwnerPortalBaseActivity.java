/*
 * Base screen that sets up the toolbar and left navigation drawer and routes drawer selections to
 * other screens. onCreate inflates activity_base, links the drawer toggle to the toolbar,
 * registers itself as the menu listener, then calls toggleMenu to show or hide the office, login
 * and logout entries from the login state held by the application object. toggleMenu runs again on
 * every onResume and after logout, so the drawer follows login changes made elsewhere.
 * onNavigationItemSelected turns each entry into an Intent and finishes this screen for most
 * top-level destinations. Logout is confirmed in a dialog first.
 */
package com.cyrarel.blackstonemanagement.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.cyrarel.blackstonemanagement.AboutActivity;
import com.cyrarel.blackstonemanagement.AllNewsActivity;
import com.cyrarel.blackstonemanagement.AppConstants;
import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.BlackstoneLoginActivity;
import com.cyrarel.blackstonemanagement.BlackstoneOfficeActivity;
import com.cyrarel.blackstonemanagement.EventsActivity;
import com.cyrarel.blackstonemanagement.FeedbackActivity;
import com.cyrarel.blackstonemanagement.LocationsActivity;
import com.cyrarel.blackstonemanagement.MainActivity;
import com.cyrarel.blackstonemanagement.NotificationActivity;
import com.cyrarel.blackstonemanagement.R;
import com.cyrarel.blackstonemanagement.SettingsActivity;
import com.google.android.material.navigation.NavigationView;

public class OwnerPortalBaseActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Assigned in onCreate before toggleMenu is first called; toggleMenu reads it and would throw
     * if it ran earlier.
     */
    private BlackstoneApp appState = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must provide toolbar, drawer_layout and nav_view, since the lookups below and
        // in later methods assume all three exist.
        setContentView(R.layout.activity_base);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        // The toggle listens to drawer movement to animate the toolbar icon; syncState then
        // matches the icon to the drawer's current open or closed state.
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list keeps each menu icon in its own drawable colours instead of a shared
        // tint.
        navigationView.setItemIconTintList(null);

        // The cast requires the manifest's application class to be BlackstoneApp, otherwise
        // onCreate throws ClassCastException.
        appState = (BlackstoneApp) this.getApplicationContext();
        toggleMenu();
        setVersion();
    }

    protected void toggleMenu() {
        // Exactly one of login and logout is visible at a time, and the office entry is shown only
        // alongside logout.
        if (!appState.isLoginExpired()) {
            showBlackstoneMenuItem(true);
            showBlackstoneLogin(false);
            showBlackstoneLogout(true);
        } else {
            showBlackstoneMenuItem(false);
            showBlackstoneLogin(true);
            showBlackstoneLogout(false);
        }
    }

    private void setVersion() {
        NavigationView navigationView = findViewById(R.id.nav_view);
        MenuItem versionMenuitem = navigationView.getMenu().findItem(R.id.drawer_item_version);

        // The version label is a fixed string, not read from the installed package.
        String versionText = "Version - release - 8.34 (271)";
        SpannableString spannable = new SpannableString(versionText);

        // Show the version text at 70% of the normal size
        int length = spannable.length();
        // The span covers the whole string, index 0 to length, at 0.7 times the normal text size.
        spannable.setSpan(new RelativeSizeSpan(0.7f), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        versionMenuitem.setTitle(spannable);
    }

    private void showBlackstoneLogout(boolean visibility) {
        NavigationView navigationView = findViewById(R.id.nav_view);
        MenuItem menuItem = navigationView.getMenu().findItem(R.id.drawer_item_blackstone_logout);
        menuItem.setVisible(visibility);
    }

    private void showBlackstoneLogin(boolean visibility) {
        NavigationView navigationView = findViewById(R.id.nav_view);
        MenuItem menuItem = navigationView.getMenu().findItem(R.id.drawer_item_blackstone_login);
        menuItem.setVisible(visibility);
    }

    private void showBlackstoneMenuItem(boolean visibility) {
        Log.d("Login B", ""+visibility);
        NavigationView navigationView = findViewById(R.id.nav_view);
        MenuItem menuItem = navigationView.getMenu().findItem(R.id.drawer_item_blackstone_office);
        menuItem.setVisible(visibility);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checked on return because the user may have logged in or out while another activity
        // was in front.
        toggleMenu();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back closes an open drawer first, and leaves the screen only when the drawer is already
        // closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The settings action is consumed here with no further effect.
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    @SuppressWarnings("StatementWithEmptyBody")
    public boolean onNavigationItemSelected(MenuItem item) {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The drawer is closed before any branch runs, including the early-return branches.
        drawer.closeDrawer(GravityCompat.START);

        Intent i;
        // Destinations that set finished replace this screen; the owner login, Blackstone login
        // and feedback entries leave it on the back stack, so Back returns here.
        boolean finished = false;
        int id = item.getItemId();
        if (id == R.id.nav_home) {
            i = new Intent(this, MainActivity.class);
            finished = true;
        } else if (id == R.id.nav_news) {
            i = new Intent(this, AllNewsActivity.class);
            finished = true;
        } else if (id == R.id.nav_about) {
            i = new Intent(this, AboutActivity.class);
            finished = true;
        } else if (id == R.id.drawer_item_settings) {
            // Settings returns early and never finishes this activity.
            startActivity(new Intent(this, SettingsActivity.class));
            overridePendingTransition(R.anim.anim_leave, R.anim.anim_enter);
            return true;
        } else if (id == R.id.drawer_item_login) {
            i = new Intent(this, OwnerPortalActivity.class);
        } else if (id == R.id.drawer_item_blackstone_office) {
            i = new Intent(this, BlackstoneOfficeActivity.class);
            // Marks the office screen as opened by a logged-in user.
            i.putExtra("loggedin_user", true);
            finished = true;
        } else if (id == R.id.drawer_item_blackstone_login) {
            i = new Intent(this, BlackstoneLoginActivity.class);
        } else if (id == R.id.drawer_item_blackstone_logout) {
            showLogoutDialog();
            return true;
        } else if (id == R.id.drawer_item_notifications) {
            i = new Intent(this, NotificationActivity.class);
            finished = true;
        } else if (id == R.id.drawer_item_events) {
            i = new Intent(this, EventsActivity.class);
            finished = true;
        } else if (id == R.id.drawer_item_feedback) {
            i = new Intent(this, FeedbackActivity.class);
        } else if (id == R.id.drawer_item_locations) {
            i = new Intent(this, LocationsActivity.class);
            finished = true;
        } else if (id == R.id.drawer_item_dlogin) {
            // ACTION_VIEW with a web address hands the page to whatever app handles it, such as a
            // browser, and this screen is still finished.
            i = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.BS_LOGIN_DIRECTOR_URL));
            finished = true;
        } else if (id == R.id.drawer_item_vlogin) {
            i = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.BS_LOGIN_VENDOR_URL));
            finished = true;
        } else {
            // Unrecognised ids are consumed without navigating, which also keeps i from being used
            // unassigned below.
            return true;
        }

        startActivity(i);
        // Applied right after startActivity so the custom animation replaces the default
        // transition.
        overridePendingTransition(R.anim.anim_leave, R.anim.anim_enter);

        if (finished) {
            finish();
        }

        return true;
    }

    void showLogoutDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Logout?");
        alertDialog.setMessage("Are you sure want to logout?");
        // Yes expires the sessions and refreshes the drawer entries, then returns to the home
        // screen and closes this one.
        alertDialog.setPositiveButton("Yes", (dialog, which) -> {
                 /* Clear the login */
            appState.expireSessions();
            toggleMenu();

            /* redirect to home screen */
            Intent i = new Intent(this, MainActivity.class);
            startActivity(i);
            overridePendingTransition(R.anim.anim_leave, R.anim.anim_enter);
            finish();
        });

        // No only dismisses the dialog and leaves the login state unchanged.
        alertDialog.setNegativeButton("No", (dialog, which) -> dialog.cancel());

        alertDialog.show();
    }
}
