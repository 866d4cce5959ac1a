/*
 * Binds a twelve-button selection grid in four table rows to a SelectionModel and an enabled flag.
 * The flag swaps which pair of rows is shown, and every button shares one cached
 * KeypadClickListener in mode 0, so a tap sends the digits of that button's label to the model.
 * setEnabled, setModel and invalidateAll each set a dirty bit and request a rebind;
 * executeBindings reads and clears the bits under the lock and updates only the groups whose bits
 * were set.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldeno.vip.view.SelectionButton;

import selection.SelectionModel;

public final class SummaryBinding extends SelectionScreenBinding {
    /**
     * Maps view ids to slots 17 to 21 of the views array, for views looked up by id.
     */
    private static final SparseIntArray viewIndices;

    static {
        viewIndices = new SparseIntArray();
        viewIndices.put(2131362411, 17);
        viewIndices.put(2131362226, 18);
        viewIndices.put(2131362206, 19);
        viewIndices.put(2131362100, 20);
        viewIndices.put(2131362144, 21);
    }

    private KeypadClickListener viewModelListener;

    /**
     * Bit 0x1 is the enabled flag, 0x2 the model and 0x4 a full invalidation; masks 5 and 6 pick
     * each group together with invalidation.
     */
    private long dirtyFlags = -1L;

    private final SelectionButton buttonEight;
    private final SelectionButton buttonEleven;
    private final SelectionButton buttonFive;
    private final SelectionButton buttonFour;
    private final SelectionButton buttonNine;
    private final SelectionButton buttonOne;
    private final SelectionButton buttonSeven;
    private final SelectionButton buttonSix;
    private final SelectionButton buttonTen;
    private final SelectionButton buttonThree;
    private final SelectionButton buttonTwelve;
    private final SelectionButton buttonTwo;
    private final TableRow rowFirst;
    private final TableRow rowFourth;
    private final TableRow rowSecond;
    private final TableRow rowThird;

    public SummaryBinding(View view) {
        // Uses twenty-two slots: 0 is the root, 1 to 16 the rows and buttons, and 17 to 21 the
        // views from viewIndices.
        this(view, mapBindings(null, view, 22, null, viewIndices));
    }

    private SummaryBinding(View view, Object[] views) {
        // Passes slots 20, 21 and 17 to the parent constructor as its text view, button and
        // animation.
        super(null, view, (TextView) views[20], (SelectionButton) views[21], (LottieAnimationView) views[17]);
        TextView label = (TextView) views[19];
        ImageView image = (ImageView) views[18];

        ((ConstraintLayout) views[0]).setTag(null);
        this.rowFirst = (TableRow) views[1];
        this.rowFirst.setTag(null);
        this.buttonEight = (SelectionButton) views[6];
        this.buttonEight.setTag(null);
        this.buttonEleven = (SelectionButton) views[15];
        this.buttonEleven.setTag(null);
        this.buttonFive = (SelectionButton) views[3];
        this.buttonFive.setTag(null);
        this.buttonFour = (SelectionButton) views[2];
        this.buttonFour.setTag(null);
        this.buttonNine = (SelectionButton) views[7];
        this.buttonNine.setTag(null);
        this.buttonOne = (SelectionButton) views[10];
        this.buttonOne.setTag(null);
        this.buttonSeven = (SelectionButton) views[14];
        this.buttonSeven.setTag(null);
        this.buttonSix = (SelectionButton) views[4];
        this.buttonSix.setTag(null);
        this.buttonTen = (SelectionButton) views[8];
        this.buttonTen.setTag(null);
        this.buttonThree = (SelectionButton) views[12];
        this.buttonThree.setTag(null);
        this.buttonTwelve = (SelectionButton) views[16];
        this.buttonTwelve.setTag(null);
        this.buttonTwo = (SelectionButton) views[11];
        this.buttonTwo.setTag(null);
        this.rowFourth = (TableRow) views[9];
        this.rowFourth.setTag(null);
        this.rowSecond = (TableRow) views[13];
        this.rowSecond.setTag(null);
        this.rowThird = (TableRow) views[5];
        this.rowThird.setTag(null);
        view.setTag(2131362067, this);
        // Leaves only bit 0x4 set, which matches both masks, so the first pass sets row visibility
        // and attaches listeners.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId == 5) {
            // Wrong value types throw ClassCastException; unknown ids return false so the caller
            // can tell the variable is not part of this layout.
            setEnabled((Boolean) variable);
        } else if (variableId == 2) {
            setModel((SelectionModel) variable);
        } else {
            return false;
        }
        return true;
    }


    @Override
    protected final void executeBindings() {
        long localFieldId;

        int hiddenWhenEnabled;
        int shownWhenEnabled;

        synchronized (this) {
            localFieldId = dirtyFlags;
            dirtyFlags = 0L;
        }

        Boolean check = enabled;
        SelectionModel vm = model;
        long enabledDirty = localFieldId & 5L;
        KeypadClickListener listener = null;
        if (enabledDirty != 0L) {
            // A null flag counts as disabled.
            boolean isEnabled = check == null ? false : check.booleanValue();

            long flags = localFieldId;
            if (enabledDirty != 0L) {
                long branchFlags;
                long otherFlag;
                // Bits 0x8 to 0x40 recorded here lie outside masks 5 and 6, so they change no
                // later check.
                if (isEnabled) {
                    branchFlags = flags | 0x10L;
                    otherFlag = 64L;
                } else {
                    branchFlags = flags | 0x8L;
                    otherFlag = 32L;
                }
                flags = branchFlags | otherFlag;
            }

            // Enabled true gives hiddenWhenEnabled 8, View.GONE, and shownWhenEnabled 0,
            // View.VISIBLE; false or null gives the reverse.
            hiddenWhenEnabled = 8;
            localFieldId = flags;
            if (isEnabled == false) {
                shownWhenEnabled = 8;
            } else {
                shownWhenEnabled = 0;
            }

            if (!isEnabled) {
                hiddenWhenEnabled = 0;
            }
        } else {
            hiddenWhenEnabled = 0;
            shownWhenEnabled = 0;
        }

        // A model change or invalidation reattaches listeners; with a null model, listener stays
        // null and every button's click listener is cleared.
        long modelDirty = localFieldId & 6L;

        if (modelDirty != 0L) {
            if (vm != null) {
                KeypadClickListener cached = viewModelListener;

                if (cached == null) {
                    // Created once and reused; setViewModel only repoints it at the current model,
                    // so all twelve buttons share it.
                    cached = new KeypadClickListener(0);
                    viewModelListener = cached;
                }

                listener = cached.setViewModel(vm);
            }
        }

        // Rows first and third follow hiddenWhenEnabled, and second and fourth follow
        // shownWhenEnabled, so exactly one pair is visible: enabled shows second and fourth.
        if ((localFieldId & 5L) != 0L) {
            rowFirst.setVisibility(hiddenWhenEnabled);
            rowSecond.setVisibility(shownWhenEnabled);
            rowThird.setVisibility(hiddenWhenEnabled);
            rowFourth.setVisibility(shownWhenEnabled);
        }

        if (modelDirty != 0L) {
            buttonOne.setOnClickListener(listener);
            buttonTwo.setOnClickListener(listener);
            buttonThree.setOnClickListener(listener);
            buttonFour.setOnClickListener(listener);
            buttonFive.setOnClickListener(listener);
            buttonSix.setOnClickListener(listener);
            buttonSeven.setOnClickListener(listener);
            buttonEight.setOnClickListener(listener);
            buttonNine.setOnClickListener(listener);
            buttonTen.setOnClickListener(listener);
            buttonEleven.setOnClickListener(listener);
            buttonTwelve.setOnClickListener(listener);
        }
    }

    @Override
    public final void setModel(SelectionModel vm) {
        this.model = vm;
        synchronized (this) {
            // The OR keeps any other pending bit, so one executeBindings pass handles all changes.
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            // Only the row visibility depends on this bit; listeners are not touched unless 0x2 or
            // 0x4 is also set.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }
}
