/*
 * Application object holding the app-wide state that screens share, most of it kept in the default
 * SharedPreferences. That state covers project and owner addresses, the signed-in user's profile
 * and balance, account and statement data, feature flags and counts, push-token state, and JSON
 * lists downloaded for the forms. The staff session is tracked by a timestamp: markLoginNow
 * records the current second, isLoginExpired measures against it, and expireSessions backdates it.
 * The has... checks test cached lists in a fixed order and stop at the first missing one. onCreate
 * routes the Picasso and Glide image loaders through one OkHttp client.
 */
package com.cyrarel.blackstonemanagement;

import android.app.Application;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.fragment.app.e0_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

import java.io.File;
import java.io.InputStream;

import okhttp3.OkHttpClient;

public class BlackstoneApp extends Application {

    /** The image libraries load pictures through the app's OkHttp helper, so they follow the server setting too. */
    @Override
    public void onCreate() {
        // This runs before any activity, so the image singletons are replaced before a screen can
        // ask for a picture. Picasso.setSingletonInstance accepts only one call per process.
        super.onCreate();
        OkHttpClient client = e0_2.q(e0_2.p(this));
        Picasso.setSingletonInstance(new Picasso.Builder(this).downloader(new OkHttp3Downloader(client)).build());
        // Replaces Glide's loader for GlideUrl models with one built on the same client.
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }

    /**
     * Project address
     */
    public final String getProjectAddress() {
        // Every project field defaults to "" when it was never saved.
        return PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("projectAddress", "");
    }

    public final String getProjectAddressLine2() {
        return PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("projectAddressLine2", "");
    }

    public final String getProjectCity() {
        return PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("projectCity", "");
    }

    public final String getProjectState() {
        return PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("projectState", "");
    }

    public final String getProjectUnitCivic() {
        return PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("projectUnitCivic", "");
    }

    public final String getProjectZip() {
        return PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("projectZip", "");
    }

    /**
     * Writes the six project fields through one editor so they are stored together. apply persists
     * asynchronously, but the getters above see the new values at once.
     */
    public final void saveProjectAddress(String unitCivic, String address, String addressLine2, String city,
                                         String state, String zip) {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        edit.putString("projectUnitCivic", unitCivic);
        edit.putString("projectAddress", address);
        edit.putString("projectAddressLine2", addressLine2);
        edit.putString("projectCity", city);
        edit.putString("projectState", state);
        edit.putString("projectZip", zip);
        edit.apply();
    }

    /**
     * Owner Address
     */
    public final void saveOwnerAddress(String addressLine1, String city, String state, String postal) {
        // These four owner keys are separate from the project-address keys, so saving one address
        // never overwrites the other.
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        edit.putString("owner_address_Line1", addressLine1);
        edit.putString("owner_city", city);
        edit.putString("owner_state", state);
        edit.putString("owner_postal", postal);
        edit.apply();
    }

    public final File getAppDirectory() {
        // The directory is created on first use, under the app's private files directory.
        File appRoot = new File(getFilesDir(), "blackstone");
        if (!appRoot.exists()) {
            appRoot.mkdirs();
        }
        return appRoot;
    }

    public final boolean isNetworkAvailable() {
        // Checks only that some network is active, not that it reaches the internet;
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
        return ((ConnectivityManager) getSystemService("connectivity")).getActiveNetworkInfo() != null;
    }

    public final int getDbVersion() {
        // -999 is the value returned when no database version has been stored.
        return PreferenceManager.getDefaultSharedPreferences(this).getInt("db_version", -999);
    }

    public final void saveUserData(String userName, String accountBalance, String email, String phone, String firstName,
                                   String lastName, String profileUrl, double balance) {
        // accountBalance is stored as a string that getAccountBalance parses, while balance goes
        // to a separate float key. The cast to float keeps only about seven significant digits.
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        edit.putString("shared_user_Name", userName);
        edit.putString("shared_user_fName", firstName);
        edit.putString("shared_user_lName", lastName);
        edit.putString("shared_user_account_balance", accountBalance);
        edit.putString("shared_user_email", email);
        edit.putString("shared_user_phone", phone);
        edit.putString("profileUrl", profileUrl);
        edit.putFloat("poolPassBalance", (float) balance);
        edit.apply();
        Log.d("BlackstoneApp", "UserData set: " + userName + ", " + accountBalance + ", " + email + ", " + phone);
    }

