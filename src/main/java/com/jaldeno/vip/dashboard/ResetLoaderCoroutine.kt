package com.jaldeno.vip.dashboard

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Refreshes the patron data for the dashboard.
 */
internal suspend fun DashboardFragment.resetLoader() {
    // Passes false, as the silent-login path in refreshDashboard does.
    viewModelOf().refreshPatron(false)
}

/** Launched by DashboardResultHandler when the casino search lets the dashboard go on. */
class ResultLaunchTask(private val fragment: DashboardFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.resetLoader()
}
