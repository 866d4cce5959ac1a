/*
 * Validates the additional ID entry, showing the loading state and animation around the call. On a
 * flagged result it logs an analytics event and navigates to MFA selection; otherwise it shows the
 * mapped error dialog.
 */
package com.jaldeno.vip.flows.belroza

import android.view.View
import com.jaldeno.vip.R
import com.google.firebase.analytics.FirebaseAnalytics
import androidx.navigation.fragment.findNavController
import app.binding2.AppHelpers
import app.belroza.ui.DialogClickListener

internal suspend fun submitEnterAdditionalId(fragment: EnterAdditionalIdFragment) {
    EnterAdditionalIdFragment.setLoading(fragment, true)
    EnterAdditionalIdFragment.getBinding(fragment).animation.visibility = View.VISIBLE

    val result = EnterAdditionalIdFragment.getViewModel(fragment).validateAll()

    // Loading and animation are undone before branching, so neither outcome leaves them showing.
    EnterAdditionalIdFragment.setLoading(fragment, false)
    EnterAdditionalIdFragment.getBinding(fragment).animation.visibility = View.GONE

    if (result.isFlagged()) {
        // The event is logged only on the flagged branch, before navigation.
        FirebaseAnalytics.getInstance(fragment.requireContext())
            .logEvent("vipp_linking_license_found", null)
        fragment.findNavController().navigate(R.id.enterAdditionalId_to_chooseMfa, null, null)
    } else {
        AppHelpers.showDialogIfActive(fragment,
            EnterAdditionalIdFragment.getServiceMessageManager(fragment).errorMessageForResult(result),
            DialogClickListener(result, 0, fragment),
        )
    }
}
