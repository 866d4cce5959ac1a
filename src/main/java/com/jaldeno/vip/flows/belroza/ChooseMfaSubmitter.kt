/*
 * Starts MFA for the patron's chosen target, then either moves on to the verification screen or
 * shows an error dialog, depending on whether the result of initMfa is flagged.
 */
package com.jaldeno.vip.flows.belroza

import android.view.View
import com.jaldeno.vip.R
import com.jaldeno.vip.dao.vip.VippMfaTarget
import androidx.navigation.fragment.findNavController
import app.binding2.AppHelpers

internal suspend fun submitChooseMfa(fragment: ChooseMfaFragment, target: VippMfaTarget) {
    // Set before initMfa, so the view model keeps the choice on either outcome.
    ChooseMfaFragment.getViewModel(fragment).selectedTarget = target
    val result = ChooseMfaFragment.getViewModel(fragment).initMfa(target)
    ChooseMfaFragment.setLoading(fragment, false)
    ChooseMfaFragment.getBinding(fragment).secondView.visibility = View.GONE

    if (result.isFlagged()) {
        fragment.findNavController().navigate(R.id.chooseMfa_to_verifyMfa, null, null)
    } else {
        AppHelpers.showDialogIfActive(fragment,
            ChooseMfaFragment.getServiceMessageManager(fragment).errorMessageForResult(result),
            null,
        )
    }
}
