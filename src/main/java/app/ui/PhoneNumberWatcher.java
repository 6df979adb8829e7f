/*
 * Reformats an EditText's contents into a (XXX) XXX-XXXX phone layout after every edit.
 * beforeTextChanged records whether the edit removes characters. afterTextChanged strips
 * non-digits, keeps at most ten, rebuilds the formatted string and writes it back with the cursor
 * at the end.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class PhoneNumberWatcher implements TextWatcher {

    public final EditText editText;
    /**
     * True while afterTextChanged is rewriting the text, so the callbacks ignore the changes
     * caused by its own setText.
     */
    public boolean editing;
    private boolean deleting;

    public PhoneNumberWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (!editing) {
            s.length();
            // count > after means more characters were replaced than inserted, as with a
            // backspace.
            deleting = count > after;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Do nothing
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (editing) {
            return;
        }

        editing = true;

        // Remove any non-digit characters
        String digits = s.toString().replaceAll("[^\\d]", "");

        // Limit to 10 digits
        if (digits.length() > 10) {
            digits = digits.substring(0, 10);
        }

        // Apply formatting
        StringBuilder formatted = new StringBuilder();
        int length = digits.length();

        if (length > 0) {
            // Example: digits 1234 give "(123) 4-", and 1234567 give "(123) 456-7"; ") " follows
            // any first group, and "-" is added once a fourth digit exists.
            formatted.append("(");
            formatted.append(digits.substring(0, Math.min(3, length)));
            formatted.append(") ");

            if (length > 3) {
                formatted.append(digits.substring(3, Math.min(6, length)));
                formatted.append("-");
            }

            if (length > 6) {
                formatted.append(digits.substring(6, length));
            }
        }

        // A backspace right after a separator takes the separator away instead of adding it back.
        if (deleting && (length == 3 || length == 6)) {
            // Example: deleting down to 123 builds "(123) ", which is cut at ")" (index 4) to
            // "(123"; deleting down to 123456 builds "(123) 456-", which is cut at index 9 to
            // "(123) 456".
            formatted.setLength(formatted.lastIndexOf(length == 3 ? ")" : "-"));
        }

        // Update text without triggering the TextWatcher again
        editText.removeTextChangedListener(this);
        editText.setText(formatted);
        // The cursor always goes to the end, so an edit in the middle of the number moves it
        // there.
        editText.setSelection(formatted.length());
        editText.addTextChangedListener(this);

        editing = false;
    }
}
