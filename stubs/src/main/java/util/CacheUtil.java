package util;

/** Stand-in declaration (SDK, not served): the unset value reference of the map has no copy. */
public final class CacheUtil {
    public static void fail(Object entry) {
        throw new AssertionError("no value reference to copy for " + entry);
    }
}
