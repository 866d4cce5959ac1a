/*
 * Walks an integer progression from start toward end by step, yielding end itself as the last
 * value.
 */
package ranges;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntRangeIterator extends IntIterator {
    private final int step;
    private final int last;
    private boolean hasNext;
    private int next;

    public IntRangeIterator(int start, int end, int step) {
        this.step = step;
        this.last = end;
        this.hasNext = step > 0 ? start <= end : start >= end;
        // For an empty progression next is set to end, so the first nextInt call takes the end
        // branch and throws.
        this.next = !this.hasNext ? end : start;
    }

    public final boolean hasNext() {
        return this.hasNext;
    }

    public final int nextInt() {
        int value = this.next;
        // The walk stops only on an exact match with end; for example start 1, end 7, step 3
        // yields 1, 4, 7.
        if (value == this.last) {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }

            this.hasNext = false;
        } else {
            this.next += this.step;
        }

        return value;
    }
}
