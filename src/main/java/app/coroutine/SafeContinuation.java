/*
 * Guards a delegate continuation so its result is delivered once, whether it arrives before or
 * after the caller asks for it. The result field moves from UNDECIDED either to a value, when
 * resumeWith runs first, or to COROUTINE_SUSPENDED, when getOrThrowResult runs first; in the
 * latter case a later resumeWith marks it RESUMED and forwards the value to the delegate.
 * Compare-and-set updates on the volatile field keep both sides consistent across threads.
 */
package app.coroutine;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result.Failure;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public final class SafeContinuation implements Continuation, CoroutineStackFrame {
    /**
     * Atomically swaps the volatile result field; the name string must match the declared field.
     */
    private static final AtomicReferenceFieldUpdater RESULT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class, "result");
    private final Continuation delegate;
    private volatile Object result;

    public SafeContinuation(Continuation delegate) {
        CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
        this.delegate = delegate;
        this.result = undecided;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation delegate = this.delegate;
        return delegate instanceof CoroutineStackFrame ? (CoroutineStackFrame) delegate : null;
    }

    @Override
    public final StackTraceElement getStackTraceElement() {
        return null;
    }

    public final Object getOrThrowResult() {
        try {
            Object result = this.result;
            CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
            // Still undecided: try to claim the slot as suspended so a later resume goes to the
            // delegate; if another thread stored a value first, the loop exits and that value is
            // read.
            if (result == undecided) {
                AtomicReferenceFieldUpdater updater = RESULT_UPDATER;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                int swapped;
                while (true) {
                    if (updater.compareAndSet(this, undecided, suspended)) {
                        swapped = 1;
                        break;
                    }
                    if (updater.get(this) != undecided) {
                        swapped = 0;
                        break;
                    }
                }
                if (swapped != 0) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                result = this.result;
            }
            // RESUMED means the value went straight to the delegate, so the caller is told to
            // suspend; a stored Failure is rethrown as its exception.
            if (result == CoroutineSingletons.RESUMED) {
                result = CoroutineSingletons.COROUTINE_SUSPENDED;
            } else if (result instanceof Failure) {
                throw ((Failure) result).exception;
            }
            return result;
        } catch (Throwable e) {
            // Rethrows unchanged, checked exceptions included, without wrapping.
            throw rethrow(e);
        }
    }

    @Override
    public final void resumeWith(Object value) {
        while (true) {
            Object result = this.result;
            CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
            int swapped = 0;
            // No one has asked for the result yet, so it is parked here for getOrThrowResult; if
            // the compare-and-set loses a race, the outer loop re-reads the state.
            if (result == undecided) {
                AtomicReferenceFieldUpdater updater = RESULT_UPDATER;
                do {
                    if (updater.compareAndSet(this, undecided, value)) {
                        swapped = 1;
                        break;
                    }
                } while (updater.get(this) == undecided);
                if (swapped != 0) {
                    return;
                }
            } else {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Any state other than suspended means a value was already stored or forwarded, so
                // a second resume fails.
                if (result != suspended) {
                    throw new IllegalStateException("Already resumed");
                }
                AtomicReferenceFieldUpdater updater = RESULT_UPDATER;
                CoroutineSingletons resumed = CoroutineSingletons.RESUMED;
                do {
                    if (updater.compareAndSet(this, suspended, resumed)) {
                        swapped = 1;
                        break;
                    }
                } while (updater.get(this) == suspended);
                if (swapped != 0) {
                    // The caller has already suspended, so the value goes on to the delegate.
                    this.delegate.resumeWith(value);
                    return;
                }
            }
        }
    }

    @Override
    public final CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    @Override
    public final String toString() {
        return "SafeContinuation for " + this.delegate;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;     }
}
