/*
 * Mutable holder for one property offered at pool check-in: its name, numeric id and guest pass
 * count. A fresh instance has a null name and zero for both numbers until its setters run.
 */
package com.cyrarel.blackstonemanagement.poolcheckin;

public class PoolCheckInProjectListItem {
    private String propertyName=null;
    private int propertyId=0;
    private int guestPasses=0;

    public int getGuestPasses() {
        return guestPasses;
    }

    public int getPropertyId() {
        return propertyId;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setGuestPasses(int guestPasses) {
        this.guestPasses = guestPasses;
    }

    public void setPropertyId(int propertyId) {
        this.propertyId = propertyId;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }
}
