package app.di;

/**
 * Holds exactly two ids; only indexes 0 and 1 exist.
 */
public abstract class AttrIds {
    // Attribute resource ids
    public static final int[] ids = {2130969116, 2130969387};
}
