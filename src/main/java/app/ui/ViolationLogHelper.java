package app.ui;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.db.SQLiteHelperBase;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ViolationLogHelper extends SQLiteHelperBase {

    /**
     * Maps a parsed JSON violation entry into a new row of the
     * {@code violations} table.
     */
    public static void insertViolation(SQLiteDatabase db, JSONObject obj) {
        // optString gives an empty string for a missing key, so absent fields are stored as empty
        // text rather than null.
        ContentValues values = new ContentValues();
        values.put("ProjectID", obj.optString("ProjectID"));
        values.put("BlackstoneID", obj.optString("BlackstoneID"));
        values.put("ProjectName", obj.optString("ProjectName"));
        values.put("Name", obj.optString("Name"));
        values.put("Explanation", obj.optString("Explanation"));
        db.insert("violations", null, values);
    }

    /**
     * Deletes every row from {@code violations} and inserts the rows
     * from the supplied {@code data} JSONArray in one transaction, using
     * {@link #insertViolation} for each entry.
     */
    public final void replaceViolations(JSONArray data) {
        int i;
        SQLiteDatabase db = getWritableDatabase();
        String[] selectionArgs = null;
        // A null where clause deletes every row.
        db.delete("violations", null, selectionArgs);
        if (db.isOpen()) {
            db.close();
        }
        SQLiteDatabase db2 = getWritableDatabase();
        // The delete has already been committed on its own. Only the inserts are grouped here, so
        // they become visible together when the transaction ends.
        db2.beginTransaction();
        for (i = 0; i < data.length(); i++) {
            try {
                JSONObject obj = data.getJSONObject(i);
                ViolationLogHelper.insertViolation(db2, obj);
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e(ViolationLogHelper.class.getName(), "Error inserting record: " + i);
            }
        }
        db2.setTransactionSuccessful();
        db2.endTransaction();
        if (db2.isOpen()) {
            db2.close();
        }
    }
    /**
     * ViolationLogHelper: subclass of SQLiteHelperBase with operations on the
     * violations and log tables:
     *   - replaceViolations(JSONArray): wipes and re-inserts the full
     *     violation list.
     *   - saveResult(scannerID, result, sTimestamp): persists a scan result
     *     to the {@code log} table.
     *   - getLastTimestamp(): returns the last of the first ten log
     *     timestamps in timestamp order.
     */
    public ViolationLogHelper(Context context) { super(context); };

    public final String getLastTimestamp() {
        SQLiteDatabase db = getReadableDatabase();
        // Rows are sorted ascending and capped at ten. The loop therefore ends on the tenth
        // smallest timestamp, or on the largest when there are ten or fewer rows. No rows returns
        // "".
        Cursor cursor = db.rawQuery("SELECT Timestamp FROM log order by Timestamp limit 10", (String[]) null);
        String timestamp = "";
        if (cursor.moveToFirst()) {
            while (true) {
                timestamp = cursor.getString(0);
                if (!cursor.moveToNext()) {
                    break;
                }
            }
        }
        cursor.close();
        if (db.isOpen()) {
            db.close();
        }
        return timestamp;
    }

    public final void saveResult(String scannerID, int result, String sTimestamp) {

        int logRecId = 0;
        // This pattern sorts as text in time order, which the ORDER BY in getLastTimestamp relies
        // on. It uses the default time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        String timestamp = dateFormat.format(date);
        SQLiteDatabase db = getWritableDatabase();
        ContentValues initialValues = new ContentValues();
        initialValues.put("Device_ID", scannerID);
        initialValues.put("Location_ID", 0);
        initialValues.put("Timestamp", timestamp);
        initialValues.put("Barcode", sTimestamp);
        initialValues.put("Passed", result);

        Log.d(ViolationLogHelper.class.getName(), "saving result..");

        // insert returns -1 when the row could not be added; the id is only logged.
        long insert_id = db.insert("log", null, initialValues);
        Log.d(ViolationLogHelper.class.getName(), "insert id: " + insert_id);
        if (db.isOpen()) {
            db.close();
        }

        final SQLiteDatabase db_ro2 = getReadableDatabase();
        Cursor cur2 = db_ro2.rawQuery("SELECT last_insert_rowid()", (String[]) null);
        if (cur2.moveToFirst()) {
            //log table rec id
            logRecId = cur2.getInt(0);
        }
        cur2.close();
        if (db_ro2.isOpen()) {
            db_ro2.close();
        }
        Log.d(ViolationLogHelper.class.getName(), "insert id2: " + logRecId);
    }
}
