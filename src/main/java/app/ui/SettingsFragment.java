/*
 * Shows the preference list and reacts to changes of the notifications and preferred-property
 * preferences. On such a change it starts a full download and then, depending on the stored
 * notification flag, property and token_sent flag, starts push registration or unregistration,
 * showing a blocking progress dialog for some outcomes. The preference listener and the local
 * broadcast receiver are active only between onResume and onPause. When opened with show_pref_list
 * set to 1, it opens the list entry at once and finishes the host activity after the first
 * relevant change.
 */
package app.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;

import app.broadcast.ReceiverDispatcher;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyrarel.blackstonemanagement.BlackstoneService;
import com.cyrarel.blackstonemanagement.RegistrationIntentService;
import com.cyrarel.blackstonemanagement.SettingsActivity;

public final class SettingsFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Built with code 18 and this fragment. It is registered for the "Success" and "Error" local
     * broadcasts only while the fragment is resumed.
     */
    public ReceiverDispatcher statusReceiver;
    /**
     * Created once in onCreate, shown from onSharedPreferenceChanged, and dismissed in onDestroy
     * if still showing.
     */
    public ProgressDialog progressDialog;
    /**
     * Stays 0 when the fragment has no arguments; 1 means the host activity is finished after the
     * first relevant change.
     */
    public int finishWhenDone;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int resource = 2132148231;
        this.addPreferencesFromResource(resource);
        this.setHasOptionsMenu(true);
        Log.d("Settings", "OnCreate");
        this.progressDialog = new ProgressDialog(this.getActivity());
        this.statusReceiver = new ReceiverDispatcher(18, this, false);
        // Arguments are read only when present, and a missing key reads as 0.
        if(this.getArguments() != null && (this.finishWhenDone = this.getArguments().getInt("show_pref_list", 0)) == 1) {
            // Opens the preference list entry directly when requested by the caller.
            this.getPreferenceScreen().onItemClick(null, null, 1, 0L);
        }

    }

    @Override
    public final void onDestroy() {
        Log.d("Settings", "OnDestroy");
        // Dismissing a dialog that is still showing keeps it from outliving the activity window it
        // belongs to.
        if(this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        int homeId = android.R.id.home;
        boolean handled;
        // Up starts SettingsActivity as a new screen instead of finishing this one, and returns
        // true so the item counts as handled.
        if(itemId == homeId) {
            Activity activity = this.getActivity();
            Class destination = SettingsActivity.class;
            Intent intent = new Intent(activity, (Class) destination);
            this.startActivity(intent);
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public final void onPause() {
        Log.d("Settings", "OnPause");
        // Unregistering here mirrors the registrations in onResume, so no broadcasts or preference
        // callbacks reach the fragment while it is paused.
        LocalBroadcastManager.getInstance(this.getActivity()).unregisterReceiver(this.statusReceiver);
        LocalBroadcastManager.getInstance(this.getActivity()).unregisterReceiver(this.statusReceiver);
        PreferenceManager.getDefaultSharedPreferences(this.getActivity()).unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    @Override
    public final void onResume() {
        Log.d("Settings", "OnResume");
        super.onResume();
        // The same receiver is registered once per action, so it hears both "Success" and "Error".
        LocalBroadcastManager.getInstance(this.getActivity()).registerReceiver(this.statusReceiver, new IntentFilter("Success"));
        LocalBroadcastManager.getInstance(this.getActivity()).registerReceiver(this.statusReceiver, new IntentFilter("Error"));
        PreferenceManager.getDefaultSharedPreferences(this.getActivity()).registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Log.d("Settings", "Preference changed: " + key);
        // Changes to any other key are only logged.
        if(!key.equals("pref_notifications") && !key.equals("pref_preferred_property_list")) {
            return;
        }

        // The full download starts for every relevant change, before the registration decision
        // below.
        BlackstoneService.startDownloadAll(this.getActivity().getApplicationContext());
        Activity activity = this.getActivity();
        if(activity == null) {
            Log.e("Settings", "Activity is null");
            return;
        }
        // Permission is requested only when the notifications preference itself has just been
        // turned on.
        if (key.equals("pref_notifications") && sharedPreferences.getBoolean(key, false)) {
            PermissionHelper.requestNotificationPermission(activity);
        }

        boolean showProgress;
        // Both registration branches below start registration with progress, whatever token_sent
        // holds. Notifications off with a token sent unregisters with no progress. Notifications
        // on with no property but a token sent unregisters with progress. Any other combination
        // does nothing.
        if(sharedPreferences.getBoolean("pref_notifications", false)
                && sharedPreferences.getString("pref_preferred_property_list", null) != null) {
            Log.d("Settings", "Notification and Property is set");
            if(sharedPreferences.getBoolean("token_sent", false)) {
                Log.d("Settings", "Registration already sent. do new register");
                RegistrationIntentService.startRegistration(this.getActivity().getApplicationContext());
                showProgress = true;
            } else if(!sharedPreferences.getBoolean("token_sent", false)) {
                Log.d("Settings", "Registration NOT sent. Do send");
                RegistrationIntentService.startRegistration(this.getActivity().getApplicationContext());
                showProgress = true;
            } else {
                showProgress = false;
            }
        } else if(!sharedPreferences.getBoolean("pref_notifications", false)
                && sharedPreferences.getBoolean("token_sent", false)) {
            Log.d("Settings", "Registration sent. Do Unregister");
            RegistrationIntentService.startUnregistration(this.getActivity().getApplicationContext());
            showProgress = false;
        } else if(sharedPreferences.getBoolean("token_sent", false)) {
            Log.d("Settings", "Registration sent. Do Unregister");
            RegistrationIntentService.startUnregistration(this.getActivity().getApplicationContext());
            showProgress = true;
        } else {
            showProgress = false;
        }

        // The dialog cannot be cancelled by the user. It is not shown a second time, and not on an
        // activity that is finishing.
        if(showProgress) {
            this.progressDialog.setCancelable(false);
            this.progressDialog.setMessage("please wait...");
            this.progressDialog.setProgressStyle(0);
            if(!this.progressDialog.isShowing() && !activity.isFinishing()) {
                this.progressDialog.show();
            }
        }

        // Runs after any registration call and dialog, so with show_pref_list 1 the screen closes
        // right after the work is started.
        if(this.finishWhenDone == 1) {
            this.getActivity().finish();
        }
    }
}
