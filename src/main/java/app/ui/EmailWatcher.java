/*
 * Colours a layout while the user types into an e-mail field. On every change the trimmed field
 * text is checked against the platform e-mail pattern; the layout gets one colour resource while
 * the text fails and a transparent background once it matches. Only onTextChanged does any work.
 */
package app.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.LinearLayout;

public final class EmailWatcher implements TextWatcher {
    public final EditText emailField;
    public final Context context;
    public final LinearLayout indicatorLayout;

    public EmailWatcher(EditText emailField, LinearLayout indicatorLayout, Context context) {
        this.emailField = emailField;
        this.indicatorLayout = indicatorLayout;
        this.context = context;
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // The field is read again, not taken from the passed sequence, so the check sees trimmed
        // text: spaces around an otherwise valid address do not mark it invalid.
        String text = RequestUtils.getTrimmedText(emailField);
        // Highlight the layout while the entered address is not a valid e-mail
        if (!Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
            indicatorLayout.setBackgroundColor(context.getResources().getColor(2131099761));
        } else {
            indicatorLayout.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        }
    }
}
