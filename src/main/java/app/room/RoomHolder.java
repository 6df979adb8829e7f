package app.room;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of an amenity room row. */
public final class RoomHolder {
    public ImageView imageView;
    public TextView titleView;
    public TextView sizeView;
    public TextView depositView;
    public TextView rateView;
    public TextView priceView;
}
