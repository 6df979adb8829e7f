package dialogs;

import android.content.Context;

import app.base.B_2;

/** The photo choice sheet of the profile and pool member screens. */
public class CancelOnTouchDialog extends B_2 {
    public CancelOnTouchDialog(Context context) {
        super(context);
    }
}
