/*
 * Binds a screen that includes a number pad and forwards an AmountValidator view state into the
 * pad's own binding. setViewState sets bit 2, invalidateAll sets bit 4, and a change reported by
 * the pad sets bit 1. executeBindings hands the state to the pad on bits 2 or 4, then always runs
 * the pad's pending bindings. Pending checks, invalidation and the lifecycle owner are all passed
 * on to the pad.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;

import keypad.AmountValidator;

public final class ContainerWithNumberPadBinding extends LayoutBinding {
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray viewIds;
    private long dirtyFlags = -1;

    static {
        String[] includeTags = new String[]{"number_pad"};
        // The root (slot 0) holds an include tagged number_pad whose binding lands in slot 1; the
        // size 8 matches the slot count given to mapBindings.
        includes.setIncludes(0, includeTags, new int[]{1}, new int[]{2131558566});
        viewIds = new SparseIntArray();
        viewIds.put(2131362206, 2);
        viewIds.put(2131362100, 3);
        viewIds.put(2131362022, 4);
        viewIds.put(2131362099, 5);
        viewIds.put(2131362556, 6);
        viewIds.put(2131362411, 7);
    }

    public ContainerWithNumberPadBinding(View view) {
        this(view, mapBindings(null, view, 8, includes, viewIds));
    }

    private ContainerWithNumberPadBinding(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (NumberPadBinding2) bindings[1], (LottieAnimationView) bindings[7], (TextView) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setContainedBinding(this.innerBinding);
        view.setTag(2131362067, this);
        this.invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AmountValidator state = this.viewState;

        if ((dirty & 6L) != 0L) {
            // Bit 1 alone does not get here: 1 & 6 is 0, so a change reported by the pad only
            // re-runs the pad's bindings below and does not hand over the state again.
            this.innerBinding.setModel(state);
        }

        // Runs on every pass, after any new model has been set, so the pad draws the state it was
        // just given.
        executeBindingsOn(this.innerBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the pad counts as pending here, because executeBindings runs the pad
        // too.
        return this.innerBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }

        // The pad is invalidated too, so the next pass redraws it even when its model is
        // unchanged.
        this.innerBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeInnerBinding((NumberPadBinding2) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeInnerBinding(NumberPadBinding2 binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.innerBinding.setLifecycleOwner(owner);
    }

    @Override
    public final void setViewState(AmountValidator state) {
        this.viewState = state;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(3);
        this.requestRebind();
    }

    /** Data binding sets the layout's one variable, viewState (id 3), through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 3) {
            return false;
        }
        setViewState((AmountValidator) variable);
        return true;
    }
}
