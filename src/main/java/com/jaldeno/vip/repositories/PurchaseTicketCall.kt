/*
 * Buys tickets on api: eventId goes both as the second argument and as purchaseReason,
 * ticketQuantity goes as idTag, deviceId as iv, and a missing customer id becomes an empty
 * merchantId.
 */
package com.jaldeno.vip.repositories

import com.jaldeno.vip.dao.ticketing.PurchaseTicketRequest
import java.util.UUID

internal suspend fun VipRepository.purchaseTicketCall(
    requestId: UUID,
    eventId: String,
    cost: Float,
    ticketQuantity: String,
    deviceId: String?
) = api.purchaseTicket(
    requestId.toString(),
    eventId,
    PurchaseTicketRequest(
        amount = cost,
        merchantId = getCustomerId() ?: "",
        purchaseReason = eventId,
        idTag = ticketQuantity,
        iv = deviceId
    )
)
