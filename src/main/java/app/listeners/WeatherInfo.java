package app.listeners;

/** One pool of the pool information list: its name, address, status, hours, occupancy and weather. */
public class WeatherInfo {
    public String name;
    public String email;
    public String pool;
    public String poolHours;
    public String occupancy;
    public String date;
    public String temperature;
    public String icon;
}
