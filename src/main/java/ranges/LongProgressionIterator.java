/*
 * Iterates a long progression from first to last by step, emitting last as the final value, and
 * refuses removal because the collection is read-only.
 */
package ranges;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class LongProgressionIterator implements Iterator, KMappedMarker {
    private final long step;
    private final long last;
    private boolean hasNext;
    private long next;

    /**
     * Returns each value boxed as a Long, since Iterator yields Object; a call after the end
     * throws NoSuchElementException.
     */
    public Object next() {
        long value = this.next;
        if (value == last) {
            if (!hasNext) {
                throw new NoSuchElementException();
            }
            hasNext = false;
        } else {
            next = step + value;
        }

        return value;
    }

    public boolean hasNext() {
        return hasNext;
    }

    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public LongProgressionIterator(long first, long last, long step) {
        this.step = step;
        this.last = last;
        this.hasNext = step > 0L ? first <= last : first >= last;
        // For an empty progression next starts at last, so the first next() throws; for example
        // first 0, last 2, step 1 yields 0, 1, 2.
        this.next = !hasNext ? last : first;
    }
}
