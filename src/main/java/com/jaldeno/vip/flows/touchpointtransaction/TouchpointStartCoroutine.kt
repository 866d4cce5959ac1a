/*
 * Wraps one suspend call as a block: invoking it asks the activity's amount view model to refresh
 * the patron, passing true.
 */
package com.jaldeno.vip.flows.touchpointtransaction

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

private suspend fun TouchpointTransactionActivity.startTouchpointTransaction() {
  TouchpointTransactionActivity.getAmountViewModel(this).refreshPatron(true)
}

/** The block TouchpointTransactionActivity.onCreate launches on its lifecycle scope. */
class TouchpointStartCoroutine(
    private val activity: TouchpointTransactionActivity,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Ignores the scope and delegates to the extension above for the captured activity.
     */
    override suspend fun invoke(scope: CoroutineScope) = activity.startTouchpointTransaction()
}
