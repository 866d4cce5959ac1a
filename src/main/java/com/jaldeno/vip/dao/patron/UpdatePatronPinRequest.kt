/*
 * Request body pairing the PIN with an SMS verification entry id, serialized under the keys below.
 */
package com.jaldeno.vip.dao.patron

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class UpdatePatronPinRequest(
    @SerializedName("VipMobilityPin")
    private val pin: String,
    @SerializedName("SmsVerificationEntryId")
    private val smsVerificationEntryId: String
)
