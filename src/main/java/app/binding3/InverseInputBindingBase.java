/*
 * Declares the views of an amount-entry layout: an included number pad binding, the amount input
 * and label, and an inverse and a plain action button. It also declares two variables, an
 * AmountValidator and a PhoneVerificationViewModel. Binding those variables is left to the
 * abstract setters of a generated subclass. inflate creates the layout under the given parent
 * without attaching it.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldeno.vip.view.ActionButton;
import com.jaldeno.vip.view.ActionButtonInverse;

import phoneverify.PhoneVerificationViewModel;
import keypad.AmountValidator;

public abstract class InverseInputBindingBase extends ViewDataBinding {
    // variables
    public final NumberPadBinding2 includedBar;
    public final EditText amountInput;
    public final TextView amountLabel;
    public final ActionButtonInverse inverseButton;
    public final ActionButton actionButton;

    /**
     * Filled by setValidator; null until then.
     */
    protected AmountValidator colorsHolder;
    protected PhoneVerificationViewModel formatter;

    // methods
    protected InverseInputBindingBase(Object object, View view, NumberPadBinding2 inputPadBind, EditText input, TextView inputText, ActionButtonInverse actionButtonInverse, ActionButton actionBtn) {
        // Declares two observable local fields, while every other binding base here declares none,
        // so onFieldChange can be called with field ids 0 and 1.
        super(object, view, 2);
        this.includedBar = inputPadBind;
        this.amountInput = input;
        this.amountLabel = inputText;
        this.inverseButton = actionButtonInverse;
        this.actionButton = actionBtn;
    }

    public static InverseInputBindingBase inflate(LayoutInflater inflater, ViewGroup viewGroup) {
        // initializes the binding utility class before inflating
        Object utilityValue = DataBindingUtil.getDefaultComponent();
        return (InverseInputBindingBase) ViewDataBinding.inflateInternal(inflater, 2131558484, viewGroup, false, null);
    }

    public abstract void setValidator(AmountValidator colorsHolder);

    public abstract void setFormatter(PhoneVerificationViewModel inputViewModel);

}
