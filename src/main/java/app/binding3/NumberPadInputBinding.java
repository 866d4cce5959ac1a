/*
 * Abstract binding for an amount-entry screen. It includes a NumberPadBinding2 alongside an
 * EditText, a Lottie progress animation, a title and two buttons. Passing 1 to super reserves one
 * observable-field slot, which the implementation uses to watch the included number pad. inflate
 * gets the concrete binding through ViewDataBinding.inflateInternal, and setModel supplies the
 * AmountValidator that is passed on to the pad.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldeno.vip.view.ActionButton;
import com.jaldeno.vip.view.ActionButtonInverse;

import keypad.AmountValidator;

public abstract class NumberPadInputBinding extends ViewDataBinding
{
    public final EditText amountInput;

    public final LottieAnimationView progress;
    /**
     * Written by the implementation's setModel and read in its executeBindings.
     */
    protected AmountValidator model;
    public final NumberPadBinding2 numberPad;
    public final ActionButtonInverse secondaryButton;
    public final ActionButton primaryButton;
    public final TextView titleText;

    protected NumberPadInputBinding(final Object _bindingComponent, final View _root, final NumberPadBinding2 numberPad, final EditText amountInput, final LottieAnimationView animation, final TextView titleText, final ActionButtonInverse secondaryButton, final ActionButton primaryButton) {
        super(_bindingComponent, _root, 1);
        this.numberPad = numberPad;
        this.amountInput = amountInput;
        this.progress = animation;
        this.titleText = titleText;
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
    }

    public static NumberPadInputBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        final Object utilState = DataBindingUtil.getDefaultComponent();
        // attachToRoot is false, so the caller adds the returned root to a parent itself.
        return (NumberPadInputBinding)ViewDataBinding.inflateInternal(layoutInflater, 2131558496, viewGroup, false, null);
    }

    public abstract void setModel(final AmountValidator _arg);
}
