/*
 * Waits one second, then calls redeemTicket; cancellation during the wait skips that call
 * entirely.
 */
package com.jaldeno.vip.viewmodels

import com.jaldeno.vip.dao.ticketing.PurchaseTicketResponse
import kotlinx.coroutines.delay

internal suspend fun TransactionViewModel.purchaseTicketCoroutine(
    purchaseResponse: PurchaseTicketResponse
) {
    delay(1000L)
    redeemTicket(purchaseResponse)
}
