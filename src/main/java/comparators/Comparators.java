/*
 * Provides a null-tolerant compare helper and hands out the shared natural-order comparator.
 */
package comparators;

import java.util.Comparator;

public abstract class Comparators {
    public static int compareNullsFirst(Comparable comparable, Comparable comparable2) {
        // The same reference, including two nulls, gives 0. A null sorts before any value, so
        // compareNullsFirst(null, 3) gives -1.
        if (comparable == comparable2) {
            return 0;
        }
        if (comparable == null) {
            return -1;
        }
        if (comparable2 == null) {
            return 1;
        }
        return comparable.compareTo(comparable2);
    }

    public static Comparator naturalOrder() {
        return NaturalOrder.INSTANCE;
    }
}
