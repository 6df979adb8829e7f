/*
 * Handles clicks on the alterations list's two buttons. The kind fixed at construction decides
 * what the owning screen does.
 */
package actions;

import android.content.Intent;
import android.view.View;

import com.cyrarel.blackstonemanagement.HOAAlterationActivity;
import com.cyrarel.blackstonemanagement.hoa_alterations.HoaActivity;

/** The alterations list's buttons: 0 back, 1 a new alteration request. */
public final class RouteAction implements View.OnClickListener {
    public final HoaActivity activity;
    public final int kind;

    public RouteAction(HoaActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only kind 0 closes the screen; every other value, not just 1, opens the request form on
        // top of it.
        if (kind == 0) {
            activity.finish();
        } else {
            activity.startActivity(new Intent(activity, HOAAlterationActivity.class));
        }
    }
}
