package com.jaldeno.vip.repositories;

/**
 * A plain start and end pair. No ordering between the two is checked.
 */
public abstract class ValueRange {
    private final int end;
    private final int start;

    public ValueRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public final int getEnd() {
        return this.end;
    }

    public final int getStart() {
        return this.start;
    }
}
