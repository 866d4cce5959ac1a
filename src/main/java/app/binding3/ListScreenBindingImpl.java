/*
 * Concrete binding for the list screen. mapBindings walks the view tree into a 12-slot array using
 * sViewsWithIds, and the private constructor hands chosen slots to ListScreenBinding2 as its typed
 * fields. Slots 1, 2, 4, 6 and 7 are mapped but not kept. There are no variables and no observed
 * fields, so invalidateAll sets one dirty bit that executeBindings clears without touching any
 * view.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldeno.vip.view.ActionButton;

public final class ListScreenBindingImpl extends ListScreenBinding2 {

    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        final SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(2131362204, 1);
        sViewsWithIds.put(2131362007, 2);
        sViewsWithIds.put(2131362030, 3);
        sViewsWithIds.put(2131362680, 4);
        sViewsWithIds.put(2131361965, 5);
        sViewsWithIds.put(2131361929, 6);
        sViewsWithIds.put(2131362197, 7);
        sViewsWithIds.put(2131361931, 8);
        sViewsWithIds.put(2131362619, 9);
        sViewsWithIds.put(2131361984, 10);
        sViewsWithIds.put(2131361985, 11);
    }

    public ListScreenBindingImpl(final View _root) {
        this(_root, mapBindings(null, _root, 12, null, ListScreenBindingImpl.sViewsWithIds));
    }

    private ListScreenBindingImpl(final View _root, final Object[] bindings) {
        // Slot order decides which view goes to which field: 8 is title, 5 the RecyclerView, 10
        // primaryButton, 11 statusText, 3 secondaryButton and 9 hintText.
        super(null, _root, (TextView) bindings[8], (RecyclerView) bindings[5], (ActionButton) bindings[10],
                (ActionButton) bindings[11], (TextView) bindings[3], (TextView) bindings[9]);
        ((ConstraintLayout) bindings[0]).setTag((Object)null);
        // Stores this binding on the root view under the given tag key.
        _root.setTag(2131362067, (Object)this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidation; any nonzero value makes hasPendingBindings return
            // true.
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
        // No observable fields are registered, so no change can set a dirty bit.
        return false;
    }

    @Override
    protected final void executeBindings() {
        // With nothing to bind, zeroing the flags is the whole effect.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
