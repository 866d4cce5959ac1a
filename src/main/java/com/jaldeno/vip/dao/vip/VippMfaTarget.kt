/*
 * One MFA contact target read from "Id", "Target" and "Type"; method is unannotated, mutable and
 * defaults to null.
 */
package com.jaldeno.vip.dao.vip

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import mfa.MfaMethod
import mfa.ContactType

@Keep
data class VippMfaTarget(
    @SerializedName("Id")
    val id: Int,
    @SerializedName("Target")
    val description: String,
    @SerializedName("Type")
    val type: ContactType,
    var method: MfaMethod? = null
)
