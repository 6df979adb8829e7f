/*
 * Holds one amenity room's details, set once in the constructor and read only through getters,
 * since there are no setters. It implements Serializable, so every field value must serialize too.
 * For images, that depends on the runtime class of the list passed in.
 */
package com.cyrarel.blackstonemanagement.booking.AmenityRoom;

import java.io.Serializable;
import java.util.List;

public class AmenityRoomItem implements Serializable {
    private String roomId;
    private String roomName;
    /**
     * Kept as text and concatenated directly into the list row, so any units or formatting come
     * from the stored value.
     */
    private String roomSize;
    private double depositAmount;
    private String rateType;
    private double rate;
    private String roomDescription;
    private String roomDisclaimer;
    /**
     * Image addresses handed to Picasso. AmenityRoomAdapter shows index 0 as the row thumbnail.
     * The list reference is stored as passed, not copied, so later changes by the caller show
     * through.
     */
    private List<String> images;

    // Constructor with 9 parameters
    public AmenityRoomItem(String roomId, String roomName, String roomSize, double depositAmount,
                           String rateType, double rate, String roomDescription, String roomDisclaimer,
                           List<String> images) {
        this.roomId = roomId;
        this.roomName = roomName;
        this.roomSize = roomSize;
        this.depositAmount = depositAmount;
        this.rateType = rateType;
        this.rate = rate;
        this.roomDescription = roomDescription;
        this.roomDisclaimer = roomDisclaimer;
        this.images = images;
    }

    /**
     * Autoboxes the primitive field into a Double, unlike getRate, which returns a primitive. Both
     * print the same text when concatenated, for example 50.0.
     */
    public Double getDepositAmount() {
        return depositAmount;
    }

    public List<String> getImages() {
        return images;
    }

    public double getRate() {
        return rate;
    }

    public String getRateType() {
        return rateType;
    }

    public String getRoomDescription() {
        return roomDescription;
    }

    public String getRoomDisclaimer() {
        return roomDisclaimer;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getRoomSize() {
        return roomSize;
    }
}
