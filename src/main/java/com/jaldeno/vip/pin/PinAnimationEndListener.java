/*
 * Sends the fragment to the welcome destination once an animation finishes. The start, repeat and
 * cancel callbacks only check that the animation is non-null.
 */
package com.jaldeno.vip.pin;

import android.animation.Animator;

import com.jaldeno.vip.R;

import kotlin.jvm.internal.Intrinsics;

import app.binding2.AppHelpers;

public final class PinAnimationEndListener implements Animator.AnimatorListener {
    final EnterPinFragment fragment;

    PinAnimationEndListener(EnterPinFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Android also calls onAnimationEnd after onAnimationCancel, so a cancelled animation still
     * leads to the welcome destination.
     */
    @Override
    public final void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        AppHelpers.findNavController(fragment).navigate(R.id.welcomeFragment, null, null);
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
