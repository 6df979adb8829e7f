/*
 * Clickable text span driven by action: action 0 opens a URLSpan's link in WebViewActivity from a
 * TermsAndConditionsView host and draws it blue and underlined, while any other action opens
 * WebPageActivity from the HomeViewActivity held by an ApiResponseHandler and dismisses a stored
 * dialog. Host and payload types must match the action, since each branch casts them unchecked.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.cyrarel.blackstonemanagement.HomeViewActivity;
import com.cyrarel.blackstonemanagement.WebPageActivity;
import com.cyrarel.blackstonemanagement.WebViewActivity;
import com.cyrarel.blackstonemanagement.payments.TermsAndConditionsView;

import app.ui.ApiResponseHandler;

public final class LinkClickSpan extends ClickableSpan {
    public final int action;
    // A URLSpan for action 0, otherwise a one-element dialog holder.
    public final Object payload;
    public final Object host;

    public LinkClickSpan(Object obj, int action, Object data) {
        this.action = action;
        this.host = obj;
        this.payload = data;
    }

    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                String url = ((URLSpan) this.payload).getURL();
                // The host must be a TermsAndConditionsView; it serves as both the Intent's
                // Context and the activity starter.
                Context context = (TermsAndConditionsView) this.host;
                // A null or empty link shows a short error toast instead of launching anything.
                if (url != null && !url.isEmpty()) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("URL", url);
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, "Error: Invalid URL", 0).show();
                }
                return;
            }
            default: {
                ApiResponseHandler handler = (ApiResponseHandler) this.host;
                // handler.source must be a HomeViewActivity, which both builds and starts the
                // Intent.
                Intent intent2 = new Intent((HomeViewActivity) handler.source, WebPageActivity.class);
                intent2.putExtra("url", "https://company.example/info/");
                intent2.putExtra("Title", "Update Your Info");
                ((HomeViewActivity) handler.source).startActivity(intent2);
                // The array slot may still be null when no dialog was stored, so dismiss is
                // guarded.
                AppCompatDialog dialog = ((AlertDialog[]) this.payload)[0];
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
        }
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        switch (this.action) {
            case 0:
                super.updateDrawState(textPaint);
                // Color and underline are set after the default draw state so they override it.
                textPaint.setColor(ContextCompat.getColor((TermsAndConditionsView) this.host, android.R.color.holo_blue_dark));
                textPaint.setUnderlineText(true);
                return;
            default:
                super.updateDrawState(textPaint);
                return;
        }
    }
}
