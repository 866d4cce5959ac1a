/*
 * Response carrying "PhoneNumber"; the field stays null when that key is absent.
 */
package com.jaldeno.vip.dao.vip

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VerifyVipResponse(
    @SerializedName("PhoneNumber")
    val phoneNumber: String? = null
)
