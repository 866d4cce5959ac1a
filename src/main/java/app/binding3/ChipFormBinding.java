/*
 * Binds a form layout of three chips in a group, title, subtitle and note texts, a checkbox and
 * three action buttons. Its only variable is a ThemeColors value that paints the root background.
 * mapBindings fills a 13-slot array, with slots 1 to 12 found through VIEW_IDS and slot 0 the
 * root, which is kept here for painting. Setting colors sets dirty bit 1 and invalidateAll sets
 * bit 2; executeBindings repaints the root whenever either bit is pending. The section title in
 * slot 4 is read but not stored.
 */
package app.binding3;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jaldeno.vip.view.ActionButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import app.theme.ThemeColors;

public final class ChipFormBinding extends ChipFormBindingBase {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Bit 1: colors changed; bit 2: full rebind requested.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    static {
        VIEW_IDS.put(2131361952, 1);
        VIEW_IDS.put(2131361990, 2);
        VIEW_IDS.put(2131362061, 3);
        VIEW_IDS.put(2131361950, 4);
        VIEW_IDS.put(2131361949, 5);
        VIEW_IDS.put(2131361948, 6);
        VIEW_IDS.put(2131361951, 7);
        VIEW_IDS.put(2131361947, 8);
        VIEW_IDS.put(2131362035, 9);
        VIEW_IDS.put(2131362512, 10);
        VIEW_IDS.put(2131362070, 11);
        VIEW_IDS.put(2131362430, 12);
    }

    public ChipFormBinding(View view) {
        this(view, mapBindings(null, view, 13, null, VIEW_IDS));
    }

    private ChipFormBinding(View view, Object[] objects) {
        // Slots go to the base constructor in its parameter order: 8 becomes chipOne, 6 chipTwo, 5
        // chipGroup and 7 chipThree, and so on. Swapping an index here would attach a field to the
        // wrong view.
        super(null, view, (Chip) objects[8], (Chip) objects[6], (ChipGroup) objects[5], (Chip) objects[7], (TextView) objects[1], (TextView) objects[2], (ActionButton) objects[9], (TextView) objects[3], (CheckBox) objects[11], (ActionButton) objects[12], (ActionButton) objects[10]);
        dirtyFlags = -1L;
        final TextView secTitle = (TextView) objects[4];
        this.rootLayout = (ConstraintLayout) objects[0];
        // Clears the binding tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        view.setTag(2131362067, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        int backgroundColor;
        long previousDirtyFlags;
        synchronized (this) {
            previousDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }

        ThemeColors colors = this.colors;
        backgroundColor = 0;
        // Example: a fresh binding holds 2 after invalidateAll, and 2 & 3 = 2, so the root is
        // painted even while colors is still null, using colour 0.
        long remRaw = previousDirtyFlags & 3L;
        if (remRaw != 0L && colors != null) {
            backgroundColor = colors.getBackgroundColor();
        }

        if (remRaw != 0L) {
            this.rootLayout.setBackground(new ColorDrawable(backgroundColor));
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
    protected boolean onFieldChange(int localFieldId, Object model, int view) {
        return false;
    }

    @Override
    public void setColors(ThemeColors colors) {
        this.colors = colors;
        synchronized (this) {
            dirtyFlags |= 1L;
        }

        // Announces the change of variable 7 to any property-change listeners before the rebind is
        // scheduled.
        notifyPropertyChanged(7);
        requestRebind();
    }

    /** Data binding sets the layout's one variable (id 7) through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 7) {
            return false;
        }
        setColors((ThemeColors) variable);
        return true;
    }
}
