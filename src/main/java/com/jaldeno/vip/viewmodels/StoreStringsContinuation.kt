package com.jaldeno.vip.viewmodels

import android.content.Context

/**
 * Runs the purchase for the given strings.
 *
 * @param urlWithParams Parameter of type [String] to be used.
 * @param encryptionKey Parameter of type [String] to be used.
 * @param context Parameter of type [Context] to be used.
 */
internal suspend fun TransactionViewModel.storeStrings(urlWithParams: String, encryptionKey: String, context: Context) {
    // Forwards all three arguments by name to purchase and adds no handling of its own.
    purchase(
        urlWithParams = urlWithParams,
        encryptionKey = encryptionKey,
        context = context
    )
}
