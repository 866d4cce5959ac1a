package com.jaldeno.vip.flows.funding.addfunds

import android.view.View
import com.jaldeno.vip.R
import androidx.navigation.fragment.findNavController
import app.binding2.AppHelpers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the ticket page for the current request, hides the progress view and
 * navigates depending on whether tickets exist. On failure, shows the error
 * dialog and clears the submitting state.
 */
internal suspend fun submitCheckAmount(fragment: EnterCheckAmountFragment) {
    val loadResult = EnterCheckAmountFragment.getFundingViewModel(fragment).loadTicketPage(EnterCheckAmountFragment.getPatronModel(fragment).requestId)
    // Progress is hidden before branching, so it is off on both the navigation and the error path.
    EnterCheckAmountFragment.getBinding(fragment).animationView.visibility = View.GONE
    if (loadResult.isFlagged()) {
        // With no tickets, the settlement label is set before navigating to the cashed-check
        // destination.
        if (EnterCheckAmountFragment.getFundingViewModel(fragment).getTicketCount() > 0) {
            fragment.findNavController().navigate(R.id.checkAmount_to_yourBets, null, null)
        } else {
            EnterCheckAmountFragment.getFundingViewModel(fragment).setSettlementLabel(fragment.getString(R.string.ui_text_check_cashed))
            fragment.findNavController().navigate(R.id.checkAmount_to_cashedCheck, null, null)
        }
    } else {
        AppHelpers.showDialogIfActive(fragment, EnterCheckAmountFragment.getMessageManager(fragment).errorMessageForResult(loadResult), null)
        EnterCheckAmountFragment.clearSubmitting(fragment)
    }
}

/** The block EnterCheckAmountFragment launches for a valid amount. */
class CheckAmountSubmitter(private val fragment: EnterCheckAmountFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = submitCheckAmount(fragment)
}
