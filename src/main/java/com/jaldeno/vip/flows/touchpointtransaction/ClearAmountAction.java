/*
 * Resets the custom amount of an EnterCustomAmountFragment when invoked as a no-argument Kotlin
 * function. It zeroes the transaction view model's amount, clears the fragment's amount state and
 * then refreshes the fragment. The index is stored, but every value runs the same three steps.
 */
package com.jaldeno.vip.flows.touchpointtransaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ClearAmountAction extends Lambda implements Function0 {

    final EnterCustomAmountFragment fragment;
    public final int index;

    public ClearAmountAction(EnterCustomAmountFragment fragment, int index) {
        super(0);
        this.index = index;
        this.fragment = fragment;
    }

    /**
     * The refresh comes last, so it runs only after both the view model amount is 0 and the amount
     * state is empty.
     */
    public final void resetAmount() {
        switch (index) {
            case 0:
                EnterCustomAmountFragment.getTransactionViewModelForBinding(fragment).setAmount(0.0F);
                EnterCustomAmountFragment.getAmountState(fragment).clear();
                EnterCustomAmountFragment.refreshAmount(fragment);
                return;
            case 1:
                EnterCustomAmountFragment.getTransactionViewModelForBinding(fragment).setAmount(0.0F);
                EnterCustomAmountFragment.getAmountState(fragment).clear();
                EnterCustomAmountFragment.refreshAmount(fragment);
                return;
            default:
                EnterCustomAmountFragment.getTransactionViewModelForBinding(fragment).setAmount(0.0F);
                EnterCustomAmountFragment.getAmountState(fragment).clear();
                EnterCustomAmountFragment.refreshAmount(fragment);
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (index) {
            case 0:
                resetAmount();
                return unit;
            case 1:
                resetAmount();
                return unit;
            default:
                resetAmount();
                return unit;
        }
    }
}
