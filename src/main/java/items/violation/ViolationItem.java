package items.violation;

/** A violation of the owner's list. */
public class ViolationItem {
    public String id;
    public String date;
    public String description;
    public String status;
    public String address;
    public String projectId;
}
