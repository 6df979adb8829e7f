/*
 * Keeps a TextView showing the current length of the watched text, updated on every edit.
 */
package com.cyrarel.blackstonemanagement;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/** Shows how many characters the topic holds. */
public final class CharCounterTextWatcher implements TextWatcher {
    public final TextView counter;

    public CharCounterTextWatcher(TextView counter) {
        this.counter = counter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Counts the whole text, not the change: typing a fifth character shows 5, and deleting
        // one then shows 4.
        counter.setText(String.valueOf(s.length()));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
