package com.belritra.datacapture.core.internal.sdk.source;

/** Stand-in declaration for the barcode scanner SDK's native frame pool (not served). */
public abstract class NativeCameraFrameDataPool {
    public abstract void returnToPool(NativeCameraFrameData frameData);
}
