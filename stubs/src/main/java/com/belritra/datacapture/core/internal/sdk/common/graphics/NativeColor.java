package com.belritra.datacapture.core.internal.sdk.common.graphics;

/** Stand-in declaration for the barcode scanner SDK's colour, channels 0 to 1 (not served). */
public final class NativeColor {
    private final float r, g, b, a;

    public NativeColor(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }

    public float getR() {
        return r;
    }

    public float getG() {
        return g;
    }

    public float getB() {
        return b;
    }

    public float getA() {
        return a;
    }
}
