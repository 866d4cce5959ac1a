package com.jaldeno.vip.flows.belroza

import android.view.View
import com.jaldeno.vip.R
import com.google.firebase.analytics.FirebaseAnalytics
import helpers.findNavController
import helpers.showDialogIfActive
import app.belroza.ui.DialogClickListener

internal suspend fun submitEnterAdditionalId(fragment: EnterAdditionalIdFragment) {
    // The loading flag and animation bracket validateAll; both are reset before branching, so
    // neither outcome leaves them on.
    fragment.isLoading = true
    fragment.binding.animation.visibility = View.VISIBLE

    val result = fragment.viewModel.validateAll()

    fragment.isLoading = false
    fragment.binding.animation.visibility = View.GONE

    if (result.isFlagged()) {
        FirebaseAnalytics.getInstance(fragment.requireContext())
            .a(null, "vipp_linking_license_found")
        fragment.findNavController().navigate(R.id.enterAdditionalId_to_chooseMfa, null, null)
    } else {
        // The listener gets the result with 0; submitVerifyMfa passes 1 to the same listener type.
        fragment.showDialogIfActive(
            fragment.serviceMessageManager.errorMessageForResult(result),
            DialogClickListener(result, 0, fragment),
        )
    }
}
