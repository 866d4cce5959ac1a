/*
 * Holds the suspended state of VipRepository.sendPayment: the saved float, UUID and repository,
 * plus the resume label and result.
 */
package com.jaldeno.vip.repositories;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.UUID;

final class FloatUuidContinuation extends ContinuationImpl {
    VipRepository spilledRepo;
    UUID spilledUuid;
    float spilledFloat;
    int label;
    Object resultValue;
    final VipRepository repository;

    FloatUuidContinuation(VipRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    /**
     * Keeps the resumed value, sets label's sign bit so sendPayment treats the call as a resume,
     * and re-enters it with this object.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.resultValue = $result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.sendPayment(0.0f, null, this);
    }
}
