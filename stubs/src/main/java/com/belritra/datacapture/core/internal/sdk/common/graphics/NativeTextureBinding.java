package com.belritra.datacapture.core.internal.sdk.common.graphics;

/** Stand-in declaration for the barcode scanner SDK's preview texture binding (not served). */
public final class NativeTextureBinding {
}
