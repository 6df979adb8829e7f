package app.checkin;

/**
 * A checked-in person of the agent's list: the server's Pic, Type and Unit are kept in email,
 * address and phone.
 */
public final class ContactInfo {
    public String id;
    public String name;
    public String address;
    public String phone;
    public String email;
}
