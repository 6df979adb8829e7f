/*
 * Holds a static array with a single integer resource id.
 */
package app.resources;

public abstract class ResourceIds {
    public static final int[] resourceIds = {
            2130968992
    };
}
