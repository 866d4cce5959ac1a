/*
 * Takes a suspended computation's outcome and exposes its running context.
 */
package app.coroutine;

public interface Continuation<T> {
    void resumeWith(Object result);

    CoroutineContext getContext();
}
