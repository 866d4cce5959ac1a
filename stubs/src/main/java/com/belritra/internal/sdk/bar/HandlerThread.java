package com.belritra.internal.sdk.bar;

/** Stand-in declaration for the barcode scanner SDK's handler thread handle (not served). */
public abstract class HandlerThread {
    public abstract void quitSafely();
}
