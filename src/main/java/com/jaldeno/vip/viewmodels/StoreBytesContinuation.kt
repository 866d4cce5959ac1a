package com.jaldeno.vip.viewmodels

import android.content.Context

/**
 * Runs the BLE purchase for the given bytes.
 *
 * @param bytes Data to be passed to the purchase.
 * @param context Parameter of type [Context] to be used.
 * @param bleTouchpointViewModel Instance of [BleTouchpointViewModel] to be used.
 */
internal suspend fun TransactionViewModel.storeBytes(bytes: ByteArray, context: Context, bleTouchpointViewModel: BleTouchpointViewModel) {
    // Passes the bytes, context and view model through to purchaseWithBle unchanged.
    purchaseWithBle(bytes, context, bleTouchpointViewModel)
}
