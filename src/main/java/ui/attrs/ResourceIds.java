/*
 * Holds two constant arrays of attribute resource ids, shared statically and read by position.
 */
package ui.attrs;

// Styleable attribute id arrays.
public abstract class ResourceIds {
    public static final int[] firstStyleableIds = {2130969201, 2130969638};
    public static final int[] secondStyleableIds = {
            16842931,
            2130969213,
            2130969214,
            2130969215,
            2130969264,
            2130969274,
            2130969275
            };
}
