package com.jaldeno.vip.flows.funding

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Refreshes the patron data.
 */
internal suspend fun FundingFlowActivity.startFunding() {
    // Passes true, as refreshDashboard does for a known patron.
    patronViewModelOf().refreshPatron(true)
}

/** The block FundingFlowActivity launches when it is created. */
class FundingLaunchTask(private val activity: FundingFlowActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.startFunding()
}
