package Y3;

import android.content.Context;

import app.base.B_2;

/** The pool member form's choice sheets (date, photo source): a bottom sheet under its short name. */
public class j_2 extends B_2 {
    public j_2(Context context) {
        super(context);
    }
}
