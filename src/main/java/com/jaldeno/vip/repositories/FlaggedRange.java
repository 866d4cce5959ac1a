/*
 * Pairs a status code and an error code with a boolean flag. ValuedRange.toFlaggedRange builds one
 * from whether a value was present.
 */
package com.jaldeno.vip.repositories;

public final class FlaggedRange extends ValueRange {
    private final boolean flagged;

    public FlaggedRange(int start, int end, boolean flagged) {
        super(start, end);
        this.flagged = flagged;
    }

    // Bit 2 of the mask selects the default start.
    public FlaggedRange(boolean flagged, int start, int mask) {
        // Example: mask 2 with start 404 gives codes (0, 0), and mask 0 gives (404, 0). The error
        // code is always 0 here.
        this((mask & 2) != 0 ? 0 : start, 0, flagged);
    }

    public final boolean isFlagged() {
        return this.flagged;
    }
}
