/*
 * Holds five public static arrays of attribute resource ids, filled once in the static initializer
 * when the class loads; the abstract class serves only as their holder.
 */
package app.res;

public abstract class AttrIds {

    public static final int[] firstAttrs;
    public static final int[] secondAttrs;
    public static final int[] thirdAttrs;
    public static final int[] fourthAttrs;
    public static final int[] fifthAttrs;

    static {
        // Array lengths are 5, 7, 10, 12 and 2, with each array's order kept as written.
        firstAttrs = new int[]{16843173, 16843551, 16844359, 2130968624, 2130969202};
        secondAttrs = new int[]{2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103};
        thirdAttrs = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969095, 2130969104, 2130969105, 2130969106, 2130969835};
        fourthAttrs = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        fifthAttrs = new int[]{16843173, 16844052};

    }

}
