/*
 * Gives every item the same inset on all four sides, so neighbouring cards end up twice the margin
 * apart.
 */
package decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Space of 8 dp around each card of a list. */
public final class MarginDecoration extends RecyclerView.ItemDecoration {
    public final int margin;

    public MarginDecoration(Context context) {
        // Converts dp to pixels once: a density of 2.0 gives 16 px, and 1.5 gives 12.
        margin = Math.round(8 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(margin, margin, margin, margin);
    }
}
