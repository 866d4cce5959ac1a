package com.belritra.datacapture.core.internal.sdk.common;

/** Stand-in declaration for the barcode scanner SDK's native context status (not served). */
public final class NativeContextStatus {
    private final int code;
    private final String message;

    public NativeContextStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
