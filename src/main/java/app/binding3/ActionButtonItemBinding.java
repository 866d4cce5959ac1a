/*
 * Binds the action-button item layout, which declares no variables. The constructor maps the views
 * and stores this binding on the root; after that the binding only tracks whether a rebind is
 * pending, and it refuses every variable and field change.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaldeno.vip.view.ActionButton;

public final class ActionButtonItemBinding extends ActionButtonBindingBase {
    /**
     * Maps each view id to its slot in the array that mapBindings returns.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    private long dirtyFlags = -1;

    static {
        viewIds.put(2131362598, 1);
        viewIds.put(2131362418, 2);
        viewIds.put(2131362101, 3);
    }

    public ActionButtonItemBinding(View view) {
        this(view, mapBindings(null, view, 4, null, viewIds));
    }

    private ActionButtonItemBinding(View view, Object[] bindings) {
        super(null, view, (ActionButton) bindings[3], (ImageView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(2131362067, this);
        // Sets dirty bit 2 so hasPendingBindings reports true and the first executeBindings runs.
        this.invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so executing only clears the pending state.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
