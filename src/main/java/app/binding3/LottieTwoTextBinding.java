/*
 * Abstract data-binding base for a layout with a button, one Lottie animation, and title and
 * subtitle texts. It declares no layout variable, so it has no setter for one.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldeno.vip.view.ActionButton;

public abstract class LottieTwoTextBinding extends ViewDataBinding {
  public final ActionButton actionButton;

  public final LottieAnimationView lottieAnim;

  public final TextView titleText;

  public final TextView subtitleText;

  protected LottieTwoTextBinding(Object _bindingComponent, View _root, ActionButton actionButton, LottieAnimationView animation, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    // The animation argument is stored in the lottieAnim field.
    this.lottieAnim = animation;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public static LottieTwoTextBinding inflate(LayoutInflater inflater, ViewGroup root) {
    Object defaultComponent = DataBindingUtil.getDefaultComponent();
    // Inflates detached, so the caller attaches the root view.
    return (LottieTwoTextBinding)ViewDataBinding.inflateInternal(inflater, 2131558479, root, false, null);

  }
}
