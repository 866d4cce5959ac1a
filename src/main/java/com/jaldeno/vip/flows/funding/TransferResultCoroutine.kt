/*
 * Fetches the outcome of the last transfer request and shows it on the progress screen.
 * transferResult redeems the request id held by the patron model, re-enables the action button and
 * resets the Lottie animation. It then sets the title, subtitle and animation frame range for a
 * flagged or unflagged result. FundingResultCoroutine holds the fragment, views and both account
 * labels so that this work can run as a coroutine block.
 */
package com.jaldeno.vip.flows.funding

import app.binding3.ViewContentBindings
import app.funding.redeem.FundingAction as FundingMode
import com.airbnb.lottie.LottieAnimationView
import com.jaldeno.vip.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Chooses the animation frames and messages to be displayed to the user for the result of the
 * transfer request.
 */
internal suspend fun ProgressFragment.transferResult(
    binding: ViewContentBindings,
    sourceAccount: String,
    targetAccount: String
) {

    val fundingModel = getFundingViewModel()

    // Fetch the result of the last transfer request
    val result = fundingModel.redeem(ProgressFragment.getPatronModel(this).requestId)
    // Both branches below rely on this: the button is usable again and the animation restarts from
    // frame 0 before a frame range is chosen.
    binding.actionButton.isEnabled = true
    (binding.animation as LottieAnimationView).setFrame(0)

    if (result.isFlagged) {
        binding.titleText.text = getString(R.string.cp_dash_county_sanctions_title)
        binding.subtitleText.text = getString(R.string.fund_amount_flagged, sourceAccount, targetAccount,
                getFundingViewModel().getInstallmentLabel())
        // This runs after the generic flagged subtitle is set, so it replaces that text for bank
        // transfers.
        if (getFundingViewModel().mode == FundingMode.TransferToBank) {
            binding.subtitleText.text = getString(
                R.string.fund_bank_flagged,
                sourceAccount,
                targetAccount
            )
        }
        (binding.animation as LottieAnimationView).setMinAndMaxFrame(60, 72)
    } else {
        // The rejected text is used when either statusCode is 403 or errorCode is 137. For
        // example, status 403 with errorCode 0 still shows it.
        if (result.statusCode != 403 && result.errorCode != 137) {
            binding.titleText.text = getString(R.string.transfer_error_title)
            binding.subtitleText.text = ProgressFragment.getMessageManager(this).errorMessageForResult(result)
        } else {
            binding.titleText.text = "Transfer Error"
            binding.subtitleText.text = getString(R.string.fund_amount_rejected)
        }
        (binding.animation as LottieAnimationView).setMinAndMaxFrame(72, 84)
    }
}

/** The block ProgressFragment launches with the screen's views and the two account labels. */
class FundingResultCoroutine(
    private val fragment: ProgressFragment,
    private val binding: ViewContentBindings,
    private val sourceAccount: String,
    private val targetAccount: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Delegates straight to transferResult, so the scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = fragment.transferResult(binding, sourceAccount, targetAccount)
}
