package com.jaldeno.vip.flows.funding.addfunds

import android.view.View
import com.jaldeno.vip.R
import helpers.findNavController
import helpers.showDialogIfActive

/**
 * Loads the ticket page for the current request, hides the progress view and
 * navigates depending on whether tickets exist. On failure, shows the error
 * dialog and clears the submitting state.
 */
internal suspend fun submitCheckAmount(fragment: EnterCheckAmountFragment) {
    val loadResult = fragment.fundingModel.loadTicketPage(fragment.patronModel.requestId)
    // Progress is hidden before branching, so it is off on both the navigation and the error path.
    fragment.binding.progress.visibility = View.GONE
    if (loadResult.isFlagged()) {
        // With no tickets, the settlement label is set before navigating to the cashed-check
        // destination.
        if (fragment.fundingModel.ticketCount > 0) {
            fragment.findNavController().navigate(R.id.checkAmount_to_yourBets, null, null)
        } else {
            fragment.fundingModel.setSettlementLabel(fragment.getString(R.string.ui_text_check_cashed))
            fragment.findNavController().navigate(R.id.checkAmount_to_cashedCheck, null, null)
        }
    } else {
        fragment.showDialogIfActive(fragment.messageManager.errorMessageForResult(loadResult), null)
        fragment.clearSubmitting()
    }
}
