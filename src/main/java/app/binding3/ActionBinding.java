/*
 * Binds a layout that declares no variables and has a container, an action button and a title
 * text. The public constructor asks mapBindings for a four-slot array of views, found through
 * VIEW_IDS. The private constructor passes slots 1 and 3 to ActionBindingBase and then
 * invalidates, which schedules a first rebind. Each rebind only clears the pending flag.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jaldeno.vip.view.ActionButton;

public final class ActionBinding extends ActionBindingBase {
    /**
     * Maps view ids to array slots 1 to 3; slot 0 is always the root view.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starts nonzero so the binding counts as pending until its first executeBindings runs.
     */
    private long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(2131362001, 1);
        VIEW_IDS.put(2131362454, 2);
        VIEW_IDS.put(2131362142, 3);
    }

    public ActionBinding(View view) {
        this(view, mapBindings(null, view, 4, null, VIEW_IDS));
    }

    private ActionBinding(View view, Object[] objects) {
        super(null, view, (RelativeLayout) objects[1], (ActionButton) objects[3]);
        final TextView actionTitle;
        final ConstraintLayout rootView;
        actionTitle = (TextView) objects[2];
        rootView = (ConstraintLayout) objects[0];
        rootView.setTag(null);
        // Stores this binding on the root view under that key so it can be found again from the
        // view.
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
            // Any nonzero value marks the binding as pending; executeBindings has nothing to
            // update beyond setting it back to 0.
            dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int index) {
        return false;
    }

    /** The layout has no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
