/*
 * Holds the resume state for VipRepository.validateMfa: two saved strings and the repository, plus
 * the label and the resumed value.
 */
package com.jaldeno.vip.repositories;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class StringPairContinuation2 extends ContinuationImpl {
    VipRepository spilledRepo;
    String spilledFirst;
    String spilledSecond;
    int label;
    Object resultValue;
    final VipRepository repository;

    StringPairContinuation2(VipRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    /**
     * Records the resumed value, sets label's sign bit and calls validateMfa again to continue
     * from the saved state.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.resultValue = $result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.validateMfa(null, null, this);
    }
}
