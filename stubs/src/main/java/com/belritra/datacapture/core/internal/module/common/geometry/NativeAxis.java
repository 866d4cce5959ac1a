package com.belritra.datacapture.core.internal.module.common.geometry;

/** Stand-in declaration for the barcode scanner SDK's mirror axis (not served). */
public enum NativeAxis {
    NONE, Y
}
