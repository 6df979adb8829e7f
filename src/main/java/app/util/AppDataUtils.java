/*
 * Static helpers that turn JSON text into lists and lookups for the screens, plus a few small UI
 * and session actions. The JSON text comes from the default shared preferences or from the
 * application object. The list parsers share one pattern: each checked key that is missing or JSON
 * null gets a fixed default, and a JSONException ends the loop, returning whatever items were
 * already added. Property and state lookups parse their preference string again on every call, so
 * they always read what is stored now. The message helpers read cached lists from the application
 * object, so the Context they receive must be that object or the cast fails.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.base.ActivityRef;
import app.ui.EventItem;
import app.ui.FormEntry;
import app.ui.NoticeItem;
import app.ui.ProfileRecord;
import app.ui.PropertyItem;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.HomeViewActivity;
import com.cyrarel.blackstonemanagement.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import logging.LogHelper;

/**
 * Declared abstract and holds only static methods, so it is used without an instance.
 */
public abstract class AppDataUtils {

    /**
     * Copies a raw list of Integers into an Integer array of the same length and order, e.g. [4,
     * 9] gives {4, 9}. An element of another type throws ClassCastException in the loop. A null
     * element throws NullPointerException when intValue is called on it.
     */
    public static Integer[] toIntegerArray(ArrayList arrayList) {
        Integer[] numArr = new Integer[arrayList.size()];
        int i = 0;
        for (Integer num : (ArrayList<Integer>) arrayList) {
            num.intValue();
            numArr[i] = num;
            i++;
        }
        return numArr;
    }

    /**
     * Returns the msgid of the last entry in the cached notification list, because each pass of
     * the loop overwrites str. Example: ids 5, 8, 12 give "12", and an empty array gives an empty
     * string. If an entry lacks msgid or the text does not parse, the method returns the id found
     * so far, which may be empty.
     */
    public static String getLastMessageId(Context context) {
        // The cast requires context to be the application object itself; an activity context
        // throws ClassCastException.
        String notificationList = ((BlackstoneApp) context).getNotificationList();
        String str = "";
        try {
            JSONArray jSONArray = new JSONArray(notificationList);
            for (int i = 0; i < jSONArray.length(); i++) {
                str = ((JSONObject) jSONArray.get(i)).getString("msgid");
            }
            return str;
        } catch (JSONException e) {
            e.printStackTrace();
            return str;
        }
    }

    /**
     * Maps each object of the array to a NoticeItem: AccountNumber to key, Name1 and Name2 to
     * primaryText and secondaryText, and Address to tertiaryText. A null array gives an empty
     * list, and any key that is missing or JSON null leaves its field null.
     */
    public static ArrayList parseAccounts(JSONArray jSONArray) {
        ArrayList arrayList = new ArrayList();
        if (jSONArray != null) {
            try {
                int i = 0;
                while (i < jSONArray.length()) {
                    // Each element is cast to JSONObject, so a non-object element throws
                    // ClassCastException, which the JSONException handler below does not catch.
                    JSONObject jSONObject = (JSONObject) jSONArray.get(i);
                    NoticeItem alert = new NoticeItem();
                    if (!jSONObject.has("AccountNumber") || jSONObject.isNull("AccountNumber")) {
                        alert.key = null;
                    } else {
                        alert.key = jSONObject.getString("AccountNumber");
                    }
                    if (!jSONObject.has("Name1") || jSONObject.isNull("Name1")) {
                        alert.primaryText = null;
                    } else {
                        alert.primaryText = jSONObject.getString("Name1");
                    }
                    if (!jSONObject.has("Name2") || jSONObject.isNull("Name2")) {
                        alert.secondaryText = null;
                    } else {
                        alert.secondaryText = jSONObject.getString("Name2");
                    }
                    if (!jSONObject.has("Address") || jSONObject.isNull("Address")) {
                        alert.tertiaryText = null;
                    } else {
                        alert.tertiaryText = jSONObject.getString("Address");
                    }
                    arrayList.add(alert);
                    i++;
                }
            } catch (JSONException e) {
                // The list is still returned after a failure, holding the entries parsed before
                // it.
                e.printStackTrace();
                Log.e("MyUtils", "Improper JSON string");
            }
        }
        return arrayList;
    }

