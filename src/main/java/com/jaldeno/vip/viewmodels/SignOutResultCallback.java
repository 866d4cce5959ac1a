package com.jaldeno.vip.viewmodels;

import android.util.Log;

import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

public final class SignOutResultCallback
    implements ISingleAccountPublicClientApplication.SignOutCallback {

    final AuthManager manager;

    final kotlin.coroutines.Continuation continuation;

    SignOutResultCallback(AuthManager manager, p4.m_2 continuation) {
        this.manager = manager;
        this.continuation = continuation;
    }

    @Override
    public void onSignOut() {
        // The phone number, subject and access token are cleared only when sign-out succeeds.
        AuthManager.clearPhoneNumber(manager);
        AuthManager.clearSubject(manager);
        AuthManager.clearAccessToken(manager);
        continuation.c(kotlin.Unit.INSTANCE);
    }

    @Override
    public void onError(MsalException e) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "exception");
        String TAG = AuthManager.getTag(manager);
        Log.e(TAG,"Exception: signout " + e);
        // Errors are logged and still resume with the same value, so callers cannot tell failure
        // from success.
        continuation.c(kotlin.Unit.INSTANCE);
    }
}
