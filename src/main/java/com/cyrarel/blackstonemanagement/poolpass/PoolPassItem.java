/*
 * Holds the display strings for one pool row, set once in the constructor and read through getters
 * by PoolPassAdapter. Nothing can change after construction.
 */
package com.cyrarel.blackstonemanagement.poolpass;

public class PoolPassItem {
    private String projectName;
    private String poolAddress;
    private String poolStatus;
    private String poolHours;
    private String currentOccupancy;
    private String weatherIcon;
    private String weatherDescription;
    private String poolTemp;
    private String url;

    /**
     * Parameter order differs from field order: weatherDescription comes before weatherIcon, so
     * callers passing them positionally must follow this signature.
     */
    public PoolPassItem(String projectName, String poolAddress, String poolStatus, String poolHours, String currentOccupancy, String weatherDescription, String weatherIcon, String poolTemp, String url) {
        this.projectName = projectName;
        this.poolAddress = poolAddress;
        this.poolStatus = poolStatus;
        this.poolHours = poolHours;
        this.currentOccupancy = currentOccupancy;
        this.weatherDescription = weatherDescription;
        this.weatherIcon = weatherIcon;
        this.poolTemp = poolTemp;
        this.url = url;
    }

    // Getters
    public String getProjectName() {
        return projectName;
    }

    public String getPoolAddress() {
        return poolAddress;
    }

    public String getPoolStatus() {
        return poolStatus;
    }

    public String getPoolHours() {
        return poolHours;
    }

    public String getCurrentOccupancy() {
        return currentOccupancy;
    }

    public String getWeatherIcon() {
        return weatherIcon;
    }

    public String getWeatherDescription() {
        return weatherDescription;
    }

    public String getPoolTemp() {
        return poolTemp;
    }

    /**
     * Stored with the item and returned here.
     */
    public String getUrl() {
        return url;
    }
}
