/*
 * Implements the SDK's HandlerThreadCreator so that every thread it is asked for is a
 * SafeHandlerThread with this factory's priority.
 */
package app.scan;

import com.belritra.internal.sdk.bar.Callable;
import com.belritra.internal.sdk.bar.HandlerThread;
import com.belritra.internal.sdk.bar.HandlerThreadCreator;

import kotlin.jvm.internal.Intrinsics;

public final class HandlerThreadFactory extends HandlerThreadCreator {
    private final int priority;

    public HandlerThreadFactory(final int priority) {
        this.priority = priority;
    }

    @Override
    public final HandlerThread create(
            final String name,
            final Callable function
    ) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(function, "function");
        // The returned thread is already started, so function runs without any further call.
        return new SafeHandlerThread(name, function, priority);
    }
}
