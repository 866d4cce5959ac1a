/*
 * Represents a closed integer range from first to last with step 1; any range whose first exceeds
 * last counts as empty.
 */
package ranges;

public final class IntRange extends IntProgression {
    private static final IntRange EMPTY = new IntRange(1, 0);
    public static final IntRange getEMPTY() {
        return EMPTY;
    }
    public IntRange(int start, int end) {
        super(start, end, 1);
    }

    @Override
    public boolean equals(Object other) {
        // Every empty range equals every other, for example 5..2 equals 1..0, which is why
        // hashCode gives -1 to all of them.
        return other instanceof IntRange && (isEmpty() && ((IntRange)other).isEmpty()
                || (getFirst() == ((IntRange)other).getFirst() && getLast() == ((IntRange)other).getLast()));
    }

    @Override
    public int hashCode() {
        // Example: 2..5 hashes to 31*2+5 = 67.
        return isEmpty() ? -1 : 31 * getFirst() + getLast();
    }

    public boolean isEmpty() {
        return getFirst() > getLast();
    }

    public boolean contains(int value) {
        return getFirst() <= value && value <= getLast();
    }

    public String toString() {
        // Empty ranges still print their bounds, for example 1..0.
        return getFirst() + ".." + getLast();
    }

}
