/*
 * Suspends for one second, then passes the payload, context and options unchanged to
 * fetchByteArray.
 */
package com.jaldeno.vip.viewmodels

import android.content.Context
import kotlinx.coroutines.delay

internal suspend fun TransactionViewModel.fetchBytesAfterDelay(
    payload: ByteArray,
    context: Context,
    options: RequestOptions
) {
    delay(1000L)
    fetchByteArray(payload, context, options)
}
