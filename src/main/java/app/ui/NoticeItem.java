/*
 * Plain record; SelectableListAdapter shows its three texts as title, description and date.
 */
package app.ui;

public final class NoticeItem {
    public String primaryText, secondaryText, tertiaryText, key;
}
