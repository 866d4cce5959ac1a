/*
 * Holds the resume state for VipRepository.submitTransfer: the locals spilled across suspension,
 * the label of the resume point and the value it resumes with.
 */
package com.jaldeno.vip.repositories;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.UUID;

final class FloatStringContinuation extends ContinuationImpl {
    UUID spilledUuid;
    float spilledFloat;
    String spilledSecond;
    String spilledFourth;
    String spilledThird;
    VipRepository spilledRepo;
    String spilledFirst;
    int label;
    Object resultValue;
    final VipRepository repository;

    FloatStringContinuation(VipRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    /**
     * Marks a resume through label's sign bit, then calls submitTransfer again. The saved fields,
     * not the placeholder arguments, carry the call's state.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.resultValue = $result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.submitTransfer(null, null, null, 0.0f, null, null, this);
    }
}
