package handlers;

import android.view.View;

/** A tap that has nothing to do (the hidden new-vote button 0, a parking pass icon 2). */
public final class ClickListener implements View.OnClickListener {
    public final int kind;

    public ClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
    }
}
