package portal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

/**
 * The community's amenity rooms and their bookings: each room's free days in a month and free times on a
 * day are worked out from the bookings made so far, and a new booking is kept with the owner's requests.
 */
final class Bookings {
    private static final LocalTime OPENS = LocalTime.of(6, 0);
    private static final LocalTime CLOSES = LocalTime.of(23, 0);
    /** How a booking's times are listed (as the seeded ones). */
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm a", Locale.US);

    private Bookings() {
    }

    static void register(PortalServer server, List<JSONObject> filed) {
        server.on("portaldata.aspx", "GetAmenityRooms", call -> {
            JSONObject owner = Dashboard.owner(server, call);
            if (owner == null) {
                return call.status(419);
            }
            JSONArray rooms = new JSONArray();
            JSONArray all = PortalServer.array(server.data(), "rooms");
            for (int i = 0; i < all.length(); i++) {
                if (all.getJSONObject(i).getInt("ProjectID") == owner.getInt("ProjectID")) {
                    rooms.put(all.getJSONObject(i));
                }
            }
            return new JSONObject().put("success", 1).put("Rooms", rooms);
        });
        // Days from today on: booked when no free time is left, available otherwise.
        server.on("portaldata.aspx", "GetRoomAvailabilityForMonth", call -> {
            LocalDate day = LocalDate.of(Integer.parseInt(call.get("Year")), Integer.parseInt(call.get("Month")), 1);
            JSONArray available = new JSONArray();
            JSONArray booked = new JSONArray();
            for (; day.getMonthValue() == Integer.parseInt(call.get("Month")); day = day.plusDays(1)) {
                if (!day.isBefore(LocalDate.now())) {
                    (free(filed, call.get("RoomID"), day.toString()).length() == 0 ? booked : available).put(day.toString());
                }
            }
            return new JSONObject().put("success", 1).put("AvailableDates", available).put("BookedDates", booked);
        });
        server.on("portaldata.aspx", "GetRoomAvailableTimeSlots", call ->
                new JSONObject().put("success", 1).put("AvailableTimeSlots", free(filed, call.get("RoomID"), call.get("ScheduleDate"))));
        server.on("portaldata.aspx", "NewBookingRequest", call -> {
            JSONObject owner = Dashboard.owner(server, call);
            if (owner == null) {
                return call.status(419);
            }
            LocalTime start = LocalTime.parse(call.get("actualStartTime"));
            LocalTime end = LocalTime.parse(call.get("actualEndTime"));
            LocalDate day = LocalDate.parse(call.get("reservationDate"));
            if (!end.isAfter(start) || !fits(free(filed, call.get("roomID"), call.get("reservationDate")), start, end)) {
                return new JSONObject().put("success", 0).put("Message", "The room is not free at that time.");
            }
            Requests.file(filed, owner, call, "Booking", call.get("roomName")).put("BookingID", 300 + filed.size())
                    .put("ReservationName", call.get("reservationName")).put("Status", "Pending")
                    .put("StartDate", day.atTime(start).format(SHOWN)).put("ExpirationDate", day.atTime(end).format(SHOWN))
                    .put("View", "Bookings/ViewBooking.aspx?ID=" + (300 + filed.size()));
            return new JSONObject().put("success", 1).put("Message", "Your booking request has been sent.");
        });
    }

    /** The free 15-minute slots of a room on a day (yyyy-MM-dd), between opening and closing, as {start, end} in HH:mm. */
    static JSONArray free(List<JSONObject> filed, String roomId, String day) throws JSONException {
        JSONArray free = new JSONArray();
        List<LocalTime[]> taken = taken(filed, roomId, day);
        for (LocalTime slot = OPENS; slot.isBefore(CLOSES); slot = slot.plusMinutes(15)) {
            boolean busy = false;
            for (LocalTime[] booking : taken) {
                busy |= slot.isBefore(booking[1]) && slot.plusMinutes(15).isAfter(booking[0]);
            }
            if (!busy) {
                free.put(new JSONObject().put("start", slot.toString()).put("end", slot.plusMinutes(15).toString()));
            }
        }
        return free;
    }

    /** The booked times of a room on a day. */
    private static List<LocalTime[]> taken(List<JSONObject> filed, String roomId, String day) {
        List<LocalTime[]> taken = new java.util.ArrayList<>();
        for (JSONObject request : filed) {
            if ("Booking".equals(request.optString("Action")) && roomId.equals(request.optString("roomID")) && day.equals(request.optString("reservationDate"))) {
                taken.add(new LocalTime[] {LocalTime.parse(request.optString("actualStartTime")), LocalTime.parse(request.optString("actualEndTime"))});
            }
        }
        return taken;
    }

    /** Whether every 15-minute slot from start to end is free. */
    private static boolean fits(JSONArray free, LocalTime start, LocalTime end) throws JSONException {
        java.util.Set<String> open = new java.util.HashSet<>();
        for (int i = 0; i < free.length(); i++) {
            open.add(free.getJSONObject(i).getString("start"));
        }
        for (LocalTime slot = start; slot.isBefore(end); slot = slot.plusMinutes(15)) {
            if (!open.contains(slot.toString())) {
                return false;
            }
        }
        return true;
    }
}
