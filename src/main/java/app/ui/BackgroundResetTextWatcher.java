/*
 * Sets a layout's background to transparent on every text change in the field this watcher is
 * attached to.
 */
package app.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.LinearLayout;

public final class BackgroundResetTextWatcher implements TextWatcher {
    public final Context context;
    public final LinearLayout layout;

    public BackgroundResetTextWatcher(LinearLayout layout, Context context) {
        this.layout = layout;
        this.context = context;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires on each edit, including one that empties the field. The before and after callbacks
        // do nothing.
        layout.setBackgroundColor(
                context.getResources().getColor(android.R.color.transparent)
        );
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
