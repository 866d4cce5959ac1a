/*
 * Abstract binding for a number pad layout with a SelectionButton and an ActionButton, plus an
 * AmountValidator model that subclasses set through setModel. NumberPadInputBindingImpl includes
 * this binding and passes its own model on to it during executeBindings.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jaldeno.vip.view.ActionButton;
import com.jaldeno.vip.view.SelectionButton;

import keypad.AmountValidator;

public abstract class NumberPadBinding2 extends ViewDataBinding
{
    public final ActionButton actionButton;

    /**
     * Set only through setModel in a subclass.
     */
    protected AmountValidator model;
    public final SelectionButton leftButton;

    protected NumberPadBinding2(final Object _bindingComponent, final View _root, final SelectionButton selectionButton, final ActionButton actionButton) {
        super(_bindingComponent, _root, 0);
        this.leftButton = selectionButton;
        this.actionButton = actionButton;
    }

    public abstract void setModel(final AmountValidator _arg);
}
