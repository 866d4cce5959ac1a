/*
 * Binds an inflated screen layout to the typed view fields of MaskedFormBinding. The public
 * constructor has mapBindings walk the view tree into an 11-slot array, using sViewsWithIds to
 * place each view with a listed id into a fixed slot. The private constructor then casts chosen
 * slots into the superclass fields. The layout has no variables, so the dirty flags only record
 * that a rebind is pending, and executeBindings clears them without touching any view.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldeno.vip.customviews.MaskedTextInputLayout;
import com.jaldeno.vip.view.ActionButton;

public final class ActionButtonScreenBindingImpl extends MaskedFormBinding {

    /**
     * Maps view resource ids to slots in the bindings array; slot 0 is not listed because the
     * constructor reads it as the root ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so every bit reads as dirty before the first executeBindings.
     */
    private long mDirtyFlags = -1L;


    static {
        final SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(2131362204, 1);
        sViewsWithIds.put(2131362030, 2);
        sViewsWithIds.put(2131362680, 3);
        sViewsWithIds.put(2131362273, 4);
        sViewsWithIds.put(2131362271, 5);
        sViewsWithIds.put(2131362272, 6);
        sViewsWithIds.put(2131361843, 7);
        sViewsWithIds.put(2131361931, 8);
        sViewsWithIds.put(2131361984, 9);
        sViewsWithIds.put(2131361930, 10);
    }

    public ActionButtonScreenBindingImpl(final View _root) {
        this(_root, mapBindings(null, _root, 11, null, ActionButtonScreenBindingImpl.sViewsWithIds));
    }

    private ActionButtonScreenBindingImpl(final View _root, final Object[] bindings) {
        // Slot order decides which view lands in which field: 7 is the TextView, 10 the Lottie
        // animation, 9 the ActionButton, and 5, 6 and 4 the three MaskedTextInputLayouts; slots 1
        // to 3 and 8 are mapped but not kept.
        super(null, _root, (TextView) bindings[7], (LottieAnimationView) bindings[10], (ActionButton) bindings[9],
                (MaskedTextInputLayout) bindings[5], (MaskedTextInputLayout) bindings[6],
                (MaskedTextInputLayout) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag((Object)null);
        // Stores this binding on the root view under the given tag key, where it can be fetched
        // back from the view.
        _root.setTag(2131362067, (Object)this);
        // Marks everything dirty and schedules the first binding pass.
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit in use; hasPendingBindings reports true until executeBindings
            // sets the flags back to zero.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected final boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable fields are registered, so no change ever sets a dirty bit or asks for a
        // rebind.
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // With nothing to bind, zeroing the flags is the whole effect, and hasPendingBindings
            // returns false afterwards.
            this.mDirtyFlags = 0L;
        }
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
