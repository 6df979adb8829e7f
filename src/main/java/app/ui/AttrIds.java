/*
 * One shared array of four int ids; final fixes the reference, not the contents.
 */
package app.ui;

public abstract class AttrIds {
    public static final int[] themeAttrs = {2130969019, 2130969020, 2130969021, 2130969022};
}
