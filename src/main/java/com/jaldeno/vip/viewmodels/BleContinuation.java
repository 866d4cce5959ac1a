/*
 * Continuation that re-enters BleTouchpointViewModel.fetchTicketData. m saves the resumed result
 * and sets the top bit of label. It then calls fetchTicketData with the view model and this
 * object.
 */
package com.jaldeno.vip.viewmodels;

final class BleContinuation extends r4.c_2 {
    BleContinuation(BleTouchpointViewModel bleManager, p4.e_2 completion) {
        super(completion);
        this.bleManager = bleManager;
    }

    @Override
    public final Object m(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return BleTouchpointViewModel.fetchTicketData(this.bleManager, this);
    }

    final BleTouchpointViewModel bleManager;
    Object result;
    int label;
}
