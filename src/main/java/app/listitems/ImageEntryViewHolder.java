package app.listitems;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.ItemViewHolder;

/** A row with a picture, a title, a subtitle, a detail and a note. */
public final class ImageEntryViewHolder extends ItemViewHolder {
    public ImageView imageView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView detailView;
    public TextView noteView;

    public ImageEntryViewHolder(View itemView) {
        super(itemView);
    }
}
