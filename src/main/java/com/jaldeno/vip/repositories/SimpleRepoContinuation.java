/*
 * Holds the suspended state of VipRepository.loadMerchantData: the saved repository, the resume
 * label and the resumed value.
 */
package com.jaldeno.vip.repositories;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class SimpleRepoContinuation extends ContinuationImpl {
    VipRepository spilledRepo;
    int label;
    Object resultValue;
    final VipRepository repository;

    SimpleRepoContinuation(VipRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    /**
     * Sets label's sign bit to signal a resume, then calls loadMerchantData again with this
     * continuation.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.resultValue = $result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadMerchantData(this);
    }
}
