/*
 * Gson model of a ticket purchase reply. Every field is nullable and defaults to null, so any key
 * missing from the JSON leaves that property null.
 */
package com.jaldeno.vip.dao.ticketing

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PurchaseTicketResponse(
    @field:SerializedName("TicketNumber")
    var ticketNumber: String? = null,
    @field:SerializedName("Amount")
    var amount: Float? = null,
    @field:SerializedName("CoinReturned")
    var coinReturned: Double? = null,
    @field:SerializedName("EncryptedTicket")
    val encryptedTicket:String? = null,
)
