/*
 * Redeems a ticket slot by ticketId. It sends the customer id, or an empty string when no merchant
 * is set, with seatName as ticketNumber.
 */
package com.jaldeno.vip.repositories

import com.jaldeno.vip.dao.ticketing.TicketRedeemRequest
import java.util.UUID

internal suspend fun VipRepository.redeemTicketCall(
    requestId: UUID,
    ticketId: String,
    cost: Float,
    seatName: String
) = api.redeemTicketSlot(
    requestId.toString(),
    ticketId,
    TicketRedeemRequest(
        merchantId = getCustomerId() ?: "",
        amount = cost,
        ticketNumber = seatName
    )
)
