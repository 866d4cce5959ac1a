/*
 * A closed range of long values with step 1, whose bounds come from LongProgression.
 */
package ranges;

public final class LongRange extends LongProgression {

    public boolean equals(Object other) {
        // Empty ranges, where first is above last, compare equal to each other whatever their
        // bounds.
        return other instanceof LongRange && (getFirst() > getLast() && ((LongRange) other).getFirst() > ((LongRange) other).getLast()
                || (getFirst() == ((LongRange) other).getFirst() && getLast() == ((LongRange) other).getLast()));
    }

    public int hashCode() {
        // Each bound is folded to 32 bits by XOR with its upper half before the two are combined,
        // as Long.hashCode does; every empty range hashes to -1.
        return getFirst() > getLast() ? -1 : (int) (31 * (getFirst() ^ getFirst() >>> 32) + (getLast() ^ getLast() >>> 32));
    }

    public boolean contains(long value) {
        return getFirst() <= value && value <= getLast();
    }

    public String toString() {
        return getFirst() + ".." + getLast();
    }

    static {
        new ranges.LongRange(1L, 0L);
    }

    public LongRange(long start, long end) {
        super(start, end);
    }

    protected LongRange() {
        // The protected no-argument form builds the one-element range 0..0.
        super(0L, 0L);
    }
}
