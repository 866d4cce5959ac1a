package com.jaldeno.vip.dao.patron

import androidx.annotation.Keep

import f3.c_2

/**
 * signalStrength takes any Double; no range or unit is checked here.
 */
@Keep
data class FindMerchantRequest(
        @c_2("BroadcastId") private val broadcastId: String,
        @c_2("SignalStrength") private val signalStrength: Double
)
