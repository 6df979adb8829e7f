/*
 * View holder for one plate row. The constructor only passes the view to ItemViewHolder; the card,
 * thumbnail, title and subtitle fields are public and are not set by it.
 */
package app.scanner.tasks;

import recycler.ItemViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class PlateViewHolder extends ItemViewHolder {
    public CardView card;
    public ImageView thumbnail;
    public TextView title;
    public TextView subtitle;

    public PlateViewHolder(View view) {
        super(view);
    }
}
