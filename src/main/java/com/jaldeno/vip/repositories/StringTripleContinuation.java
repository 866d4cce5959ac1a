/*
 * Holds the suspended state of VipRepository.submitDeviceInfo: three saved strings and the
 * repository across suspensions, with label and result.
 */
package com.jaldeno.vip.repositories;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class StringTripleContinuation extends ContinuationImpl {
    VipRepository spilledRepo;
    String spilledFirst;
    String spilledThird;
    String spilledSecond;
    int label;
    Object resultValue;
    final VipRepository repository;

    StringTripleContinuation(VipRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    /**
     * Flags a resume on label and re-enters submitDeviceInfo, which takes its state from this
     * object rather than the null arguments.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.resultValue = $result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.submitDeviceInfo(null, null, null, this);
    }
}
