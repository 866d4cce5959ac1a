/*
 * Base for long ranges with a fixed step of 1, holding first and last and iterating over them.
 */
package ranges;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.internal.ProgressionUtilKt;

public abstract class LongProgression implements Iterable, KMappedMarker {
    private final long first;
    private final long last;
    private final long step;

    public final long getFirst() {
        return first;
    }

    public final long getLast() {
        return last;
    }

    public LongProgression(long start, long end) {
        this.first = start;
        // The last bound comes from getProgressionLastElement(start, end, 1) rather than from end directly.
        this.last = ProgressionUtilKt.getProgressionLastElement(start, end, 1L);
        this.step = 1L;
    }

    public Iterator iterator() {
        // Each call makes a new iterator, so the progression can be iterated more than once.
        return new LongProgressionIterator(first, last, step);
    }
}
