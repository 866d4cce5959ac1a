/*
 * Binds a toolbar screen whose app bar and container backgrounds follow a ThemeColors value.
 * setTheme and setVariable store the theme and set dirty bit 1, invalidateAll sets bit 2, and
 * executeBindings repaints both views with the toolbar and background colors whenever either bit
 * is set.
 */
package app.binding3;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

import app.theme.ThemeColors;

public final class ToolbarScreenBinding extends ToolbarScreenBindingBase {
    private static final SparseIntArray viewIds;
    private long dirtyFlags = -1;

    static {
        viewIds = new SparseIntArray();
        // The app bar (slot 1) and container (slot 0) are not keyed here; slots 2 to 6 come from
        // these view ids.
        viewIds.put(2131362620, 2);
        viewIds.put(2131362589, 3);
        viewIds.put(2131362224, 4);
        viewIds.put(2131362411, 5);
        viewIds.put(2131362085, 6);
    }

    public ToolbarScreenBinding(View view) {
        this(view, mapBindings(null, view, 7, null, viewIds));
    }

    private ToolbarScreenBinding(View view, Object[] bindings) {
        // Slot 6 becomes toolbarTitle, slot 4 toolbarTitleIcon, slot 5 lottieAnimation and slot 2
        // toolbar.
        super(null, view, (AppBarLayout) bindings[1], (TextView) bindings[6], (ImageView) bindings[4], (LottieAnimationView) bindings[5], (ConstraintLayout) bindings[0], (Toolbar) bindings[2]);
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
            // Clearing under the lock lets a theme change made during execution set its bit again
            // for a later pass.
            this.dirtyFlags = 0L;
        }
        ThemeColors colors = this.theme;

        long themeDirty = dirty & 3L;
        int toolbarColor;
        int backgroundColor;
        if (themeDirty != 0L && colors != null) {
            toolbarColor = colors.getToolbarColor();
            backgroundColor = colors.getBackgroundColor();
        } else {
            toolbarColor = 0;
            // A null theme leaves both colors 0, giving transparent backgrounds. Example:
            // setTheme(null) gives dirty 1, 1 & 3 is 1, so both views are repainted transparent.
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
        // No fields are observed, so there is no change to handle here.
        return false;
    }

    @Override
    public final void setTheme(ThemeColors theme) {
        this.theme = theme;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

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
