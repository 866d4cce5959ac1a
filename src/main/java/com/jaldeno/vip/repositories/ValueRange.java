package com.jaldeno.vip.repositories;

/**
 * An HTTP status code and the service's error code (the body's ResponseCode); 0 where there is
 * none.
 */
public abstract class ValueRange {
    private final int errorCode;
    private final int statusCode;

    public ValueRange(int statusCode, int errorCode) {
        this.statusCode = statusCode;
        this.errorCode = errorCode;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }
}
