package com.belritra.internal.sdk.bar;

/** Stand-in declaration for the barcode scanner SDK's native task (not served). */
public interface Callable {
    void run();
}
