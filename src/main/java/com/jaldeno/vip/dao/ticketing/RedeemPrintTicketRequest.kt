/*
 * Gson request body for redeeming a printed ticket, tied to a merchant, a location and a
 * transaction by its ID and number.
 */
package com.jaldeno.vip.dao.ticketing

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * currencyCode defaults to "USD" when the caller leaves it out. Because it is a non-null String,
 * it is always written to the JSON.
 */
@Keep
data class RedeemPrintTicketRequest(
    @field:SerializedName("merchantId")
    private val merchantId: String,
    @field:SerializedName("locationIdTag")
    private val locationId: String,
    @field:SerializedName("Amount")
    private val amount: Float,
    @field:SerializedName("transactionId")
    private val transactionGuid: String,
    @field:SerializedName("transactionNumber")
    private val transactionNumber: String,
    @field:SerializedName("ticketNumber")
    private val ticketNumber: String,
    @field:SerializedName("currencyCode")
    private val currencyCode:String="USD"
)
