package app.ui;

/**
 * A community event from the stored events list: name, place, start and end, the project it
 * belongs to, its description and, for a meeting, the meeting's id and link.
 */
public class EventItem {
    public int meetingId;
    public String project;
    public String start;
    public String endDate;
    public String eventName;
    public String location;
    public String description;
    public String meetingUrl;
}
