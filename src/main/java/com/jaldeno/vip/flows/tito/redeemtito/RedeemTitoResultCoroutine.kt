/*
 * Sends a redeem request with the view model's voucher id, merchant id and amount, then fills in
 * the result screen. On success it shows the amount formatted as US currency and plays frames 60
 * to 72 once. On failure it shows a generic server message or a message looked up from the
 * result's code and subcode, and plays frames 72 to 84. Both branches enable the action button.
 */
package com.jaldeno.vip.flows.tito.redeemtito

import com.jaldeno.vip.R
import app.binding3.LottieActionBinding
import java.text.NumberFormat
import java.util.Locale

internal suspend fun redeemTitoResult(
    fragment: RedeemTitoFragment,
    binding: LottieActionBinding
) {
    // Each !! throws if that value is null, so all three must be set before this runs.
    val redeemResult = RedeemTitoFragment.getRedeemState(fragment).redeem(
        RedeemTitoFragment.getTitoViewModel(fragment).voucherId()!!,
        RedeemTitoFragment.getTitoViewModel(fragment).merchantId()!!,
        RedeemTitoFragment.getTitoViewModel(fragment).amount()!!
    )

    if (redeemResult.isSuccessful) {
        binding.animation.repeatCount = 0
        binding.title.text = fragment.getString(R.string.message_redeem_voucher_success)
        // For example, an amount of 25.5 formats as $25.50.
        binding.subtitle.text = fragment.getString(
            R.string.message_redeem_voucher_amount,
            NumberFormat.getCurrencyInstance(Locale.US)
                .format(RedeemTitoFragment.getTitoViewModel(fragment).amount())
        )
        binding.animation.setMinAndMaxFrame(60, 72)
        binding.actionButton.isEnabled = true
    } else {
        binding.title.text = fragment.getString(R.string.message_redeem_voucher_failed)
        if (redeemResult.isGenericError) {
            binding.subtitle.text = fragment.getString(R.string.message_unknown_server_error)
        } else {
            binding.subtitle.text = RedeemTitoFragment.getServiceMessages(fragment)
                .errorMessageForCodes(redeemResult.code, redeemResult.subCode)
        }
        binding.animation.repeatCount = 0
        binding.animation.setMinAndMaxFrame(72, 84)
        binding.actionButton.isEnabled = true
    }
}
