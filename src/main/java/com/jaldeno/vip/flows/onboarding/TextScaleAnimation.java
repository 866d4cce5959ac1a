/*
 * Drives a TextView's scale from a rebound spring: on every update, the spring's current value
 * becomes both the X and Y scale, giving an even pulse. The intro fragment's pulseView attaches
 * it.
 */
package com.jaldeno.vip.flows.onboarding;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class TextScaleAnimation extends com.facebook.rebound.SimpleSpringListener {
    final TextView label;

    TextScaleAnimation(TextView label2) {
        this.label = label2;
    }

    @Override
    public final void onSpringUpdate(com.facebook.rebound.Spring spring) {
        Intrinsics.checkNotNull(spring);
        // The spring's double value is narrowed to float for the View scale setters.
        float value = (float)spring.getCurrentValue();
        TextView view = this.label;
        view.setScaleX(value);
        view.setScaleY(value);
    }
}
