/*
 * Binds a toolbar screen layout: an app bar with a toolbar above a frame container that holds a
 * fragment, coloured from its one ThemeColors variable. setColors sets dirty bit 1 and
 * invalidateAll sets bit 2. When either bit is pending, executeBindings paints the app bar with
 * the app bar colour, and the content layout and container with the background colour. Slots 0 to
 * 2 are filled from binding tags, and the toolbar and fragment container through VIEW_IDS.
 */
package app.binding3;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;

import app.theme.ThemeColors;

public final class ToolbarBinding extends ToolbarLayoutBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    private long dirtyFlags = -1L;
    /**
     * Slot 2 of the mapped views; it is painted with the background colour on each rebind that has
     * pending bits.
     */
    private final FrameLayout container;

    static {
        VIEW_IDS.put(2131362620, 3);
        VIEW_IDS.put(2131362267, 4);
    }

    public ToolbarBinding(View view) {
        this(view, mapBindings(null, view, 5, null, VIEW_IDS));
    }

    private ToolbarBinding(View view, Object[] objects) {
        super(null, view, (AppBarLayout) objects[1], (LinearLayout) objects[0], (Toolbar) objects[3]);
        final FragmentContainerView fragment = (FragmentContainerView) objects[4];
        // Clears the binding tags that mapBindings used to find these views.
        appBar.setTag(null);
        contentLayout.setTag(null);
        container = (FrameLayout) objects[2];
        container.setTag(null);
        view.setTag(2131362067, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        int backgroundColor3;
        int backgroundColor2;

        long previousDirtyFlags;
        synchronized (this) {
            previousDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }

        ThemeColors colors = this.colors;
        backgroundColor3 = 0;
        // Example: with colors set and flags 1, 1 & 3 = 1, so the app bar gets getAppBarColor()
        // and the other two views get getBackgroundColor().
        long remRaw = previousDirtyFlags & 3L;
        // Without colors both colours stay 0, so all three views get a transparent background.
        if (remRaw != 0L && colors != null) {
            backgroundColor3 = colors.getAppBarColor();
            backgroundColor2 = colors.getBackgroundColor();
        } else {
            backgroundColor2 = 0;
        }

        if (remRaw != 0L) {
            appBar.setBackground(new ColorDrawable(backgroundColor3));
            contentLayout.setBackground(new ColorDrawable(backgroundColor2));
            container.setBackground(new ColorDrawable(backgroundColor2));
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
    public void setColors(ThemeColors colors) {
        this.colors = colors;
        synchronized (this) {
            dirtyFlags |= 1L;
        }

        // 7 is the colors variable id, matched in setVariable.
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
