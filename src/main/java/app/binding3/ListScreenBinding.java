/*
 * Binds a list screen whose app bar and container backgrounds follow a ThemeColors value. setTheme
 * or setVariable stores the theme and sets dirty bit 1, invalidateAll sets bit 2, and the next
 * executeBindings repaints both views when either bit is set. No fields are observed, so changes
 * arrive only through setTheme.
 */
package app.binding3;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

import app.theme.ThemeColors;

public final class ListScreenBinding extends ListScreenBindingBase {
    private static final SparseIntArray viewIds;
    private long dirtyFlags = -1;

    static {
        viewIds = new SparseIntArray();
        // Only slots 2 to 7 are keyed by view id; the container (slot 0) and app bar (slot 1) are
        // the two views the theme paints.
        viewIds.put(2131362620, 2);
        viewIds.put(2131362565, 3);
        viewIds.put(2131362424, 4);
        viewIds.put(2131362127, 5);
        viewIds.put(2131362226, 6);
        viewIds.put(2131362411, 7);
    }

    public ListScreenBinding(View view) {
        this(view, mapBindings(null, view, 8, null, viewIds));
    }

    private ListScreenBinding(View view, Object[] bindings) {
        super(null, view, (AppBarLayout) bindings[1], (LinearLayout) bindings[5], (LottieAnimationView) bindings[7], (RecyclerView) bindings[4], (ConstraintLayout) bindings[0], (SwipeRefreshLayout) bindings[3]);
        this.appbar.setTag(null);
        this.container.setTag(null);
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
        ThemeColors colors = this.theme;

        // Bit 1 (new theme) and bit 2 (invalidate all) both call for a repaint; right after
        // construction dirty is 2, and 2 & 3 is 2.
        long themeDirty = dirty & 3L;
        int toolbarColor;
        int backgroundColor;
        if (themeDirty != 0L && colors != null) {
            toolbarColor = colors.getToolbarColor();
            backgroundColor = colors.getBackgroundColor();
        } else {
            // Without a theme both colors stay 0 and the views get transparent ColorDrawables, so
            // a null theme clears the colors instead of keeping the old ones.
            toolbarColor = 0;
            backgroundColor = 0;
        }

        if (themeDirty != 0L) {
            this.appbar.setBackground(new ColorDrawable(toolbarColor));
            this.container.setBackground(new ColorDrawable(backgroundColor));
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
    public final void setTheme(ThemeColors theme) {
        this.theme = theme;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        // Notifies property 7, the same id that setVariable accepts for the theme.
        this.notifyPropertyChanged(7);
        this.requestRebind();
    }

    /** Data binding sets the layout's one variable (id 7) through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 7) {
            return false;
        }
        setTheme((ThemeColors) variable);
        return true;
    }
}
