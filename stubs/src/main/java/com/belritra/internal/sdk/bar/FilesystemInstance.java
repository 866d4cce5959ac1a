package com.belritra.internal.sdk.bar;

/** Stand-in declaration for the barcode scanner SDK's file system access (not served). */
public abstract class FilesystemInstance {
    public abstract String getTemporaryDirectory();
}
