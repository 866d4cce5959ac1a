/*
 * OkHttp interceptor that adds a bearer token, a device id and an app version header to each
 * outgoing request, then hands the rebuilt request on down the chain.
 */
package com.jaldeno.vip.repositories;

import com.jaldeno.vip.viewmodels.AuthManager;

import app.settings.AppPreferences;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import kotlin.jvm.internal.Intrinsics;

public final class AuthHeaderInterceptor implements Interceptor {
    private final AuthManager authenticationManager;
    private final AppPreferences preferenceManager;

    public AuthHeaderInterceptor(AppPreferences preferenceManager, AuthManager authenticationManager) {
        Intrinsics.checkNotNullParameter(preferenceManager, "preferenceManager");
        Intrinsics.checkNotNullParameter(authenticationManager, "authenticationManager");
        this.preferenceManager = preferenceManager;
        this.authenticationManager = authenticationManager;
    }

    @Override
    public final Response intercept(Interceptor.Chain proceed) throws java.io.IOException {
        Request request = proceed.request();
        request.getClass();
        Request.Builder builder = request.newBuilder();
        AuthManager authManager = this.authenticationManager;
        // The token is read from AuthManager on every request, so a changed token applies from the
        // next call. header replaces any value already set under the same name.
        builder.header("Authorization", "Bearer " + authManager.getAccessToken());
        builder.header("x-device-id", this.preferenceManager.getOrCreateClientUuid());
        builder.header("x-app-ver", "Android 1.4.8(877)");
        // Carries the original method and body over to the rebuilt request.
        builder.method(request.method(), request.body());
        return proceed.proceed(builder.build());
    }
}
