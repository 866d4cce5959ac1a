/*
 * Holds one transaction record decoded by Gson, which maps each PascalCase JSON key to its Kotlin
 * property through the SerializedName annotations; every property is nullable, so a key missing
 * from the payload leaves that property null rather than failing the parse.
 */
package com.jaldeno.vip.dao.transactions

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming or removing these properties, since the reflection-based
 * mapping depends on them.
 */
@Keep
data class Transaction(
    @SerializedName("Amount") val amount: Float?,
    @SerializedName("CasinoName") val casinoName: String?,
    @SerializedName("Date") val date: String?,
    @SerializedName("TouchpointIdTag") val touchpointId: String?,
    @SerializedName("TouchpointName") val touchpointName: String?,
    @SerializedName("TotalAmount") val totalAmount: Float?,
    @SerializedName("Type") val type: String?,
    @SerializedName("SettlementTerm") val settlementTerm: Int?,
    @SerializedName("Status") val status: String?,
    @SerializedName("Balance") val balance: Float?,
    @SerializedName("ActivityId") val activityId: String?,
    @SerializedName("MerchantId") val merchantId: String?,
)
