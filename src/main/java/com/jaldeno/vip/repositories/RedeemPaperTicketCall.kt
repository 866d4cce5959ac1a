/*
 * Redeems a paper ticket by ticketId on api. seatName is sent as merchantId and deviceId as
 * ticketNumber, and no customer id is looked up.
 */
package com.jaldeno.vip.repositories

import com.jaldeno.vip.dao.ticketing.RedeemPaperTicketRequest
import java.util.UUID

internal suspend fun VipRepository.redeemPaperTicketCall(
    requestId: UUID,
    ticketId: String,
    cost: Float,
    seatName: String,
    deviceId: String
) = api.redeemPaperTicket(
    requestId.toString(),
    ticketId,
    RedeemPaperTicketRequest(
        merchantId = seatName,
        amount = cost,
        ticketNumber = deviceId
    )
)
