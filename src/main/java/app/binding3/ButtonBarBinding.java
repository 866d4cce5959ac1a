/*
 * Abstract data-binding base for a layout exposing one ActionButton, with a colors variable whose
 * effect is left to the subclass's setColors.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.theme.ThemeColors;
import com.jaldeno.vip.view.ActionButton;

public abstract class ButtonBarBinding extends ViewDataBinding {
  public final ActionButton actionButton;

  protected ThemeColors colors;

  protected ButtonBarBinding(Object _bindingComponent, View _root, ActionButton actionButton) {
    // Zero observed local fields, so changes arrive only through setters and are not observed.
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
  }

  public abstract void setColors(ThemeColors colors);

  public static ButtonBarBinding inflate(LayoutInflater inflater, ViewGroup root) {
    Object defaultComponent = DataBindingUtil.getDefaultComponent();
    // Inflates detached from root, so the caller attaches the returned binding's root view.
    return (ButtonBarBinding)ViewDataBinding.inflateInternal(inflater, 2131558476, root, false, null);
  }
}
