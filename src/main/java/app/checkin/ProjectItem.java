package app.checkin;

/** A project of the pool check-in: its id, name and guest passes. */
public class ProjectItem {
    public int id;
    public String title;
    public int count;
}
