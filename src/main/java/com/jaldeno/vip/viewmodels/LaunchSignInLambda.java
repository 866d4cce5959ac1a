package com.jaldeno.vip.viewmodels;

import android.app.Activity;

/**
 * Zero-argument lambda that launches SignInCoroutine on the manager's scope with the stored
 * activity and continuation.
 */
final class LaunchSignInLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final AuthManager manager;
    final p4.e_2 continuation;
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
        K4.D_2.x(
            AuthManager.getScope(manager),
            null,
            new SignInCoroutine(
                continuation,
                manager,
                activity,
                null
            ),
            3
        );
        return kotlin.Unit.INSTANCE;
    }

}
