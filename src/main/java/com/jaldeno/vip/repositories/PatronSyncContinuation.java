/*
 * Ties one ApiCallHelper to its suspended executeCallChecked call. Resuming records the delivered
 * value and calls executeCallChecked again with this frame; it re-enters no other method.
 */
package com.jaldeno.vip.repositories;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for ApiCallHelper.executeCallChecked; it keeps the helper across a
 * suspension.
 */
final class PatronSyncContinuation extends ContinuationImpl {
    ApiCallHelper L$0;
    Object result;
    int label;
    final /* synthetic */ ApiCallHelper this$0;

    PatronSyncContinuation(ApiCallHelper this$0, Continuation continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets only the sign bit of label, keeping its lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.executeCallChecked(null, this);
    }
}
