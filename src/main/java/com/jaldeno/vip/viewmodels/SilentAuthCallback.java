/*
 * Bridges a silent MSAL token request to a continuation that expects a Boolean. On success, it
 * passes the result to the manager's applyAuthenticationResult and then resumes with true. Errors
 * and cancellation are logged and resume with false without touching the manager.
 */
package com.jaldeno.vip.viewmodels;

import android.util.Log;

import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.exception.MsalException;

public final class SilentAuthCallback implements AuthenticationCallback {

    final AuthManager manager;

    final kotlin.coroutines.Continuation continuation;

    SilentAuthCallback(AuthManager manager, kotlin.coroutines.Continuation continuation) {
        this.manager = manager;
        this.continuation = continuation;
    }

    @Override
    public void onSuccess(IAuthenticationResult authenticationResult) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authenticationResult, "authenticationResult");
        String TAG = manager.getTAG();
        Log.d(TAG, "Successfully authenticated silently");
        // This call finishes before resumeWith, so whatever runs after the continuation sees the
        // manager already updated.
        manager.applyAuthenticationResult(
            authenticationResult
        );
        continuation.resumeWith(Boolean.TRUE);
    }

    @Override
    public void onError(MsalException e) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "exception");
        String TAG = manager.getTAG();
        Log.e(TAG,"Exception: getAuthSilentCallback " + e);
        continuation.resumeWith(Boolean.FALSE);
    }

    @Override
    public void onCancel() {
        String TAG = manager.getTAG();
        Log.d(TAG, "User cancelled login.");
        continuation.resumeWith(Boolean.FALSE);
    }
}
