/*
 * Holds one violation record as six strings, stored exactly as passed to the constructor and
 * exposed only through getters. ViolationAdapter reads them for display and copies them into the
 * close intent.
 */
package com.cyrarel.blackstonemanagement.violations;

public class ViolationItem {
    /**
     * No field is validated, so any of them may be null.
     */
    private String id, date, description, status, address, projectid;

    public ViolationItem(String id, String date, String description, String status, String address, String projectid) {
        this.id = id;
        this.date = date;
        this.description = description;
        this.status = status;
        this.address = address;
        this.projectid = projectid;
    }

    public String getAddress() {
        return address;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getProjectid() {
        return projectid;
    }

    public String getStatus() {
        return status;
    }
}
