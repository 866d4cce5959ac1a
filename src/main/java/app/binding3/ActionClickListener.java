/*
 * Routes each click to one AmountValidator handler chosen by the fixed mode: 0 is the left action,
 * 1 digit, 2 delete and anything else the right action. A binding attaches a validator through any
 * bind method, then sets the listener on its views.
 */
package app.binding3;

import android.view.View;

import keypad.AmountValidator;

// A click listener for forwarding select view events to the AmountValidator (viewmodel).
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Null until a bind method runs, so one must run before the first click.
     */
    private AmountValidator handler;

    public final int mode;

    public ActionClickListener(int mode) {
        this.mode = mode;
    }

    /**
     * All four bind methods store the same field and return this for chaining; which handler fires
     * depends only on mode, not on which bind was called.
     */
    public final ActionClickListener bindFirstAction(AmountValidator validator1) {
        this.handler = validator1;
        return this;
    }

    public final ActionClickListener bindSecondAction(AmountValidator validator1) {
        this.handler = validator1;
        return this;
    }

    public final ActionClickListener bindThirdAction(AmountValidator validator1) {
        this.handler = validator1;
        return this;
    }

    public final ActionClickListener bindFourthAction(AmountValidator validator1) {
        this.handler = validator1;
        return this;
    }

    // Invokes the bindable event handler from AmountValidator with the View argument.
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                handler.onLeftActionClick(view);
                break;

            case 1:
                handler.onDigitClick(view);
                break;

            case 2:
                handler.onDeleteClick(view);
                break;

            default:
                handler.onRightActionClick(view);
                break;
        }
    }
}
