package app.camera

import animation.AnimationSettings
import animation.Animator2
import android.view.ViewGroup
import kotlin.jvm.internal.Lambda

// Supplies the hint view's animations and measurements, selected by kind.
private class ViewMetricsProvider(
    private val kind: Int,
    private val owner: HintViewController,
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Kinds 1–3 return measurements; kind 0 fades out, and any other kind slides by the fade-in
     * distance.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> Animator2(owner.hintView, Animator2.ALPHA).also {
            it.setSettings(AnimationSettings().apply { applyDefaultDamping(); applyDefaultStiffness() })
            it.animateTo(0f)
        }

        // Throws if the hint view is detached.
        1 -> (owner.hintView.parent as ViewGroup).height

        // Zero when the params carry no margins.
        2 -> ((owner.hintView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0).toFloat()

        3 -> (-owner.hintView.height.toFloat())

        else -> Animator2(owner.hintView, Animator2.SLIDE).also {
            it.setSettings(AnimationSettings().apply { applyDefaultDamping(); applyDefaultStiffness() })
            it.animateTo(HintViewController.getFadeInDistance(owner))
        }
    }
}
