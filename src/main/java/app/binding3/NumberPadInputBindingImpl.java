/*
 * Concrete amount-entry binding that owns the included number pad binding and keeps the two in
 * step. mapBindings fills an 8-slot array, with sIncludes telling it to bind the included number
 * pad layout into slot 2. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each also act on the pad, so one rebind here also runs the pad's bindings. Dirty bits are 0x1
 * for a pad change, 0x4 for a new model and 0x8 for a full invalidation.
 */
package app.binding3;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldeno.vip.view.ActionButton;
import com.jaldeno.vip.view.ActionButtonInverse;

import keypad.AmountValidator;

public final class NumberPadInputBindingImpl extends NumberPadInputBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final ConstraintLayout root;

    static {
        // Sized to the 8 binding slots; the include is registered under slot 0, the root, and its
        // binding goes to slot 2 with the given layout resource.
        sIncludes = new IncludedLayouts(8);
        final String[] layouts = {"number_pad"};
        NumberPadInputBindingImpl.sIncludes.setIncludes(0, layouts, new int[]{2}, new int[]{2131558566});
        final SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        // Slots 3 to 7 are listed by id; slot 1 is read as the EditText and slot 3 is mapped but
        // not kept.
        viewsWithIds.put(2131362197, 3);
        sViewsWithIds.put(2131362417, 4);
        sViewsWithIds.put(2131362429, 5);
        sViewsWithIds.put(2131362653, 6);
        sViewsWithIds.put(2131362411, 7);
    }

    public NumberPadInputBindingImpl(final View _root) {
        this(_root, ViewDataBinding.mapBindings(null, _root, 8, NumberPadInputBindingImpl.sIncludes, NumberPadInputBindingImpl.sViewsWithIds));
    }

    private NumberPadInputBindingImpl(final View _root, final Object[] bindings) {
        super(null, _root, (NumberPadBinding2) bindings[2], (EditText) bindings[1], (LottieAnimationView) bindings[7],
                (TextView) bindings[4], (ActionButtonInverse) bindings[5], (ActionButton) bindings[6]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag((Object)null);
        // Marks the pad as contained by this binding, so rebind requests from the pad are routed
        // to this binding.
        this.setContainedBinding(super.numberPad);
        super.amountInput.setTag((Object)null);
        _root.setTag(2131362067, (Object)this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-invalidation bit; the pad is invalidated too, so both rebind in the
            // same pass.
            this.mDirtyFlags = 8L;
        }
        super.numberPad.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the pad counts as pending here, checked outside this binding's lock.
        if (super.numberPad.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Only local field 0 with property id 0 sets bit 0x1 and returns true to request a rebind;
        // every other combination is ignored.
        if (n != 0) {
            return false;
        }
        NumberPadBinding2 val = (NumberPadBinding2)o;
        if (n2 == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the pad the same lifecycle owner, so its observers follow the same lifecycle.
        super.numberPad.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final AmountValidator model = this.model;
        // Mask 0xC makes the pad get the model after setModel (0x4) or a full invalidation (0x8);
        // for example, flags 0x4 give 0x4 & 0xC = 0x4, which is nonzero.
        final long modelChanged = 0xCL & dirtyFlags;
        // Mask 0xA matches the full-invalidation bit 0x8, so the transparent background is applied
        // once after invalidateAll.
        if ((dirtyFlags & 0xAL) != 0x0L) {
            this.root.setBackground(new ColorDrawable(0));
        }
        if (modelChanged != 0x0L) {
            super.numberPad.setModel(model);
        }
        // Input type 0 is InputType.TYPE_NULL; it is applied only on a full invalidation, and only
        // when the build SDK int is at least 3.
        if ((dirtyFlags & 0x8L) != 0x0L && ViewDataBinding.getBuildSdkInt() >= 3) {
            super.amountInput.setInputType(0);
        }
        // Runs the pad's pending bindings after its model is set, so the pad sees the new model in
        // the same pass.
        ViewDataBinding.executeBindingsOn(super.numberPad);
    }

    @Override
    public final void setModel(final AmountValidator model) {
        // The field is written before the dirty bit is set, so executeBindings reads the new
        // value.
        super.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of property id 3, the same id that setVariable accepts.
        this.notifyPropertyChanged(3);
        this.requestRebind();
    }

    /** Data binding sets the layout's one variable, model (id 3), through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 3) {
            return false;
        }
        setModel((AmountValidator) variable);
        return true;
    }
}
