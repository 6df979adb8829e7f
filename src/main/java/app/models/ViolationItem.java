package app.models;

/** An owner of the directory. */
public class ViolationItem {
    public String name;
    public String image;
    public String address;
    public String phone;
    public String email;
}
