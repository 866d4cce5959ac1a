package com.jaldeno.vip.flows.funding

/**
 * Refreshes the patron data.
 */
internal suspend fun FundingFlowActivity.startFunding() {
    // Passes true, as refreshDashboard does for a blocked patron.
    patronViewModelOf().refreshPatron(true)
}

/** The patron refresh FundingFlowActivity.onCreate launches. */
class FundingLaunchTask(private val activity: FundingFlowActivity, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = activity.startFunding()
}
