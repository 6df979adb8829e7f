/*
 * Mutable pair of two strings with no behaviour of its own.
 */
package app.ui;

public final class StringPair {
    public String first;
    public String second;
}
