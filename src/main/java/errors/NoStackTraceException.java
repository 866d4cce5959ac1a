/*
 * Base for checked exceptions that skip stack capture. inTestMode is set when the surefire test
 * class path system property exists.
 */
package errors;

public abstract class NoStackTraceException extends Exception {
    protected static boolean inTestMode = System.getProperty("surefire.test.class.path") != null;
    protected static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    @Override
    public final synchronized Throwable fillInStackTrace() {
        return this;
    }
}
