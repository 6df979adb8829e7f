/*
 * Declares two callbacks: one that receives a FocusListener, and cancel.
 */
package app;

public interface ResultListener {
    void deliver(FocusListener listener);
    void cancel();
}
