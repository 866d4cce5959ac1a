/*
 * Binds a number-pad table to an AmountValidator. It wires a left button, ten keys sending
 * onDigitClick, buttonThree sending onDeleteClick and an action button to lazily created
 * ActionClickListener instances, and copies the validator's visibility onto the two side buttons.
 * Setting the model or invalidating sets a dirty bit and requests a rebind; executeBindings later
 * snapshots and clears the bits under the lock and, when either bit is set, reattaches every
 * listener. A null model detaches every listener and leaves both side buttons visible.
 */
package app.binding3;

import android.view.View;
import android.widget.TableLayout;

import com.jaldeno.vip.view.ActionButton;
import com.jaldeno.vip.view.SelectionButton;

import keypad.AmountValidator;

public final class SelectionFragmentBinding extends NumberPadBinding2 {
    /**
     * Holds one cached listener per mode, created on the first bind with a validator and reused
     * afterwards, each rebound to the current model.
     */
    private ActionClickListener firstListener;

    private ActionClickListener secondListener;

    private ActionClickListener thirdListener;

    private ActionClickListener fourthListener;

    /**
     * Bit 0x1 marks a new model and 0x2 a full invalidation; -1 keeps every bit set until the
     * constructor's invalidateAll replaces it with 0x2.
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
    private final SelectionButton buttonTwo;

    public SelectionFragmentBinding(View root) {
        // Uses fourteen view slots: index 0 is the table, 10 the left button, 13 the action button
        // and the rest the eleven key buttons.
        this(root, mapBindings(null, root, 14, null, null)); }
    private SelectionFragmentBinding(View root, Object[] views) {

        super(null, root, (SelectionButton) views[10], (ActionButton) views[13]);

        leftButton.setTag(null);

        ((TableLayout) views[0]).setTag(null);
        this.buttonEight = (SelectionButton) views[6];
        this.buttonEight.setTag(null);
        this.buttonEleven = (SelectionButton) views[9];
        this.buttonEleven.setTag(null);
        this.buttonFive = (SelectionButton) views[3];
        this.buttonFive.setTag(null);
        this.buttonFour = (SelectionButton) views[2];
        this.buttonFour.setTag(null);
        this.buttonNine = (SelectionButton) views[7];
        this.buttonNine.setTag(null);
        this.buttonOne = (SelectionButton) views[1];
        this.buttonOne.setTag(null);
        this.buttonSeven = (SelectionButton) views[5];
        this.buttonSeven.setTag(null);
        this.buttonSix = (SelectionButton) views[4];
        this.buttonSix.setTag(null);
        this.buttonTen = (SelectionButton) views[8];
        this.buttonTen.setTag(null);
        this.buttonThree = (SelectionButton) views[12];
        this.buttonThree.setTag(null);
        this.buttonTwo = (SelectionButton) views[11];
        this.buttonTwo.setTag(null);

        actionButton.setTag(null);

        // Stores this binding on the root view so it can be found from that view later.
        root.setTag(2131362067, this);

        // Marks everything dirty so the first pass attaches listeners even before a model is set.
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        long localFieldId;

        synchronized (this) {
            // Snapshotting and clearing under the lock means a setModel arriving during binding
            // sets its bit again and triggers another pass instead of being lost.
            localFieldId = dirtyFlags;
            dirtyFlags = 0L;
        }

        AmountValidator vm = this.model;
        // Either the model bit or the invalidate bit forces the whole rebind; there are no
        // finer-grained updates.
        long modelDirty = localFieldId & 3L;
        ActionClickListener actionListener;
        int leftVisibility;
        int actionVisibility;
        ActionClickListener leftListener;
        ActionClickListener keyListener;
        ActionClickListener rightListener;

        // A dirty pass with no model falls to the else branch: listeners become null and
        // visibilities 0, which is View.VISIBLE.
        if (modelDirty != 0L && vm != null) {
            ActionClickListener fourth = fourthListener;
            if (fourth == null) {
                fourth = new ActionClickListener(3);
                fourthListener = fourth;
            }
            actionListener = fourth.bindFourthAction(vm);
            leftVisibility = vm.getLeftActionVisibility();
            actionVisibility = vm.getRightActionVisibility();
            ActionClickListener first = firstListener;
            if (first == null) {
                first = new ActionClickListener(0);
                firstListener = first;
            }
            leftListener = first.bindFirstAction(vm);
            ActionClickListener second = secondListener;
            if (second == null) {
                second = new ActionClickListener(1);
                secondListener = second;
            }
            keyListener = second.bindSecondAction(vm);
            // rightListener holds the mode 2 listener, which calls onDeleteClick, and is set only
            // on buttonThree.
            ActionClickListener third = thirdListener;
            if (third == null) {
                third = new ActionClickListener(2);
                thirdListener = third;
            }
            rightListener = third.bindThirdAction(vm);
        } else {
            actionListener = null;
            leftVisibility = 0;
            actionVisibility = 0;
            leftListener = null;
            rightListener = null;
            keyListener = null;
        }

        if (modelDirty != 0L) {
            leftButton.setOnClickListener(leftListener);
            leftButton.setVisibility(leftVisibility);
            buttonOne.setOnClickListener(keyListener);
            buttonTwo.setOnClickListener(keyListener);
            buttonThree.setOnClickListener(rightListener);
            buttonFour.setOnClickListener(keyListener);
            buttonFive.setOnClickListener(keyListener);
            buttonSix.setOnClickListener(keyListener);
            buttonSeven.setOnClickListener(keyListener);
            buttonEight.setOnClickListener(keyListener);
            buttonNine.setOnClickListener(keyListener);
            buttonTen.setOnClickListener(keyListener);
            buttonEleven.setOnClickListener(keyListener);
            // actionListener, mode 3, reaches the default branch of ActionClickListener and calls
            // onRightActionClick.
            actionButton.setOnClickListener(actionListener);
            actionButton.setVisibility(actionVisibility);
        }
    }

    @Override
    public final void setModel(AmountValidator vm) {
        this.model = vm;
        synchronized (this) {
            // The OR keeps an invalidation that is still pending, so the next executeBindings
            // handles both.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    /** Data binding sets the layout's variables (model = 3) through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false so the caller knows this layout does not declare it;
        // a value that is not an AmountValidator throws ClassCastException.
        if (variableId == 3) {
            setModel((AmountValidator) variable);
            return true;
        }
        return false;
    }
}
