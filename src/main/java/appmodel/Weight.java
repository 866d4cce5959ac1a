/*
 * Value holder pairing an optional WeightRange with an optional pound figure. The constructor's
 * mask lets a caller null out either field. equals, hashCode and toString all read both fields,
 * and two nulls in the same field count as equal.
 */
package appmodel;

import kotlin.jvm.internal.Intrinsics;

public final class Weight {
    private WeightRange range;
    private Double pounds;

    // bit 1 of mask drops range, bit 2 drops pounds
    public Weight(WeightRange range, Double pounds, int mask) {
        WeightRange range0;
        if ((mask & 1) != 0) {
            range0 = null;
        } else range0 = range;
        Double pound = (mask & 2) != 0 ? null : pounds;
        this.range = range0;
        this.pounds = pound;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof Weight) {
            Weight other = (Weight) o;
            return Intrinsics.areEqual(range, other.range) && Intrinsics.areEqual(pounds, other.pounds);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: a range of rank 2 with null pounds hashes to 2 * 31 + 0 = 62, because
        // WeightRange hashes to its rank.
        int hash = (range != null ? range.hashCode() : 0) * 31;
        return hash + (pounds != null ? pounds.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Weight(range=" + range + ", pounds=" + pounds + ")";
    }
}
