/*
 * Gson request body for redeeming a paper ticket. The fields are private and only serialization
 * reads them, so the key names and casing come from @SerializedName.
 */
package com.jaldeno.vip.dao.ticketing

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RedeemPaperTicketRequest(
    @field:SerializedName("MerchantId")
    private val merchantId: String,
    @field:SerializedName("Amount")
    private val amount: Float,
    @field:SerializedName("ticketNumber")
    private val ticketNumber: String,
)
