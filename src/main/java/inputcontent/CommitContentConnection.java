/*
 * Wraps an InputConnection so that rich content committed by a keyboard goes first to a
 * CallbackDispatcher and reaches the wrapped connection only when the dispatcher declines it.
 */
package inputcontent;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import base.ContentPayload;

import app.base.CallbackDispatcher;

public final class CommitContentConnection extends InputConnectionWrapper {
    public final CallbackDispatcher listener;

    public CommitContentConnection(InputConnection inputConnection, CallbackDispatcher listener) {
        // Passing false makes the wrapper immutable, so its target connection cannot be replaced
        // later.
        super(inputConnection, false);
        this.listener = listener;
    }

    @Override
    public final boolean commitContent(InputContentInfo contentInfo, int flags, Bundle opts) {
        // The content is only handed on as a payload from API 25 on
        ContentPayload target = (contentInfo != null && Build.VERSION.SDK_INT >= 25)
            ? new ContentPayload(16, new InputContentInfoHolder(contentInfo))
            : null;

        // A true result means the content was handled and the wrapped connection never sees it;
        // the dispatcher is still called with a null payload below API 25 or when the content is
        // null.
        if (listener.commitInputContent(target, flags, opts)) {
            return true;
        }
        return super.commitContent(contentInfo, flags, opts);
    }
}
