package app.camera;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;

import kotlin.jvm.functions.Function0;

/** Stand-in declaration for the barcode scanner SDK's one-shot end listener (not served): runs the callback once. */
final class AnimationEndListener implements DynamicAnimation.OnAnimationEndListener {
    private final SpringAnimation animation;
    private final Function0 callback;

    AnimationEndListener(SpringAnimation animation, Function0 callback) {
        this.animation = animation;
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
        this.animation.removeEndListener(this);
        callback.invoke();
    }
}
