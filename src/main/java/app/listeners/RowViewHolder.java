/*
 * Groups the seven text views and one image view of a single list row as public fields, with no
 * logic of its own.
 */
package app.listeners;

import android.widget.ImageView;
import android.widget.TextView;

public final class RowViewHolder {
    public TextView nameText;
    public TextView emailText;
    public TextView phoneText;
    public TextView propertyText;
    public TextView addressText;
    public TextView statusText;
    public ImageView iconView;
    public TextView dateText;
}
