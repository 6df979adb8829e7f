package app.seldatro;

/** A conversation of the assistant chat list: its topic, the status line, the status and unread replies. */
public final class InquiryItem {
    public final int id;
    public final String title;
    public final String summary;
    public final String status;
    public final int unreadCount;

    public InquiryItem(int id, String title, String summary, String status, int unreadCount) {
        this.id = id;
        this.title = title;
        this.summary = summary;
        this.status = status;
        this.unreadCount = unreadCount;
    }
}
