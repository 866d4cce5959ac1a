package com.belritra.datacapture.core.internal.module.source;

/** Stand-in declaration for the barcode scanner SDK's camera delegate, one per opened camera (not served). */
public abstract class NativeCameraDelegate {
}
