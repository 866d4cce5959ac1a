package lookup;

import java.util.Arrays;

import bytes.segmented.SegmentedByteString;

/**
 * Finds which segment of a SegmentedByteString holds a logical position.
 */
public final class SegmentLookup {
    private SegmentLookup() {
    }

    /**
     * Searches the running end positions, the first half of the directory, for the first one past
     * pos; with ends {3, 8}, positions 0 to 2 give 0 and 3 to 7 give 1.
     */
    public static int segmentIndex(SegmentedByteString bytes, int pos) {
        int i = Arrays.binarySearch(bytes.getDirectory(), 0, bytes.getSegments().length, pos + 1);
        return i >= 0 ? i : ~i;
    }
}
