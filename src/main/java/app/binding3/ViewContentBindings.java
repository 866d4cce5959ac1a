/*
 * Holds a root ConstraintLayout with an action button, title and subtitle texts and a fourth view,
 * built by either of two constructors. The first stores a Lottie animation in the animation field
 * and ignores its final int argument. The second stores an ActionButtonInverse in that field, so
 * the field is typed as View to hold either one. getRoot returns the stored root.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldeno.vip.view.ActionButton;
import com.jaldeno.vip.view.ActionButtonInverse;

public final class ViewContentBindings
{
    public final ActionButton actionButton;

    /**
     * Holds a LottieAnimationView or an ActionButtonInverse, depending on which constructor was
     * used; callers must cast it.
     */
    public final View animation;
    private final ConstraintLayout root;
    public final TextView subtitleText;
    public final TextView titleText;

    public ViewContentBindings(final ConstraintLayout root, final ActionButton actionButton, final LottieAnimationView animation, final TextView titleText, final TextView subtitleText, final int _ignored) {
        this.root = root;
        this.actionButton = actionButton;
        this.animation = animation;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public final ConstraintLayout getRoot() {
        return this.root;
    }

    public ViewContentBindings(final ConstraintLayout root, final TextView titleText, final TextView subtitleText, final ActionButtonInverse view, final ActionButton actionButton) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.animation = view;
        this.actionButton = actionButton;
    }
}
