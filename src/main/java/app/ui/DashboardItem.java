package app.ui;

/**
 * One tile of the owner's dashboard: key names the job it opens (and "header"/"secondary_header"
 * the two card rows), with its title, subtitle and icon.
 */
public class DashboardItem {
    public final String key;
    public final String type;
    public final CharSequence title;
    public final CharSequence subtitle;
    public final int iconResId;
    public boolean checked;

    public DashboardItem(String key, CharSequence title, CharSequence subtitle, int iconResId) {
        this.key = key;
        this.type = key;
        this.title = title;
        this.subtitle = subtitle;
        this.iconResId = iconResId;
    }
}
