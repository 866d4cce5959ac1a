package com.belritra.datacapture.core.internal.module.source;

/** Stand-in declaration for the barcode scanner SDK's camera APIs (not served). */
public enum NativeCameraApi {
    CAMERA1, CAMERA2
}
