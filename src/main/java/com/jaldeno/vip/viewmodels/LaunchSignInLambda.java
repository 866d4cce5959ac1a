package com.jaldeno.vip.viewmodels;

import android.app.Activity;

/**
 * Zero-argument lambda that launches SignInCoroutine on the manager's scope with the stored
 * activity and continuation.
 */
final class LaunchSignInLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final AuthManager manager;
    final kotlin.coroutines.Continuation continuation;
    final Activity activity;
    LaunchSignInLambda(Activity activity, AuthManager manager, p4.m_2 continuation) {
        this.manager = manager;
        this.continuation = continuation;
        this.activity = activity;
        super(0);
    }

    @Override
    public final Object d() {

        AuthManager manager = this.manager;
        kotlinx.coroutines.BuildersKt.launch(
            AuthManager.getScope(manager),
            kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
            new SignInCoroutine(
                continuation,
                manager,
                activity,
                null
            ));
        return kotlin.Unit.INSTANCE;
    }

}
