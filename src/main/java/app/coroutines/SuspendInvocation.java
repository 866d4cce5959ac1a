package app.coroutines;

import headers.HeaderSet;

/**
 * Suspends the calling coroutine until the adapted request completes.
 * Cancelling the coroutine cancels the request; a failure while setting up
 * the suspension is handed to Failures.
 */
final class SuspendInvocation extends SuspendCallBase {
    private final RequestHandler delegate;

    SuspendInvocation(
            final BoundCall call,
            final HeaderSet headers,
            final Descriptor descriptor,
            final RequestHandler delegate
    ) {
        super(call, headers, descriptor);
        this.delegate = delegate;
    }

    @Override
    protected final Object call(final Request request, final Object[] arguments) {
        final Request delegatedCall = (Request) delegate.adapt(request);
        // The continuation is always the last argument, so the array must be non-empty. This read
        // is outside the try, so a failure here does not reach Failures.
        final p4.e_2 continuationArgument = (p4.e_2) arguments[arguments.length - 1];
        try {
            final K4.i_2 continuation = new K4.i_2(1,
                    q4.b_2.b(continuationArgument)
            );

            continuation.t(new CancelHandler(delegatedCall, 0));
            delegatedCall.enqueue(new ResumeHandler(continuation, 0));

            final Object suspended = continuation.q();
            final q4.a_2 suspendedIntrinsic = q4.a_2.COROUTINE_SUSPENDED;

            return suspended;
        } catch (Exception ex) {
            // Any exception from wrapping, registering the cancel handler or enqueueing is
            // reported against the caller's original continuation.
            return Failures.fail(ex, continuationArgument);
        }
    }
}
