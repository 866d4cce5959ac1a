/*
 * Acts as a zero-argument function whose result is chosen by kind: kinds 0 through 3 have their
 * own branches, and any other value starts a vertical spring. Kinds 1 to 3 return measurements,
 * and the rest return started animations. The return type is Any?, so callers cast it. The hint
 * view is read on every call, so measurements reflect the current layout.
 */
package app.camera

import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import android.view.ViewGroup
import kotlin.jvm.internal.Lambda

// Supplies the hint view's animations and measurements, selected by kind.
private class ViewMetricsProvider(
    private val kind: Int,
    private val owner: HintViewController,
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> SpringAnimation(owner.hintView, DynamicAnimation.ALPHA).also {
            // The spring is set before animateToFinalPosition, so the fade to alpha 0 uses the
            // bouncy spring.
            it.setSpring(SpringForce().apply { dampingRatio = SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY; stiffness = SpringForce.STIFFNESS_MEDIUM })
            it.animateToFinalPosition(0f)
        }

        // Throws if the view has no parent.
        1 -> (owner.hintView.parent as ViewGroup).height

        // Views without margin layout params give 0f.
        2 -> ((owner.hintView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0).toFloat()

        // For example, a view 120 px tall gives -120f.
        3 -> (-owner.hintView.height.toFloat())

        else -> SpringAnimation(owner.hintView, DynamicAnimation.TRANSLATION_Y).also {
            it.setSpring(SpringForce().apply { dampingRatio = SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY; stiffness = SpringForce.STIFFNESS_MEDIUM })
            it.animateToFinalPosition(HintViewController.getFadeInDistance(owner))
        }
    }
}
