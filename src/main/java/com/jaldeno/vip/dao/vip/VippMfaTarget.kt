package com.jaldeno.vip.dao.vip

import androidx.annotation.Keep
import f3.c_2
import mfa.MfaMethod
import mfa.TargetType

/**
 * Only method is untagged and mutable; it starts null and is set later.
 */
@Keep
data class VippMfaTarget(
    @c_2("Id")
    val id: Int,
    @c_2("Target")
    val description: String,
    @c_2("Type")
    val type: TargetType,
    var method: MfaMethod? = null
)
