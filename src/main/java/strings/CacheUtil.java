package strings;

/** The PIN screens' string join: a digit appended to the PIN typed so far. */
public final class CacheUtil {
    private CacheUtil() {}

    public static String format(String head, String tail) {
        return head + tail;
    }
}
