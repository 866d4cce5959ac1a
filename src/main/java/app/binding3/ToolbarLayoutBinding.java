/*
 * Abstract data-binding base for a toolbar layout exposing the AppBarLayout, a Toolbar and a
 * LinearLayout content area, with a theme colors variable that a subclass's setColors applies.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.theme.ThemeColors;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final LinearLayout contentLayout;

  public final Toolbar toolbar;

  protected ThemeColors colors;

  protected ToolbarLayoutBinding(Object _bindingComponent, View _root, AppBarLayout appBar, LinearLayout contentLayout, Toolbar toolbar) {
    // No local fields are observed.
    super(_bindingComponent, _root, 0);
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
  }

  public abstract void setColors(ThemeColors colors);

  public static ToolbarLayoutBinding inflate(LayoutInflater inflater) {
    Object defaultComponent = DataBindingUtil.getDefaultComponent();
    // Passes a null parent, so the root's layout parameters from the layout are not applied and
    // the caller must attach the root itself.
    return (ToolbarLayoutBinding)ViewDataBinding.inflateInternal(inflater, 2131558428, null, false, null);
  }
}
