package app.base;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** The photo choice sheets of the pool member forms: a Material bottom sheet. */
public class B_2 extends BottomSheetDialog {
    public B_2(Context context) {
        super(context);
    }
}
