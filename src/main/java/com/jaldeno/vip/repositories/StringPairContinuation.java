/*
 * Holds the suspended state of VipRepository.logNetworkDisconnectEvent: three saved strings, a
 * UUID and the repository, with the label and the result.
 */
package com.jaldeno.vip.repositories;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.UUID;

final class StringPairContinuation extends ContinuationImpl {
    UUID spilledUuid;
    VipRepository spilledRepo;
    String spilledFirst;
    String spilledThird;
    String spilledSecond;
    int label;
    Object resultValue;
    final VipRepository repository;

    StringPairContinuation(VipRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    /**
     * Marks the call as a resume through label's sign bit and re-enters logNetworkDisconnectEvent
     * with this object holding its locals.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.resultValue = $result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.logNetworkDisconnectEvent(null, null, null, null, this);
    }
}
