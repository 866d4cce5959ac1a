/*
 * Abstract data-binding base for a layout whose exposed view is one ActionButton. It holds the
 * colors variable, which a subclass's setColors stores and applies. Instances come from inflate or
 * from a subclass constructor that is handed the mapped button.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.theme.ThemeColors;
import com.jaldeno.vip.view.ActionButton;

public abstract class ActionButtonBinding extends ViewDataBinding {
  public final ActionButton actionButton;

  protected ThemeColors colors;

  protected ActionButtonBinding(Object _bindingComponent, View _root, ActionButton actionButton) {
    // Zero local observable fields, so nothing here registers change listeners on bound objects.
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
  }

  public abstract void setColors(ThemeColors colors);

  public static ActionButtonBinding inflate(LayoutInflater inflater, ViewGroup root) {
    Object defaultComponent = DataBindingUtil.getDefaultComponent();
    // Inflates without attaching (attachToParent is false), so the caller must add the returned
    // root view to the parent itself.
    return (ActionButtonBinding)ViewDataBinding.inflateInternal(inflater, 2131558474, root, false, null);
  }
}
