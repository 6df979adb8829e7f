/*
 * Dismissal reasons; declared order fixes the ordinals 0 through 3.
 */
package app.proto.messages;

public enum DismissReason {
    UNKNOWN_DISMISS_TYPE,
    AUTO,
    CLICK,
    SWIPE
}
