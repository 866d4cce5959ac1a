/*
 * Resumes the waiting continuation with Unit after an MSAL sign-out, whether sign-out succeeded or
 * failed, so the caller always continues. Only on success are the manager's phone number, subject
 * and access token cleared. An error is logged and leaves them as they were.
 */
package com.jaldeno.vip.viewmodels;

import android.util.Log;

import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

public final class SignOutResultCallback
    implements ISingleAccountPublicClientApplication.SignOutCallback {

    final AuthManager manager;

    final kotlin.coroutines.Continuation continuation;

    SignOutResultCallback(AuthManager manager, kotlin.coroutines.Continuation continuation) {
        this.manager = manager;
        this.continuation = continuation;
    }

    @Override
    public void onSignOut() {
        manager.setPhoneNumber(null);
        manager.setSubject(null);
        manager.setAccessToken(null);
        continuation.resumeWith(kotlin.Unit.INSTANCE);
    }

    @Override
    public void onError(MsalException e) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "exception");
        String TAG = manager.getTAG();
        Log.e(TAG,"Exception: signout " + e);
        continuation.resumeWith(kotlin.Unit.INSTANCE);
    }
}
