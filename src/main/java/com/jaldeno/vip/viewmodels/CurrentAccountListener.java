/*
 * Starts an interactive MSAL sign-in on the given activity once the current-account lookup
 * answers. Whatever account is loaded, even null, it calls signIn on the manager's client with the
 * stored environment's scope. InteractiveAuthCallback reports the outcome through
 * ResultCallbackLambda, which resumes the waiting continuation with that Boolean. On an error or
 * an account change, it instead launches a clearAccountOnFalse coroutine in the manager's scope
 * and hands it the continuation.
 */
package com.jaldeno.vip.viewmodels;

import android.app.Activity;
import android.util.Log;

import com.microsoft.identity.client.IAccount;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

public final class CurrentAccountListener
        implements ISingleAccountPublicClientApplication.CurrentAccountCallback {

    @Override
    public void onAccountLoaded(IAccount iAccount) {
        // The loaded account is ignored. With no client, signIn is not called and this method does
        // not resume the continuation.
        ISingleAccountPublicClientApplication client = manager.getAccountClient();
        if (client != null) {
            // The empty string fills signIn's login-hint position, so no account name is
            // prefilled.
            client.signIn(
                    activity,
                    "",
                    new String[]{
                            manager.getConfig()
                                    .getStoredEnvironment()
                                    .getScope()
                    },
                    new InteractiveAuthCallback(
                            activity,
                            manager,
                            new ResultCallbackLambda(continuation)
                    )
            );
        }
    }

    @Override
    public void onError(MsalException e) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "exception");
        String TAG = manager.getTAG();
        Log.e(TAG,"Exception: getCurrentAccount " + e);
        // After logging, the continuation goes to clearAccountOnFalseAlt rather than being resumed
        // here.
        kotlinx.coroutines.BuildersKt.launch(
                manager.getScope(),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, completion) -> ClearAccountOnFalseAltKt.clearAccountOnFalseAlt(
                        manager,
                        continuation,
                        (kotlin.coroutines.Continuation) completion
                ));
    }

    @Override
    public void onAccountChanged(IAccount iAccount, IAccount iAccount1) {
        String TAG = manager.getTAG();
        Log.e(TAG,"account changed - signing out and back in");
        // The account-changed path uses clearAccountOnFalse, the non-Alt variant, with the same
        // manager and continuation.
        kotlinx.coroutines.BuildersKt.launch(
                manager.getScope(),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, completion) -> ClearAccountOnFalseKt.clearAccountOnFalse(
                        manager,
                        continuation,
                        (kotlin.coroutines.Continuation) completion
                ));
    }

    final AuthManager manager;

    final Activity activity;
    final kotlin.coroutines.Continuation continuation;
    CurrentAccountListener(Activity activity, AuthManager manager, kotlin.coroutines.Continuation continuation) {
        this.manager = manager;
        this.activity = activity;
        this.continuation = continuation;
    }
}
