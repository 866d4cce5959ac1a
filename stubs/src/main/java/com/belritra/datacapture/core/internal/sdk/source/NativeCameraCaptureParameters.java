package com.belritra.datacapture.core.internal.sdk.source;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/** Stand-in declaration for the barcode scanner SDK's capture parameters of a frame (not served). */
public final class NativeCameraCaptureParameters {
    private final Map<NativeCameraCaptureParameterKey, Object> values = new EnumMap<>(NativeCameraCaptureParameterKey.class);

    public static NativeCameraCaptureParameters create() {
        return new NativeCameraCaptureParameters();
    }

    public void insertFloat(NativeCameraCaptureParameterKey key, float value) {
        values.put(key, value);
    }

    public void insertInt64(NativeCameraCaptureParameterKey key, long value) {
        values.put(key, value);
    }

    /** What was inserted, by key. */
    public Map<NativeCameraCaptureParameterKey, Object> getValues() {
        return Collections.unmodifiableMap(values);
    }
}
