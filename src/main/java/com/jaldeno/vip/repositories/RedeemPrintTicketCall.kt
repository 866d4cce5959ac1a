/*
 * Redeems a print ticket on slowApi, whose read timeout is 150 seconds. requestId is sent twice,
 * as the first argument and as ticketNumber, and a missing customer id becomes an empty
 * merchantId.
 */
package com.jaldeno.vip.repositories

import com.jaldeno.vip.dao.ticketing.RedeemPrintTicketRequest
import java.util.UUID

internal suspend fun VipRepository.redeemPrintTicketCall(
    requestId: UUID,
    eventId: String,
    cost: Float,
    seatId: String,
    ticketId: String,
    deviceId: String
) = slowApi.redeemPrintTicket(
    requestId.toString(),
    ticketId,
    RedeemPrintTicketRequest(
        merchantId = getCustomerId() ?: "",
        locationId = eventId,
        amount = cost,
        transactionGuid = seatId,
        transactionNumber = deviceId,
        ticketNumber = requestId.toString()
    )
)
