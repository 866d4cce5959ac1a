package com.belritra.datacapture.core.internal.module.ui;

/** Stand-in declaration for the barcode scanner SDK's gesture recognizer of a view (not served). */
public final class GestureRecognizer {
    private final NativeGestureListener listener;

    public GestureRecognizer(NativeGestureListener listener) {
        this.listener = listener;
    }
}
