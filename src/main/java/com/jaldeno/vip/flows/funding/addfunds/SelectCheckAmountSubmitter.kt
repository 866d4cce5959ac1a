package com.jaldeno.vip.flows.funding.addfunds

import android.view.View
import com.jaldeno.vip.R
import helpers.findNavController
import helpers.showDialogIfActive

/**
 * Mirrors submitCheckAmount step for step, but uses the selectCheckAmount navigation actions.
 */
internal suspend fun submitSelectCheckAmount(fragment: SelectCheckAmountFragment) {
    val loadResult = fragment.fundingModel.loadTicketPage(fragment.patronModel.requestId)
    fragment.binding.progress.visibility = View.GONE
    if (loadResult.isFlagged()) {
        if (fragment.fundingModel.ticketCount > 0) {
            fragment.findNavController().navigate(R.id.selectCheckAmount_to_yourBets, null, null)
        } else {
            fragment.fundingModel.setSettlementLabel(fragment.getString(R.string.ui_text_check_cashed))
            fragment.findNavController().navigate(R.id.selectCheckAmount_to_cashedCheck, null, null)
        }
    } else {
        // Submitting state is cleared only here; on the navigation paths the fragment is left
        // instead.
        fragment.showDialogIfActive(fragment.messageManager.errorMessageForResult(loadResult), null)
        fragment.clearSubmitting()
    }
}
