/*
 * Static helpers for the scan code: wrapping a native frame, a shared context slot, and a fixed
 * color.
 */
package app.scan;

import android.content.Context;

import com.belritra.datacapture.core.internal.sdk.common.graphics.NativeColor;
import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData;

import kotlin.jvm.internal.Intrinsics;

public abstract class FrameHelper {

    public static FrameDataWrapper wrap(final NativeFrameData source) {
        Intrinsics.checkNotNullParameter(source, "source");
        return new FrameDataWrapper(source);
    }

    /**
     * Public, static and mutable; it stays null until some code assigns it.
     */
    public static Context appContext;

    public static NativeColor createColor() {
        final Number a = 255;
        final Number r = 255;
        final Number g = 255;
        final Number b = 255;
        // Each channel, alpha included, is 255 / 255f = 1.0f; the Float divisor is unboxed, so
        // this is float division, not integer division.
        return new NativeColor(
                r.intValue() / Float.valueOf(255f),
                g.intValue() / Float.valueOf(255f),
                b.intValue() / Float.valueOf(255f),
                a.intValue() / Float.valueOf(255f)
        );
    }
}
