package com.jaldeno.vip.flows.funding

/**
 * Refreshes the patron data.
 */
internal suspend fun FundingFlowActivity.startFunding() {
    // Passes true, as refreshDashboard does for a blocked patron.
    patronViewModelOf().refreshPatron(true)
}
