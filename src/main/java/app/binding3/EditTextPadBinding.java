/*
 * Abstract data-binding base for a four-digit entry layout: four EditText digit fields, an
 * included number pad exposed as its own nested binding, an ActionButton and a Lottie animation.
 * Its one variable is an AmountValidator state, which a subclass sets through setState.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldeno.vip.view.ActionButton;
import keypad.AmountValidator;

public abstract class EditTextPadBinding extends ViewDataBinding {
  public final ActionButton actionButton;

  /**
   * This is a child binding for an included layout rather than a plain view, so it has its own
   * bindings and pending state.
   */
  public final NumberPadBinding2 numberPad;

  public final EditText digit1;

  public final EditText digit2;

  public final EditText digit3;

  public final EditText digit4;

  public final LottieAnimationView animation;

  protected AmountValidator state;

  protected EditTextPadBinding(Object _bindingComponent, View _root, ActionButton actionButton, NumberPadBinding2 numberPad, EditText digit1,
      EditText digit2, EditText digit3, EditText digit4, LottieAnimationView animation) {
    // Reserves one local observable field, which onFieldChange numbers from 0.
    super(_bindingComponent, _root, 1);
    this.actionButton = actionButton;
    this.numberPad = numberPad;
    this.digit1 = digit1;
    this.digit2 = digit2;
    this.digit3 = digit3;
    this.digit4 = digit4;
    this.animation = animation;
  }

  public abstract void setState(AmountValidator state);

  public static EditTextPadBinding inflate(LayoutInflater inflater, ViewGroup root) {
    Object defaultComponent = DataBindingUtil.getDefaultComponent();
    // Inflates detached from root, so the caller attaches the returned root view.
    return (EditTextPadBinding)ViewDataBinding.inflateInternal(inflater, 2131558480, root, false, null);
  }
}
