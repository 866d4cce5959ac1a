/*
 * Concrete binding for the LinearLayoutBinding layout. mapBindings fills a 4-slot array, and the
 * LinearLayout in slot 1 becomes the root field. The layout has no variables, so the only dirty
 * bit comes from invalidateAll, and executeBindings uses it to give the LinearLayout a transparent
 * background once per invalidation.
 */
package app.binding3;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class LinearLayoutBindingImpl extends LinearLayoutBinding {

    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        final SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        // Only slots 2 and 3 are listed by id; the constructor reads slot 0 as the outer
        // ConstraintLayout and slot 1 as the LinearLayout.
        viewsWithIds.put(2131361955, 2);
        sViewsWithIds.put(2131362345, 3);
    }

    public LinearLayoutBindingImpl(final View _root) {
        this(_root, mapBindings(null, _root, 4, null, LinearLayoutBindingImpl.sViewsWithIds));
    }

    private LinearLayoutBindingImpl(final View _root, final Object[] bindings) {
        super(null, _root, (LinearLayout) bindings[1]);
        this.root.setTag((Object)null);
        ((ConstraintLayout) bindings[0]).setTag((Object)null);
        // Stores this binding on the root view under the given tag key.
        _root.setTag(2131362067, (Object)this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidation; it falls inside the 0x3 mask that executeBindings
            // tests.
            this.mDirtyFlags = 2L;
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
        return false;
    }

    /** The layout declares no variables. */
    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Flags are copied and zeroed under the lock, so a flag set during the pass is kept
            // for the next rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // After invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2, so the branch runs; a later
        // pass with zero flags skips it.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            // Colour 0 has zero alpha, so the drawable is fully transparent.
            this.root.setBackground(new ColorDrawable(0));
        }
    }
}
