/*
 * Hosts the navigation drawer that screens built on it inherit. onCreate inflates a shared layout
 * with a toolbar and drawer, reads the owner-portal token from the application object and sets up
 * the menu, and onResume refreshes that menu. Choosing a drawer item closes the drawer and then
 * opens another screen, opens a web page or shows a logout confirmation. Most destinations finish
 * the current screen so the back stack does not grow. updateDrawerMenu reads the app field, so
 * onCreate must assign it before the first menu update.
 */
package com.cyrarel.blackstonemanagement;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.base.ActivityRef;
import app.base.AlertParams;
import app.base.DrawerHolder;
import app.callbacks.DismissDialogListener;
import app.callbacks.MultiActionDialogListener;
import app.dialog.AlertDialogBuilder;
import insets.InsetsListener;
import app.navigation.NavigationItemListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalActivity;
import com.google.android.material.navigation.NavigationView;

public class BaseActivity extends ActivityRef implements NavigationItemListener {


    /**
     * Assigned in onCreate from the application context and null until then, so updateDrawerMenu
     * must not run earlier.
     */
    public BlackstoneApp app = null;
    /**
     * Holds the owner-portal token cut at its first underscore in onCreate; an empty value makes
     * the home item read "Login".
     */
    public String portalToken;
    public static final int ZERO = 0;

    /**
     * Applies two independent switches. The home title follows the portal token, while the office,
     * staff-login and logout items follow the staff login's expiry. An owner can therefore be
     * signed in while the drawer still offers the staff login.
     */
    public final void updateDrawerMenu() {
        ((NavigationView) findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_home)
                .setTitle(TextUtils.isEmpty(portalToken) ? "Login" : "Home");

        if (!app.isLoginExpired()) {
            setOfficeMenuVisible(true);
            ((NavigationView) findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_blackstone_login).setVisible(false);
            ((NavigationView) findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_logout).setVisible(true);
        } else {
            setOfficeMenuVisible(false);
            ((NavigationView) findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_blackstone_login).setVisible(true);
            ((NavigationView) findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_logout).setVisible(false);
        }
    }

    public final void setOfficeMenuVisible(boolean visible) {
        Log.d("Login B", visible + "");
        ((NavigationView) findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_blackstone_office).setVisible(visible);
    }

    /**
     * Maps the chosen item to one target. shouldFinish stays true except for the owner portal, the
     * staff login and feedback, which leave this screen underneath. Settings and logout return
     * early: settings starts without finishing, and logout only shows a dialog. Any other id, such
     * as the version row, returns without doing anything.
     */
    @Override
    public final void onNavigationItemSelected(MenuItem menuItem) {
        boolean shouldFinish = true;
        Intent intent = null;

        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawers();

        int i = menuItem.getItemId();
        if (i == R.id.nav_home) {
            intent = new Intent(this, HomeDashboardView.class);
        } else if (i == R.id.nav_news) {
            intent = new Intent(this, AllNewsActivity.class);
        } else if (i == R.id.nav_about) {
            intent = new Intent(this, AboutActivity.class);
        } else if (i == R.id.nav_settings) {
            Intent settingsIntent = new Intent(this, SettingsActivity.class);
            startActivity(settingsIntent);
            overridePendingTransition(R.anim.open_next, R.anim.close_main);
            return;
        } else if (i == R.id.nav_login) {
            shouldFinish = false;
            intent = new Intent(this, OwnerPortalActivity.class);
        } else if (i == R.id.nav_blackstone_office) {
            intent = new Intent(this, BlackstoneOfficeActivity.class);
            intent.putExtra("loggedin_user", true);
        } else if (i == R.id.nav_blackstone_login) {
            shouldFinish = false;
            intent = new Intent(this, BlackstoneLoginActivity.class);
        } else if (i == R.id.nav_logout) {
            // Nothing is started or finished on this path; what happens next is left to the
            // listeners attached to the two buttons.
            AlertDialogBuilder builder = new AlertDialogBuilder(this);
            AlertParams params = (AlertParams) builder.params;
            params.title = "Logout?";
            params.message = "Are you sure want to logout?";
            builder.setPositiveButton("Yes", new MultiActionDialogListener(2, this));
            builder.setNegativeButton("No", new DismissDialogListener(2));
            builder.show();
            return;
        } else if (i == R.id.nav_notifications) {
            intent = new Intent(this, NotificationActivity.class);
        } else if (i == R.id.nav_events) {
            intent = new Intent(this, EventsActivity.class);
        } else if (i == R.id.nav_commitee_feedback) {
            shouldFinish = false;
            intent = new Intent(this, FeedbackActivity.class);
        } else if (i == R.id.nav_locations) {
            intent = new Intent(this, LocationsActivity.class);
        } else if (i == R.id.nav_citi_bill) {
            // These external pages open through ACTION_VIEW, and because shouldFinish is still
            // true the current screen finishes behind them.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.owner-portal.example/Login.aspx"));
        } else if (i == R.id.nav_lien_org) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.owner-portal.example/VendorLogin.aspx"));
        } else {
            return;
        }

        // intent is non-null here, because every branch that reaches this point assigned it.
        startActivity(intent);
        overridePendingTransition(R.anim.open_next, R.anim.close_main);
        if (shouldFinish) {
            finish();
        }


    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Close the start drawer first if it is open.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Content is drawn edge to edge, so the insets listener set on the drawer layout below has
        // to handle the system bar insets.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        setContentView(R.layout.activity_base);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.drawer_layout), new InsetsListener(14));
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        DrawerHolder holder = new DrawerHolder(this, drawer, toolbar);
        // The holder is built from both the drawer and the toolbar, and it is registered as the
        // drawer's listener before syncState runs.
        drawer.setDrawerListener(holder);
        holder.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);

        // Returning true makes NavigationView show the tapped item as selected.
        navigationView.setNavigationItemSelectedListener(item -> { onNavigationItemSelected(item); return true; });

        // A null tint keeps the menu icons in their own colors instead of the theme tint.
        navigationView.setItemIconTintList(null);

        app = (BlackstoneApp) getApplicationContext();

        // For example, a stored "abc_123" becomes "abc", and a token without "_" is kept whole.
        // The length check matters for "abc_": split drops the trailing empty part and leaves one
        // element, so the token stays "abc_". A token such as "_abc" becomes "".
        this.portalToken = this.app.getOwnerPortalToken();
        if (this.portalToken.contains("_")) {
            String[] split = this.portalToken.split("_");
            if (split.length > 1) {
                this.portalToken = split[0];
            }
        }

        updateDrawerMenu();

        MenuItem bottomItem = ((NavigationView) findViewById(R.id.nav_view)).getMenu()
                .findItem(R.id.version_name);
        SpannableString s = new SpannableString("Version - release - 8.41 (357)");
        // Shrinks the whole version row to 70% of the menu text size; flag 33 is
        // SPAN_EXCLUSIVE_EXCLUSIVE.
        s.setSpan(new RelativeSizeSpan(0.7f), 0, s.length(), 33);
        bottomItem.setTitle(s);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The settings action is consumed with no effect; every other item goes to the default
        // handling.
        if (menuItem.getItemId() == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-runs the menu update so that returning from a login or logout screen shows the
        // current expiry state. The portal token field is not re-read here.
        updateDrawerMenu();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
