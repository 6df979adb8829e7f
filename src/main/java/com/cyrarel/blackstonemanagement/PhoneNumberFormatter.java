package com.cyrarel.blackstonemanagement;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class PhoneNumberFormatter {
    /**
     * Attaches a watcher that rewrites the field as "(XXX) XXX-XXXX" on every edit, keeping at
     * most the first 10 digits typed.
     */
    public static void formatPhoneNumber(EditText phoneEditText) {
        phoneEditText.addTextChangedListener(new TextWatcher() {
            boolean isFormatting;
            int lastFormattedLength;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!isFormatting) {
                    // Track length before change
                    lastFormattedLength = s.length();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Not used
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The flag and the remove/re-add around setText below both keep the rewrite from
                // re-entering this method.
                if (isFormatting) return;  // Prevent infinite loop by exiting early if formatting is in progress

                isFormatting = true;
                // Get only digits from the input
                String digits = s.toString().replaceAll("[^\\d]", "");

                // Limit the number of digits to 10 (for the phone number format)
                if (digits.length() > 10) {
                    digits = digits.substring(0, 10);
                }

                // Format the digits into (XXX) XXX-XXXX
                StringBuilder formatted = new StringBuilder();
                // Worked example: "5551234" becomes "(555) 123-4". "555" gives "(555) " and empty
                // input gives empty text.
                int length = digits.length();
                if (length > 0) {
                    formatted.append("(").append(digits.substring(0, Math.min(3, length))).append(") ");
                    if (length > 3) {
                        formatted.append(digits.substring(3, Math.min(6, length))).append("-");
                    }
                    if (length > 6) {
                        formatted.append(digits.substring(6, length));
                    }
                }
                // A backspace right after a separator takes the separator away instead of adding it
                // back.
                if (s.length() < lastFormattedLength && (length == 3 || length == 6)) {
                    formatted.setLength(formatted.lastIndexOf(length == 3 ? ")" : "-"));
                }

                // Prevent infinite loop by temporarily removing the TextWatcher
                phoneEditText.removeTextChangedListener(this);
                // The cursor always goes to the end, even after an edit in the middle.
                phoneEditText.setText(formatted);

                // Place cursor at the end to avoid conflicts
                phoneEditText.setSelection(formatted.length());

                // Re-add the TextWatcher
                phoneEditText.addTextChangedListener(this);

                isFormatting = false;
            }
        });
    }
}
