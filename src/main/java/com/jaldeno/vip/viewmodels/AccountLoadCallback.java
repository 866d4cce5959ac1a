/*
 * Turns the single-account MSAL client's current-account result into a Boolean for a waiting
 * Kotlin continuation. When an account is loaded, it asks the manager's client for a token
 * silently, using the stored environment's scope and the account's authority. It then hands the
 * continuation to SilentAuthCallback, which resumes it. When no account is loaded, it resumes with
 * false at once. An error or an account change launches a sign-out coroutine in the manager's
 * scope and passes that coroutine the same continuation.
 */
package com.jaldeno.vip.viewmodels;

import android.util.Log;

import com.microsoft.identity.client.IAccount;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

public final class AccountLoadCallback implements ISingleAccountPublicClientApplication.CurrentAccountCallback{

    final AuthManager manager;

    final kotlin.coroutines.Continuation continuation;

    AccountLoadCallback(AuthManager manager, kotlin.coroutines.Continuation continuation) {
        this.manager = manager;
        this.continuation = continuation;
    }

    @Override
    public void onAccountLoaded(IAccount iAccount) {
        ISingleAccountPublicClientApplication client;
        // When getAccountClient returns null for a loaded account, this method neither requests a
        // token nor resumes the continuation.
        if (iAccount != null) {
            client = manager.getAccountClient();
            if (client != null) {
                client.acquireTokenSilentAsync(
                    new String[]{
                               manager.getConfig()
                                       .getStoredEnvironment()
                                       .getScope()
                    },
                    iAccount
                        .getAuthority(),
                    new SilentAuthCallback(
                            manager,
                            continuation
                    )
                );
            }
        }
        else continuation.resumeWith(Boolean.FALSE);
    }

    @Override
    public void onError(MsalException e) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "exception");
        String TAG = manager.getTAG();
        Log.e(TAG,"Exception: getCurrentAccount " + e);
        // This callback does not resume the continuation itself; after logging, it passes the
        // continuation to signOutCoroutineAlt, launched in the manager's scope.
        kotlinx.coroutines.BuildersKt.launch(
                manager.getScope(),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, completion) -> SignOutCoroutineAltKt.signOutCoroutineAlt(
                        manager,
                        continuation,
                        (kotlin.coroutines.Continuation) completion
                ));
    }

    @Override
    public void onAccountChanged(IAccount iAccount, IAccount iAccount1) {
        String TAG = manager.getTAG();
        Log.e(TAG,"account changed - signing out and back in");
        // This path uses signOutCoroutine, not the Alt variant used by onError. Both receive the
        // caller's continuation plus the launched coroutine's own completion.
        kotlinx.coroutines.BuildersKt.launch(manager.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> SignOutCoroutineKt.signOutCoroutine(
                manager,
                continuation,
                (kotlin.coroutines.Continuation) completion
        ));
    }
}
