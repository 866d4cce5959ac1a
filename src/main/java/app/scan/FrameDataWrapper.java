/*
 * Value wrapper whose equality and hash follow the wrapped NativeFrameData, so two wrappers around
 * equal frames compare equal.
 */
package app.scan;

import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData;

import kotlin.jvm.internal.Intrinsics;

public final class FrameDataWrapper {
    /**
     * frame and data hold the same reference; only data takes part in equals and hashCode.
     */
    final NativeFrameData frame;
    private final NativeFrameData data;

    FrameDataWrapper(NativeFrameData data) {
        this.frame = data;
        this.data = data;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (!(obj instanceof FrameDataWrapper)) {
            return false;
        }
        final NativeFrameData data1 = ((FrameDataWrapper) obj).data;
        return Intrinsics.areEqual(data, data1);
    }

    @Override
    public final int hashCode() {
        return this.data.hashCode();
    }
}
