/*
 * Continuation that re-enters AuthManager.signOutSuspend. invokeSuspend saves the result and sets
 * the top bit of label. It then calls signOutSuspend with itself.
 */
package com.jaldeno.vip.viewmodels;

final class ViewModelContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    ViewModelContinuation(AuthManager outer, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.outerManager = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outerManager.signOutSuspend(this);
    }

    final AuthManager outerManager;
    Object result;
    int label;
    AuthManager manager;
}
