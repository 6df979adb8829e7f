/*
 * Plain holder of five mutable text fields with no behavior.
 */
package app.ui;

public final class FormEntry {
    public String title;
    public String code;
    public String label;
    public String note;
    public String text;
}
