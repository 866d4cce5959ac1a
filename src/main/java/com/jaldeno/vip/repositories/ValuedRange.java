/*
 * A status and error code pair carrying a value of any type. It converts to a FlaggedRange that
 * records only whether the value was present.
 */
package com.jaldeno.vip.repositories;

public final class ValuedRange<T> extends ValueRange {
    private final T value;

    public ValuedRange(int start, int end, T obj) {
        super(start, end);
        this.value = obj;
    }

    // Bit 2 of the mask selects the default start.
    public ValuedRange(T obj, int start, int mask) {
        this((mask & 2) != 0 ? 0 : start, 0, obj);
    }

    /**
     * Example: status 200, error 0 and a non-null value give FlaggedRange(200, 0, true), while a
     * null value gives false.
     */
    public final FlaggedRange toFlaggedRange() {
        return new FlaggedRange(getStatusCode(), getErrorCode(), this.value != null);
    }

    public final T getValue() {
        return this.value;
    }
}
