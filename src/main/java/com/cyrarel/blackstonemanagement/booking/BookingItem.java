/*
 * Holds one booking's display data, set once in the constructor and read through getters, with no
 * setters. BookingAdapter reads every field except viewLink.
 */
package com.cyrarel.blackstonemanagement.booking;

public class BookingItem {
    private String reservationName;
    private int id;
    private String startDate;
    /**
     * Free text. BookingAdapter only tests it case-insensitively against "Paid" to pick the status
     * color.
     */
    private String status;
    private String expDate;
    private String viewLink; // URL or link to more details

    public BookingItem(String reservationName, int id, String startDate, String status, String expDate, String viewLink) {
        this.reservationName = reservationName;
        this.id = id;
        this.startDate = startDate;
        this.status = status;
        this.expDate = expDate;
        this.viewLink = viewLink;
    }

    // Getters for each field
    public String getReservationName() {
        return reservationName;
    }

    public int getId() {
        return id;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStatus() {
        return status;
    }

    public String getExpDate() {
        return expDate;
    }

    public String getViewLink() {
        return viewLink;
    }
}
