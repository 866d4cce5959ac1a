/*
 * Abstract binding for a layout with a Lottie animation, a title, a subtitle and an action button,
 * plus a ThemeColors model that subclasses apply. inflate creates the concrete binding for the
 * layout resource without attaching it.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.theme.ThemeColors;
import com.airbnb.lottie.LottieAnimationView;
import com.jaldeno.vip.view.ActionButton;

public abstract class LottieActionBinding extends androidx.databinding.ViewDataBinding {
   public final ActionButton actionButton;
   public final LottieAnimationView animation;
   /**
    * Subclasses read this in executeBindings; setModel stores it and also requests the rebind,
    * which a plain field assignment does not.
    */
   protected ThemeColors model;
   public final TextView subtitle;
   public final TextView title;

   protected LottieActionBinding(Object bindingComponent, View root, ActionButton actionButton, LottieAnimationView animation, TextView title, TextView subtitle) {
      super(bindingComponent, root, 0);
      this.actionButton = actionButton;
      this.animation = animation;
      this.title = title;
      this.subtitle = subtitle;
   }

   public static LottieActionBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      Object ignored = androidx.databinding.DataBindingUtil.getDefaultComponent();
      return (LottieActionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131558486, parent, false, null);
   }

   public abstract void setModel(ThemeColors model);
}
