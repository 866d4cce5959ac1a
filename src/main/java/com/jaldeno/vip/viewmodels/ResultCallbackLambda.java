/*
 * One-argument function that resumes the stored continuation with the Boolean it receives, then
 * returns Unit.
 */
package com.jaldeno.vip.viewmodels;

final class ResultCallbackLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final kotlin.coroutines.Continuation continuation;

    ResultCallbackLambda(kotlin.coroutines.Continuation continuation) {
        super(1);
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object value) {
        // The value must be a Boolean; any other type throws ClassCastException, and null throws
        // on unboxing.
        this.continuation.resumeWith(((Boolean) value).booleanValue());
        return kotlin.Unit.INSTANCE;
    }
}
