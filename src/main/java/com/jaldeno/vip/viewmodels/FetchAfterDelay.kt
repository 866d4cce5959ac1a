/*
 * Waits one second without blocking the thread, then calls fetchSubkey with unchanged arguments.
 */
package com.jaldeno.vip.viewmodels

import android.content.Context
import kotlinx.coroutines.delay

internal suspend fun TransactionViewModel.fetchAfterDelay(
    societyId: String,
    widgetUuid: String,
    context: Context
) {
    delay(1000L)
    fetchSubkey(societyId, widgetUuid, context)
}
