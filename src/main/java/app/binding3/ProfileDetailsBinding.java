/*
 * Binds a profile details screen to a PatronViewModel and shows two of its LiveData values as
 * text. setViewModel sets dirty bit 4, invalidateAll sets bit 8, and changes in the
 * formatted-total and decimal-part LiveData set bits 1 and 2. executeBindings re-registers and
 * reads each LiveData only when its own bit, 4 or 8 is set, then writes the decimal part into the
 * email view and the formatted total into the zip view.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldeno.vip.view.ActionButton;
import com.jaldeno.vip.viewmodels.PatronViewModel;
import com.google.android.material.tabs.TabLayout;

import app.binding2.AppHelpers;

public final class ProfileDetailsBinding extends ProfileDetailsBindingBase {
    private static final SparseIntArray viewIds;
    private long dirtyFlags = -1;

    static {
        // Slots 1 and 2 (zip and email) are the bound text views and are not keyed here; the other
        // slots come from these view ids.
        viewIds = new SparseIntArray();
        viewIds.put(2131362101, 3);
        viewIds.put(2131362411, 4);
        viewIds.put(2131361963, 5);
        viewIds.put(2131362099, 6);
        viewIds.put(2131362184, 7);
        viewIds.put(2131362350, 8);
        viewIds.put(2131362499, 9);
        viewIds.put(2131362492, 10);
        viewIds.put(2131362228, 11);
        viewIds.put(2131361966, 12);
        viewIds.put(2131362031, 13);
        viewIds.put(2131361967, 14);
        viewIds.put(2131361842, 15);
        viewIds.put(2131362493, 16);
        viewIds.put(2131362229, 17);
        viewIds.put(2131362028, 18);
        viewIds.put(2131362029, 19);
        viewIds.put(2131361941, 20);
        viewIds.put(2131362503, 21);
    }

    public ProfileDetailsBinding(View view) {
        this(view, mapBindings(null, view, 22, null, viewIds));
    }

    private ProfileDetailsBinding(View view, Object[] bindings) {
        // Slot 2 is stored as email and slot 1 as zip, the two views executeBindings writes.
        super(null, view, (TextView) bindings[15], (TextView) bindings[20], (TextView) bindings[14], (TextView) bindings[2], (TextView) bindings[13], (TextView) bindings[1], (ActionButton) bindings[3], (TabLayout) bindings[7], (TextView) bindings[8], (LottieAnimationView) bindings[4], (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[16], (LinearLayout) bindings[9], (TextView) bindings[21]);
        this.email.setTag(null);
        this.zip.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        PatronViewModel model = this.viewModel;

        String decimalPart = null;
        String formattedTotal;
        // Mask 15 covers all four bits, 13 is 8|4|1 for the total and 14 is 8|4|2 for the decimal
        // part. Example: only the decimal LiveData changes, so dirty is 2; 2 & 13 is 0 and 2 & 14
        // is 2, so only the email view is rewritten.
        if ((15L & dirty) != 0L) {
            if ((13L & dirty) != 0L) {
                androidx.lifecycle.LiveData totalData;
                if (model != null) {
                    totalData = model.getFormattedTotal();
                } else {
                    totalData = null;
                }

                // Registering under local id 0 makes later changes of this LiveData reach
                // onFieldChange case 0, which sets bit 1; a missing view model passes null here.
                this.updateLiveDataRegistration(0, totalData);
                if (totalData != null) {
                    formattedTotal = (String) totalData.getValue();
                } else {
                    formattedTotal = null;
                }
            } else {
                formattedTotal = null;
            }

            if ((14L & dirty) != 0L) {
                androidx.lifecycle.LiveData decimalData;
                if (model != null) {
                    decimalData = model.getDecimalPart();
                } else {
                    decimalData = null;
                }

                // Same scheme under local id 1, whose changes set bit 2.
                this.updateLiveDataRegistration(1, decimalData);
                if (decimalData != null) {
                    decimalPart = (String) decimalData.getValue();
                }
            }
        } else {
            formattedTotal = null;
        }

        if ((14L & dirty) != 0L) {
            // A null model or LiveData leaves decimalPart null, and that null is what gets passed
            // on.
            AppHelpers.setTextIfChanged(this.email, decimalPart);
        }

        if ((13L & dirty) != 0L) {
            AppHelpers.setTextIfChanged(this.zip, formattedTotal);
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
            // Bit 8 alone is enough for a full refresh because both masks, 13 and 14, include it.
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local ids match the updateLiveDataRegistration calls in executeBindings: 0 for
                // the formatted total, 1 for the decimal part.
                return this.onChangeViewModelFormattedTotal((androidx.lifecycle.LiveData) object, fieldId);
            case 1:
                return this.onChangeViewModelDetails((androidx.lifecycle.LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelFormattedTotal(androidx.lifecycle.LiveData data, int fieldId) {
        // Field id 0 is the only change id acted on; anything else is reported as unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelDetails(androidx.lifecycle.LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void setViewModel(PatronViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        // Notifies property 9, the id that setVariable accepts for the view model.
        this.notifyPropertyChanged(9);
        this.requestRebind();
    }

    /** Data binding sets the layout's one variable, viewModel (id 9), through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 9) {
            return false;
        }
        setViewModel((PatronViewModel) variable);
        return true;
    }
}
