/*
 * Plain data holder for an activity group's id, title, count and subtitle.
 */
package app.ui;

public final class ActivityGroup {
    public String id;
    public String title;
    public int activityCount;
    public String subtitle;
}
