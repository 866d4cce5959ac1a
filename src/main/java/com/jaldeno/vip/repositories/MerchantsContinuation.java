/*
 * Holds the resume state for VipRepository.getMerchants: a saved MerchantsResponse, the repository
 * and another value kept across suspensions.
 */
package com.jaldeno.vip.repositories;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.jaldeno.vip.dao.patron.MerchantsResponse;

final class MerchantsContinuation extends ContinuationImpl {
    MerchantsResponse spilledMerchants;
    VipRepository spilledRepo;
    Object spilledValue;
    int label;
    Object resultValue;
    final VipRepository repository;

    MerchantsContinuation(VipRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    /**
     * Saves the resumed value, sets label's sign bit to mark a resume and calls getMerchants again
     * with this continuation.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.resultValue = $result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getMerchants(this);
    }
}
