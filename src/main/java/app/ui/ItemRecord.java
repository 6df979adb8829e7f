package app.ui;

/**
 * Plain data holder with four text fields and a count.
 */
public final class ItemRecord {
    /**
     * All fields are public and mutable, and they start as null and zero.
     */
    public String label;
    public String notes;
    public String subtitle;
    public String title;
    public int count;
}
