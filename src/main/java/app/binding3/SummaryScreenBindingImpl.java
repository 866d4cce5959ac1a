/*
 * Concrete summary binding that maps the view tree into 19 slots and drives two text views and the
 * root background from its variables. The view model's two LiveData values are registered as
 * observable fields 0 and 1. When either changes, onFieldChange sets that field's dirty bit and
 * asks for a rebind, and executeBindings reads the value again and writes it to its TextView
 * through setTextIfChanged. The dirty bits are 0x1 and 0x2 for the live values, 0x4 for summary,
 * 0x8 for viewModel and 0x10 for a full invalidation.
 */
package app.binding3;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldeno.vip.customviews.DisabledImageButton;
import com.jaldeno.vip.view.ActionButton;
import com.jaldeno.vip.viewmodels.PatronViewModel;

import app.binding2.AppHelpers;
import app.theme.ThemeColors;

public final class SummaryScreenBindingImpl extends SummaryScreenBinding {

    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    /**
     * The binding's own root from slot 0; the summary's background colour is applied to it.
     */
    private final ConstraintLayout root2;

    static {
        final SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(2131362198, 3);
        sViewsWithIds.put(2131362199, 4);
        sViewsWithIds.put(2131362226, 5);
        sViewsWithIds.put(2131361963, 6);
        sViewsWithIds.put(2131362099, 7);
        sViewsWithIds.put(2131362427, 8);
        sViewsWithIds.put(2131362624, 9);
        sViewsWithIds.put(2131362675, 10);
        sViewsWithIds.put(2131361993, 11);
        sViewsWithIds.put(2131361995, 12);
        sViewsWithIds.put(2131361994, 13);
        sViewsWithIds.put(2131362401, 14);
        sViewsWithIds.put(2131362406, 15);
        sViewsWithIds.put(2131362187, 16);
        sViewsWithIds.put(2131362186, 17);
        sViewsWithIds.put(2131362411, 18);
    }

    public SummaryScreenBindingImpl(final View _root) {
        this(_root, mapBindings(null, _root, 19, null, SummaryScreenBindingImpl.sViewsWithIds));
    }

    private SummaryScreenBindingImpl(final View _root, final Object[] bindings) {
        // Slot order decides the fields: 6 availableFunds, 2 titleText, 1 subtitleText, 5 icon, 14
        // primaryButton, 18 progress, 8 closeButton, and 9 and 10 the left and right buttons.
        super(null, _root, (ConstraintLayout) bindings[6], (TextView) bindings[2], (TextView) bindings[1],
                (ImageView) bindings[5], (ActionButton) bindings[14], (LottieAnimationView) bindings[18],
                (ImageButton) bindings[8], (DisabledImageButton) bindings[9], (DisabledImageButton) bindings[10]);
        super.titleText.setTag((Object)null);
        super.subtitleText.setTag((Object)null);
        this.root2 = (ConstraintLayout) bindings[0];
        this.root2.setTag((Object)null);
        _root.setTag(2131362067, (Object)this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 lies inside every mask that executeBindings tests (0x14, 0x19 and 0x1A), so a
            // full invalidation refreshes every bound view.
            this.mDirtyFlags = 16L;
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
        switch (n) {
            default: {
                return false;
            }
            case 1: {
                // Field 1 is the decimal-part LiveData; it is handled like field 0 but sets bit
                // 0x2.
                return this.onSecondaryFieldChanged(n2);
            }
            case 0: {
                final LiveData f_2 = (LiveData)o;
                // Only property id 0 marks the formatted total dirty and requests a rebind.
                if (n2 == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
        }
    }

    private boolean onSecondaryFieldChanged(final int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ThemeColors summary = this.summary;
        final PatronViewModel viewModel = this.viewModel;
        int backgroundColor = 0;
        // Mask 0x14 recomputes the colour on a summary change or a full invalidation; with a null
        // summary it stays 0, which is transparent.
        if ((dirtyFlags & 0x14L) != 0x0L && summary != null) {
            backgroundColor = summary.getBackgroundColor();
        }
        String totalText;
        String decimalText = null;
        // 0x1 and 0x2 track the two live values, 0x8 the view model itself
        if ((dirtyFlags & 0x1BL) != 0x0L) {
            // Mask 0x19 reloads the total on a total change (0x1), a new view model (0x8) or a
            // full invalidation. For example, flags 0x8 give 0x8 & 0x19 = 0x8 and 0x8 & 0x1A =
            // 0x8, so a new view model reloads both values.
            if ((dirtyFlags & 0x19L) != 0x0L) {
                LiveData formattedTotal = null;
                if (viewModel != null) {
                    formattedTotal = viewModel.getFormattedTotal();
                }
                // Registering again on each pass moves the observer to whichever LiveData the
                // current view model returns; passing null drops the old registration.
                this.updateLiveDataRegistration(0, formattedTotal);
                if (formattedTotal != null) {
                    totalText = (String)formattedTotal.getValue();
                } else {
                    totalText = null;
                }
            } else {
                totalText = null;
            }
            // Mask 0x1A does the same for the decimal part: a change to it (0x2), a new view model
            // or a full invalidation.
            if ((dirtyFlags & 0x1AL) != 0x0L) {
                LiveData decimalPart = null;
                if (viewModel != null) {
                    decimalPart = viewModel.getDecimalPart();
                }
                this.updateLiveDataRegistration(1, decimalPart);
                if (decimalPart != null) {
                    decimalText = (String)decimalPart.getValue();
                }
            }
        } else {
            totalText = null;
        }
        if ((dirtyFlags & 0x1AL) != 0x0L) {
            // The decimal-part text goes to titleText; a null value is passed through to
            // setTextIfChanged as it is.
            AppHelpers.setTextIfChanged(super.titleText, decimalText);
        }
        if ((dirtyFlags & 0x19L) != 0x0L) {
            // The formatted-total text goes to subtitleText.
            AppHelpers.setTextIfChanged(super.subtitleText, totalText);
        }
        if ((dirtyFlags & 0x14L) != 0x0L) {
            // A new ColorDrawable is made each time the mask matches, even if the colour is
            // unchanged.
            this.root2.setBackground(new ColorDrawable(backgroundColor));
        }
    }

    @Override
    public final void setSummary(final ThemeColors summary) {
        super.summary = summary;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies property id 7 here and 9 in setViewModel, the same ids that setVariable
        // accepts.
        this.notifyPropertyChanged(7);
        this.requestRebind();
    }

    @Override
    public final void setViewModel(final PatronViewModel viewModel) {
        super.viewModel = viewModel;
        synchronized (this) {
            // Setting 0x8 also covers both LiveData masks, so changing the view model re-registers
            // and rereads both values.
            mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(9);
        this.requestRebind();
    }

    /** Data binding sets the layout's variables through here: summary (id 7) and viewModel (id 9). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 7) {
            setSummary((ThemeColors) variable);
        } else if (variableId == 9) {
            setViewModel((PatronViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
