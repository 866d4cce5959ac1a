/*
 * Binds a four-digit entry layout made of four EditTexts, an included number pad binding, a clear
 * text, an action button and a Lottie animation. Its one variable is an AmountValidator named
 * state: setState stores it and sets dirty bit 4, and invalidateAll sets bit 8 and also
 * invalidates the included pad. executeBindings clears the flags, resets the root background,
 * forwards state to the pad, turns off the digits' input type on a full rebind, and finally runs
 * the pad's own pending bindings. Pending work is reported if either this binding or the pad has
 * any, and lifecycle owners are passed on to the pad.
 */
package app.binding3;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldeno.vip.view.ActionButton;

import keypad.AmountValidator;

public final class NumberPadBinding extends EditTextPadBinding {
    /**
     * Describes the include: the root in slot 0 contains the number pad layout, which mapBindings
     * creates as a binding and stores in slot 5.
     */
    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    public NumberPadBinding(View root) {
        // Nine slots: 0 is the root, 1 to 4 are the digit inputs found by binding tag, 5 is the
        // included pad, and 6 to 8 come from VIEW_IDS.
        this(root, mapBindings(null, root, 9, INCLUDES, VIEW_IDS));
    }

    private NumberPadBinding(View view, Object[] objects) {
        super(null, view, (ActionButton) objects[7], (NumberPadBinding2) objects[5], (EditText) objects[1], (EditText) objects[2], (EditText) objects[3], (EditText) objects[4], (LottieAnimationView) objects[8]);
        dirtyFlags = -1L;
        TextView buttonClear = (TextView) objects[6];
        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        // Marks the pad as contained by this binding, so its rebinds are driven from here.
        setContainedBinding(numberPad);
        digit1.setTag(null);
        digit2.setTag(null);
        digit3.setTag(null);
        digit4.setTag(null);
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
        AmountValidator colorsHolder = state;
        // Example: after setState alone the flags are 4. Then 4 & 12 = 4 passes the state to the
        // pad, while 4 & 10 and 4 & 8 are 0, so the background and input types are left alone.
        long remRaw = previousDirtyFlags & 12L;
        if ((previousDirtyFlags & 10L) != 0L) {
            rootLayout.setBackground(new ColorDrawable(0));
        }

        if (remRaw != 0L) {
            numberPad.setModel(colorsHolder);
        }

        // Only a full invalidation reaches this, so the input types are set once per
        // invalidateAll, not on every state change.
        if ((previousDirtyFlags & 8L) != 0L) {
            if (getBuildSdkInt() >= 3) {
                // 0 is InputType.TYPE_NULL.
                digit1.setInputType(0);
                digit2.setInputType(0);
                digit3.setInputType(0);
                digit4.setInputType(0);
            }
        }

        // Runs after the pad has received the state, so its pending work includes the new model.
        executeBindingsOn(numberPad);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        // The pad's pending work counts too, since executeBindings here executes it.
        if (numberPad.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }

        // Invalidating the pad as well makes the next pass rebuild both layouts.
        numberPad.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int index) {
        boolean bound = true;
        // Field 0 is the included pad: a change reported with index 0 sets bit 1 and returns true,
        // and every other case returns false.
        if (localFieldId == 0) {
            final NumberPadBinding2 holder = (NumberPadBinding2) object;
            if (index == 0) {
                synchronized (this) {
                    dirtyFlags |= 1L;
                }

                return bound;
            }
        }

        bound = false;
        return bound;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The pad gets the same owner, so its lifecycle-aware bindings follow the same lifecycle.
        numberPad.setLifecycleOwner(owner);
    }

    @Override
    public void setState(AmountValidator colorsHolder) {
        state = colorsHolder;
        synchronized (this) {
            dirtyFlags |= 4L;
        }

        // 3 is the state variable's id, matched in setVariable.
        notifyPropertyChanged(3);
        requestRebind();
    }

    /** Data binding sets the layout's variables (state = 3) through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 3) {
            setState((AmountValidator) variable);
            return true;
        }
        return false;
    }

    static {
        INCLUDES = new IncludedLayouts(9);
        String[] includeLayoutNames = new String[] {"number_pad"};
        int[] includeLayoutIds = new int[] {5};
        int[] includeLayoutFiles = new int[] {2131558566};
        INCLUDES.setIncludes(0, includeLayoutNames, includeLayoutIds, includeLayoutFiles);
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131362268, 6);
        VIEW_IDS.put(2131362167, 7);
        VIEW_IDS.put(2131362413, 8);
    }
}
