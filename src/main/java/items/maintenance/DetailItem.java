package items.maintenance;

/** A maintenance request of the owner's list: its type, status, date and the page that shows it. */
public class DetailItem {
    public String date;
    public String status;
    public String type;
    public String viewLink;
}
