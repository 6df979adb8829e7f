package decoration;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/** A thin line between the rows of a list. */
public final class RowDecoration extends DividerItemDecoration {
    public RowDecoration(Context context) {
        super(context, VERTICAL);
    }
}
