package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.c_2;
import androidx.databinding.k_2;

import app.theme.ThemeColors;
import com.jaldeno.vip.view.ActionButton;

/**
 * Base for a layout that exposes only actionButton. Subclasses apply the colors field to their own
 * views.
 */
public abstract class ButtonBarBinding extends k_2 {
  public final ActionButton actionButton;

  protected ThemeColors colors;

  protected ButtonBarBinding(Object _bindingComponent, View _root, ActionButton actionButton) {
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
  }

  public abstract void setColors(ThemeColors colors);

  public static ButtonBarBinding inflate(LayoutInflater inflater, ViewGroup root) {
    int defaultComponent = c_2.b;
    // The cast throws ClassCastException if the returned binding is not a ButtonBarBinding.
    return (ButtonBarBinding)k_2.i0(inflater, 2131558476, root, false, null);
  }
}
