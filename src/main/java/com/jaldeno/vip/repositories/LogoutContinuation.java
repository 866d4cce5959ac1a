/*
 * Resume frame for VipRepository.fetchPatronStatus, holding the repository and two String slots
 * between suspensions. Resuming stores the delivered value and calls fetchPatronStatus again with
 * this frame.
 */
package com.jaldeno.vip.repositories;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class LogoutContinuation extends ContinuationImpl {
    VipRepository L$0;
    String L$1;
    String L$2;
    Object result;
    int label;
    final /* synthetic */ VipRepository this$0;

    LogoutContinuation(VipRepository this$0, Continuation continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets only the sign bit of label, keeping its lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchPatronStatus(null, null, this);
    }
}
