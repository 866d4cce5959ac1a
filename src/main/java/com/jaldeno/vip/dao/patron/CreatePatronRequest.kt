/*
 * Request body pairing a phone number, PIN and device id; the PIN is serialized under the
 * VipMobilityPin key.
 */
package com.jaldeno.vip.dao.patron

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CreatePatronRequest(
        @SerializedName("phoneNumber")
            private val phoneNumber: String,
        @SerializedName("VipMobilityPin")
            private val pin: String,
        @SerializedName("deviceId")
            private val deviceId: String
)
