/*
 * Mutable fields read by CheckInListAdapter; detail must be non-null there.
 */
package app.checkin;

public final class CheckInItem {
    public String title, unit, detail, imageUrl, code, extra;
}
