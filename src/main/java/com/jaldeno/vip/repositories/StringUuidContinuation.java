/*
 * Holds the resume state for VipRepository.verifyPatron: the saved string, UUID and repository,
 * plus the resume label and value.
 */
package com.jaldeno.vip.repositories;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.UUID;

final class StringUuidContinuation extends ContinuationImpl {
    VipRepository spilledRepo;
    UUID spilledUuid;
    String spilledString;
    int label;
    Object resultValue;
    final VipRepository repository;

    StringUuidContinuation(VipRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    /**
     * Keeps the resumed value, marks a resume in label and calls verifyPatron again with this
     * continuation.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.resultValue = $result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.verifyPatron(null, null, this);
    }
}
