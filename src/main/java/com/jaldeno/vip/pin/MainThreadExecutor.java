/*
 * Runs each submitted Runnable on the main thread by posting it to a Handler bound to the main
 * Looper. EnterPinFragment hands it to BiometricPrompt so that authentication callbacks arrive
 * there.
 */
package com.jaldeno.vip.pin;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

public final class MainThreadExecutor implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    MainThreadExecutor() {}

    @Override
    public final void execute(Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        this.handler.post(runnable);
    }
}
