package bytes.segmented;

/**
 * Bounds and range checks over plain byte arrays for SegmentedByteString.
 */
final class ByteArrayUtil {
    private ByteArrayUtil() {
    }

    /**
     * Throws ArrayIndexOutOfBoundsException unless offset and byteCount fit within size.
     */
    static void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    /**
     * True when byteCount bytes of a from aOffset equal those of b from bOffset.
     */
    static boolean arrayRangeEquals(byte[] a, int aOffset, int bOffset, byte[] b, int byteCount) {
        for (int i = 0; i < byteCount; i++) {
            if (a[i + aOffset] != b[i + bOffset]) {
                return false;
            }
        }
        return true;
    }
}
