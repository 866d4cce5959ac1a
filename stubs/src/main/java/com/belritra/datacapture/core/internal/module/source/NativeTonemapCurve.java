package com.belritra.datacapture.core.internal.module.source;

/** Stand-in declaration for the barcode scanner SDK's tone-mapping curves (not served). */
public enum NativeTonemapCurve {
    NONE, LINEAR, GAMMA22, SRGB
}
