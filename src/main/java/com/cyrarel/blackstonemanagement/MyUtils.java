/*
 * Turns JSON text into string arrays and model objects for the app's screens, and offers small
 * formatting, serialization and UI helpers. The JSON comes either from the app's default
 * SharedPreferences or from callers. Each preference reader fetches and re-parses its stored
 * string on every call. Lookups such as getProject, getProjectIdFromName and
 * getProjectFromPropertyId all go through getPropertyList and see whatever string is stored at
 * that moment. Most parsers catch JSONException and return what they built before the failure, so
 * callers get a partial or empty result rather than an exception. The two update methods add fresh
 * server arrays to lists held by BlackstoneApp and return the combined JSON as a string without
 * writing the list back.
 */
package com.cyrarel.blackstonemanagement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance or mutable static state. Results depend only on the arguments and on what
 * default SharedPreferences or BlackstoneApp hold at the moment of the call.
 */
public class MyUtils {
    private static final String TAG = "MyUtils";

    /**
     * Builds the list for picking a state. Index 0 is always the "Select State" prompt, so entry i
     * of the stored "state_list" array appears at index i + 1. A missing preference still yields
     * the one-element prompt array. Malformed JSON or an entry without "FullName" returns null, so
     * callers must handle both a length-1 array and null.
     */
    public static String[] getStateList (Context context) {
        int i;
        ArrayList<String> stateArray = new ArrayList<String>();
        stateArray.add("Select State");
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String stateStr = preferences.getString("state_list", null);

        if (stateStr == null) {
            Log.e(TAG, "No state list");
        } else {
            try {
                JSONArray stateJson = new JSONArray(stateStr);

                for (i = 0; i < stateJson.length(); i++)
                {
                    // The cast assumes each array element is a JSON object. getString throws
                    // JSONException when "FullName" is absent, which aborts the whole list.
                    JSONObject currentItem = (JSONObject) stateJson.get(i);

                    String fullName = currentItem.getString("FullName");
                    stateArray.add(fullName);
                }

            } catch (JSONException e) {
                Log.e(TAG, "Improper JSON string");
                // Returning null here discards the names already added, unlike the trade and cell
                // readers, which keep the partial list.
                return null;
            }
        }

        return stateArray.toArray(new String[stateArray.size()]);
    }

    /**
     * Maps a state's full name to its "Abbreviation" by a linear scan of "state_list", returning
     * the first exact, case-sensitive match. Returns the empty string when the preference is
     * missing, no entry matches, or the JSON fails to parse, so "" rather than null means not
     * found. stateName must be non-null because the comparison calls its equals method.
     */
    public static String getStateId (Context context, String stateName) {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String stateStr = preferences.getString("state_list", null);

        if (stateStr != null) {
            try {
                JSONArray stateJson = new JSONArray(stateStr);

                for (int i = 0; i < stateJson.length(); i++)
                {
                    JSONObject currentItem = (JSONObject) stateJson.get(i);

                    String fullName = currentItem.getString("FullName");

                    if (stateName.equals(fullName)) {
                        return currentItem.getString("Abbreviation");
                    }

                }
            } catch(JSONException e){}
        }
        return "";
    }

    /**
     * Inverse of getStateId: returns the "FullName" of the first entry whose "Abbreviation" equals
     * stateId. For example, with an entry holding abbreviation "TX" and full name "Texas", passing
     * "TX" returns "Texas". Missing data, no match or bad JSON all give "".
     */
    public static String getStateName (Context context, String stateId) {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String stateStr = preferences.getString("state_list", null);

        if (stateStr != null) {
            try {
                JSONArray stateJson = new JSONArray(stateStr);

                for (int i = 0; i < stateJson.length(); i++)
                {
                    JSONObject currentItem = (JSONObject) stateJson.get(i);

                    String stateName = currentItem.getString("Abbreviation");

                    if (stateId.equals(stateName)) {
                        return currentItem.getString("FullName");
                    }

                }
            } catch(JSONException e){}
        }
        return "";
    }

    /**
     * Same layout as getStateList but yields abbreviations. When every entry carries both keys,
     * index i here names the same state as index i in getStateList, with the "Select State" prompt
     * at 0 in both. Parse failures return null and are logged together with the exception.
     */
    public static String[] getStateListId (Context context) {
        int i;
        ArrayList<String> stateArray = new ArrayList<String>();
        stateArray.add("Select State");
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String stateStr = preferences.getString("state_list", null);

        if (stateStr == null) {
            Log.e(TAG, "No state list");
        } else {
            try {
                JSONArray stateJson = new JSONArray(stateStr);

                for (i = 0; i < stateJson.length(); i++)
                {
                    JSONObject currentItem = (JSONObject) stateJson.get(i);

                    String abbrev = currentItem.getString("Abbreviation");

                    // Entries without a full name count as malformed
                    currentItem.getString("FullName");

                    stateArray.add(abbrev);
                }

            } catch (JSONException e) {
                Log.e(TAG, "Improper JSON string", e);
                return null;
            }
        }

        return stateArray.toArray(new String[stateArray.size()]);
    }

