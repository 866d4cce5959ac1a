package com.jaldeno.vip.flows.belroza

import android.view.View
import helpers.showDialogIfActive
import app.belroza.ui.DialogClickListener

internal suspend fun submitVerifyMfa(fragment: VerifyMfaFragment) {
    // isRequestSent and progress bracket verifyMfa and are reset before either outcome is handled.
    fragment.isRequestSent = true
    fragment.binding.progress.visibility = View.VISIBLE
    val codeText = fragment.binding.codeInput.text.toString()

    val result = fragment.viewModel.verifyMfa(codeText)

    fragment.isRequestSent = false
    fragment.binding.progress.visibility = View.GONE

    if (result.isFlagged()) {
        fragment.onVerified()
    } else {
        // The listener is built with 1, where submitEnterAdditionalId passes 0.
        fragment.showDialogIfActive(
            fragment.messageManager.errorMessageForResult(result),
            DialogClickListener(result, 1, fragment),
        )
    }
}
