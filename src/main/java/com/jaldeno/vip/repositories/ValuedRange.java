package com.jaldeno.vip.repositories;

public final class ValuedRange extends ValueRange {
    private final Object value;

    public ValuedRange(int start, int end, Object obj) {
        super(start, end);
        this.value = obj;
    }

    // Bit 2 of the mask selects the default start.
    public ValuedRange(Object obj, int start, int mask) {
        // With (obj, 5, 2) the start is 0. End is always 0 here.
        this((mask & 2) != 0 ? 0 : start, 0, obj);
    }

    /**
     * Flagged exactly when the value is non-null. Start and end carry over.
     */
    public final FlaggedRange toFlaggedRange() {
        return new FlaggedRange(getStart(), getEnd(), this.value != null);
    }

    public final Object getValue() {
        return this.value;
    }
}
