package com.jaldeno.vip.flows.touchpointtransaction

private suspend fun TouchpointTransactionActivity.startTouchpointTransaction() {
  // Starting the transaction is only a patron refresh with the flag true.
  amountViewModel.refreshPatron(true)
}

/** The patron refresh TouchpointTransactionActivity.onCreate launches. */
class TouchpointStartCoroutine(private val activity: TouchpointTransactionActivity, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = activity.startTouchpointTransaction()
}
