/*
 * Outer response; its "Targets" key holds an object with a nested "Targets" array.
 */
package com.jaldeno.vip.dao.vip

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ValidateVippResponse(
    @SerializedName("Targets")
    val bucket: ValidateVippIntermediate
)
