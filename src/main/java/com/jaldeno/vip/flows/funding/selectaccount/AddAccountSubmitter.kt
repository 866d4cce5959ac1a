package com.jaldeno.vip.flows.funding.selectaccount

import android.view.View
import helpers.findNavController
import helpers.showDialogIfActive

internal suspend fun submitAddAccount(
    fragment: AddAccountFragment,
    routingNumber: String,
    accountNumber: String,
) {
    val fetchResult = fragment.viewModel.fetchAccounts(routingNumber, accountNumber)
    fragment.binding.addAccountProgress.visibility = View.GONE
    if (fetchResult.isFlagged()) {
        // Patron data is refreshed before navigating up; on the error branch neither happens and
        // the user stays here.
        fragment.accountViewModel.refreshPatron(false)
        fragment.findNavController().navigateUp()
    } else {
        fragment.showDialogIfActive(
            fragment.serviceMessageManager.errorMessageForResult(fetchResult),
            null,
        )
    }
}
