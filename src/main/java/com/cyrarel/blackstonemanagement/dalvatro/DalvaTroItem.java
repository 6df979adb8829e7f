package com.cyrarel.blackstonemanagement.dalvatro;

import java.util.List;

/**
 * One class covers two row kinds. isDalvaTro is fixed by the constructor used, and the fields
 * of the other kind stay null.
 */
public class DalvaTroItem {
    private List<String> passes;
    private String issueDate;
    private String status;
    private String licensePlate;
    private String expiryDate;
    private boolean isDalvaTro;
    private String viewLink;

    // Constructor for parking pass items
    public DalvaTroItem(List<String> passes, String issueDate, String status, String expiryDate, String viewLink) {
        this.passes = passes;
        this.issueDate = issueDate;
        this.status = status;
        this.expiryDate = expiryDate;
        this.viewLink = viewLink;
        this.isDalvaTro = true;
    }

    // Constructor for license plate items with no dates
    public DalvaTroItem(String licensePlate, String status) {
        this.licensePlate = licensePlate;
        this.status = status;
        this.isDalvaTro = false;
    }

    // Joins passes into a comma-separated string
    public String getFormattedPasses() {
        // A null or empty list yields "No Passes", e.g. ["A1", "B2"] becomes "A1, B2".
        return (passes != null && !passes.isEmpty()) ? String.join(", ", passes) : "No Passes";
    }

    // Getters
    public String getExpiryDate() {
        return expiryDate;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public List<String> getPasses() {
        // Returns the stored list itself, so changes made through it show here.
        return passes;
    }

    public String getStatus() {
        return status;
    }

    public String getViewLink() {
        return viewLink;
    }

    public boolean isDalvaTro() {
        return isDalvaTro;
    }
}
