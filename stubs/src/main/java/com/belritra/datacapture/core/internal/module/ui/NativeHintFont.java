package com.belritra.datacapture.core.internal.module.ui;

/** Stand-in declaration for the barcode scanner SDK's hint fonts (not served). */
public enum NativeHintFont {
    BODY, FOOTNOTE
}
