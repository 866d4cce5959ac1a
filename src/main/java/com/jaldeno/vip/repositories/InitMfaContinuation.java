/*
 * Holds the resume state for VipRepository.initVippMfa: the spilled request, UUID and repository,
 * the label and the resumed value.
 */
package com.jaldeno.vip.repositories;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.jaldeno.vip.dao.vip.InitVippMfaRequest;

import java.util.UUID;

final class InitMfaContinuation extends ContinuationImpl {
    InitVippMfaRequest spilledRequest;
    UUID spilledUuid;
    VipRepository spilledRepo;
    int label;
    Object resultValue;
    final VipRepository repository;

    InitMfaContinuation(VipRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    /**
     * Re-enters initVippMfa after a suspension. The sign bit on label tells the call to continue
     * from the saved fields rather than the null arguments.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.resultValue = $result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.initVippMfa(null, null, this);
    }
}
