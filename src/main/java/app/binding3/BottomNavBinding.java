/*
 * Binds the bottom navigation layout, whose one variable is a ThemeColors value that colours the
 * root background. setColors stores the value, sets dirty bit 1 and requests a rebind, while
 * invalidateAll sets bit 2. executeBindings takes and clears the flags under the lock, then
 * repaints the root when either bit was set. The fragment container in slot 1 is looked up but not
 * kept.
 */
package app.binding3;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.theme.ThemeColors;

public final class BottomNavBinding extends BottomNavBindingBase {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Bit 1 means colors changed and bit 2 means everything must be rebound; the -1 start is
     * replaced by 2 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(2131362267, 1);
        VIEW_IDS.put(2131362337, 2);
    }

    public BottomNavBinding(View view) {
        this(view, mapBindings(null, view, 3, null, VIEW_IDS));
    }

    private BottomNavBinding(View view, Object[] objects) {
        super(null, view, (ConstraintLayout) objects[0], (BottomNavigationView) objects[2]);
        final FragmentContainerView fragment = (FragmentContainerView) objects[1];
        this.root.setTag(null);
        view.setTag(2131362067, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long previousDirtyFlags;
        // Flags are swapped out under the lock, so a setter that runs during the rebind marks a
        // new pass instead of being lost.
        synchronized (this) {
            previousDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }

        ThemeColors colors = this.colors;
        int backgroundColor = 0;
        // Example: after setColors alone the flags are 1, and 1 & 3 = 1, so the background is
        // rebuilt; a pass with flags 0 leaves the views alone.
        long remRaw = previousDirtyFlags & 3L;
        // With no colors set the colour stays 0, which gives a fully transparent ColorDrawable.
        if (remRaw != 0L && colors != null) {
            backgroundColor = colors.getBackgroundColor();
        }

        if (remRaw != 0L) {
            this.root.setBackground(new ColorDrawable(backgroundColor));
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setColors(ThemeColors colors) {
        this.colors = colors;
        synchronized (this) {
            dirtyFlags |= 1L;
        }

        // Id 7 is the colors variable id matched in setVariable; notifying it lets property-change
        // listeners of this binding react.
        notifyPropertyChanged(7);
        requestRebind();
    }

    /** Data binding sets the layout's one variable, colors (id 7), through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 7) {
            return false;
        }
        setColors((ThemeColors) variable);
        return true;
    }
}