    /**
     * Same shape as parseAccounts but reads the underscored key spellings into a FormEntry:
     * Account_Number to code, Name_1 to title, Name_2 to label, the bank code key to note and
     * Address to text.
     */
    public static ArrayList parseAccountsAlt(JSONArray jSONArray) {
        ArrayList arrayList = new ArrayList();
        if (jSONArray != null) {
            try {
                int i = 0;
                while (i < jSONArray.length()) {
                    JSONObject jSONObject = (JSONObject) jSONArray.get(i);
                    // optString gives an empty string instead of throwing when Name_1 is absent,
                    // so this log line cannot end the parse.
                    Log.e("MyUtils", jSONObject.optString("Name_1"));
                    FormEntry taskItem = new FormEntry();
                    if (!jSONObject.has("Account_Number") || jSONObject.isNull("Account_Number")) {
                        taskItem.code = null;
                    } else {
                        taskItem.code = jSONObject.getString("Account_Number");
                    }
                    if (!jSONObject.has("Name_1") || jSONObject.isNull("Name_1")) {
                        taskItem.title = null;
                    } else {
                        taskItem.title = jSONObject.getString("Name_1");
                    }
                    if (!jSONObject.has("Name_2") || jSONObject.isNull("Name_2")) {
                        taskItem.label = null;
                    } else {
                        taskItem.label = jSONObject.getString("Name_2");
                    }
                    if (!jSONObject.has("CitiBankCode") || jSONObject.isNull("CitiBankCode")) {
                        taskItem.note = null;
                    } else {
                        taskItem.note = jSONObject.getString("CitiBankCode");
                    }
                    if (!jSONObject.has("Address") || jSONObject.isNull("Address")) {
                        taskItem.text = null;
                    } else {
                        taskItem.text = jSONObject.getString("Address");
                    }
                    arrayList.add(taskItem);
                    i++;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("MyUtils", "Improper JSON string");
            }
        }
        return arrayList;
    }

    /**
     * Parses a JSON array string into EventItem objects. A null string gives an empty list, and
     * text that is not an array fails in the constructor and also gives an empty list. Defaults
     * differ by field: Location falls back to a single space and project to "None", so neither is
     * ever null. MeetingID falls back to 0 and every other field to null.
     */
    public static ArrayList parseEvents(String str) {
        ArrayList arrayList = new ArrayList();
        if (str != null) {
            try {
                JSONArray jSONArray = new JSONArray(str);
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject = (JSONObject) jSONArray.get(i);
                    EventItem calEvent = new EventItem();
                    // These resets are overwritten by the key checks below, which give each field
                    // either its JSON value or the default chosen there.
                    calEvent.meetingId = 0;
                    calEvent.project = null;
                    calEvent.start = null;
                    calEvent.endDate = null;
                    calEvent.eventName = null;
                    calEvent.location = null;
                    calEvent.description = null;
                    calEvent.meetingUrl = null;
                    Log.d("MyUtils", jSONObject.toString());
                    if (!jSONObject.has("Location") || jSONObject.isNull("Location")) {
                        calEvent.location = " ";
                    } else {
                        calEvent.location = jSONObject.getString("Location");
                    }
                    if (!jSONObject.has("project") || jSONObject.isNull("project")) {
                        calEvent.project = "None";
                    } else {
                        calEvent.project = jSONObject.getString("project");
                    }
                    if (!jSONObject.has("eventname") || jSONObject.isNull("eventname")) {
                        calEvent.eventName = null;
                    } else {
                        calEvent.eventName = jSONObject.getString("eventname");
                    }
                    if (!jSONObject.has("enddate") || jSONObject.isNull("enddate")) {
                        calEvent.endDate = null;
                    } else {
                        calEvent.endDate = jSONObject.getString("enddate");
                    }
                    if (!jSONObject.has("start") || jSONObject.isNull("start")) {
                        calEvent.start = null;
                    } else {
                        calEvent.start = jSONObject.getString("start");
                    }
                    if (!jSONObject.has("Description") || jSONObject.isNull("Description")) {
                        calEvent.description = null;
                    } else {
                        calEvent.description = jSONObject.getString("Description");
                    }
                    if (!jSONObject.has("MeetingID") || jSONObject.isNull("MeetingID")) {
                        calEvent.meetingId = 0;
                    } else {
                        // getInt accepts a number or a numeric string, such as 17 or "17";
                        // anything else throws JSONException and ends the whole parse.
                        calEvent.meetingId = jSONObject.getInt("MeetingID");
                    }
                    if (!jSONObject.has("MeetingURL") || jSONObject.isNull("MeetingURL")) {
                        calEvent.meetingUrl = null;
                    } else {
                        calEvent.meetingUrl = jSONObject.getString("MeetingURL");
                    }
                    arrayList.add(calEvent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("MyUtils", "Improper JSON string");
            }
        }
        return arrayList;
    }

    /**
     * Delegates unchanged to getNoticeBody, with formName matched against each stored notice's
     * formName.
     */
    public static String getNotice(Context context, String formName) {
        return getNoticeBody(context, formName);
    }

    /**
     * Searches the notice_list preference and returns the body of the first entry whose formName
     * equals str and whose enddate is still in the future. Example: for two entries with the same
     * form, the first expired and the second not, it returns the second body. If the preference is
     * unset or nothing matches, the result is null. str must not be null when the list has
     * entries.
     */
    public static String getNoticeBody(Context context, String str) {
        ArrayList arrayList = new ArrayList();
        String string = PreferenceManager.getDefaultSharedPreferences(context).getString("notice_list", null);
        LogHelper.log("dev:", string, "MyUtils");
        if (string != null) {
            try {
                JSONArray jSONArray = new JSONArray(string);
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject = (JSONObject) jSONArray.get(i);
                    // An entry without formName throws JSONException here, which abandons the
                    // search for all later entries and returns null.
                    if (str.equals(jSONObject.getString("formName"))) {
                        // The pattern is parsed in the device's default time zone, so enddate is
                        // read as local time.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        if (jSONObject.getString("enddate") != null && !jSONObject.getString("enddate").isEmpty()) {
                            try {
                                // after is strict, so an enddate equal to the current instant
                                // counts as expired. A date that fails to parse, or a matching
                                // entry with no body, is swallowed by the empty handler and the
                                // loop moves to the next entry.
                                if (simpleDateFormat.parse(jSONObject.getString("enddate")).after(new Date())) {
                                    return jSONObject.getString("body");
                                }
                            } catch (Exception unused) {
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("MyUtils", "Improper JSON string");
            }
            return null;
        }
        Log.e("MyUtils", "No notification set");
        return null;
    }

    /**
     * Parses a JSON array string into ProfileRecord entries. msgid goes to messageId with 0 as its
     * default. projectname, title, datesent, body and html go to the matching string fields with
     * null as their default. A null string gives an empty list.
     */
    public static ArrayList parseMessages(String str) {
        ArrayList arrayList = new ArrayList();
        if (str != null) {
            try {
                JSONArray jSONArray = new JSONArray(str);
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject = (JSONObject) jSONArray.get(i);
                    ProfileRecord blacListItem = new ProfileRecord();
                    blacListItem.messageId = 0;
                    blacListItem.projectName = null;
                    blacListItem.dateSent = null;
                    blacListItem.title = null;
                    blacListItem.body = null;
                    blacListItem.html = null;
                    Log.d("MyUtils", jSONObject.toString());
                    if (!jSONObject.has("msgid") || jSONObject.isNull("msgid")) {
                        blacListItem.messageId = 0;
                    } else {
                        // getInt throws JSONException for a non-numeric msgid, which ends the
                        // parse with the entries collected so far.
                        blacListItem.messageId = jSONObject.getInt("msgid");
                    }
                    if (jSONObject.has("projectid") && !jSONObject.isNull("projectid")) {
                        jSONObject.getInt("projectid");
                    }
                    if (!jSONObject.has("projectname") || jSONObject.isNull("projectname")) {
                        blacListItem.projectName = null;
                    } else {
                        blacListItem.projectName = jSONObject.getString("projectname");
                    }
                    if (!jSONObject.has("title") || jSONObject.isNull("title")) {
                        blacListItem.title = null;
                    } else {
                        blacListItem.title = jSONObject.getString("title");
                    }
                    if (!jSONObject.has("datesent") || jSONObject.isNull("datesent")) {
                        blacListItem.dateSent = null;
                    } else {
                        blacListItem.dateSent = jSONObject.getString("datesent");
                    }
                    if (!jSONObject.has("body") || jSONObject.isNull("body")) {
                        blacListItem.body = null;
                    } else {
                        blacListItem.body = jSONObject.getString("body");
                    }
                    if (!jSONObject.has("html") || jSONObject.isNull("html")) {
                        blacListItem.html = null;
                    } else {
                        blacListItem.html = jSONObject.getString("html");
                    }
                    arrayList.add(blacListItem);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("MyUtils", "Improper JSON string");
            }
        }
        return arrayList;
    }

    /**
     * Finds a property by a numeric project id passed as a string. Null or empty input returns
     * null before anything is parsed. Otherwise the stored property list is parsed again and the
     * first entry whose projectId equals the parsed number is returned, e.g. "42" matches
     * projectId 42.
     */
    public static PropertyItem findPropertyById(Context context, String str) {
        if (str == null) {
            Log.e("MyUtils", "project_id == null");
            return null;
        } else if (str.equals("")) {
            Log.e("MyUtils", "project_id.equals");
            return null;
        } else {
            ArrayList<PropertyItem> loadProperties = loadProperties(context);
            if (loadProperties.size() == 0) {
                Log.e("MyUtils", "properties.size()");
                return null;
            }
            for (int i = 0; i < loadProperties.size(); i++) {
                Log.d("MyUtils", loadProperties.get(i).projectName + " <> " + loadProperties.get(i).projectId);
                // parseInt runs inside the loop, so a non-numeric id throws NumberFormatException
                // only when the list is not empty; " 42" with a leading space throws as well.
                if (loadProperties.get(i).projectId == Integer.parseInt(str)) {
                    return loadProperties.get(i);
                }
            }
            Log.e("MyUtils", "return null");
            return null;
        }
    }

    /**
     * Does the same search keyed on projectName, using an exact, case-sensitive equals; when names
     * repeat, the first match wins. Entries from loadProperties always carry a name, because a
     * missing ProjectName stops that entry from being added.
     */
    public static PropertyItem findPropertyByName(Context context, String str) {
        if (str == null) {
            Log.d("MyUtils", "projName == null");
            return null;
        } else if (str.equals("")) {
            Log.d("MyUtils", "projName.equals");
            return null;
        } else {
            ArrayList<PropertyItem> loadProperties = loadProperties(context);
            if (loadProperties.size() == 0) {
                Log.d("MyUtils", "properties.size() == 0");
                return null;
            }
            for (int i = 0; i < loadProperties.size(); i++) {
                Log.d("MyUtils", loadProperties.get(i).projectName + " <> " + loadProperties.get(i).projectId);
                if (loadProperties.get(i).projectName.equals(str)) {
                    return loadProperties.get(i);
                }
            }
            return null;
        }
    }

    /**
     * Builds PropertyItem objects from the preferedlist preference, which must hold a JSON object
     * with a Projects array. Each feature flag is read as a string and converted with
     * Integer.parseInt, with 0 as the default when it is missing or JSON null, so "1" gives 1. A
     * non-numeric value throws NumberFormatException, which escapes the JSONException handler. An
     * unset preference gives an empty list.
     */
    public static ArrayList loadProperties(Context context) {
        ArrayList arrayList = new ArrayList();
        String string = PreferenceManager.getDefaultSharedPreferences(context).getString("preferedlist", null);
        if (string != null) {
            try {
                JSONArray jSONArray = new JSONObject(string).getJSONArray("Projects");
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject = (JSONObject) jSONArray.get(i);
                    Log.d("MyUtils", jSONObject.toString());
                    PropertyItem propertyItem = new PropertyItem();
                    if (!jSONObject.has("Contact_the_Board") || jSONObject.isNull("Contact_the_Board")) {
                        propertyItem.contactTheBoard = 0;
                    } else {
                        propertyItem.contactTheBoard = Integer.parseInt(jSONObject.getString("Contact_the_Board"));
                    }
                    // bookings is set only when both Bookings and Bookings_Url are present; if
                    // either is missing it is 0 and bookingsUrl is not assigned here.
                    if (jSONObject.has("Bookings") && !jSONObject.isNull("Bookings") && jSONObject.has("Bookings_Url") && !jSONObject.isNull("Bookings_Url")) {
                        propertyItem.bookings = Integer.parseInt(jSONObject.getString("Bookings"));
                        propertyItem.bookingsUrl = jSONObject.getString("Bookings_Url");
                    } else {
                        propertyItem.bookings = 0;
                    }
                    if (!jSONObject.has("MeetTheDirectors") || jSONObject.isNull("MeetTheDirectors")) {
                        propertyItem.meetTheDirectors = 0;
                    } else {
                        propertyItem.meetTheDirectors = Integer.parseInt(jSONObject.getString("MeetTheDirectors"));
                    }
                    if (jSONObject.has("HasAmenities") && !jSONObject.isNull("HasAmenities")) {
                        jSONObject.getBoolean("HasAmenities");
                    }
                    if (!jSONObject.has("Make_Payment") || jSONObject.isNull("Make_Payment")) {
                        propertyItem.makePayment = 0;
                    } else {
                        propertyItem.makePayment = Integer.parseInt(jSONObject.getString("Make_Payment"));
                    }
                    if (!jSONObject.has("Parking") || jSONObject.isNull("Parking")) {
                        propertyItem.parking = 0;
                    } else {
                        propertyItem.parking = Integer.parseInt(jSONObject.getString("Parking"));
                    }
                    if (!jSONObject.has("Report_a_Violation") || jSONObject.isNull("Report_a_Violation")) {
                        propertyItem.reportViolation = 0;
                    } else {
                        propertyItem.reportViolation = Integer.parseInt(jSONObject.getString("Report_a_Violation"));
                    }
                    if (!jSONObject.has("Pool_pass_Request") || jSONObject.isNull("Pool_pass_Request")) {
                        propertyItem.poolPassRequest = 0;
                    } else {
                        propertyItem.poolPassRequest = Integer.parseInt(jSONObject.getString("Pool_pass_Request"));
                    }
                    if (!jSONObject.has("Update_my_info") || jSONObject.isNull("Update_my_info")) {
                        propertyItem.updateMyInfo = 0;
                    } else {
                        propertyItem.updateMyInfo = Integer.parseInt(jSONObject.getString("Update_my_info"));
                    }
                    if (!jSONObject.has("Close_a_Violation") || jSONObject.isNull("Close_a_Violation")) {
                        propertyItem.closeViolation = 0;
                    } else {
                        propertyItem.closeViolation = Integer.parseInt(jSONObject.getString("Close_a_Violation"));
                    }
                    if (!jSONObject.has("Contact_the_Board") || jSONObject.isNull("Contact_the_Board")) {
                        propertyItem.contactTheBoard = 0;
                    } else {
                        propertyItem.contactTheBoard = Integer.parseInt(jSONObject.getString("Contact_the_Board"));
                    }
                    if (!jSONObject.has("Arc_Request") || jSONObject.isNull("Arc_Request")) {
                        propertyItem.arcRequest = 0;
                    } else {
                        propertyItem.arcRequest = Integer.parseInt(jSONObject.getString("Arc_Request"));
                    }
                    if (!jSONObject.has("Resale_Package_request") || jSONObject.isNull("Resale_Package_request")) {
                        propertyItem.resalePackageRequest = 0;
                    } else {
                        propertyItem.resalePackageRequest = Integer.parseInt(jSONObject.getString("Resale_Package_request"));
                    }
                    if (!jSONObject.has("AccessCodes") || jSONObject.isNull("AccessCodes")) {
                        propertyItem.accessCodes = 0;
                    } else {
                        propertyItem.accessCodes = Integer.parseInt(jSONObject.getString("AccessCodes"));
                    }
                    if (!jSONObject.has("AccessCodesEdits") || jSONObject.isNull("AccessCodesEdits")) {
                        propertyItem.accessCodesEdits = false;
                    } else {
                        // Unlike the integer flags, AccessCodesEdits goes through getBoolean,
                        // which accepts a JSON boolean or the strings true or false in any letter
                        // case.
                        propertyItem.accessCodesEdits = jSONObject.getBoolean("AccessCodesEdits");
                    }
                    if (!jSONObject.has("Maintenance_Request") || jSONObject.isNull("Maintenance_Request")) {
                        propertyItem.maintenanceRequest = 0;
                    } else {
                        propertyItem.maintenanceRequest = Integer.parseInt(jSONObject.getString("Maintenance_Request"));
                    }
                    if (jSONObject.has("Hoa_Alteration") && !jSONObject.isNull("Hoa_Alteration")) {
                        Integer.parseInt(jSONObject.getString("Hoa_Alteration"));
                    }
                    if (!jSONObject.has("PaymentLink") || jSONObject.isNull("PaymentLink")) {
                        propertyItem.paymentLink = null;
                    } else {
                        propertyItem.paymentLink = jSONObject.getString("PaymentLink");
                    }
                    if (jSONObject.has("Is_Apartment") && !jSONObject.isNull("Is_Apartment")) {
                        jSONObject.optBoolean("Is_Apartment", false);
                    }
                    // ProjectID and ProjectName are required: if either is missing, getString
                    // throws, the loop stops and only the earlier properties are returned.
                    propertyItem.projectId = Integer.parseInt(jSONObject.getString("ProjectID"));
                    propertyItem.projectName = jSONObject.getString("ProjectName");
                    // The community lists show and pick a property under its plain id and name.
                    propertyItem.id = propertyItem.projectId;
                    propertyItem.name = propertyItem.projectName;
                    arrayList.add(propertyItem);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("MyUtils", "Improper JSON string");
            }
        }
        return arrayList;
    }

    /**
     * Returns state names for a picker with the prompt "Select State" always at index 0, so stored
     * names start at index 1; two stored states give a three-element array. An unset state_list
     * still returns the one-element array, but malformed JSON returns null, so callers meet both
     * cases.
     */
    public static String[] getStateNames(Context context) {
        ArrayList arrayList = new ArrayList();
        arrayList.add("Select State");
        String string = PreferenceManager.getDefaultSharedPreferences(context).getString("state_list", null);
        if (string != null) {
            try {
                JSONArray jSONArray = new JSONArray(string);
                for (int i = 0; i < jSONArray.length(); i++) {
                    arrayList.add(((JSONObject) jSONArray.get(i)).getString("FullName"));
                }
            } catch (JSONException unused) {
                Log.e("MyUtils", "Improper JSON string");
                return null;
            }
        } else {
            Log.e("MyUtils", "No state list");
        }
        return (String[]) arrayList.toArray(new String[arrayList.size()]);
    }

    /**
     * Returns the FullName of the first state whose Abbreviation equals str, read from the same
     * state_list preference. A missing list, no match or malformed JSON all give an empty string,
     * never null.
     */
    public static String getStateFullName(Context context, String str) {
        String string = PreferenceManager.getDefaultSharedPreferences(context).getString("state_list", null);
        if (string != null) {
            try {
                JSONArray jSONArray = new JSONArray(string);
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject = (JSONObject) jSONArray.get(i);
                    if (str.equals(jSONObject.getString("Abbreviation"))) {
                        return jSONObject.getString("FullName");
                    }
                }
            } catch (JSONException unused) {
                return "";
            }
        }
        return "";
    }

    /**
     * Resolves colorAccent against the context's current theme. Passing true follows attribute
     * references to the final value, whose data field then holds the packed color integer.
     */
    public static int getThemeAccentColor(Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorAccent, typedValue, true);
        return typedValue.data;
    }

    /**
     * Clears the owner session on the application object before starting the home activity with
     * the session-expired title and message as extras. It then finishes the calling activity so it
     * is closed after the new one has been launched.
     */
    public static void redirectToLogin(ActivityRef fragmentActivity, BlackstoneApp blackstoneApp) {
        blackstoneApp.clearOwnerSession();
        Intent intent = new Intent(fragmentActivity.getApplicationContext(), HomeViewActivity.class);
        intent.putExtra("error_title", "Session Expired");
        intent.putExtra("error_message", "Please login again.");
        intent.setFlags(268468224);
        fragmentActivity.startActivity(intent);
        fragmentActivity.finish();
    }

    /**
     * Shows a short toast built from a custom inflated view whose message TextView holds str. The
     * toast sits at the bottom centre, raised 200 pixels from the bottom edge.
     */
    public static void showToast(Context context, String str) {
        View inflate = LayoutInflater.from(context).inflate(2131558739, null);
        ((TextView) inflate.findViewById(R.id.message)).setText(str);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER, 0, 200);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(inflate);
        toast.show();
    }

    /**
     * Appends each element of the given array, in order, after the events list cached on the
     * application object, and returns the combined JSON text without storing it in this method.
     * Example: cached [a, b] plus [c] gives [a, b, c]. Cached text that fails to parse is dropped
     * and the result starts from an empty array. A null array returns the cached list
     * re-serialised.
     */
    public static String mergeAndSaveMessages(Context context, JSONArray jSONArray) {
        JSONArray jSONArray2 = new JSONArray();
        String eventsList = ((BlackstoneApp) context).getEventsList();
        if (eventsList != null) {
            try {
                jSONArray2 = new JSONArray(eventsList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (jSONArray != null) {
            for (int i = 0; i < jSONArray.length(); i++) {
                try {
                    jSONArray2.put(jSONArray.get(i));
                    jSONArray.getJSONObject(i);
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
            }
        }
        return jSONArray2.toString();
    }

    /**
     * Works like the merge above but on the notification list, and also stores the msgid of the
     * last new element as the last notification id. Example: with stored id "41" and new messages
     * 42 then 43, it stores "43". A null or empty array writes back the id that was already
     * stored.
     */
    public static String appendMessages(Context context, JSONArray jSONArray) {
        JSONArray jSONArray2 = new JSONArray();
        BlackstoneApp blackstoneApp = (BlackstoneApp) context;
        String notificationList = blackstoneApp.getNotificationList();
        if (notificationList != null) {
            try {
                jSONArray2 = new JSONArray(notificationList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        int i2 = 0;
        String lastNotificationId = blackstoneApp.getLastNotificationId();
        if (jSONArray != null) {
            while (i2 < jSONArray.length()) {
                try {
                    // put runs before msgid is read, so an element without msgid is still appended
                    // but leaves the id from the element before it.
                    jSONArray2.put(jSONArray.get(i2));
                    lastNotificationId = jSONArray.getJSONObject(i2).getString("msgid");
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                i2++;
            }
        }
        blackstoneApp.setLastNotificationId(lastNotificationId);
        return jSONArray2.toString();
    }
}
