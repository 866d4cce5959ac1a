package com.belritra.datacapture.core.internal.sdk.data;

/** Stand-in declaration for the barcode scanner SDK's native frame data (not served): holds no image. */
public class NativeFrameData {
}
