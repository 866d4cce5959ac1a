/*
 * Request body carrying only the PIN, under the VipMobilityPin key.
 */
package com.jaldeno.vip.dao.patron

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class UpdatePatronDeviceRequest(
    @SerializedName("VipMobilityPin")
    private val pin: String
)
