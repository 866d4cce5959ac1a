/*
 * Saved frame for FundsViewModel.redeemEcheckEntry, keeping the view model, a request UUID and a
 * tag across suspension. m stores the result, sets label's sign bit and re-enters the method.
 */
package app.funding.redeem;

import java.util.UUID;

/**
 * Continuation state for FundsViewModel.redeemEcheckEntry.
 */
final class SuspendStateHolderTwo extends r4.c_2 
{
    FundsViewModel saved;
    UUID requestId;
    String tag;
    Object result;
    int label;

    final FundsViewModel outer;

    SuspendStateHolderTwo(FundsViewModel viewModel, p4.e_2 continuation) {
        super(continuation);

        this.outer = viewModel;
    }

    @Override public final Object m(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        return 
    			FundsViewModel.redeemEcheckEntry(outer, this);
    }
}
