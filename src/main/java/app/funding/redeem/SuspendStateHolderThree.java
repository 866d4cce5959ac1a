package app.funding.redeem;

import java.util.UUID;

/**
 * Continuation state for FundsViewModel.redeemDisbursementEntry.
 */
final class SuspendStateHolderThree extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    FundsViewModel saved;
    UUID requestId;
    String tag;
    Object result;
    int label;

    final FundsViewModel outer;

    SuspendStateHolderThree(FundsViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.outer = viewModel;
    }

    @Override public final Object m(Object obj) {
        this.result = obj;
        // OR-ing the sign bit leaves the saved lower bits intact, so label 3 becomes 0x80000003
        // before re-entry.
        this.label |= Integer.MIN_VALUE;

        return 
    			FundsViewModel.redeemDisbursementEntry(outer, this);
    }
}
