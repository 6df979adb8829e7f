/*
 * Holds one event alert parsed from JSON, whose required Title and Body strings are read once. The
 * constructor throws JSONException if either one is missing.
 */
package com.cyrarel.blackstonemanagement.eventalerts;

import org.json.JSONException;
import org.json.JSONObject;

public class EventAlertItem {
    private String title;
    private String body;

    public EventAlertItem(JSONObject jsonObject) throws JSONException {
        this.title = jsonObject.getString("Title");
        this.body = jsonObject.getString("Body");
    }
    public String getBody() {
        return body;
    }

    public String getTitle() {
        return title;
    }
}
