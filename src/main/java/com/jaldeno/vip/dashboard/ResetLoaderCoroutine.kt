package com.jaldeno.vip.dashboard

/**
 * Refreshes the patron data for the dashboard.
 */
internal suspend fun DashboardFragment.resetLoader() {
    // Passes false, as the silent-login path in refreshDashboard does.
    viewModelOf().refreshPatron(false)
}
