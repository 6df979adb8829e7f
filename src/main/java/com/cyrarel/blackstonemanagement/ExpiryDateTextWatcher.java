/*
 * Rewrites an EditText's text after each edit into a two-digit month, a slash and up to four more
 * digits, dropping non-digits and clamping the month to 01 to 12. Only afterTextChanged does work:
 * it skips text equal to lastText, and it detaches itself while writing back so its own setText
 * does not call it again.
 */
package com.cyrarel.blackstonemanagement;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import logging.LogHelper;

/**
 * Expiry date text watcher.
 **/

public final class ExpiryDateTextWatcher implements TextWatcher {

    public final EditText editText;
    /**
     * Last text this watcher wrote; starts empty.
     */
    public String lastText;

    public ExpiryDateTextWatcher(EditText et) {
        editText = et;
        lastText = "";
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        String text = s.toString();

        if (!text.equals(lastText)) {
            // Delete all non digits
            String newText = text.replaceAll("[^\\d]", "");

            if (newText.length() > 6) {
                newText = newText.substring(0, 6);
            }

            if (newText.length() >= 2) {
                String monthString = newText.substring(0, 2);

                // Two digits always parse; "00" becomes 01 and "15" becomes 12.
                int month = Integer.parseInt(monthString);

                if (month < 1) {
                    monthString = "01";
                }

                if (month > 12) {
                    monthString = "12";
                }

                if (newText.length() <= 2) {
                    newText = monthString;
                } else {
                    // Example: typed "1325" clamps 13 to 12 and gives "12/25".
                    newText = LogHelper.join(monthString, "/", newText.substring(2));
                }
            }

            lastText = newText;

            editText.removeTextChangedListener(this);
            editText.setText(lastText);
            // Cursor goes to the end so typing continues after the inserted slash.
            editText.setSelection(lastText.length());
            editText.addTextChangedListener(this);
        }
    }
}
