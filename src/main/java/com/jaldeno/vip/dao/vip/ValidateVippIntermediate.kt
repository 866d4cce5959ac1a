package com.jaldeno.vip.dao.vip

import androidx.annotation.Keep
import f3.c_2

/**
 * The list is tagged "Targets", the same key as its wrapper.
 */
@Keep
data class ValidateVippIntermediate(
    @c_2("Targets")
    val targets: List<VippMfaTarget>
)
