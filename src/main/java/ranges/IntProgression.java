/*
 * Stores an int progression as its first element, the last element the step actually reaches, and
 * its step; iteration hands those three values to IntRangeIterator.
 */
package ranges;

import java.util.Iterator;

import kotlin.internal.ProgressionUtilKt;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * The int counterpart of LongProgression: IntRange keeps its bounds here, and iteration runs
 * through IntRangeIterator.
 */
public abstract class IntProgression implements Iterable, KMappedMarker {
    private final int first;
    private final int last;
    private final int step;

    public IntProgression(int start, int end, int step) {
        this.first = start;
        // The end is cut back to the last element the step reaches, so start 1, end 10, step 4
        // keeps last 9.
        this.last = ProgressionUtilKt.getProgressionLastElement(start, end, step);
        this.step = step;
    }

    public final int getFirst() {
        return first;
    }

    public final int getLast() {
        return last;
    }

    public Iterator iterator() {
        return new IntRangeIterator(first, last, step);
    }
}
