/*
 * Gson model for the minimum supported Android version; null when the key is missing.
 */
package com.jaldeno.vip.dao.system

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MinimumVersionResponse(
    @field:SerializedName("minSupportedAndroid")
    val minSupported: String? = null
)
