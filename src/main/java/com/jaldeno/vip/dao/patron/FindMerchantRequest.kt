/*
 * Request body pairing a broadcast id with a signal strength, serialized by Gson.
 */
package com.jaldeno.vip.dao.patron

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class FindMerchantRequest(
        @SerializedName("BroadcastId") private val broadcastId: String,
        @SerializedName("SignalStrength") private val signalStrength: Double
)
