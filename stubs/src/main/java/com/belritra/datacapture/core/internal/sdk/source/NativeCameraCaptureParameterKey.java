package com.belritra.datacapture.core.internal.sdk.source;

/** Stand-in declaration for the barcode scanner SDK's capture parameter keys (not served). */
public enum NativeCameraCaptureParameterKey {
    EXPOSURE_TIME, F_NUMBER, LENS_FOCUSING_DISTANCE, ISO, ROLLING_SHUTTER_SKEW, POSITION, LENS_FOCUS_CALIBRATION
}
