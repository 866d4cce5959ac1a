package com.belritra.datacapture.core.internal.module.ui;

import com.belritra.datacapture.core.common.geometry.Anchor;
import com.belritra.datacapture.core.internal.sdk.common.graphics.NativeColor;

/** Stand-in declaration for the barcode scanner SDK's hint style (not served). */
public final class NativeHintStyle {
    private final Anchor anchor;
    private final float verticalOffset;
    private final NativeHintFont font;
    private final NativeColor textColor;
    private final NativeColor backgroundColor;
    private final boolean animatedIntoView;

    public NativeHintStyle(Anchor anchor, float verticalOffset, NativeHintFont font, NativeColor textColor,
            NativeColor backgroundColor, boolean animatedIntoView) {
        this.anchor = anchor;
        this.verticalOffset = verticalOffset;
        this.font = font;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.animatedIntoView = animatedIntoView;
    }

    public Anchor getAnchor() {
        return anchor;
    }

    public float getVerticalOffset() {
        return verticalOffset;
    }

    public NativeHintFont getFont() {
        return font;
    }

    public NativeColor getTextColor() {
        return textColor;
    }

    public NativeColor getBackgroundColor() {
        return backgroundColor;
    }

    public boolean isAnimatedIntoView() {
        return animatedIntoView;
    }
}
