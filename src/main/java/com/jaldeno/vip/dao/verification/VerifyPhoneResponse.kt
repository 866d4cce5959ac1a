/*
 * Carries the EntryId returned by phone verification, null when the response omits it.
 */
package com.jaldeno.vip.dao.verification

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class VerifyPhoneResponse(
    @SerializedName("EntryId") val entryId: String? = null,
)
