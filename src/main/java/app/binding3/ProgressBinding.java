/*
 * Binds a progress layout, a container with a progress bar and a label, that declares no
 * variables. mapBindings fills four slots through VIEW_IDS; the base class keeps slots 1 to 3, and
 * the root is only untagged. Every rebind just clears the dirty flags, since there is nothing to
 * copy into the views.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class ProgressBinding extends ProgressBindingBase {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starts pending; the constructor's invalidateAll then sets it to 2, and the first
     * executeBindings sets it to 0.
     */
    private long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(2131362001, 1);
        VIEW_IDS.put(2131362454, 2);
        VIEW_IDS.put(2131362453, 3);
    }

    public ProgressBinding(View view) {
        this(view, mapBindings(null, view, 4, null, VIEW_IDS));
    }

    private ProgressBinding(View view, Object[] objects) {
        super(null, view, (RelativeLayout) objects[1], (ProgressBar) objects[3], (TextView) objects[2]);
        final ConstraintLayout root;
        root = (ConstraintLayout) objects[0];
        root.setTag(null);
        // Lets the library find this binding again from the root view.
        view.setTag(2131362067, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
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
            dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int index) {

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so every id is refused with false.
        return false;
    }


}
