/*
 * Keeps an EditText showing at most 16 digits, grouped in fours by spaces, by rewriting the whole
 * text after every edit; for example "4111-1111 1111111122" becomes "4111 1111 1111 1111" with the
 * cursor at the end.
 */
package com.cyrarel.blackstonemanagement;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class CardNumberFormatWatcher implements TextWatcher {
    public final EditText editText;
    public boolean isUpdating = false;

    public CardNumberFormatWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // setText below triggers afterTextChanged on this watcher again; the flag makes that
        // nested call return at once.
        if (isUpdating) return;
        isUpdating = true;

        String input = s.toString().replaceAll("\\D", ""); // Remove non-digit characters
        if (input.length() > 16) {
            input = input.substring(0, 16);
        }

        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            formatted.append(input.charAt(i));
            // No space is added after the last group, so 8 digits give "1234 5678" with no
            // trailing space.
            if ((i + 1) % 4 == 0 && i + 1 < input.length()) {
                formatted.append(" ");
            }
        }

        editText.setText(formatted.toString());
        editText.setSelection(formatted.length());

        isUpdating = false;
    }
}
