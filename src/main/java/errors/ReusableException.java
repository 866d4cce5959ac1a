/*
 * getInstance returns one shared instance with an empty stack trace, or a fresh instance on each
 * call in test mode.
 */
package errors;

public final class ReusableException extends NoStackTraceException {
    private static final ReusableException CACHED = new ReusableException();

    static {
        CACHED.setStackTrace(EMPTY_STACK_TRACE);
    }

    public static ReusableException getInstance() {
        return inTestMode ? new ReusableException() : CACHED;
    }
}
