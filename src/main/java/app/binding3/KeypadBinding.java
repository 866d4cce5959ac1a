/*
 * Abstract data-binding base for a keypad screen with a title, four EditText digits, an included
 * number-pad binding, an ActionButton and a Lottie spinner. It carries two variables, theme colors
 * and an AmountValidator state, and each is set through an abstract setter that a subclass
 * implements.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.theme.ThemeColors;
import com.airbnb.lottie.LottieAnimationView;
import com.jaldeno.vip.view.ActionButton;
import keypad.AmountValidator;

public abstract class KeypadBinding extends ViewDataBinding {
  public final ActionButton actionButton;

  public final TextView titleText;

  public final NumberPadBinding2 numberPad;

  public final EditText digit1;

  public final EditText digit2;

  public final EditText digit3;

  public final EditText digit4;

  /**
   * Filled from the constructor's animation argument.
   */
  public final LottieAnimationView progressSpinner;

  protected ThemeColors colors;

  protected AmountValidator state;

  protected KeypadBinding(Object _bindingComponent, View _root, ActionButton actionButton, TextView titleText, NumberPadBinding2 numberPad,
      EditText digit1, EditText digit2, EditText digit3, EditText digit4, LottieAnimationView animation) {
    // Reserves one local observable field, used for the nested number-pad binding.
    super(_bindingComponent, _root, 1);
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.numberPad = numberPad;
    this.digit1 = digit1;
    this.digit2 = digit2;
    this.digit3 = digit3;
    this.digit4 = digit4;
    this.progressSpinner = animation;
  }

  public abstract void setState(AmountValidator state);

  public abstract void setColors(ThemeColors colors);

  public static KeypadBinding inflate(LayoutInflater inflater, ViewGroup root) {
    Object defaultComponent = DataBindingUtil.getDefaultComponent();
    // Inflates detached from root, so the caller attaches the returned root view.
    return (KeypadBinding)ViewDataBinding.inflateInternal(inflater, 2131558475, root, false, null);
  }
}
