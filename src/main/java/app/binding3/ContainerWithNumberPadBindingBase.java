/*
 * Declares the fields shared by bindings of a layout that includes a number pad: the pad's own
 * binding, two animation views and the AmountValidator view state, plus an inflate entry point.
 * NumberPadAnimationBinding extends it and implements setViewState.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import keypad.AmountValidator;

public abstract class ContainerWithNumberPadBindingBase extends ViewDataBinding {
    /**
     * Set through setViewState and handed to the pad on the next executeBindings.
     */
    protected AmountValidator viewState;
    public final NumberPadBinding2 innerBinding;

    public final LottieAnimationView primaryButton;

    public final LottieAnimationView secondaryAnimation;

    protected ContainerWithNumberPadBindingBase(Object bindingComponent, View root, NumberPadBinding2 innerBinding, LottieAnimationView primaryButton, LottieAnimationView secondaryButton) {
        // One local field, which subclasses use for the included pad binding in onFieldChange.
        super(bindingComponent, root, 1);
        this.innerBinding = innerBinding;
        this.primaryButton = primaryButton;
        this.secondaryAnimation = secondaryButton;
    }

    public static ContainerWithNumberPadBindingBase inflate(LayoutInflater inflater, ViewGroup parent) {
        Object componentFlag = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Inflates by layout resource id without attaching to parent.
        return (ContainerWithNumberPadBindingBase) ViewDataBinding.inflateInternal(inflater, 2131558468, parent, false, null);
    }

    public abstract void setViewState(AmountValidator state);
}
