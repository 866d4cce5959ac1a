/*
 * Inflates a form layout and looks up its required views by id. It keeps five of them as typed
 * fields and only checks that the others exist. inflate checks the ids in a fixed order through
 * AppHelpers.findViewByIdRecursive, and the first lookup that returns null ends the chain. That id
 * is turned into a resource name for the exception. The constructor is private, so inflate is the
 * only way to get an instance.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldeno.vip.view.ActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.binding2.AppHelpers;

public final class InputFormBinding
{
    public final TextInputEditText nameInput;

    public final LottieAnimationView animation;
    public final TextInputEditText emailInput;
    public final ActionButton submitButton;
    private final ConstraintLayout root;

    private InputFormBinding(final ConstraintLayout root, final TextInputEditText nameInput, final LottieAnimationView animation, final TextInputEditText emailInput, final ActionButton submitButton) {
        this.root = root;
        this.nameInput = nameInput;
        this.animation = animation;
        this.emailInput = emailInput;
        this.submitButton = submitButton;
    }

    public final ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * attachToRoot is false, so viewGroup only supplies layout parameters, and the caller must add
     * getRoot() to a parent itself.
     */
    public static InputFormBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        final View view = layoutInflater.inflate(2131558491, viewGroup, false);
        // id of the view that is checked next; reported if it is missing
        int missingId = 2131362125;
        // missingId moves forward before each lookup. For example, if the first two lookups
        // succeed and the animation lookup returns null, missingId holds the animation's id when
        // the chain falls through to the throw.
        if ((TextInputLayout) AppHelpers.findViewByIdRecursive(2131362125, view) != null) {
            missingId = 2131362387;
            final TextInputEditText nameInput = (TextInputEditText) AppHelpers.findViewByIdRecursive(2131362387, view);
            if (nameInput != null) {
                missingId = 2131362411;
                final LottieAnimationView animation = (LottieAnimationView) AppHelpers.findViewByIdRecursive(2131362411, view);
                if (animation != null) {
                    missingId = 2131362417;
                    // Views looked up only for presence, such as this TextView, are not kept, but
                    // the layout must still contain them.
                    if ((TextView) AppHelpers.findViewByIdRecursive(2131362417, view) != null) {
                        missingId = 2131362543;
                        final TextInputEditText emailInput = (TextInputEditText) AppHelpers.findViewByIdRecursive(2131362543, view);
                        if (emailInput != null) {
                            missingId = 2131362549;
                            if ((TextInputLayout) AppHelpers.findViewByIdRecursive(2131362549, view) != null) {
                                missingId = 2131362556;
                                if ((TextView) AppHelpers.findViewByIdRecursive(2131362556, view) != null) {
                                    missingId = 2131362654;
                                    final ActionButton submitButton = (ActionButton) AppHelpers.findViewByIdRecursive(2131362654, view);
                                    if (submitButton != null) {
                                        // Casting the inflated view requires the layout's root to
                                        // be a ConstraintLayout.
                                        return new InputFormBinding((ConstraintLayout)view, nameInput, animation, emailInput, submitButton);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns that id into a
        // readable name for the message.
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
