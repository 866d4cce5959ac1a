/*
 * Abstract data-binding base for an app-bar layout that exposes the AppBarLayout, an ActionButton
 * and six TextViews as public final fields, which callers fill in directly. The theme colors
 * variable is held here, and a subclass's setColors decides how it is applied. inflate creates the
 * concrete binding for the fixed layout.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.theme.ThemeColors;
import com.jaldeno.vip.view.ActionButton;
import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ActionButton actionButton;

  public final TextView infoText;

  public final TextView valueText;

  public final TextView statusText;

  public final TextView footerText;

  /**
   * Set only through setColors and read by the subclass when it runs its bindings.
   */
  protected ThemeColors colors;

  /**
   * Receives views that the subclass has already picked out of its mapped bindings array, in the
   * order the subclass chooses.
   */
  protected AppBarBinding(Object _bindingComponent, View _root, AppBarLayout appBar, TextView titleText, TextView subtitleText,
      ActionButton actionButton, TextView infoText, TextView valueText, TextView statusText, TextView footerText) {
    super(_bindingComponent, _root, 0);
    this.appBar = appBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.infoText = infoText;
    this.valueText = valueText;
    this.statusText = statusText;
    this.footerText = footerText;
  }

  public abstract void setColors(ThemeColors colors);

  public static AppBarBinding inflate(LayoutInflater inflater, ViewGroup root) {
    Object defaultComponent = DataBindingUtil.getDefaultComponent();
    // The returned binding is not attached to root; with attachToParent false, root only supplies
    // layout parameters.
    return (AppBarBinding)ViewDataBinding.inflateInternal(inflater, 2131558478, root, false, null);
  }
}
