/*
 * Holds the suspended state of VipRepository.sendLog, keeping the LoggingRequest and repository
 * across the suspension with its label and result.
 */
package com.jaldeno.vip.repositories;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.jaldeno.vip.dao.logging.LoggingRequest;

final class LoggingContinuation extends ContinuationImpl {
    LoggingRequest spilledRequest;
    VipRepository spilledRepo;
    int label;
    Object resultValue;
    final VipRepository repository;

    LoggingContinuation(VipRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    /**
     * Records the resumed value, flags label as a resume and re-enters sendLog, which continues
     * from the saved state.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.resultValue = $result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.sendLog(null, this);
    }
}
