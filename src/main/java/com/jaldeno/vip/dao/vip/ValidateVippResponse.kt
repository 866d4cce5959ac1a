package com.jaldeno.vip.dao.vip

import androidx.annotation.Keep
import f3.c_2

/**
 * The "Targets" tag wraps an object that itself holds "Targets", giving two nested levels.
 */
@Keep
data class ValidateVippResponse(
    @c_2("Targets")
    val bucket: ValidateVippIntermediate
)