    /**
     * Reads the "preferedlist" preference, a JSON object whose "Projects" array holds one record
     * per property, and maps each record to a PropertyItem. Counts may arrive as strings or
     * numbers: getString turns either into text and Integer.parseInt reads it, so 3 and "3" both
     * give 3. Non-integer text throws NumberFormatException, which the JSONException handler below
     * does not catch. Absent or null keys fall back to defaults, mostly 0 or false.
     */
    public static ArrayList<PropertyItem> getPropertyList(Context context) {
        int i;
        ArrayList<PropertyItem> items = new ArrayList<PropertyItem>();

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String propertyStr = preferences.getString("preferedlist", null);


        if (propertyStr != null) {

            try {
                JSONObject items1 = new JSONObject(propertyStr);

                // getJSONArray throws when "Projects" is missing or is not an array, which leaves
                // the result empty.
                JSONArray propertyJson =items1.getJSONArray("Projects");

                for (i = 0; i < propertyJson.length(); i++)
                {
                    JSONObject currentItem = (JSONObject) propertyJson.get(i);

                    Log.d(TAG, currentItem.toString());
                    PropertyItem item = new PropertyItem();


                    // Each optional key is checked with both has and isNull because has is true
                    // for a JSON null. getString on that null returns the text "null", and
                    // Integer.parseInt would then throw.
                    if (currentItem.has("Contact_the_Board") && !currentItem.isNull("Contact_the_Board")) {
                        item.setSeldaTro(Integer.parseInt(currentItem.getString("Contact_the_Board")));
                    }
                    else {
                        item.setSeldaTro(0);
                    }

                    // The booking count and URL are taken together. If either key is missing or
                    // null, the count is 0 and the URL setter is never called, so the item keeps
                    // PropertyItem's own default URL.
                    if (currentItem.has("Bookings") && !currentItem.isNull("Bookings") && currentItem.has("Bookings_Url") && !currentItem.isNull("Bookings_Url")) {
                        item.setBookingCount(Integer.parseInt(currentItem.getString("Bookings")));
                        item.setBookingUrl(currentItem.getString("Bookings_Url"));
                    }
                    else {
                        item.setBookingCount(0);
                    }

                    if (currentItem.has("MeetTheDirectors") && !currentItem.isNull("MeetTheDirectors")) {
                        item.setMeetBoard(Integer.parseInt(currentItem.getString("MeetTheDirectors")));
                    }
                    else {
                        item.setMeetBoard(0);
                    }

                    // Unlike the other flags, a missing "HasAmenities" defaults to true, so
                    // amenities stay on unless the record turns them off. getBoolean accepts
                    // true/false or the strings "true"/"false".
                    if (currentItem.has("HasAmenities") && !currentItem.isNull("HasAmenities")) {
                        item.setHasAmenities(currentItem.getBoolean("HasAmenities"));
                    }
                    else {
                        item.setHasAmenities(true);
                    }

                    if (currentItem.has("Make_Payment") && !currentItem.isNull("Make_Payment")) {
                        item.setMakePayment(Integer.parseInt(currentItem.getString("Make_Payment")));
                    }
                    else {
                        item.setMakePayment(0);
                    }

                    if (currentItem.has("Parking") && !currentItem.isNull("Parking")) {
                        item.setParking(Integer.parseInt(currentItem.getString("Parking")));
                    }
                    else {
                        item.setParking(0);
                    }

                    if (currentItem.has("Report_a_Violation") && !currentItem.isNull("Report_a_Violation")) {
                        item.setReportViolation(Integer.parseInt(currentItem.getString("Report_a_Violation")));
                    }
                    else {
                        item.setReportViolation(0);
                    }

                    if (currentItem.has("Pool_pass_Request") && !currentItem.isNull("Pool_pass_Request")) {
                        item.setPoolPassReq(Integer.parseInt(currentItem.getString("Pool_pass_Request")));
                    }
                    else {
                        item.setPoolPassReq(0);
                    }

                    if (currentItem.has("Update_my_info") && !currentItem.isNull("Update_my_info")) {
                        item.setUpdateIndo(Integer.parseInt(currentItem.getString("Update_my_info")));
                    }
                    else {
                        item.setUpdateIndo(0);
                    }

                    if (currentItem.has("Close_a_Violation") && !currentItem.isNull("Close_a_Violation")) {
                        item.setCloseViolation(Integer.parseInt(currentItem.getString("Close_a_Violation")));
                    }
                    else {
                        item.setCloseViolation(0);
                    }

                    if (currentItem.has("Contact_the_Board") && !currentItem.isNull("Contact_the_Board")) {
                        item.setSeldaTro(Integer.parseInt(currentItem.getString("Contact_the_Board")));
                    }
                    else {
                        item.setSeldaTro(0);
                    }

                    if (currentItem.has("Arc_Request") && !currentItem.isNull("Arc_Request")) {
                        item.setArcReq(Integer.parseInt(currentItem.getString("Arc_Request")));
                    }
                    else {
                        item.setArcReq(0);
                    }

                    if (currentItem.has("Resale_Package_request") && !currentItem.isNull("Resale_Package_request")) {
                        item.setResalePackageReq(Integer.parseInt(currentItem.getString("Resale_Package_request")));
                    }
                    else {
                        item.setResalePackageReq(0);
                    }

                    if (currentItem.has("AccessCodes") && !currentItem.isNull("AccessCodes")) {
                        item.setAccessCodes(Integer.parseInt(currentItem.getString("AccessCodes")));
                    }
                    else {
                        item.setAccessCodes(0);
                    }

                    // The key name comes from PropertyItem.EDIT_ACCESS_CODES. A missing or null
                    // value means editing is off.
                    if (currentItem.has(PropertyItem.EDIT_ACCESS_CODES) && !currentItem.isNull(PropertyItem.EDIT_ACCESS_CODES)) {
                        item.setEditAccessCodes(currentItem.getBoolean(PropertyItem.EDIT_ACCESS_CODES));
                    }
                    else {
                        item.setEditAccessCodes(false);
                    }

                    if (currentItem.has("Maintenance_Request") && !currentItem.isNull("Maintenance_Request")) {
                        item.setMaintananceReq(Integer.parseInt(currentItem.getString("Maintenance_Request")));
                    }
                    else {
                        item.setMaintananceReq(0);
                    }

                    if (currentItem.has("Hoa_Alteration") && !currentItem.isNull("Hoa_Alteration")) {
                        item.setHoaAlteration(Integer.parseInt(currentItem.getString("Hoa_Alteration")));
                    }
                    else {
                        item.setHoaAlteration(0);
                    }

                    // An absent link is stored as null, so readers of the payment link must check
                    // for null before using it.
                    if (currentItem.has("PaymentLink") && !currentItem.isNull("PaymentLink")) {
                        item.setPaymentLink(currentItem.getString("PaymentLink"));
                    } else {
                        item.setPaymentLink(null);
                    }

                    // optBoolean returns false for any value it cannot read as a boolean, so a
                    // malformed flag here becomes false instead of throwing as getBoolean does
                    // above.
                    if (currentItem.has("Is_Apartment") && !currentItem.isNull("Is_Apartment")) {
                        item.setApartment(currentItem.optBoolean("Is_Apartment",false));
                    } else {
                        item.setApartment(false);
                    }

                    // ProjectID and ProjectName are required. If either is absent, the
                    // JSONException leaves the loop, so records parsed earlier are returned and
                    // later records are dropped.
                    item.setPropertyId(Integer.parseInt(currentItem.getString("ProjectID")));
                    item.setPropertyName(currentItem.getString("ProjectName"));

                    items.add(item);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                Log.e(TAG, "Improper JSON string");
            }
        }
        // Never null: the list is empty when the preference is missing and partial when parsing
        // stopped early.
        return items;
    }


    /**
     * Reads "pref_project_list", a JSON object whose "Results" member maps each project id to its
     * name, and returns one ProjectList per pair, built as (name, id). Returns an empty list when
     * the preference is absent; on malformed JSON it returns the pairs read before the failure.
     * Unlike getProjectList, it does not check a success flag.
     */
    public static List<ProjectList> getProjectListJson(Context context) {
        List<ProjectList> list = new ArrayList<>();

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String projectsStr = preferences.getString("pref_project_list", null);
        if (projectsStr == null) {
            return list;
        }

        try {
            // Parse main JSON object
            JSONObject root = new JSONObject(projectsStr);
            // A missing or non-object "Results" throws at once, leaving the list empty.
            JSONObject results = root.getJSONObject("Results");

            Iterator<String> keys = results.keys();
            while (keys.hasNext()) {
                String projectId = keys.next();
                String projectName = results.getString(projectId);
                list.add(new ProjectList(projectName, projectId));
            }
        } catch (JSONException e) {
            Log.e(TAG, "Error parsing project list JSON", e);
        }

        return list;
    }

    /**
     * Reads the separate "preferred_project_list" preference, which has the same "Results"
     * id-to-name shape, but only when the top-level "success" field is 1. optInt treats a missing
     * or unreadable field as 0, which gives an empty result, and it also accepts "1" as text.
     */
    public static ArrayList<ProjectList> getProjectList(Context context) {
        ArrayList<ProjectList> list = new ArrayList<ProjectList>();

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String projectsStr = preferences.getString("preferred_project_list", null);

        if (projectsStr != null) {

            try {
                JSONObject main = new JSONObject(projectsStr);

                int success = main.optInt("success", 0);
                if (success == 1) {
                    JSONObject results = main.getJSONObject("Results");

                    Iterator<String> keys = results.keys();

                    while (keys.hasNext()) {
                        String key = keys.next();
                        String name = results.getString(key);

                        list.add(new ProjectList(name, key));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e(TAG, "Improper JSON string");
            }
        }
        else {
            Log.e(TAG, "No JSON string found in SharedPreferences.");
        }

        return list;
    }

    /**
     * Returns the "Value" of each entry in the stored "trade_list" array, in array order, with no
     * placeholder. A missing preference gives an empty array; malformed JSON gives the values read
     * before the error.
     */
    public static String[] getTradeList (Context context) {
        int i;
        ArrayList<String> tradeArray = new ArrayList<String>();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String tradeStr = preferences.getString("trade_list", null);

        if (tradeStr == null) {

            Log.e(TAG, "No state list");
        } else {
            Log.d(TAG, tradeStr);
            try {
                JSONArray tradeJson = new JSONArray(tradeStr);

                for (i = 0; i < tradeJson.length(); i++)
                {
                    JSONObject currentItem = (JSONObject) tradeJson.get(i);

                    String value = currentItem.getString("Value");
                    tradeArray.add(value);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                Log.e(TAG, "Improper JSON string");
            }
        }

        return tradeArray.toArray(new String[tradeArray.size()]);
    }

    /**
     * Same as getTradeList, but for the "cell_list" preference.
     */
    public static String[] getCellList (Context context) {
        int i;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String cellStr = preferences.getString("cell_list", null);
        ArrayList<String> cellArray = new ArrayList<String>();

        if (cellStr == null) {
            Log.e(TAG, "No state list");
        } else {
            Log.d(TAG, cellStr);
            try {
                JSONArray cellJson = new JSONArray(cellStr);

                for (i = 0; i < cellJson.length(); i++)
                {
                    JSONObject currentItem = (JSONObject) cellJson.get(i);

                    String value = currentItem.getString("Value");
                    cellArray.add(value);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                Log.e(TAG, "Improper JSON string");
            }
        }

        return cellArray.toArray(new String[cellArray.size()]);
    }

    /**
     * Reads the "Description" of each "pool_pass_list" entry in order. The array is empty when the
     * preference is missing and partial if parsing stops.
     */
    public static String[] getPoolPassList (Context context) {
        int i;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String poolStr = preferences.getString("pool_pass_list", null);
        ArrayList<String> stateArray = new ArrayList<String>();

        if (poolStr == null) {
            Log.e(TAG, "No pool pass list");
        } else {
            Log.d(TAG, poolStr);
            try {
                JSONArray poolJson = new JSONArray(poolStr);

                for (i = 0; i < poolJson.length(); i++)
                {
                    JSONObject currentItem = (JSONObject) poolJson.get(i);

                    String value = currentItem.getString("Description");
                    stateArray.add(value);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                Log.e(TAG, "Improper JSON string");
            }
        }

        return stateArray.toArray(new String[stateArray.size()]);
    }



    /**
     * Finds the PropertyItem whose numeric id equals project_id, re-parsing the property list on
     * each call. A null or empty id, or an empty list, returns null. project_id must be decimal
     * digits: Integer.parseInt runs on every loop pass, and non-numeric text throws
     * NumberFormatException. For example, "12" matches the first item whose id is 12.
     */
    public static PropertyItem getProject(Context context, String project_id) {
        if (project_id == null) {
            Log.e(TAG, "project_id == null");
            return null;
        }
        if (project_id.equals("")) {
            Log.e(TAG, "project_id.equals");
            return null;
        }

        ArrayList<PropertyItem> properties = getPropertyList(context);

        if (properties.size() == 0) {
            Log.e(TAG, "properties.size()");
            return null;
        }

        for (int i = 0; i < properties.size(); i++)
        {
            Log.d(TAG, properties.get(i).getPropertyName() + " <> " + properties.get(i).getPropertyId());
            if (properties.get(i).getPropertyId() == Integer.parseInt(project_id))
                return properties.get(i);
        }

        Log.e(TAG, "return null");
        return null;
    }


    /**
     * Copies the list into a new array in the same order, unboxing and reboxing each element. A
     * null element throws NullPointerException at intValue, and an empty list gives a zero-length
     * array.
     */
    public static Integer[] convertToIngegerArray (ArrayList<Integer> array) {
        int i = 0;
        Integer[] permArray = new Integer[array.size()];
        for (Integer element : array) {
            permArray[i++] = element.intValue();
        }
        return permArray;
    }

    /**
     * Resolves colorAccent through the context's current theme, following references because the
     * last argument is true. It returns the raw data word, which for a color is its packed ARGB
     * int. If the theme lacks the attribute, outValue keeps its initial data of 0.
     */
    public static int getThemeAccentColor (Context context) {
        int colorAttr;
        colorAttr = R.attr.colorAccent;
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(colorAttr, outValue, true);
        return outValue.data;
    }



    /**
     * Maps each object of an account array to an AccountListItemAssociation, using the underscored
     * keys "Account_Number", "Name_1", "Name_2", "CitiBankCode" and "Address". A missing or null
     * key leaves that field null. A null array yields an empty list, and a JSONException keeps the
     * accounts built so far. Each element must be a JSON object, since the cast otherwise throws
     * ClassCastException, which is not caught.
     */
    public static ArrayList<AccountListItemAssociation> getAccountListAssociationArray (JSONArray items) {
            int i;
            ArrayList<AccountListItemAssociation> accountArray = new ArrayList<AccountListItemAssociation>();
        if (items != null) {
            try {

                for (i = 0; i < items.length(); i++)
                {
                    JSONObject currentItem = (JSONObject) items.get(i);
                        Log.e(TAG, currentItem.optString("Name_1"));
                    AccountListItemAssociation accountInfo = new AccountListItemAssociation();

                    if (currentItem.has("Account_Number") && !currentItem.isNull("Account_Number")) {
                        // The account number is stored through setAccountName, and CitiBankCode
                        // below becomes the association id.
                        accountInfo.setAccountName(currentItem.getString("Account_Number"));
                    }
                    else {
                        accountInfo.setAccountName(null);
                    }

                    if (currentItem.has("Name_1") && !currentItem.isNull("Name_1")) {
                        accountInfo.setName(currentItem.getString("Name_1"));
                    }
                    else {
                        accountInfo.setName(null);
                    }

                    if (currentItem.has("Name_2") && !currentItem.isNull("Name_2")) {
                        accountInfo.setName2(currentItem.getString("Name_2"));
                    }
                    else {
                        accountInfo.setName2(null);
                    }

                    if (currentItem.has("CitiBankCode") && !currentItem.isNull("CitiBankCode")) {
                        accountInfo.setAssociationId(currentItem.getString("CitiBankCode"));
                    }
                    else {
                        accountInfo.setAssociationId(null);
                    }

                        if (currentItem.has("Address") && !currentItem.isNull("Address")) {
                            accountInfo.setAddress(currentItem.getString("Address"));
                        }
                        else {
                            accountInfo.setAddress(null);
                        }

                    accountArray.add(accountInfo);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                Log.e(TAG, "Improper JSON string");
            }
        }

        return accountArray;
    }


    /**
     * Same mapping as getAccountListAssociationArray, but with the non-underscored keys
     * "AccountNumber", "Name1", "Name2" and "Address" and no association id. Null input returns an
     * empty list.
     */
    public static ArrayList<AccountListItem> getAccountArrayList (JSONArray items) {
        int i;
        ArrayList<AccountListItem> accountArray = new ArrayList<AccountListItem>();
        if (items != null) {
            try {

                for (i = 0; i < items.length(); i++)
                {
                    JSONObject currentItem = (JSONObject) items.get(i);

                    AccountListItem accountInfo = new AccountListItem();

                    if (currentItem.has("AccountNumber") && !currentItem.isNull("AccountNumber")) {
                        accountInfo.setAccountName(currentItem.getString("AccountNumber"));
                    }
                    else {
                        accountInfo.setAccountName(null);
                    }

                    if (currentItem.has("Name1") && !currentItem.isNull("Name1")) {
                        accountInfo.setName(currentItem.getString("Name1"));
                    }
                    else {
                        accountInfo.setName(null);
                    }

                    if (currentItem.has("Name2") && !currentItem.isNull("Name2")) {
                        accountInfo.setName2(currentItem.getString("Name2"));
                    }
                    else {
                        accountInfo.setName2(null);
                    }

                    if (currentItem.has("Address") && !currentItem.isNull("Address")) {
                        accountInfo.setAddress(currentItem.getString("Address"));
                    }
                    else {
                        accountInfo.setAddress(null);
                    }

                    accountArray.add(accountInfo);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                Log.e(TAG, "Improper JSON string");
            }
        }

        return accountArray;
    }

    /**
     * Reads the "Description" of each entry in the "resale_ship_type" preference, the same way
     * getPoolPassList reads pool passes. The array is empty when the preference is absent.
     */
    public static String[] getResaleShipTypes (Context context) {
        int i;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String poolStr = preferences.getString("resale_ship_type", null);
        ArrayList<String> stateArray = new ArrayList<String>();
        if (poolStr != null) {
            Log.d(TAG, poolStr);

            try {
                JSONArray poolJson = new JSONArray(poolStr);

                for (i = 0; i < poolJson.length(); i++)
                {
                    JSONObject currentItem = (JSONObject) poolJson.get(i);

                    String value = currentItem.getString("Description");
                    stateArray.add(value);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                Log.e(TAG, "Improper JSON string");
            }
        }
        else {
            Log.e(TAG, "No pool pass list");
        }

        return stateArray.toArray(new String[stateArray.size()]);
    }


    /**
     * Rounds to two decimals by formatting and re-parsing: 3.14159 formats as "3.14" and parses
     * back to 3.14. US symbols force a '.' separator so Double.parseDouble can read the text in
     * any device locale. DecimalFormat rounds half-even by default. Because the integer part uses
     * '#', 0.5 formats as ".50", which still parses to 0.5.
     */
    public static double round(double number) {
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        String sTotal = df.format(number);

        return Double.parseDouble(sTotal);
    }

    /**
     * Returns the two-decimal text itself, always with two fraction digits: 2.5 gives "2.50" and
     * 0.5 gives ".50". Unlike round, it uses the device's default locale symbols, so the separator
     * may be a comma.
     */
    public static String roundPadded(double number) {
        DecimalFormat df = new DecimalFormat("#.00");
        String sTotal = df.format(number);

        return sTotal;
    }

    /**
     * Parses a JSON array string into EventItem objects, in order. Null input gives an empty list,
     * and malformed JSON gives the events parsed before the error. Defaults differ per field: a
     * missing location becomes a single space, a missing project becomes "None", a missing meeting
     * id becomes 0, and the remaining text fields become null.
     */
    public static ArrayList<EventItem> getEventsArrayList (String results) {
        int i;
        ArrayList<EventItem> feeArray = new ArrayList<EventItem>();
        if (results != null) {
            try {
                JSONArray items = new JSONArray(results);
                for (i = 0; i < items.length(); i++)
                {
                    JSONObject currentItem = (JSONObject) items.get(i);

                    EventItem eventInfo = new EventItem();

                    Log.d(TAG, currentItem.toString());

                    if (currentItem.has("Location") && !currentItem.isNull("Location")) {
                        eventInfo.setLocation(currentItem.getString("Location"));
                    }
                    else {
                        eventInfo.setLocation(" ");
                    }

                    // Keys mix lowercase ("project", "eventname", "enddate", "start") and
                    // capitalised ("Location", "Description", "MeetingID") names. Lookups are
                    // case-sensitive, so the incoming field names must match exactly.
                    if (currentItem.has("project") && !currentItem.isNull("project")) {
                        eventInfo.setProjectName(currentItem.getString("project"));
                    } else {
                        eventInfo.setProjectName("None");
                    }

                    if (currentItem.has("eventname") && !currentItem.isNull("eventname")) {
                        eventInfo.setEventName(currentItem.getString("eventname"));
                    }
                    else {
                        eventInfo.setEventName(null);
                    }

                    if (currentItem.has("enddate") && !currentItem.isNull("enddate")) {
                        eventInfo.setEndDate(currentItem.getString("enddate"));
                    }
                    else {
                        eventInfo.setEndDate(null);
                    }



                    // The "start" value is stored as unparsed text; no date format is checked
                    // here.
                    if (currentItem.has("start") && !currentItem.isNull("start")) {
                        eventInfo.setDateTime(currentItem.getString("start"));
                    }
                    else {
                        eventInfo.setDateTime(null);
                    }

                    if (currentItem.has("Description") && !currentItem.isNull("Description")) {
                        eventInfo.setDescription(currentItem.getString("Description"));
                    }
                    else {
                        eventInfo.setDescription(null);
                    }


                    // getInt accepts a number or numeric string and truncates a fraction toward
                    // zero. Non-numeric text throws JSONException, ending the parse.
                    if (currentItem.has("MeetingID") && !currentItem.isNull("MeetingID")) {
                        eventInfo.setMeetingID(currentItem.getInt("MeetingID"));
                    }
                    else {
                        eventInfo.setMeetingID(0);
                    }

                    if (currentItem.has("MeetingURL") && !currentItem.isNull("MeetingURL")) {
                        eventInfo.setMeetingURL(currentItem.getString("MeetingURL"));
                    }
                    else {
                        eventInfo.setMeetingURL(null);
                    }

                    feeArray.add(eventInfo);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                Log.e(TAG, "Improper JSON string");
            }
        }

        return feeArray;
    }


    /**
     * Appends each element of newEvents to the event list cached in BlackstoneApp and returns the
     * combined array as a JSON string. The result is not stored here. The context must be the
     * BlackstoneApp instance itself, since it is cast directly. With two cached events and three
     * new ones, the result holds five, old ones first. No de-duplication is done.
     */
    public static String updateEventsList (Context context, JSONArray newEvents) {

        // Starting from an empty array means that, with no cached list, the result is just the new
        // events.
        JSONArray eventsArray = new JSONArray();

        String currentEvents = ((BlackstoneApp)context).getEventsList();
        if (currentEvents != null) {
            try {
                eventsArray = new JSONArray(currentEvents);
            } catch (JSONException e) {
                e.printStackTrace();
                eventsArray = null;
            }
        }

        if (newEvents != null) {
            for (int i = 0; i < newEvents.length(); i++)
            {
                try {
                    eventsArray.put(newEvents.get(i));
                    newEvents.getJSONObject(i);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return eventsArray.toString();
    }

    /**
     * Parses a JSON array string into NotificationItem objects in order. "msgid" and "projectid"
     * are read as ints defaulting to 0; "projectname", "title", "datesent", "body" and "html" are
     * read as text defaulting to null. Null input returns an empty list, and malformed JSON
     * returns the notifications read before the error.
     */
    public static ArrayList<NotificationItem> getNotificationArrayList (String results) {
        int i;
        ArrayList<NotificationItem> feeArray = new ArrayList<NotificationItem>();
        if (results != null) {
            try {
                JSONArray items = new JSONArray(results);
                for (i = 0; i < items.length(); i++)
                {
                    JSONObject currentItem = (JSONObject) items.get(i);

                    NotificationItem notifInfo = new NotificationItem();

                    Log.d(TAG, currentItem.toString());

                    if (currentItem.has("msgid") && !currentItem.isNull("msgid")) {
                        notifInfo.setNotifId(currentItem.getInt("msgid"));
                    }
                    else {
                        notifInfo.setNotifId(0);
                    }

                    if (currentItem.has("projectid") && !currentItem.isNull("projectid")) {
                        notifInfo.setProjectId(currentItem.getInt("projectid"));
                    } else {
                        notifInfo.setProjectId(0);
                    }

                    if (currentItem.has("projectname") && !currentItem.isNull("projectname")) {
                        notifInfo.setProjectName(currentItem.getString("projectname"));
                    } else {
                        notifInfo.setProjectName(null);
                    }

                    if (currentItem.has("title") && !currentItem.isNull("title")) {
                        notifInfo.setNotifTitle(currentItem.getString("title"));
                    }
                    else {
                        notifInfo.setNotifTitle(null);
                    }

                    if (currentItem.has("datesent") && !currentItem.isNull("datesent")) {
                        notifInfo.setDateTime(currentItem.getString("datesent"));
                    }
                    else {
                        notifInfo.setDateTime(null);
                    }

                    if (currentItem.has("body") && !currentItem.isNull("body")) {
                        notifInfo.setNotifText(currentItem.getString("body"));
                    }
                    else {
                        notifInfo.setNotifText(null);
                    }

                    if (currentItem.has("html") && !currentItem.isNull("html")) {
                        notifInfo.setHtml(currentItem.getString("html"));
                    }
                    else {
                        notifInfo.setHtml(null);
                    }

                    feeArray.add(notifInfo);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                Log.e(TAG, "Improper JSON string");
            }
        }

        return feeArray;
    }


    /**
     * Appends newThreads to the cached notification list and saves the "msgid" of the last new
     * element as BlackstoneApp's last notification id. It returns the merged array as a string
     * without storing it. For example, if the stored id is "40" and two new items carry msgid 41
     * and 42, the id becomes "42" and both items follow the old ones. When newThreads is null or
     * empty, the stored id is written back unchanged.
     */
    public static String updateNotificationList (Context context, JSONArray newThreads) {

        JSONArray threadsArray = new JSONArray();
        BlackstoneApp application = ((BlackstoneApp)context);
        String currentNotifs = application.getNotificationList();
        if (currentNotifs != null) {
            try {
                threadsArray = new JSONArray(currentNotifs);
            } catch (JSONException e) {
                e.printStackTrace();
                threadsArray = null;
            }
        }

        String lastNotifId = application.getLastNotificationId();
        if (newThreads != null) {
            for (int i = 0; i < newThreads.length(); i++)
            {
                try {
                    // Appending happens before "msgid" is read, so an element without that key is
                    // still added but does not move the last id.
                    threadsArray.put(newThreads.get(i));
                    JSONObject thread = newThreads.getJSONObject(i);
                    lastNotifId = thread.getString("msgid");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        application.setLastNotificationId(lastNotifId);

        return threadsArray.toString();
    }


    /**
     * Walks the cached notification list and returns the "msgid" of its final element, or "" when
     * the list is empty. If parsing fails part way, it returns the msgid of the last element read
     * before the failure.
     */
    public static String findLastNotificaionId (Context context) {
        String currentNotifs = ((BlackstoneApp)context).getNotificationList();

        String lastNotifId = "";
        try {
            JSONArray threadsArray =  new JSONArray(currentNotifs);

            for (int i = 0; i < threadsArray.length(); i++)
            {

                JSONObject thread = (JSONObject) threadsArray.get(i);
                lastNotifId = thread.getString("msgid");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return lastNotifId;
    }


    /**
     * Two-outcome callback: onSuccess receives a response as text and onError receives an
     * exception. No method in MyUtils calls either.
     */
    public interface ApiCallback {
        void onSuccess(String response);
        void onError(Exception e);
    }

    /**
     * Returns the "body" of the first "notice_list" entry whose "formName" equals formName and
     * whose "enddate" is still in the future, or null when none qualifies. An expired or
     * unparseable match lets the search go on to later entries, and a missing "body" is skipped
     * the same way. A missing "formName" or "enddate" key throws JSONException, ending the search
     * with null.
     */
    public static String getNotice(Context context, String formName) {
        ArrayList<String> stateArray = new ArrayList<String>();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String noticeStr = preferences.getString("notice_list", null);
        Log.d(TAG, "alex:"+noticeStr);

        if (noticeStr == null) {
            Log.e(TAG, "No notification set");
        } else {
            try {
                JSONArray noticeJson = new JSONArray(noticeStr);

                for (int i = 0; i < noticeJson.length(); i++)
                {
                    JSONObject currentItem = (JSONObject) noticeJson.get(i);

                    if (formName.equals(currentItem.getString("formName"))) {
                        // A new formatter is made per matching entry. It reads times in the
                        // device's default time zone and is lenient by default, so an out-of-range
                        // field such as month 13 rolls into the next year rather than failing.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        if (currentItem.getString("enddate") != null && !currentItem.getString("enddate").isEmpty()) {
                            try {
                                Date endDate = formatter.parse(currentItem.getString("enddate"));
                                Date currentDate = new Date();
                                // The end must be strictly after now, so an end equal to the
                                // current instant counts as expired.
                                if (endDate.after(currentDate)) {
                                    return currentItem.getString("body");
                                }
                            }catch (Exception e){

                            }
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
                Log.e(TAG, "Improper JSON string");
            }
        }

        return null;
    }

    /**
     * Writes o with Java serialization and returns the bytes as a string that deserialize can read
     * back. Every object reachable from o must also be Serializable, or writeObject throws
     * NotSerializableException, which is an IOException.
     */
    public static String serialize(Serializable o)
            throws java.io.IOException {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(o);
        // Closing flushes the stream so baos holds the complete data before it is read out.
        oos.close();

        // ISO-8859-1 maps every byte to one char, so the data survives the round trip
        return baos.toString("ISO-8859-1");
    }

    /**
     * Reverses serialize: the string is turned back into bytes with the same ISO-8859-1 mapping
     * and read as one object. Input should come from serialize: any character above 0xFF has no
     * ISO-8859-1 byte and becomes '?', corrupting the stream. The object's class must be loadable,
     * or ClassNotFoundException is thrown, and the result is typed Object.
     */
    public static Object deserialize(String byteArrayOutputStream)
            throws java.io.IOException, ClassNotFoundException {

        byte[] data = byteArrayOutputStream.getBytes("ISO-8859-1");
        ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(data));
        Object o = ois.readObject();
        ois.close();

        return o;
    }

    /**
     * Returns the first PropertyItem whose name equals projName exactly, case included. Returns
     * null when projName is null or empty, the property list is empty, or nothing matches.
     */
    public static PropertyItem getProjectIdFromName(Context context, String projName) {
        if (projName == null) {
            Log.d(TAG, "projName == null");
            return null;
        }
        if (projName.equals("")) {
            Log.d(TAG, "projName.equals");

            return null;
        }

        ArrayList<PropertyItem> properties = getPropertyList(context);

        if (properties.size() == 0) {
            Log.d(TAG, "properties.size() == 0");

            return null;
        }

        for (int i = 0; i < properties.size(); i++)
        {
            Log.d(TAG, properties.get(i).getPropertyName() + " <> " + properties.get(i).getPropertyId());
            if (properties.get(i).getPropertyName().equals(projName))
                return properties.get(i);
        }

        return null;
    }

    /**
     * Same lookup keyed by the numeric id. Any id of zero or below returns null before the
     * preferences are read, and the first item with an equal id wins.
     */
    public static PropertyItem getProjectFromPropertyId(Context context, int id) {
        if (id <= 0) {
            return null;
        }

        ArrayList<PropertyItem> properties = getPropertyList(context);
        if (properties.size() == 0) {
            return null;
        }

        for (int i = 0; i < properties.size(); i++)
        {
            if (properties.get(i).getPropertyId() == id)
                return properties.get(i);
        }

        return null;
    }

    /**
     * Looks up projectId among the id-to-name pairs from getProjectListJson, comparing as strings,
     * so "07" does not match "7". It returns a fresh ProjectList with the match's name and id
     * rather than the list element itself. A null or empty id, an empty list or no match gives
     * null.
     */
    public static ProjectList getProjectFromProjectId(Context context, String projectId) {
        if (projectId == null || projectId.isEmpty()) {
            return null;
        }

        List<ProjectList> projectList = MyUtils.getProjectListJson(context);
        if (projectList.isEmpty()) {
            return null;
        }
        ProjectList matchedProject;
        for (ProjectList project : projectList) {
            if (project.getProjectId().equals(projectId)) {
                matchedProject = new ProjectList(project.getProjectName(), project.getProjectId());
                return matchedProject;
            }
        }
        return null;
    }

    /**
     * Shows message1 in the toast_layout view for the short duration, centred horizontally and
     * offSetY pixels above the bottom edge. The layout is inflated without a parent because the
     * Toast hosts it in its own window.
     */
    public static void showCustomToast(Context context, String message1, int offSetY) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.toast_layout, null);

        TextView text = layout.findViewById(R.id.toast_text);
        text.setText(message1);

        Toast toast = new Toast(context);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, offSetY); // Position at the bottom
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Ends an expired login: the owner session in application is cleared first, then
     * HomeViewActivity starts with "error_title" and "error_message" extras. NEW_TASK with
     * CLEAR_TASK clears the target task before the home screen starts, so Back does not lead to
     * screens of the ended session. Finishing activity afterwards closes the caller as well.
     */
    public static void  handleSessionExpired(Activity activity,BlackstoneApp application){
        application.clearOwnerSession();

        Intent intent = new Intent(activity.getApplicationContext(), HomeViewActivity.class);

        intent.putExtra("error_title", "Session Expired");

        intent.putExtra("error_message", "Please login again.");

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        activity.startActivity(intent);

        activity.finish();
    }
}
