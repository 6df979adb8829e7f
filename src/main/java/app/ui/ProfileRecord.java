package app.ui;

/**
 * Plain record. Strings start null and id starts at 0.
 */
public final class ProfileRecord extends com.cyrarel.blackstonemanagement.NotificationItem {
    public int id;
    public String name;
    public String detail;
    public String phone;
    public String address;
    public String notes;
    /** A notification as the message list parses it (msgid, projectname, datesent, title, body, html). */
    public int messageId;
    public String projectName;
    public String dateSent;
    public String title;
    public String body;
    public String html;
    /** A charge notice's status and whether it can be paid ("1"); plain messages have neither. */
    public String status;
    public String payableFlag = "0";

    @Override
    public int getNotifId() {
        return messageId;
    }
}
