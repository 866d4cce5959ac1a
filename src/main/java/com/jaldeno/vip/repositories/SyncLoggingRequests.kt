/*
 * Sends queued log requests to the API only when a connected network is reported.
 */
package com.jaldeno.vip.repositories

import android.net.NetworkInfo
import kotlinx.coroutines.CoroutineScope

internal suspend fun VipRepository.syncLoggingRequests(scope: CoroutineScope) {
    val activeNetwork =
        connectivityManager.activeNetworkInfo
    val isConnected: Boolean = activeNetwork?.state == NetworkInfo.State.CONNECTED
    if (!isConnected) {
        return
    }

    val requests = pendingRequests
    for (request in requests) {
        apiCallHelper.executeCallChecked {
            api.logMobile(
                request,
                request.activityId.toString(),
                request.activityType
            )
        }
    }
    // The queue is cleared whatever each call returned, so failed sends are dropped. An exception
    // that executeCallChecked does not catch skips this step.
    pendingRequests.clear()
}
