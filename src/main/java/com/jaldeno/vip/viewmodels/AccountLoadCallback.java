package com.jaldeno.vip.viewmodels;

import android.util.Log;

import com.microsoft.identity.client.IAccount;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

/**
 * With a loaded account, requests a token silently using the configured scope and authority; with
 * no account, resumes with FALSE.
 */
public final class AccountLoadCallback implements ISingleAccountPublicClientApplication.CurrentAccountCallback{

    final AuthManager manager;

    final kotlin.coroutines.Continuation continuation;

    AccountLoadCallback(AuthManager manager, p4.m_2 continuation) {
        this.manager = manager;
        this.continuation = continuation;
    }

    @Override
    public void onAccountLoaded(IAccount iAccount) {
        ISingleAccountPublicClientApplication client;
        if (iAccount != null) {
            client = AuthManager.getAccountClient(manager);
            // If the client is null, the continuation is not resumed from this callback.
            if (client != null) {
                client.acquireTokenSilentAsync(
                    new String[]{
                               AuthManager.getConfig(manager)
                                       .getAuthSettings()
                                       .getScope()
                    },
                    AuthManager.getConfig(manager)
                        .getAuthSettings()
                        .getAuthority(),
                    new SilentAuthCallback(
                            manager,
                            continuation
                    )
                );
            }
        }
        else continuation.c(Boolean.FALSE);
    }

    @Override
    public void onError(MsalException e) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "exception");
        String TAG = AuthManager.getTag(manager);
        Log.e(TAG,"Exception: getCurrentAccount " + e);
        // Errors launch SignOutCoroutineAlt on the manager's scope and hand the continuation on.
        kotlinx.coroutines.BuildersKt.launch(
                AuthManager.getScope(manager),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new SignOutCoroutineAlt(
                        manager,
                        continuation,
                        null
                ));
    }

    @Override
    public void onAccountChanged(IAccount iAccount, IAccount iAccount1) {
        String TAG = AuthManager.getTag(manager);
        Log.e(TAG,"account changed - signing out and back in");
        // An account change launches SignOutCoroutine with the same continuation.
        kotlinx.coroutines.BuildersKt.launch(AuthManager.getScope(manager), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SignOutCoroutine(
                manager,
                continuation,
                null
        ));
    }
}
