/*
 * Saved frame for suspended calls of FundsViewModel.loadTicketPage. On resume, m records the
 * result, sets the sign bit of label and re-enters that method with this frame.
 */
package app.funding.redeem;

/**
 * Continuation state for FundsViewModel.loadTicketPage.
 */
final class SuspendStateHolderOne extends r4.c_2 {
    FundsViewModel saved;
    Object result;
    int label;

    final FundsViewModel outer;

    SuspendStateHolderOne(FundsViewModel viewModel, p4.e_2 continuation) {
        super(continuation);

        this.outer = viewModel;
    }

    @Override public final Object m(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        return 
    			outer.loadTicketPage(null, this);
    }
}
