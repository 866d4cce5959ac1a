/*
 * Saved frame for FundsViewModel.redeemDisbursementEntry, keeping the view model, a request UUID
 * and a tag across suspension. m stores the result, sets label's sign bit and calls the method
 * again.
 */
package app.funding.redeem;

import java.util.UUID;

/**
 * Continuation state for FundsViewModel.redeemDisbursementEntry.
 */
final class SuspendStateHolderThree extends r4.c_2 {
    FundsViewModel saved;
    UUID requestId;
    String tag;
    Object result;
    int label;

    final FundsViewModel outer;

    SuspendStateHolderThree(FundsViewModel viewModel, p4.e_2 continuation) {
        super(continuation);
        this.outer = viewModel;
    }

    @Override public final Object m(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        return 
    			FundsViewModel.redeemDisbursementEntry(outer, this);
    }
}
