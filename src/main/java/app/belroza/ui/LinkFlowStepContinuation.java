/*
 * Holds the suspended state of MfaLinkViewModel.continueFlow. When resumed, it stores the result
 * and calls continueFlow again with this continuation, so the flow carries on from its saved
 * state.
 */
package app.belroza.ui;

import app.coroutine.Continuation;
import suspend.ContinuationImpl;

final class LinkFlowStepContinuation extends ContinuationImpl {
    Object pendingValue;
    int stateFlags;
    final MfaLinkViewModel owner;
    MfaLinkViewModel vm;

    LinkFlowStepContinuation(MfaLinkViewModel owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
       pendingValue = result;
        // Marks the continuation as resumed before re-entering the flow.
        stateFlags |= Integer.MIN_VALUE;
        return MfaLinkViewModel.continueFlow(this.owner, this);
    }
}
