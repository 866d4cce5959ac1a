package com.jaldeno.vip.flows.belroza

import android.view.View
import com.jaldeno.vip.R
import com.jaldeno.vip.dao.vip.VippMfaTarget
import helpers.findNavController
import helpers.showDialogIfActive

internal suspend fun submitChooseMfa(fragment: ChooseMfaFragment, target: VippMfaTarget) {
    // Stored before initMfa, so the selection stays on the view model even when that call fails.
    fragment.viewModel.selectedTarget = target
    val result = fragment.viewModel.initMfa(target)
    // Loading state is reset before branching, covering both outcomes.
    fragment.isLoading = false
    fragment.binding.secondView.visibility = View.GONE

    if (result.isFlagged()) {
        fragment.findNavController().navigate(R.id.chooseMfa_to_verifyMfa, null, null)
    } else {
        fragment.showDialogIfActive(
            fragment.serviceMessageManager.errorMessageForResult(result),
            null,
        )
    }
}
