/*
 * Groups the title, subtitle and detail text views of one archive row.
 */
package app.adapter;

import android.widget.TextView;

public final class ArchiveRowViews {
    public TextView titleView;
    public TextView subtitleView;
    public TextView detailView;
}
