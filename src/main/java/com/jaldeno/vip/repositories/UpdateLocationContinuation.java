/*
 * Resume frame for VipRepository.submitCheckDeposit, holding the repository along with String,
 * UUID and float slots between suspensions. Resuming stores the delivered value and calls
 * submitCheckDeposit again with this frame.
 */
package com.jaldeno.vip.repositories;

import java.util.UUID;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class UpdateLocationContinuation extends ContinuationImpl {
    VipRepository L$0;
    String L$1;
    UUID L$2;
    String L$3;
    float F$0;
    Object result;
    int label;
    final /* synthetic */ VipRepository this$0;

    UpdateLocationContinuation(VipRepository this$0, Continuation continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets only the sign bit of label, keeping its lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.submitCheckDeposit(0.0f, null, null, null, this);
    }
}
