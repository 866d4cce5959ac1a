/*
 * Holds the resume state for VipRepository.getPatron: the saved UUID and repository, the label and
 * the value it resumes with.
 */
package com.jaldeno.vip.repositories;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.UUID;

final class UuidContinuation extends ContinuationImpl {
    VipRepository spilledRepo;
    UUID spilledUuid;
    int label;
    Object resultValue;
    final VipRepository repository;

    UuidContinuation(VipRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    /**
     * Flags a resume on label and calls getPatron again. The null and false arguments give way to
     * the saved fields.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.resultValue = $result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getPatron(null, false, this);
    }
}
