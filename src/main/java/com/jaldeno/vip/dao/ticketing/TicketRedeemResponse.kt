/*
 * Gson model of a redeem reply that says whether the ticket was redeemed at a touchpoint.
 */
package com.jaldeno.vip.dao.ticketing

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TicketRedeemResponse(
    @field:SerializedName("IsRedeemedAtTouchpoint")
    val redeemedAtTouchpoint: Boolean
)
