/*
 * Makes an input's text act as a placeholder. On focus it moves the current text into the hint and
 * clears the field; on blur it puts the hint back only if the field was left empty.
 */
package booking.ui;

import android.view.View;
import android.widget.EditText;

public final class HintFocusListener implements View.OnFocusChangeListener {
    public String hint;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        EditText editText = (EditText) view;
        if (hasFocus) {
            // The saved hint lasts until the next focus, so typed text that is kept on blur is
            // never overwritten.
            this.hint = editText.getText().toString();
            editText.setText("");
            editText.setHint(this.hint);
        } else if (editText.getText().toString().isEmpty()) {
            editText.setText(this.hint);
            editText.setHint("");
        }
    }
}
