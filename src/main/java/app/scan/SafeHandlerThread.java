/*
 * Adapts an Android handler thread to the SDK's HandlerThread type. The constructor builds a
 * CallableHandlerThread and starts it right away, and quitSafely is passed through to that thread.
 */
package app.scan;

import com.belritra.internal.sdk.bar.Callable;
import com.belritra.internal.sdk.bar.HandlerThread;

import kotlin.jvm.internal.Intrinsics;

final class SafeHandlerThread extends HandlerThread {
    private final android.os.HandlerThread thread;

    public SafeHandlerThread(
            final String name,
            final Callable function,
            final int priority
    ) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(function, "function");
        thread = new CallableHandlerThread(name, function, priority);
        // Starting the thread here makes the callback run on the new thread once its looper is
        // prepared, so callers receive a live thread.
        thread.start();
    }

    @Override
    public final void quitSafely() {
        try {
            // keeps the InterruptedException handler valid for the compiler
            if (false) {
                throw (InterruptedException) null;
            }
            thread.quitSafely();
        } catch (final InterruptedException err) {
            err.printStackTrace();
        }
    }
}
