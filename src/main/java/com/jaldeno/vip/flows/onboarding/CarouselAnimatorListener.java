/*
 * Drives a looping Lottie animation through consecutive frame segments, one segment per repeat,
 * and keeps the onboarding text in step with it. The fragment builds it with a shared rotation
 * counter, the frame stops and two text arrays, plays the first segment stops[0]..stops[1] itself,
 * and starts playback. Each repeat then advances the counter and narrows the animation to the next
 * segment. Unless the text is static, it also shows the matching main and sub text and pulses both
 * views through the fragment's spring helper. Only the repeat callback does any work.
 */
package com.jaldeno.vip.flows.onboarding;

import android.animation.Animator;
import android.widget.TextView;

import app.binding3.LottieTextBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class CarouselAnimatorListener implements Animator.AnimatorListener {
    /**
     * When true, a repeat only changes the frame range, and the text the fragment set stays as it
     * is.
     */
    final boolean staticText;
    final OnboardingIntroFragment fragment;
    /**
     * Each consecutive pair bounds one segment, so n stops give n - 1 segments. At least two stops
     * are needed, or the modulo below divides by zero.
     */
    final int[] stops;
    /**
     * Held by reference and shared with the fragment that created it, so the segment index lasts
     * between callbacks. It starts at 0, the segment the fragment plays first.
     */
    final Ref.IntRef rotation;
    /**
     * Indexed by segment, so when the text rotates each array needs at least stops.length - 1
     * entries.
     */
    final String[] mainTexts;
    final String[] subTexts;

    CarouselAnimatorListener(Ref.IntRef rotation2, int[] stops2, OnboardingIntroFragment fragment2, boolean staticText2, String[] mainTexts2, String[] subTexts2) {
        this.rotation = rotation2;
        this.stops = stops2;
        this.fragment = fragment2;
        this.staticText = staticText2;
        this.mainTexts = mainTexts2;
        this.subTexts = subTexts2;
    }

    /**
     * Cancel, end and start are ignored; with an endless repeat count, only repeats move the
     * carousel.
     */
    @Override
    public final void onAnimationCancel(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // Wraps over segment indices, not stop indices, so rotation + 1 is always a valid stop
        // index. With five stops, 3 becomes (3 + 1) % 4 = 0, which selects frames
        // stops[0]..stops[1] again.
        rotation.element = (rotation.element + 1) % (this.stops.length - 1);
        LottieTextBinding binding = OnboardingIntroFragment.getBinding(this.fragment);
        // The binding is only set in the fragment's onCreateView, so a repeat arriving before that
        // throws instead of touching a missing view.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            int start = this.stops[this.rotation.element];
            int end = this.stops[this.rotation.element + 1];
            // Limiting the frame range makes the next loop play only this segment.
            binding.loadingAnimation.setMinAndMaxFrame(start, end);
            if (!this.staticText) {
                LottieTextBinding binding1 = OnboardingIntroFragment.getBinding(this.fragment);
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    // The text uses the same index as the segment just chosen, so the frames and
                    // the words change together.
                    String mainText = this.mainTexts[this.rotation.element];
                    binding1.mainText.setText(mainText);
                    LottieTextBinding binding2 = OnboardingIntroFragment.getBinding(this.fragment);
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        String subText = this.subTexts[this.rotation.element];
                        binding2.subText.setText(subText);
                        LottieTextBinding binding3 = OnboardingIntroFragment.getBinding(this.fragment);
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else {
                            TextView mainText2 = binding3.mainText;
                            Intrinsics.checkNotNullExpressionValue(mainText2, "mainText");
                            // Each pulse starts a new spring, so both texts scale in right after
                            // the change.
                            OnboardingIntroFragment.pulseView(this.fragment, mainText2);
                            LottieTextBinding binding4 = OnboardingIntroFragment.getBinding(this.fragment);
                            if (binding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            } else {
                                TextView subText2 = binding4.subText;
                                Intrinsics.checkNotNullExpressionValue(subText2, "subText");
                                OnboardingIntroFragment.pulseView(this.fragment, subText2);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
