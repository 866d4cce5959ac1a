/*
 * VIP account nested in the patron payload; both values stay null when the JSON omits their keys.
 */
package com.jaldeno.vip.dao.patron

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class VipAccount(
    @SerializedName("Pin")
    val pin: String? = null,
    @SerializedName("VIPNumber")
    val vipNumber: String? = null
)
