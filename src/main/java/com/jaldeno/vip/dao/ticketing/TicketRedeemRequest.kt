/*
 * Gson request body for redeeming a ticket by merchant, amount and number. Its keys are lower
 * camel case, unlike the paper-ticket request's MerchantId and Amount.
 */
package com.jaldeno.vip.dao.ticketing

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TicketRedeemRequest(
    @field:SerializedName("merchantId")
          private val merchantId: String,
    @field:SerializedName("amount")
          private val amount: Float,
    @field:SerializedName("ticketNumber")
    private val ticketNumber: String,
)
