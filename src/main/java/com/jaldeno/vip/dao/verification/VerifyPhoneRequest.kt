/*
 * Builds the phone verification request body; Gson reads the private properties by reflection and
 * writes them under PascalCase keys.
 */
package com.jaldeno.vip.dao.verification

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class VerifyPhoneRequest(
    @SerializedName("PhoneNumber") private val phoneNumber: String,
    @SerializedName("AndroidSMSToken") private val smsToken: String?,
)
