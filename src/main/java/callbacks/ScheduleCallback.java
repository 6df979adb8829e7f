/*
 * Turns a room's monthly availability reply into calendar days. A failure posts an AmenityRoomTask
 * with code 0, a success other than 1 posts code 2, and a body that is not JSON posts code 3. On
 * success the two date lists are added to the owner's sets on the UI thread, and a code-1 task is
 * posted after them.
 */
package callbacks;

import android.util.Log;

import booking.ui.AmenityRoomTask;

import com.cyrarel.blackstonemanagement.booking.NewBooking.AmenityRoomScheduleActivity;

import holders.Day;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Kind 0: a room's availability for one month ("yyyy-MM-dd" dates). Open days go to selectedDays,
 * booked ones to blockedDays; the calendar then redraws without the loading look ({@link AmenityRoomTask}
 * does the screen's part: 1 loaded, 0 and 2 not fetched, 3 not readable).
 */
public final class ScheduleCallback implements Callback {
    public final int kind;
    /**
     * Must be set before the call is enqueued, since both callbacks post through it.
     */
    public AmenityRoomScheduleActivity owner;
    public int year;
    public int month;

    public ScheduleCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        owner.runOnUiThread(new AmenityRoomTask(this, 0));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String body = response.body().string();
        try {
            JSONObject json = new JSONObject(body);
            if (json.optInt("success") != 1) {
                owner.runOnUiThread(new AmenityRoomTask(this, 2));
                return;
            }
            owner.runOnUiThread(() -> {
                addDays(json.optJSONArray("AvailableDates"), owner.selectedDays);
                addDays(json.optJSONArray("BookedDates"), owner.blockedDays);
            });
            // Both posts go to the same main-thread queue, so the days are already in the sets
            // when the code-1 task runs.
            owner.runOnUiThread(new AmenityRoomTask(this, 1));
        } catch (JSONException e) {
            Log.e("AmenityRoomSchedule", "Error response: " + e.getMessage());
            owner.runOnUiThread(new AmenityRoomTask(this, 3));
        }
    }

    private static void addDays(JSONArray dates, java.util.Set days) {
        // A missing array (null) adds no days.
        for (int i = 0; dates != null && i < dates.length(); i++) {
            // Each date splits on "-" into year, month and day parts, and the month part is
            // lowered by one, so a month part of 03 is stored as 2 in the Day.
            String[] parts = dates.optString(i).split("-");
            days.add(new Day(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2])));
        }
    }
}
