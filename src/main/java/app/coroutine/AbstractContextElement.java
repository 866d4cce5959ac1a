package app.coroutine;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * A single element is also a whole context of size one, keyed by the key given at construction.
 */
public abstract class AbstractContextElement implements RedeemEcheckContinuation {
    private final RedeemDisbursementContinuation key;

    public AbstractContextElement(RedeemDisbursementContinuation key) {
        this.key = key;
    }

    @Override
    public CoroutineContext minusKey(RedeemDisbursementContinuation key) {
        return LoadTicketPageContinuation.minusKey(this, key);
    }

    /**
     * Folding one element applies the operation exactly once, with this element as the right
     * argument.
     */
    @Override
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final RedeemDisbursementContinuation getKey() {
        return key;
    }

    /**
     * Rejects a null context before delegating the merge.
     */
    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return LoadTicketPageContinuation.plus(this, context);
    }

    @Override
    public RedeemEcheckContinuation get(RedeemDisbursementContinuation key) {
        return LoadTicketPageContinuation.get(this, key);
    }
}
