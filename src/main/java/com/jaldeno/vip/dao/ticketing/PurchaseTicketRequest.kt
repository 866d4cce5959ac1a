/*
 * Request body that Gson serializes to buy a ticket. The fields are private, so only Gson's
 * reflection reads them. Each JSON key, including its mixed casing, is fixed by @SerializedName.
 */
package com.jaldeno.vip.dao.ticketing

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PurchaseTicketRequest(
    @field:SerializedName("Amount")
    private val amount: Float,
    @field:SerializedName("merchantId")
    private val merchantId: String,
    @field:SerializedName("PurchaseReason")
    private val purchaseReason: String,
    @field:SerializedName("TouchpointIdTag")
    private val idTag: String,
    @field:SerializedName("iv")
    private val iv:String?
)
