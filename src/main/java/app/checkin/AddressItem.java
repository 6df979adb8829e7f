/*
 * Mutable row data; itemId becomes the adapter's row id, label its text.
 */
package app.checkin;

public final class AddressItem {
    public int itemId;
    public String label;
    public String note;
}