    /**
     * Keeps the owner the portal describes (GetOwnerDetails' "Owner") as the forms and the settings page read it back:
     * name ("Last, First", as the portal's profile reads it), balance, email, phone and picture.
     */
    public final void saveOwner(JSONObject owner) {
        // For example, Name_1 "Smith, Jane" splits into "Smith" and " Jane", giving last name
        // "Smith" and first name "Jane". A name with no comma, such as "Jane Smith", leaves the
        // first name "" and puts the whole text in the last name. The limit of 2 keeps any further
        // commas inside the first-name part. A missing Name_1 makes both names "".
        String name = owner.optString("Name_1");
        String[] parts = name.split(",", 2);
        saveUserData(name, owner.optString("Balance", "0"), owner.optString("email"), owner.optString("phone"),
                parts.length < 2 ? "" : parts[1].trim(), parts[0].trim(), owner.optString("profileUrl"), owner.optDouble("PoolPassBalance", 0));
    }

    public final String getSharedUserEmail() {
        return PreferenceManager.getDefaultSharedPreferences(this).getString("shared_user_email", "");
    }

    public final String getUserFirstName() {
        return PreferenceManager.getDefaultSharedPreferences(this).getString("shared_user_fName", "");
    }


    public final String getUserLastName() {
        return PreferenceManager.getDefaultSharedPreferences(this).getString("shared_user_lName", "");
    }

    public final String getUserPhone() {
        return PreferenceManager.getDefaultSharedPreferences(this).getString("shared_user_phone", "");
    }


    public final String getUserName() {
        return PreferenceManager.getDefaultSharedPreferences(this).getString("shared_user_Name", "");
    }

    public final String getUserData() {
        return PreferenceManager.getDefaultSharedPreferences(this).getString("user_data", "");
    }

