/*
 * The single key under which a continuation interceptor is stored and found.
 */
package app.coroutine;

public final class InterceptorKey implements Key {
    static final InterceptorKey instance = new InterceptorKey();
}
