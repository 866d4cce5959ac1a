/*
 * Holds the suspended state of MfaLinkViewModel.verifyMfa. When resumed, it stores the result and
 * calls verifyMfa again with itself as the continuation, so the call carries on with that stored
 * state.
 */
package app.belroza.ui;

import app.coroutine.Continuation;
import suspend.ContinuationImpl;

final class LinkFlowCheckContinuation extends ContinuationImpl {
    Object pendingValue;
    int stateFlags;
    final MfaLinkViewModel owner;
    MfaLinkViewModel vm;

    LinkFlowCheckContinuation(MfaLinkViewModel owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        pendingValue = result;
        // Marks the continuation as resumed before re-entering the check.
        stateFlags |= Integer.MIN_VALUE;
        return this.owner.verifyMfa(null, this);
    }
}
