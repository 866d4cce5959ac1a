package com.belritra.datacapture.core.internal.module.ui;

/** Stand-in declaration for the barcode scanner SDK's native gesture listener (not served). */
public interface NativeGestureListener {
}
