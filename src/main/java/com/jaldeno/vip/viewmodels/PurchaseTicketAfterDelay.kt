/*
 * Waits one second without blocking, then calls completePurchase, passing response, societyId,
 * widgetUuid and the nullable accessToken through unchanged.
 */
package com.jaldeno.vip.viewmodels

import com.jaldeno.vip.dao.ticketing.PurchaseTicketResponse
import kotlinx.coroutines.delay

internal suspend fun TransactionViewModel.purchaseTicketAfterDelay(
    response: PurchaseTicketResponse,
    societyId: String,
    widgetUuid: String,
    accessToken: String?
) {
    delay(1000L)
    completePurchase(response, societyId, widgetUuid, accessToken)
}
