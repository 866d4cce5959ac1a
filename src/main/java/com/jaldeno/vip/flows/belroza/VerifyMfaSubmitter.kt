/*
 * Submits the typed MFA code for verification, marking the request as sent and showing progress
 * while verifyMfa runs. It then calls onVerified on a flagged result, or shows an error dialog
 * otherwise.
 */
package com.jaldeno.vip.flows.belroza

import android.view.View
import app.binding2.AppHelpers
import app.belroza.ui.DialogClickListener

internal suspend fun submitVerifyMfa(fragment: VerifyMfaFragment) {
    VerifyMfaFragment.setRequestSent(fragment, true)
    fragment.binding.progress.visibility = View.VISIBLE
    // The raw text of amountInput is sent as the code, untrimmed.
    val codeText = fragment.binding.amountInput.text.toString()

    val result = VerifyMfaFragment.getViewModel(fragment).verifyMfa(codeText)

    VerifyMfaFragment.setRequestSent(fragment, false)
    fragment.binding.progress.visibility = View.GONE

    if (result.isFlagged()) {
        fragment.onVerified()
    } else {
        AppHelpers.showDialogIfActive(fragment,
            VerifyMfaFragment.getMessageManager(fragment).errorMessageForResult(result),
            DialogClickListener(result, 1, fragment),
        )
    }
}
