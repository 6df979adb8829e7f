package dialogs;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** The photo choice sheets of the profile and pool member screens: a Material bottom sheet. */
public class CancelOnTouchDialog extends BottomSheetDialog {
    public CancelOnTouchDialog(Context context) {
        super(context);
    }
}
