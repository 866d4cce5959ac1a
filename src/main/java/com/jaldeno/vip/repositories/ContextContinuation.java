/*
 * Holds the suspended state of VipRepository.logPurchaseResult. The spilled fields keep its locals
 * across a suspension, label records the resume point, and resultValue holds the value it resumes
 * with.
 */
package com.jaldeno.vip.repositories;

import android.content.Context;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.UUID;

final class ContextContinuation extends ContinuationImpl {
    UUID spilledUuid;
    Object spilledValue;
    String spilledSecond;
    Context spilledContext;
    String spilledThird;
    String spilledFirst;
    float spilledFloat;
    int label;
    Object resultValue;
    final VipRepository repository;

    ContextContinuation(VipRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    /**
     * Sets label's sign bit, the Kotlin mark for a resume, so the call takes its state from this
     * object instead of the zero and null arguments.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.resultValue = $result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.logPurchaseResult(0.0f, null, null, null, null, null, this);
    }
}
