/*
 * Holds the resume state for VipRepository.submitPayment: the spilled float, two strings, UUID and
 * repository, plus the label and the resumed value.
 */
package com.jaldeno.vip.repositories;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.UUID;

final class StringContinuation extends ContinuationImpl {
    UUID spilledUuid;
    float spilledFloat;
    String spilledSecond;
    VipRepository spilledRepo;
    String spilledFirst;
    int label;
    Object resultValue;
    final VipRepository repository;

    StringContinuation(VipRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    /**
     * Stores the resumed value and marks a resume in label, then re-enters submitPayment, which
     * reads the saved fields instead of the placeholder arguments.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.resultValue = $result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.submitPayment(0.0f, null, null, null, this);
    }
}
