/*
 * Plain mutable record of strings, a JSONObject and a position, with no behaviour.
 */
package app.ui;

import org.json.JSONObject;

public final class ResponseData {
    public String label, title, detail, date, url;
    public JSONObject json;
    public int position;
}
