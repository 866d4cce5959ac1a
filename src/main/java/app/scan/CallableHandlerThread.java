/*
 * An Android HandlerThread that runs one supplied callback on its own thread as soon as its looper
 * is ready.
 */
package app.scan;

import android.os.HandlerThread;

import com.belritra.internal.sdk.bar.Callable;

import kotlin.jvm.internal.Intrinsics;

final class CallableHandlerThread extends HandlerThread {
    private final Callable function;

    public CallableHandlerThread(
            final String name,
            final Callable function,
            final int priority
    ) {
        super(name, priority);
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    protected final void onLooperPrepared() {
        // The base preparation runs first. The callback then runs once, before the loop starts
        // handling messages.
        super.onLooperPrepared();
        function.run();
    }
}
