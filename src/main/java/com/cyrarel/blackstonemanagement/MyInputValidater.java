/*
 * Static helpers for form input: a null-and-empty check for an email string, and text watchers
 * that repaint a field's container background as the user types.
 */
package com.cyrarel.blackstonemanagement;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.LinearLayout;

public class MyInputValidater {
    /**
     * Returns true for any non-null, non-empty string; the address format is not checked here.
     */
    public static boolean validateEmail(String mail)
    {
        return (!isNull(mail) && !mail.isEmpty());
    }

    public static void fieldErrorUpdate(Context context, EditText input, LinearLayout field)
    {
        // Each call adds another watcher, and this one only ever clears the background to
        // transparent on any text change.
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                field.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });
    }

    public static void emailFieldErrorUpdate (Context context, EditText email, LinearLayout field)
    {
        email.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String mail = email.getText().toString().trim();
                if (!Patterns.EMAIL_ADDRESS.matcher(mail).matches())
                 field.setBackgroundColor(context.getResources().getColor(R.color.errorBg));
                else
                 field.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {

            }
        });
    }

    public static boolean isNull(String check_item)
    {
        return (check_item == null);
    }
}
