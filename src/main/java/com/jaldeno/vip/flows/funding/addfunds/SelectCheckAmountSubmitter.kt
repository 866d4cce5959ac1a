/*
 * Loads the ticket page for the patron model's request, hides the animation and routes by outcome.
 * A flagged result goes to the bets screen when tickets exist; with none, it sets the cashed-check
 * label and goes to the cashed-check screen. Any other result shows an error dialog and clears the
 * submitting state. SelectCheckAmountSubmitter wraps this as a coroutine block.
 */
package com.jaldeno.vip.flows.funding.addfunds

import android.view.View
import com.jaldeno.vip.R
import androidx.navigation.fragment.findNavController
import app.binding2.AppHelpers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun submitSelectCheckAmount(fragment: SelectCheckAmountFragment) {
    val loadResult = SelectCheckAmountFragment.getFundingViewModel(fragment).loadTicketPage(SelectCheckAmountFragment.getPatronModel(fragment).requestId)
    SelectCheckAmountFragment.getBinding(fragment).animation.visibility = View.GONE
    if (loadResult.isFlagged()) {
        if (SelectCheckAmountFragment.getFundingViewModel(fragment).getTicketCount() > 0) {
            fragment.findNavController().navigate(R.id.selectCheckAmount_to_yourBets, null, null)
        } else {
            // Set before navigating, so the label is in place when the next screen opens.
            SelectCheckAmountFragment.getFundingViewModel(fragment).setSettlementLabel(fragment.getString(R.string.ui_text_check_cashed))
            fragment.findNavController().navigate(R.id.selectCheckAmount_to_cashedCheck, null, null)
        }
    } else {
        AppHelpers.showDialogIfActive(fragment, SelectCheckAmountFragment.getMessageManager(fragment).errorMessageForResult(loadResult), null)
        // Only the failure path clears submitting, since the success paths navigate away.
        SelectCheckAmountFragment.clearSubmitting(fragment)
    }
}

/** The block SelectCheckAmountFragment launches for a valid amount. */
class SelectCheckAmountSubmitter(private val fragment: SelectCheckAmountFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = submitSelectCheckAmount(fragment)
}
