package items.hoa;

/** An HOA alteration request of the owner's list: its type, status, date and the page that shows it. */
public class HeaderItem {
    public String date;
    public String status;
    public String type;
    public String view;
}
