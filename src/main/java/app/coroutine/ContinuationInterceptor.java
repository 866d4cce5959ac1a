package app.coroutine;

/**
 * An interceptor is itself a context element, stored under InterceptorKey.
 */
public interface ContinuationInterceptor extends RedeemEcheckContinuation {
    InterceptorKey Key = InterceptorKey.instance;
}
