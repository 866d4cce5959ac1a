/*
 * Declares the data-binding contract for a keypad screen layout: its text views, a Lottie
 * animation and the nested number-pad binding, plus the validator and fragment that a concrete
 * subclass binds. Callers inflate it through inflate, then hand over state with setViewState and
 * setFragment.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieAnimationView;

import app.funding.ui.KeypadFragment;
import keypad.AmountValidator;

public abstract class LayoutBinding extends ViewDataBinding {
    public final TextView detailText;
    public final LottieAnimationView animationView;
    public final TextView footerText;
    public final NumberPadBinding2 innerBinding;
    public final TextView subtitleText;
    public final TextView titleText;

    protected AmountValidator viewState;
    protected KeypadFragment fragment;

    protected LayoutBinding(Object obj, View view, TextView titleText, TextView subtitleText, TextView detailText, NumberPadBinding2 innerBinding, LottieAnimationView animationView, TextView footerText) {
        // The last argument tells the data-binding runtime that the layout observes one local
        // field.
        super(obj, view, 1);

        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.innerBinding = innerBinding;
        this.animationView = animationView;
        this.footerText = footerText;
    }

    public static LayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Object defaultComponent = DataBindingUtil.getDefaultComponent();
        // The view is inflated without attaching it to viewGroup and with no binding component;
        // the cast requires the binding for that layout resource to be a LayoutBinding.
        return (LayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558467, viewGroup, false, null);
    }

    public abstract void setViewState(AmountValidator state);

    /** The screen that shows the keypad; the layout binds nothing to it. */
    public void setFragment(KeypadFragment fragment) {
        this.fragment = fragment;
    }
}
