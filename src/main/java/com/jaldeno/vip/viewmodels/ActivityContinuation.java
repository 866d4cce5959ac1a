/*
 * Continuation that re-enters signIn. invokeSuspend saves the resumed result and sets the top bit
 * of label. It then calls signIn again with itself and a null activity.
 */
package com.jaldeno.vip.viewmodels;

import android.app.Activity;

final class ActivityContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    ActivityContinuation(AuthManager outer, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.outerManager = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outerManager.signIn((Activity)null, this);
    }

    final AuthManager outerManager;
    Object result;
    int label;
    AuthManager authManager;
    Activity activity;
}
