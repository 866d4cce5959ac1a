/*
 * Inner wrapper whose "Targets" JSON array becomes a list of VippMfaTarget.
 */
package com.jaldeno.vip.dao.vip

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ValidateVippIntermediate(
    @SerializedName("Targets")
    val targets: List<VippMfaTarget>
)
