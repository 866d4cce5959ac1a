/*
 * Defines a Comparator whose rule is picked by the order code. Code 0 orders Pairs whose second
 * element is a list of ScanResults by average RSSI, strongest first. Code 2 orders Merchants by
 * name with nulls first. Any code other than 0, 1 or 2 orders Constructors by parameter count,
 * most first.
 */
package devices;

import com.jaldeno.vip.dao.patron.Merchant;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

import comparators.Comparators;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

public final class OrderedComparator implements Comparator {
    /**
     * The order code is fixed at construction and selects the branch of compare on every call.
     */
    public final int order;

    public OrderedComparator(int order) {
        this.order = order;
    }

    @Override // java.util.Comparator
    public final int compare(Object lhs, Object rhs) {
        switch (this.order) {
            case 0:
                {
                    // The second element of the Pair must be an ArrayList of ScanResult, or the
                    // cast fails.
                    Iterable rhsResults = (ArrayList) ((Pair) rhs).getSecond();
                    ArrayList rhsStrengths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rhsResults, 10));
                    for (ScanResult result : (Iterable<ScanResult>) rhsResults) {
                        rhsStrengths.add(Integer.valueOf(result.getRssi()));
                    }
                    // Averages are computed for rhs and lhs and passed in that swapped order. For
                    // example, rhs RSSI {-60, -70} averages -65 and lhs {-50} averages -50.
                    // compare(-65, -50) gives -1, so lhs sorts first.
                    Double rhsAverage = CollectionsKt.averageOfInt(rhsStrengths);
                    Iterable lhsResults = (ArrayList) ((Pair) lhs).getSecond();
                    ArrayList lhsStrengths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lhsResults, 10));
                    for (ScanResult result : (Iterable<ScanResult>) lhsResults) {
                        lhsStrengths.add(Integer.valueOf(result.getRssi()));
                    }
                    // higher average signal sorts first
                    return Comparators.compareNullsFirst(rhsAverage, CollectionsKt.averageOfInt(lhsStrengths));
                }
            case 1:
                Intrinsics.checkNotNull(lhs);
                throw null;
            case 2:
                // A Merchant with a null name sorts before any named one.
                return Comparators.compareNullsFirst(((Merchant) lhs).getName(), ((Merchant) rhs).getName());
            default:
                // The arguments are swapped. For example, lhs with 3 parameters and rhs with 1
                // gives compareNullsFirst(1, 3) = -1, so the longer constructor sorts first.
                return Comparators.compareNullsFirst(((Constructor) rhs).getParameterTypes().length, ((Constructor) lhs).getParameterTypes().length);
        }
    }
}
