package app.ui;

/** A board member: name, note, title and photo; the ribbon marks a certified one, expanded shows the details. */
public final class MeetBoardItem {
    public String name;
    public String email;
    public String description;
    public String photoUrl;
    public boolean showRibbon;
    public boolean expanded;
}
