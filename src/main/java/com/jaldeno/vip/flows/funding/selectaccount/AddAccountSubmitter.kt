/*
 * Submits a routing and account number pair through fetchAccounts. On a flagged result it
 * refreshes the patron and pops back to the previous screen; otherwise it shows the mapped error
 * dialog. AddAccountSubmitter captures both numbers so the fragment can launch the call as a
 * coroutine block.
 */
package com.jaldeno.vip.flows.funding.selectaccount

import android.view.View
import androidx.navigation.fragment.findNavController
import app.binding2.AppHelpers
import com.jaldeno.vip.repositories.FlaggedRange
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun submitAddAccount(
    fragment: AddAccountFragment,
    routingNumber: String,
    accountNumber: String,
) {
    // The result is cast to FlaggedRange, so a result of any other type throws ClassCastException
    // here.
    val fetchResult = AddAccountFragment.getViewModel(fragment).fetchAccounts(routingNumber, accountNumber) as FlaggedRange
    // The animation is hidden on both outcomes before branching.
    AddAccountFragment.getBinding(fragment).animation.visibility = View.GONE
    if (fetchResult.isFlagged()) {
        AddAccountFragment.getAccountViewModel(fragment).refreshPatron(false)
        fragment.findNavController().navigateUp()
    } else {
        AppHelpers.showDialogIfActive(fragment,
            AddAccountFragment.getServiceMessageManager(fragment).errorMessageForResult(fetchResult),
            null,
        )
    }
}

/** The block AddAccountFragment launches with the routing and account numbers typed. */
class AddAccountSubmitter(
    private val fragment: AddAccountFragment,
    private val routingNumber: String,
    private val accountNumber: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = submitAddAccount(fragment, routingNumber, accountNumber)
}
