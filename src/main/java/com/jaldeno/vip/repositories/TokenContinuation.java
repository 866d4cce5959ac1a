/*
 * Holds the suspended state of VipRepository.clearPatronSession: a saved string and the
 * repository, with the label and the resumed value.
 */
package com.jaldeno.vip.repositories;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class TokenContinuation extends ContinuationImpl {
    VipRepository spilledRepo;
    int label;
    Object resultValue;
    String spilledString;
    final VipRepository repository;

    TokenContinuation(VipRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    /**
     * Sets label's sign bit as a resume marker and re-enters clearPatronSession to continue where
     * it stopped.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.resultValue = $result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.clearPatronSession(null, this);
    }
}
