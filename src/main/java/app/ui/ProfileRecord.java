package app.ui;

/**
 * Plain record. Strings start null and id starts at 0.
 */
public final class ProfileRecord {
    public int id;
    public String name;
    public String detail;
    public String phone;
    public String address;
    public String notes;
}
