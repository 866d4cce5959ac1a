/*
 * Holds the resume state for ApiCallHelper.executeCall: label marks the resume point, resultValue
 * the value delivered on resume, and spilledHelper a saved local.
 */
package com.jaldeno.vip.repositories;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class PreferencesContinuation extends ContinuationImpl {
    final ApiCallHelper helper;
    ApiCallHelper spilledHelper;
    int label;
    Object resultValue;

    PreferencesContinuation(ApiCallHelper helper, Continuation continuation) {
        super(continuation);
        this.helper = helper;
    }

    /**
     * Flags label's sign bit as a resume, then re-enters executeCall with this object carrying its
     * state.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.resultValue = $result;
        this.label |= Integer.MIN_VALUE;
        return this.helper.executeCall(null, this);
    }
}
