/*
 * Shows, on the main thread, the UI outcome the home screen's ApiResponseHandler chose. Kind 0
 * opens a dialog asking the user to update contact information, with a tappable link. Kind 1 shows
 * a parse-failure toast, and any other kind shows a send-failure toast.
 */
package app.ui;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrarel.blackstonemanagement.HomeViewActivity;

import app.dialog.AlertDialogBuilder;

import app.base.AlertParams;
import app.base.AppDialog;
import app.callbacks.DismissDialogListener;
import app.ui.listeners.LinkClickSpan;

public final class ContactInfoRunnable implements Runnable {
    public final int kind;
    public final ApiResponseHandler owner;

    public ContactInfoRunnable(ApiResponseHandler owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                HomeViewActivity activity = (HomeViewActivity) owner.source;
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                AlertParams p = (AlertParams) builder.params;
                p.title = "Update Your Info";

                TextView tv = new TextView(activity);
                tv.setPadding(50, 40, 50, 20);
                tv.setTextSize(16);

                SpannableString span = new SpannableString(
                        "Contact Information not found, please update contact information below.\n\n" +
                                "https://portal.example/info/"
                );

                final String url = "https://portal.example/info/";
                // The link text appears once, after the two newlines, so indexOf finds it and
                // start..end covers only the link and not the sentence before it.
                int start = span.toString().indexOf(url);
                int end = start + url.length();

                // The link span is built before the dialog exists, so this one-element array lets
                // the span reach the dialog later. The slot is filled right after create and
                // before show, so a tap always finds the dialog.
                final AppDialog[] dialogRef = new AppDialog[1];

                span.setSpan(
                        new LinkClickSpan(owner, 1, dialogRef),
                        start, end,
                        SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                );

                tv.setText(span);
                // Without LinkMovementMethod the TextView would not pass taps to the clickable
                // span.
                tv.setMovementMethod(LinkMovementMethod.getInstance());

                p.view = tv;
                builder.setButton("Close", new DismissDialogListener(7));

                AppDialog dialog = builder.create();
                dialogRef[0] = dialog;
                dialog.show();
                break;
            }
            case 1:
                Toast.makeText((HomeViewActivity) owner.source, "Failed to parse response", Toast.LENGTH_SHORT).show();
                break;

            default:
                Toast.makeText((HomeViewActivity) owner.source, "Failed to send code", Toast.LENGTH_SHORT).show();
                break;
        }
    }


}
