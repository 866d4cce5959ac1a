/*
 * Binds a layout with an included number pad and two animation views, forwarding an
 * AmountValidator view state to the pad's binding. setViewState sets bit 2, invalidateAll sets bit
 * 4, and a change reported by the pad sets bit 1. executeBindings hands the state to the pad only
 * for bits 2 or 4, then always runs the pad's pending bindings. Invalidation, pending checks and
 * the lifecycle owner reach the pad as well.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;

import keypad.AmountValidator;

public final class NumberPadAnimationBinding extends ContainerWithNumberPadBindingBase {
    /**
     * Sized to the four binding slots; slot 1 receives the binding of the include tagged
     * number_pad.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray viewIds;
    private long dirtyFlags = -1;


    /** Data binding sets the layout's variables (viewstate = 3) through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 3) {
            setViewState((AmountValidator) variable);
            return true;
        }
        return false;
    }
    static {
        String[] includeTags = new String[]{"number_pad"};
        includes.setIncludes(0, includeTags, new int[]{1}, new int[]{2131558566});
        viewIds = new SparseIntArray();
        viewIds.put(2131362411, 2);
        viewIds.put(2131362399, 3);
    }

    public NumberPadAnimationBinding(View view) {
        this(view, mapBindings(null, view, 4, includes, viewIds));
    }

    private NumberPadAnimationBinding(View view, Object[] bindings) {
        // Slot 3 becomes primaryButton and slot 2 becomes secondaryAnimation.
        super(null, view, (NumberPadBinding2) bindings[1], (LottieAnimationView) bindings[3], (LottieAnimationView) bindings[2]);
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
            // Reading and clearing under the lock means a setViewState that lands during execution
            // leaves bit 2 set for the next pass.
            this.dirtyFlags = 0L;
        }
        AmountValidator state = this.viewState;

        if ((dirty & 6L) != 0L) {
            // Example: setViewState(s) then execute gives dirty 2, 2 & 6 is 2, so s goes to the
            // pad; a pad-only change gives dirty 1, 1 & 6 is 0, so the model is left as is.
            this.innerBinding.setModel(state);
        }

        executeBindingsOn(this.innerBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return this.innerBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }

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
        // Only field id 0 from the pad marks this binding dirty; other ids are ignored and
        // reported as unhandled.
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
}
