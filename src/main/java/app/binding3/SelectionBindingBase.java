/*
 * Declares the five selection buttons of that layout and the data it holds: a FundsViewModel
 * listener, the settlementFragment variable used for click handling, and a separate fragment
 * field. SelectionBinding implements the two abstract setters, and only setSettlementFragment
 * triggers a rebind there. getListener reads back what setListener stored. inflate creates the
 * layout under the given parent without attaching it.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldeno.vip.flows.funding.SettlementFragment;
import com.jaldeno.vip.view.SelectionButton;

import app.funding.redeem.FundsViewModel;

public abstract class SelectionBindingBase extends ViewDataBinding {
    // variables
    public final SelectionButton buttonOne;
    public final SelectionButton buttonTwo;
    public final SelectionButton buttonThree;
    public final SelectionButton buttonFour;
    public final SelectionButton buttonFive;
    /**
     * Null until setListener is called; getListener returns it as is.
     */
    protected FundsViewModel listener;
    /**
     * Read by SelectionBinding.executeBindings to build the buttons' click listener.
     */
    protected SettlementFragment settlementFragment;
    /**
     * Written only by setFragment; executeBindings reads settlementFragment instead.
     */
    protected SettlementFragment fragment;

    // methods
    protected SelectionBindingBase(Object object, View view, SelectionButton selectionButtonView, SelectionButton selectionButton2, SelectionButton selectionButton3, SelectionButton selectionButton4, SelectionButton selectionButton5) {
        // No observable fields are tracked.
        super(object, view, 0);
        this.buttonOne = selectionButtonView;
        this.buttonTwo = selectionButton2;
        this.buttonThree = selectionButton3;
        this.buttonFour = selectionButton4;
        this.buttonFive = selectionButton5;
    }

    public static SelectionBindingBase inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // initializes the binding utility class before inflating
        Object utilityValue = DataBindingUtil.getDefaultComponent();
        return (SelectionBindingBase) ViewDataBinding.inflateInternal(layoutInflater, 2131558483, viewGroup, false, null);
    }

    public final FundsViewModel getListener() {
        FundsViewModel fundsViewModel = this.listener;
        return fundsViewModel;
    }

    public abstract void setListener(FundsViewModel fundsViewModel);

    public abstract void setSettlementFragment(SettlementFragment settlementFragment);

    /** The screen showing the buttons; the layout binds nothing to it. */
    public void setFragment(SettlementFragment fragment) {
        this.fragment = fragment;
    }

}
