package dialogs;

import android.content.Context;

import Y3.j_2;

/** The photo choice sheet of the profile and pool member screens. */
public class CancelOnTouchDialog extends j_2 {
    public CancelOnTouchDialog(Context context) {
        super(context);
    }
}
