/*
 * Decorates calendar days in one of two modes fixed at construction. Mode 1 marks today's date
 * with a gray highlight and disables it. Every other mode stores the activity and, while its
 * isLoading flag is set, covers every day with a spinner and hides the day numbers. The activity
 * field holds a different kind of object in each mode, and both methods cast it by mode.
 */
package booking.ui;

import android.graphics.drawable.Drawable;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.cyrarel.blackstonemanagement.R;
import com.cyrarel.blackstonemanagement.booking.NewBooking.AmenityRoomScheduleActivity;

import androidx.core.content.ContextCompat;
import compat.DrawableLoader;

import holders.Day;
import holders.DayDecorator;
import holders.DayStyle;

public final class ActivityStyle implements DayDecorator {
    /**
     * Declared as Object because it holds the activity in mode 0 and the preloaded highlight
     * drawable in mode 1.
     */
    public final Object activity;
    public final int mode;

    public ActivityStyle(AmenityRoomScheduleActivity activity, int mode) {
        this.mode = mode;
        switch (mode) {
            case 0:
            default:
                this.activity = activity;
                break;
            case 1:
                // The highlight is loaded once here, so each decorate call reuses the same
                // drawable instead of loading it per day.
                this.activity = DrawableLoader.get(activity, R.drawable.gray_highlight);
        }
    }

    @Override // holders.DayDecorator
    public final boolean shouldDecorate(Day day) {
        switch (this.mode) {
            case 0:
                // The day is ignored, so either every day of the month shows the spinner or none
                // does.
                return ((AmenityRoomScheduleActivity) this.activity).isLoading;
            default:
                return day.equals(Day.today());
        }
    }

    @Override // holders.DayDecorator
    public final void decorate(DayStyle holder) {
        switch (this.mode) {
            case 0:
                AmenityRoomScheduleActivity activity = (AmenityRoomScheduleActivity) this.activity;
                Drawable drawable = DrawableLoader.get(activity, R.drawable.spinner);
                if (drawable == null) {
                    throw new IllegalArgumentException("Cannot be null");
                }
                holder.background = drawable;
                holder.decorated = true;
                // A transparent colour plus a zero relative size hide the day number, so only the
                // spinner background shows.
                holder.addSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, android.R.color.transparent)));
                holder.addSpan(new RelativeSizeSpan(0.0f));
                break;
            default:
                Drawable background = (Drawable) this.activity;
                if (background == null) {
                    throw new IllegalArgumentException("Cannot be null");
                }
                holder.background = background;
                // Today's cell gets the gray background and cannot be selected.
                holder.disabled = true;
                holder.decorated = true;
        }
    }
}
