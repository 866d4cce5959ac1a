package com.jaldeno.vip.viewmodels;

import android.app.Activity;
import android.util.Log;

import com.microsoft.identity.client.IAccount;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

/**
 * Current-account callback that starts an interactive sign-in on the stored activity, requesting
 * the single scope from the configured auth settings.
 */
public final class CurrentAccountListener
        implements ISingleAccountPublicClientApplication.CurrentAccountCallback {

    @Override
    public void onAccountLoaded(IAccount iAccount) {
        ISingleAccountPublicClientApplication client = AuthManager.getAccountClient(manager);
        // Without a client nothing is called, so the continuation is not resumed from this
        // callback.
        if (client != null) {
            // The interactive result reaches the continuation as a Boolean through
            // ResultCallbackLambda.
            client.signIn(
                    activity,
                    "",
                    new String[]{
                            AuthManager.getConfig(manager)
                                    .getAuthSettings()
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
        String TAG = AuthManager.getTag(manager);
        Log.e(TAG,"Exception: getCurrentAccount " + e);
        // On error ClearAccountOnFalseAlt is launched on the manager's scope and is handed the
        // continuation.
        kotlinx.coroutines.BuildersKt.launch(
                AuthManager.getScope(manager),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new ClearAccountOnFalseAlt(
                        manager,
                        continuation,
                        null
                ));
    }

    @Override
    public void onAccountChanged(IAccount iAccount, IAccount iAccount1) {
        String TAG = AuthManager.getTag(manager);
        Log.e(TAG,"account changed - signing out and back in");
        // An account change launches ClearAccountOnFalse with the same continuation instead of
        // signing in here.
        kotlinx.coroutines.BuildersKt.launch(
                AuthManager.getScope(manager),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new ClearAccountOnFalse(
                        manager,
                        continuation,
                        null
                ));
    }

    final AuthManager manager;

    final Activity activity;
    final kotlin.coroutines.Continuation continuation;
    CurrentAccountListener(Activity activity, AuthManager manager, p4.m_2 continuation) {
        this.manager = manager;
        this.activity = activity;
        this.continuation = continuation;
    }
}
