/*
 * Binds a layout of five selection buttons plus an icon, a subtitle and two titles, and routes
 * every button's clicks to one listener built from the settlementFragment variable.
 * setSettlementFragment stores the fragment and sets dirty bit 2, and invalidateAll sets bit 4.
 * When either bit is pending, executeBindings creates or reuses a KeypadClickListener bound to
 * that fragment and installs it on all five buttons. setListener only stores the FundsViewModel in
 * the base class and sets no flag, so it schedules no rebind.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jaldeno.vip.flows.funding.SettlementFragment;
import com.jaldeno.vip.view.SelectionButton;

import app.funding.redeem.FundsViewModel;

public final class SelectionBinding extends SelectionBindingBase {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Created the first time it is needed and then reused, so later rebinds point the same object
     * at the current fragment.
     */
    private KeypadClickListener clickHandler;
    private long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(2131362226, 6);
        VIEW_IDS.put(2131362206, 7);
        VIEW_IDS.put(2131362563, 8);
        VIEW_IDS.put(2131362564, 9);
    }

    public SelectionBinding(View view) {
        // Ten slots: 0 is the root, 1 to 5 are the buttons found by binding tag, and 6 to 9 come
        // from VIEW_IDS.
        this(view, mapBindings(null, view, 10, null, VIEW_IDS));
    }

    private SelectionBinding(View view, Object[] objects) {
        // Slot order matters: slot 1 is buttonOne, 3 buttonThree, 4 buttonFour, 5 buttonFive and 2
        // buttonTwo.
        super(null, view, (SelectionButton) objects[1], (SelectionButton) objects[3], (SelectionButton) objects[4], (SelectionButton) objects[5], (SelectionButton) objects[2]);
        final TextView subTitle;
        final ImageView icon;
        final TextView title;
        final TextView title2;
        subTitle = (TextView) objects[7];
        icon = (ImageView) objects[6];
        title = (TextView) objects[8];
        title2 = (TextView) objects[9];
        ((ConstraintLayout) objects[0]).setTag(null);
        this.buttonOne.setTag(null);
        this.buttonTwo.setTag(null);
        this.buttonThree.setTag(null);
        this.buttonFour.setTag(null);
        this.buttonFive.setTag(null);
        view.setTag(2131362067, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long previousDirtyFlags;
        synchronized (this) {
            previousDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }

        SettlementFragment fragment = settlementFragment;
        KeypadClickListener handler = null;
        // Example: after setSettlementFragment the flags are 2, and 2 & 6 = 2, so the listeners
        // are rebuilt; with flags 0 nothing changes.
        long remRaw = previousDirtyFlags & 6L;
        // With a null fragment the handler stays null, and the block below then clears the
        // buttons' click listeners.
        if (remRaw != 0L && fragment != null) {
            if (clickHandler == null) {
                clickHandler = new KeypadClickListener(1);
            }

            // The object setFragment returns is what gets installed on the buttons.
            handler = clickHandler.setFragment(fragment);
        }

        if (remRaw != 0L) {
            buttonOne.setOnClickListener(handler);
            buttonTwo.setOnClickListener(handler);
            buttonThree.setOnClickListener(handler);
            buttonFour.setOnClickListener(handler);
            buttonFive.setOnClickListener(handler);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int localBuilder) {
        return false;
    }

    @Override
    public void setListener(FundsViewModel fundsViewModel) {
        // Sets no dirty bit and requests no rebind; the value is only stored for getListener.
        this.listener = fundsViewModel;
    }

    @Override
    public void setSettlementFragment(SettlementFragment settlementFragment2) {
        settlementFragment = settlementFragment2;
        synchronized (this) {
            dirtyFlags |= 2L;
        }

        // 4 is the settlementFragment variable id, matched in setVariable.
        notifyPropertyChanged(4);
        requestRebind();
    }


    /** Data binding sets the layout's variables, settlementFragment (id 4) and listener, through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 4 is handled; every other id is refused with false.
        if (variableId != 4) {
            return false;
        }
        setSettlementFragment((SettlementFragment) variable);
        return true;
    }
}
