package app.tasks;

/** Work that needs nothing from its screen; kind 2 follows a failed board list request and only logs it. */
public final class ActionRunnable implements Runnable {
    public final int kind;

    public ActionRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        android.util.Log.d("ActionRunnable", "kind " + kind);
    }
}
