/*
 * Font callback that applies a typeface to the TextTarget held as the handler's source: the
 * retrieved one on success, or the typeface given at construction on failure. Both paths
 * recalculate the target only when applyTypeface returns true.
 */
package app.text.appearance;

import app.font.FontRetrievalCallback;
import app.textview.TextTarget;
import app.ui.ApiResponseHandler;

import android.graphics.Typeface;

public final class FontCallbackImpl extends FontRetrievalCallback {
    /**
     * Once set, both callbacks return at once, so a late font result leaves the target untouched.
     */
    public boolean cancelled;
    public final Typeface typeface;
    public final ApiResponseHandler weakBinder;

    public FontCallbackImpl(ApiResponseHandler apiResponseHandler, Typeface typeface) {
        this.typeface = typeface;
        this.weakBinder = apiResponseHandler;
    }

    @Override // app.font.FontRetrievalCallback
    public final void onFontRetrievalFailed(int i) {
        if (this.cancelled) {
            return;
        }
        TextTarget textTarget = (TextTarget) this.weakBinder.source;
        if (textTarget.applyTypeface(this.typeface)) {
            textTarget.recalculate(false);
        }
    }

    @Override // app.font.FontRetrievalCallback
    public final void onFontRetrieved(Typeface typeface, boolean z) {
        if (this.cancelled) {
            return;
        }
        TextTarget textTarget = (TextTarget) this.weakBinder.source;
        if (textTarget.applyTypeface(typeface)) {
            textTarget.recalculate(false);
        }
    }
}
