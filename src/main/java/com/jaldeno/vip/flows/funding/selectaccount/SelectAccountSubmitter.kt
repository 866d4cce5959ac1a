/*
 * Validates a bank account through the account store. A flagged result refreshes the patron;
 * otherwise an alert titled with the failed-to-confirm text shows the mapped error.
 * SelectAccountSubmitter binds the fragment and account so the call can be launched as a coroutine
 * block.
 */
package com.jaldeno.vip.flows.funding.selectaccount

import accounts.NavigateUpDialogListener
import com.jaldeno.vip.R
import com.jaldeno.vip.dao.patron.BankAccount
import app.binding2.AppHelpers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun submitSelectAccount(fragment: SelectAccountFragment, account: BankAccount) {
    // Unlike the other submitters, this one toggles no loading view around the call.
    val validateResult = SelectAccountFragment.getAccountStore(fragment).validateAccount(account)
    if (validateResult.isFlagged()) {
        // No navigation happens on this path; the patron is only refreshed.
        SelectAccountFragment.getAccountViewModel(fragment).refreshPatron(false)
    } else {
        AppHelpers.showAlertDialog(fragment,
            fragment.getString(R.string.ui_text_failed_to_confirm_account),
            SelectAccountFragment.getServiceMessageManager(fragment).errorMessageForResult(validateResult),
            NavigateUpDialogListener(fragment),
        )
    }
}

/** The block SelectAccountFragment launches once the patron confirms deleting the account. */
class SelectAccountSubmitter(private val fragment: SelectAccountFragment, private val account: BankAccount, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = submitSelectAccount(fragment, account)
}
