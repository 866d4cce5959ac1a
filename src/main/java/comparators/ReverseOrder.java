/*
 * Provides a single shared Comparator that orders Comparable values descending, the mirror of
 * NaturalOrder. reversed() hands back the NaturalOrder singleton, so the two types point at each
 * other. The thenComparing variants only forward to the Comparator interface defaults.
 */
package comparators;

import java.util.Comparator;
import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

import kotlin.jvm.internal.Intrinsics;

final class ReverseOrder implements Comparator {
    /**
     * Only this shared instance is used, so reversing twice gives back the same object.
     */
    public static final ReverseOrder INSTANCE = new ReverseOrder();

    ReverseOrder() {
    }

    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        // A non-Comparable argument fails here with ClassCastException.
        Comparable a = (Comparable) left;
        Comparable b = (Comparable) right;
        // A null argument fails here with NullPointerException and is never ordered.
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        // The operands are swapped to get descending order. For example, compare(1, 2) returns
        // 2.compareTo(1), which is positive, so 2 sorts first.
        return b.compareTo(a);
    }

    @Override // java.util.Comparator
    public final Comparator reversed() {
        // reversed() returns the prebuilt NaturalOrder singleton instead of wrapping this
        // comparator.
        return NaturalOrder.INSTANCE;
    }

    @Override
    public final Comparator thenComparing(Comparator comparator) {
        // The chained comparator orders descending first and falls back to the given one only on
        // ties.
        return Comparator.super.thenComparing(comparator);
    }

    @Override
    public final Comparator thenComparingDouble(ToDoubleFunction function) {
        return Comparator.super.thenComparingDouble(function);
    }

    @Override
    public final Comparator thenComparingInt(ToIntFunction function) {
        return Comparator.super.thenComparingInt(function);
    }

    @Override
    public final Comparator thenComparingLong(ToLongFunction function) {
        return Comparator.super.thenComparingLong(function);
    }

    @Override
    public final Comparator thenComparing(Function function) {
        return Comparator.super.thenComparing(function);
    }

    @Override
    public final Comparator thenComparing(Function function, Comparator comparator) {
        return Comparator.super.thenComparing(function, comparator);
    }
}
