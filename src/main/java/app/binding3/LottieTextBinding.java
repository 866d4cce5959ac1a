/*
 * Abstract data-binding base for a layout with an ActionButton, two Lottie animations and two
 * texts. It holds a theme colors variable that a subclass applies in setColors, and inflate
 * creates the concrete binding for its fixed layout.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.theme.ThemeColors;
import com.airbnb.lottie.LottieAnimationView;
import com.jaldeno.vip.view.ActionButton;

public abstract class LottieTextBinding extends ViewDataBinding {
  public final ActionButton actionButton;

  public final LottieAnimationView loadingAnimation;

  public final TextView mainText;

  public final LottieAnimationView progressBar;

  public final TextView subText;

  protected ThemeColors colors;

  protected LottieTextBinding(Object _bindingComponent, View _root, ActionButton actionButton, LottieAnimationView loadingAnimation, TextView titleView, LottieAnimationView successAnimation, TextView subtitleView) {
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.loadingAnimation = loadingAnimation;
    // The titleView argument is stored as mainText, successAnimation as progressBar and
    // subtitleView as subText, so callers must use the field names rather than the parameter
    // names.
    this.mainText = titleView;
    this.progressBar = successAnimation;
    this.subText = subtitleView;
  }

  public abstract void setColors(ThemeColors colors);

  public static LottieTextBinding inflate(LayoutInflater inflater, ViewGroup root) {
    Object defaultComponent = DataBindingUtil.getDefaultComponent();
    // Detached inflation, so the caller attaches the returned root view.
    return (LottieTextBinding)ViewDataBinding.inflateInternal(inflater, 2131558477, root, false, null);
  }
}
