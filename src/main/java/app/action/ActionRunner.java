package app.action;

/** Work a click runs at once on the clicking thread. */
public interface ActionRunner extends Runnable {
}
