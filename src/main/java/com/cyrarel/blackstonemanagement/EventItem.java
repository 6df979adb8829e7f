/*
 * Holds one event's details as plain fields: project, start and end dates, name, location,
 * description, meeting id and meeting URL. They are read and written through getters and setters.
 * The FIELD_ constants give string keys for these values, but nothing in the class reads them.
 */
package com.cyrarel.blackstonemanagement;

public class EventItem {
    public static final String FIELD_PROJECT_NAME = "project";
    public static final String FIELD_DATE = "start";
    public static final String FIELD_MEETING_ID = "MeetingID";
    public static final String FIELD_DATEEnd = "enddate";
    public static final String FIELD_TITLE = "eventname";
    public static final String FIELD_MEETING_URL = "MeetingURL";
    public static final String FIELD_LOC = "Location";
    public static final String FIELD_TEXT = "Description";
    /**
     * Every string field starts as null and meeting_id as 0 until a setter fills it.
     */
    private String Description = null;
    private String Location = null;

    private int meeting_id = 0;
    private String project = null;
    private String start = null;
    private String enddate = null;

    private String eventname = null;
    private String meeting_url = null;

    /**
     * getDateTime and getStartDate both return start, and setDateTime is the only setter that
     * changes it.
     */
    public String getDateTime() {
        return start;
    }

    public String getDescription() {
        return Description;
    }

    public String getEndDate() {
        return enddate;
    }

    public String getEventName() {
        return eventname;
    }

    public String getLocation() {
        return Location;
    }

    public int getMeetingId() {
        return meeting_id;
    }

    public String getMeetingUrl() {
        return meeting_url;
    }

    public String getProjectName() {
        return project;
    }

    public String getStartDate() {
        return start;
    }

    public void setDateTime(String value) {
        start = value;
    }

    public void setDescription(String value) {
        Description = value;
    }

    public void setEndDate(String value) {
        enddate = value;
    }

    public void setEventName(String value) {
        eventname = value;
    }

    public void setLocation(String value) {
        Location = value;
    }

    public void setMeetingID(int value) {
        meeting_id = value;
    }

    public void setMeetingURL(String value) {
        meeting_url = value;
    }

    public void setProjectName(String value) {
        project = value;
    }
}
