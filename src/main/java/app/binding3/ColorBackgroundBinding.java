/*
 * Binds a layout whose root background follows a ThemeColors value. setTheme or setVariable stores
 * the theme and sets a dirty bit, requestRebind schedules executeBindings, and that reads the bits
 * to repaint the root. Dirty bit 1 means the theme changed and bit 2 means everything was
 * invalidated.
 */
package app.binding3;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.theme.ThemeColors;

public final class ColorBackgroundBinding extends ButtonBindingBase {
    private static final SparseIntArray viewIds;
    private long dirtyFlags = -1;
    /**
     * Kept as a field because executeBindings repaints its background.
     */
    private final ConstraintLayout root;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131362227, 1);
        viewIds.put(2131362597, 2);
        viewIds.put(2131362225, 3);
        viewIds.put(2131361991, 4);
    }

    public ColorBackgroundBinding(View view) {
        this(view, mapBindings(null, view, 5, null, viewIds));
    }

    private ColorBackgroundBinding(View view, Object[] bindings) {
        super(null, view, (Button) bindings[4], (ImageButton) bindings[3]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        view.setTag(2131362067, this);
        this.invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a setTheme that races with execution
            // sets a fresh bit for the next pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ThemeColors colors = this.theme;

        long themeDirty = dirty & 3L;
        // With no theme the color stays 0, so a null theme paints a fully transparent background.
        // Example: setTheme(t) gives dirty 1, 1 & 3 is nonzero, so the root gets t's background
        // color.
        int backgroundColor = themeDirty != 0L && colors != null ? colors.getBackgroundColor() : 0;

        if (themeDirty != 0L) {
            this.root.setBackground(new ColorDrawable(backgroundColor));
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

    /** Data binding sets the layout's variable theme (7) through here. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId == 7) {
            setTheme((ThemeColors) variable);
            return true;
        }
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
}
