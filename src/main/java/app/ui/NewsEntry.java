/*
 * Plain holder for one news row; MultiTypeListAdapter displays its title, date and summary.
 */
package app.ui;

public final class NewsEntry
{
    public int category;
    public String date;
    public String summary;
    public String title;
}
