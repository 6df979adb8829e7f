package callbacks;

import android.util.Log;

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
 * booked ones to blockedDays; the calendar then redraws without the loading look.
 */
public final class AvailabilityCallback implements Callback {
    public final int kind;
    public AmenityRoomScheduleActivity activity;
    public int year;
    public int month;

    public AvailabilityCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.runOnUiThread(() -> AmenityRoomScheduleActivity.showError(activity, "Unable to load availability."));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String body = response.body().string();
        try {
            JSONObject json = new JSONObject(body);
            if (json.optInt("success") != 1) {
                activity.runOnUiThread(() -> AmenityRoomScheduleActivity.showError(activity, json.optString("Message", "Unable to load availability.")));
                return;
            }
            activity.runOnUiThread(() -> {
                addDays(json.optJSONArray("AvailableDates"), activity.selectedDays);
                addDays(json.optJSONArray("BookedDates"), activity.blockedDays);
                activity.setLoading(false);
            });
        } catch (JSONException e) {
            Log.e("AmenityRoomSchedule", "Error response: " + e.getMessage());
            activity.runOnUiThread(() -> AmenityRoomScheduleActivity.showError(activity, "Unable to load availability."));
        }
    }

    private static void addDays(JSONArray dates, java.util.Set days) {
        for (int i = 0; dates != null && i < dates.length(); i++) {
            String[] parts = dates.optString(i).split("-");
            days.add(new Day(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2])));
        }
    }
}
