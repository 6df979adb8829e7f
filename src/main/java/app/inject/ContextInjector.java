package app.inject;

import android.content.Context;

/** The context a biometric check runs against. */
public final class ContextInjector {
    public final Context context;
    public final int kind;

    public ContextInjector(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
