/*
 * Function0 that, when invoked, launches signInCoroutine in the manager's scope with the captured
 * activity and continuation. It returns Unit straight away without waiting for that coroutine.
 */
package com.jaldeno.vip.viewmodels;

import android.app.Activity;

final class LaunchSignInLambda extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    final AuthManager manager;
    final kotlin.coroutines.Continuation continuation;
    final Activity activity;
    LaunchSignInLambda(Activity activity, AuthManager manager, kotlin.coroutines.Continuation continuation) {
        super(0);
        this.manager = manager;
        this.continuation = continuation;
        this.activity = activity;
    }

    @Override
    public final kotlin.Unit invoke() {

        AuthManager manager = this.manager;
        // DEFAULT start schedules the coroutine immediately. The lambda gets launch's own
        // completion as its last argument, separate from the captured continuation.
        kotlinx.coroutines.BuildersKt.launch(
            manager.getScope(),
            kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
            (scope, completion) -> SignInCoroutineKt.signInCoroutine(
                manager,
                activity,
                continuation,
                (kotlin.coroutines.Continuation) completion
            ));
        return kotlin.Unit.INSTANCE;
    }

}
