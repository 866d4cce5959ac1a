/*
 * Marks interceptor elements; all share the single InterceptorKey instance as lookup key.
 */
package app.coroutine;

public interface ContinuationInterceptor extends Element {
    InterceptorKey Key = InterceptorKey.instance;
}
