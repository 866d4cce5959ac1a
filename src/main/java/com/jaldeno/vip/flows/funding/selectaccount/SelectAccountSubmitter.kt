package com.jaldeno.vip.flows.funding.selectaccount

import accounts.NavigateUpDialogListener
import com.jaldeno.vip.R
import com.jaldeno.vip.dao.patron.BankAccount
import helpers.showAlertDialog

internal suspend fun submitSelectAccount(fragment: SelectAccountFragment, account: BankAccount) {
    val validateResult = fragment.accountStore.validateAccount(account)
    // A flagged result only refreshes the patron; this function never navigates.
    if (validateResult.isFlagged()) {
        fragment.accountViewModel.refreshPatron(false)
    } else {
        // Unlike the other submitters, this error uses a titled alert rather than
        // showDialogIfActive.
        fragment.showAlertDialog(
            fragment.getString(R.string.ui_text_failed_to_confirm_account),
            fragment.serviceMessageManager.errorMessageForResult(validateResult),
            NavigateUpDialogListener(fragment),
        )
    }
}
