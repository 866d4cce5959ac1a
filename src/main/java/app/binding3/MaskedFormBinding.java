/*
 * Abstract binding for a form with a title, a Lottie animation, an action button and three
 * MaskedTextInputLayout fields, all exposed as public fields. inflate builds the concrete binding
 * for the layout resource without attaching it to parent.
 */
package app.binding3;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldeno.vip.customviews.MaskedTextInputLayout;
import com.jaldeno.vip.view.ActionButton;

public abstract class MaskedFormBinding extends ViewDataBinding {
   public final ActionButton actionButton;
   public final LottieAnimationView animation;
   public final MaskedTextInputLayout firstInput;
   public final MaskedTextInputLayout secondInput;
   public final TextView title;
   public final MaskedTextInputLayout thirdInput;

   protected MaskedFormBinding(Object bindingComponent, View root, TextView title, LottieAnimationView animation, ActionButton actionButton, MaskedTextInputLayout firstInput, MaskedTextInputLayout secondInput, MaskedTextInputLayout thirdInput) {
      // The 0 declares no observable local fields, so nothing in this layout is observed for
      // changes.
      super(bindingComponent, root, 0);
      this.title = title;
      this.animation = animation;
      this.actionButton = actionButton;
      this.firstInput = firstInput;
      this.secondInput = secondInput;
      this.thirdInput = thirdInput;
   }

   public static MaskedFormBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      Object ignored = androidx.databinding.DataBindingUtil.getDefaultComponent();
      // attachToParent is false: the caller adds the root itself, while parent can still supply
      // its layout parameters.
      return (MaskedFormBinding)ViewDataBinding.inflateInternal(inflater, 2131558462, parent, false, null);
   }
}
