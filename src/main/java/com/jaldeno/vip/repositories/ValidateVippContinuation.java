/*
 * Resume frame for VipRepository.validateVipp, holding the repository, a ValidateVippRequest and a
 * UUID between suspensions. Resuming stores the delivered value and calls validateVipp again with
 * this frame.
 */
package com.jaldeno.vip.repositories;

import com.jaldeno.vip.dao.vip.ValidateVippRequest;

import java.util.UUID;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class ValidateVippContinuation extends ContinuationImpl {
    VipRepository L$0;
    ValidateVippRequest L$1;
    UUID L$2;
    Object result;
    int label;
    final /* synthetic */ VipRepository this$0;

    ValidateVippContinuation(VipRepository this$0, Continuation continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets only the sign bit of label, keeping its lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.validateVipp(null, null, this);
    }
}
