package app.ui;

/**
 * {@link Runnable} that invokes the stored {@link ResultCallback}.
 * <ul>
 *   <li>mode 0: {@code setLoading(false)}.</li>
 *   <li>other modes: hides the loader and shows "JSON parsing error".</li>
 * </ul>
 */
public final class CallbackRunnable implements Runnable {

    public final int mode;
    public final ResultCallback target;

    public CallbackRunnable(ResultCallback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        // Both modes clear the loading state first, so the error text is shown only after the
        // loader is hidden.
        switch (this.mode) {
            case 0:
                this.target.setLoading(false);
                break;
            default:
                this.target.setLoading(false);
                this.target.showError("JSON parsing error");
                break;
        }
    }
}