    public final double getAccountBalance() {
        // A stored value that is not a number, such as "", prints the exception and yields 0.0.
        // The "0.00" default covers a key that was never written.
        String string = PreferenceManager.getDefaultSharedPreferences(this).getString("shared_user_account_balance", "0.00");
        double balance = 0.0d;
        try {
            balance = Double.valueOf(string);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return balance;
    }

    public final void saveAccountInfo(String accountNumber, String bankCode, String couponId, String accountBalance) {
        // These four keys are separate from the "shared_user_account_balance" key that
        // saveUserData writes, so acct_Balance does not change getAccountBalance.
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        edit.putString("account_Number", accountNumber);
        edit.putString("citi_BankCode", bankCode);
        edit.putString("management_CouponId", couponId);
        edit.putString("acct_Balance", accountBalance);
        edit.apply();
    }

    public final String getAccountNumber() {
        return PreferenceManager.getDefaultSharedPreferences(this).getString("account_Number", "");
    }






    // A login stays valid for 1800 seconds after it was recorded.
    public final boolean isLoginExpired() {
        // For example, a login stamped at 10,000 s is still valid at 11,800 s (a difference of
        // exactly 1800) and expired at 11,801 s. With no stamp, the default 0 makes the difference
        // the whole epoch time, so a fresh install counts as expired.
        return (System.currentTimeMillis() / 1000) - PreferenceManager.getDefaultSharedPreferences(this).getLong("bs_login_expiry", 0) > 1800L;
    }

    public final void expireSessions() {
        // Backdating by 2000 s, more than the 1800 s window, makes isLoginExpired report true
        // immediately. Each commit writes its key before the next line runs.
        long expiredTime = (System.currentTimeMillis() / 1000) - 2000;
        PreferenceManager.getDefaultSharedPreferences(this).edit().putLong("bs_id_pwd_expiry", expiredTime).commit();
        PreferenceManager.getDefaultSharedPreferences(this).edit().putLong("bs_extra_pwd_expiry", expiredTime).commit();
        PreferenceManager.getDefaultSharedPreferences(this).edit().putLong("bs_login_expiry", expiredTime).commit();
    }

    public final void markLoginNow() {
        // Records seconds rather than milliseconds, to match the division in isLoginExpired.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putLong("bs_login_expiry", System.currentTimeMillis() / 1000).commit();
    }

    public final void clearCredentials() {
        // Only the saved email and password are removed; the expiry stamps and the stored profile
        // stay in place.
        PreferenceManager.getDefaultSharedPreferences(this).edit().remove("user_email").commit();
        PreferenceManager.getDefaultSharedPreferences(this).edit().remove("user_pass").commit();
    }






    public final void setTowLicenseCount(Integer count) {
        // count.intValue() throws a NullPointerException if a null Integer is passed, and the same
        // holds for the other Integer setters below.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("towLicenseCount", count.intValue()).apply();
    }

    public final void saveStatementUrls(String makePaymentUrl, String statementUrl) {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        edit.putString("makePaymentUrl", makePaymentUrl);
        edit.putString("statementURL", statementUrl);
        edit.apply();
    }

    public final void setRegisteredLicenseCount(Integer count) {
        PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("registeredLicenses", count.intValue()).apply();
    }

    public final void setRegisteredLicensesEnabled(String enabled) {
        // Stored as a string rather than a boolean, so readers get text back.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("registeredLicensesEnabled", enabled).apply();
    }

    public final void setParkingCount(Integer count) {
        PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("parkingCount", count.intValue()).apply();
    }

    public final void setReportViolationCount(Integer count) {
        PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("reportViolation", count.intValue()).apply();
    }

    public final void setNoNewViolationCount(Integer count) {
        PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("noNewViolation", count.intValue()).apply();
    }

    public final void setPoolPassBalanceMessage(String message) {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        edit.putString("poolPassBalanceMessage", message);
        edit.apply();
    }

    public final void setMaintenanceReqBlocked(boolean isBlocked) {
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("IsMaintenanceReqBlocked", isBlocked).apply();
    }

    public final void setChatBotActive(boolean active) {
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("ChatBotActive", active).apply();
    }


    public final void setRental(boolean isRental) {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        edit.putBoolean("isRental", isRental);
        edit.apply();
    }

    public final boolean isRental() {
        return PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("isRental", false);
    }

    /** Whether the rental account may register its tenants (kept like isRental). */
    public final boolean isRentalEnabled() {
        return PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("isRentalEnabled", false);
    }

    /** Whether the owner's pool passes are capped, and whether the owner is exempt from the cap. */
    public final boolean isLimited() {
        return PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("isLimited", false);
    }

    public final boolean isExempt() {
        return PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("isExempt", false);
    }

    public final boolean hasTenantsCount() {
        return PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("tenantsCount", false);
    }

    public final void saveTowInfo(String towCompany, String towName, String towEmail, String towContact,
                                  String towRules, String towHours) {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        edit.putString("towCompany", towCompany);
        edit.putString("towName", towName);
        edit.putString("towEmail", towEmail);
        edit.putString("towContact", towContact);
        edit.putString("towRules", towRules);
        edit.putString("towHours", towHours);
        edit.apply();
    }


    // The checks below report the first cached list that is missing.
    public final boolean hasCoreLists() {
        // Checks run in order: state, cell, trade, then property list. Only the first null one is
        // passed to e0_2.t, and later ones are not checked. A stored empty string counts as
        // present; only a missing key fails.
        if (getStateList() == null) {
            e0_2.t(this, "state_list is null");
            return false;
        } else if (PreferenceManager.getDefaultSharedPreferences(this).getString("cell_list", null) == null) {
            e0_2.t(this, "cell_list is null");
            return false;
        } else if (PreferenceManager.getDefaultSharedPreferences(this).getString("trade_list", null) == null) {
            e0_2.t(this, "trade_list is null");
            return false;
        } else if (getPropertyList() != null) {
            return true;
        } else {
            e0_2.t(this, "property_list is null");
            return false;
        }
    }

    public final boolean hasStateAndProperty() {
        // Applies the same two checks in the same order as hasStatePropertyCheck.
        if (getStateList() == null) {
            e0_2.t(this, "state_list is null");
            return false;
        } else if (getPropertyList() != null) {
            return true;
        } else {
            e0_2.t(this, "property_list is null");
            return false;
        }
    }

    public final boolean hasPropertyList() {
        // Applies the same single check as hasPropertyListLoaded.
        if (getPropertyList() != null) {
            return true;
        }
        e0_2.t(this, "property_list is null");
        return false;
    }

    public final boolean hasPropertyListLoaded() {
        if (getPropertyList() != null) {
            return true;
        }
        e0_2.t(this, "property_list is null");
        return false;
    }

    public final boolean hasAllLists() {
        // The widest check: after the four core lists it tests the pool pass list, featured news
        // and the resale type, in that order.
        if (getStateList() == null) {
            e0_2.t(this, "state_list is null");
            return false;
        } else if (PreferenceManager.getDefaultSharedPreferences(this).getString("cell_list", null) == null) {
            e0_2.t(this, "cell_list is null");
            return false;
        } else if (PreferenceManager.getDefaultSharedPreferences(this).getString("trade_list", null) == null) {
            e0_2.t(this, "trade_list is null");
            return false;
        } else if (getPropertyList() == null) {
            e0_2.t(this, "property_list is null");
            return false;
        } else if (PreferenceManager.getDefaultSharedPreferences(this).getString("pool_pass_list", null) == null) {
            e0_2.t(this, "pool_pass_list is null");
            return false;
        } else if (getFeaturedNews() == null) {
            e0_2.t(this, "featured_news is null");
            return false;
        } else if (PreferenceManager.getDefaultSharedPreferences(this).getString("resale_ship_type", null) != null) {
            return true;
        } else {
            e0_2.t(this, "resale_ship_type is null");
            return false;
        }
    }

    public final boolean hasStatePropertyCheck() {
        if (getStateList() == null) {
            e0_2.t(this, "state_list is null");
            return false;
        } else if (getPropertyList() != null) {
            return true;
        } else {
            e0_2.t(this, "property_list is null");
            return false;
        }
    }

    public final boolean hasStatePropertyPool() {
        // Extends hasStateAndProperty with the pool pass list as a third step.
        if (getStateList() == null) {
            e0_2.t(this, "state_list is null");
            return false;
        } else if (getPropertyList() == null) {
            e0_2.t(this, "property_list is null");
            return false;
        } else if (PreferenceManager.getDefaultSharedPreferences(this).getString("pool_pass_list", null) != null) {
            return true;
        } else {
            e0_2.t(this, "pool_pass_list is null");
            return false;
        }
    }

    public final boolean hasStatePropertyResale() {
        // Extends hasStateAndProperty with the resale type as a third step.
        if (getStateList() == null) {
            e0_2.t(this, "state_list is null");
            return false;
        } else if (getPropertyList() == null) {
            e0_2.t(this, "property_list is null");
            return false;
        } else if (PreferenceManager.getDefaultSharedPreferences(this).getString("resale_ship_type", null) != null) {
            return true;
        } else {
            e0_2.t(this, "resale_ship_type is null");
            return false;
        }
    }

    public final String getGcmToken() {
        return PreferenceManager.getDefaultSharedPreferences(this).getString("gcm_token", "");
    }

    public final void setGcmToken(String token) {
        // Written through e0_2.u, while getGcmToken reads the same key from the default
        // preferences.
        e0_2.u(this, "gcm_token", token);
    }

    public final void setTokenSent(boolean sent) {
        // Uses apply, unlike setNotificationsEnabled, which commits.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("token_sent", sent).apply();
    }

    public final boolean isTokenSent() {
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean("token_sent", false);
    }

    public final String getUserEmail() {
        // Returns null rather than "" when no email is saved, and reads the key that
        // clearCredentials removes.
        return PreferenceManager.getDefaultSharedPreferences(this).getString("user_email", null);
    }

    public final String getNotificationList() {
        return PreferenceManager.getDefaultSharedPreferences(this).getString("notification_list", null);
    }

    public final void setNotificationList(String notificationList) {
        e0_2.u(this, "notification_list", notificationList);
    }

    public final String getLastNotificationId() {
        return PreferenceManager.getDefaultSharedPreferences(this).getString("last_notification_id", "");
    }

    public final void setLastNotificationId(String notificationId) {
        e0_2.u(this, "last_notification_id", notificationId);
    }

    public final boolean isNotificationsEnabled() {
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_notifications", false);
    }

    public final void setNotificationsEnabled(boolean enabled) {
        // commit writes the choice to disk before the call returns; setConfirmed goes through this
        // method.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("pref_notifications", enabled).commit();
    }

    public final String getOwnerPortalToken() {
        return PreferenceManager.getDefaultSharedPreferences(this).getString("owner_portal_token", "");
    }

    public final void clearOwnerSession() {
        // Removes the portal token and the outside-user flag in one commit. Afterwards
        // getOwnerPortalToken yields "", which BaseActivity shows as the "Login" item.
        PreferenceManager.getDefaultSharedPreferences(this).edit().remove("owner_portal_token").remove("IsOutsideUser").commit();
    }


    public final String getStateList() {
        // null means the list was never stored, which the has... checks rely on; the setter writes
        // through e0_2.u.
        return PreferenceManager.getDefaultSharedPreferences(this).getString("state_list", null);
    }

    public final void setStateList(String stateList) {
        e0_2.u(this, "state_list", stateList);
    }

    public final String getEventsList() {
        return PreferenceManager.getDefaultSharedPreferences(this).getString("events_list", null);
    }

    public final void setEventsList(String eventsList) {
        e0_2.u(this, "events_list", eventsList);
    }

    public final String getPropertyList() {
        // The property list lives under "preferedlist", and every check that needs it reaches it
        // through this getter.
        return PreferenceManager.getDefaultSharedPreferences(this).getString("preferedlist", null);
    }

    public final void setPropertyList(String propertyList) {
        e0_2.u(this, "preferedlist", propertyList);
    }

    public final String getFeaturedNews() {
        return PreferenceManager.getDefaultSharedPreferences(this).getString("featured_news", null);
    }

    public final void setFeaturedNews(String featuredNews) {
        e0_2.u(this, "featured_news", featuredNews);
    }

    public final String getProjectName() {
        // Turns null into "", unlike getStateList and getPropertyList, where null means the list
        // was never stored.
        String string = PreferenceManager.getDefaultSharedPreferences(this).getString("pref_proj_name", null);
        return string == null ? "" : string;
    }

    public final void setProjectName(String projectName) {
        e0_2.u(this, "pref_proj_name", projectName);
    }

    public final String getApartmentFlag() {
        String string = PreferenceManager.getDefaultSharedPreferences(this).getString("isApartment", null);
        return string == null ? "" : string;
    }

    public final void setApartmentFlag(String apartmentFlag) {
        e0_2.u(this, "isApartment", apartmentFlag);
    }

    public final void setBiometricsEnabled(boolean enabled) {
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("use_biometrics", enabled).commit();
    }

    public final String getPreference(String key) {
        // Generic string read; any key that is missing gives "".
        return PreferenceManager.getDefaultSharedPreferences(this).getString(key, "");
    }

    public final String getPreferredProjectList() {
        String string = PreferenceManager.getDefaultSharedPreferences(this).getString("pref_preferred_project_list", null);
        return string == null ? "" : string;
    }

    public final String getPreferredPropertyList() {
        String string = PreferenceManager.getDefaultSharedPreferences(this).getString("pref_preferred_property_list", null);
        return string == null ? "" : string;
    }

    public final String getResourceText() {
        return getResources().getString(R.string.ram_dashboard_resource_text_one);
    }

    /** API base of com RestClient: the "server_url" setting when set, else the portal's own. */
    public final String getDomain() {
        String server = PreferenceManager.getDefaultSharedPreferences(this).getString(e0_2.SERVER_URL, "");
        // A stored server value S yields S followed by "/api/". With no setting, the built-in base
        // gets "/api/" appended instead.
        return (server.isEmpty() ? "https://www.portal.example" : server) + "/api/";
    }

    public final String getExternalDomain() {
        // Returns the same base as getDomain.
        return getDomain();
    }

    /** The signed-in staff user's id (USER_ID), from the data of the last sign-in ("" when none). */
    public final String getStaffUserId() {
        try {
            // user_data is expected to hold a JSON object. The "" default or a malformed value
            // makes the constructor throw, and that case returns "" just like an absent UserID.
            return new org.json.JSONObject(getUserData()).optString("UserID", "");
        } catch (org.json.JSONException e) {
            return "";
        }
    }

    /** This device's ANDROID_ID, which the staff requests send as DEVICE_ID. */
    public final String getStaffDeviceId() {
        // On recent Android versions ANDROID_ID is scoped to the signing key and user, and it
        // changes after a factory reset.
        return android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
    }

    /** The app's version name. */
    public final String getVersion() {
        try {
            // Flag 0 requests no extra package details. The app's own package is always installed,
            // but the checked exception still has to be caught.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The owner's session id: the stored token up to its first "_". */
    public final String getSessionId() {
        // Applies the same cut as BaseActivity.onCreate: "abc_1" gives "abc", while "abc_" splits
        // into a single part and is returned whole.
        String token = getOwnerPortalToken();
        String[] parts = token.split("_");
        return token.contains("_") && parts.length > 1 ? parts[0] : token;
    }

    /** The push token, or null when none was issued yet. */
    public final String pushToken() {
        String token = getGcmToken();
        // Maps getGcmToken's "" default to null, so callers test for a single value.
        return token.isEmpty() ? null : token;
    }

    /** Records the user's answer to the notifications question. */
    public final void setConfirmed(boolean confirmed) {
        setNotificationsEnabled(confirmed);
    }

    /** Fills the settings' defaults before the first screen reads them. */
    public final void prepare() {
        // With readAgain set to false, the XML defaults are applied only once, and values the user
        // already changed stay untouched.
        PreferenceManager.setDefaultValues(this, R.xml.preferences, false);
    }

    /** Whether the lists every form needs were downloaded. */
    public final boolean isInitialized() {
        // Delegates to hasCoreLists, so a failure also passes the name of the first missing list
        // to e0_2.t.
        return hasCoreLists();
    }
}
