package com.belritra.internal.sdk.bar;

/** Stand-in declaration for the barcode scanner SDK's handler thread factory (not served). */
public abstract class HandlerThreadCreator {
    public abstract HandlerThread create(String name, Callable function);
}
