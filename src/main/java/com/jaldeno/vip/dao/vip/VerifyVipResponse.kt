package com.jaldeno.vip.dao.vip

import androidx.annotation.Keep
import f3.c_2

/**
 * The default is null, so callers must handle an absent phone number.
 */
@Keep
data class VerifyVipResponse(
    @c_2("PhoneNumber")
    val phoneNumber: String? = null
)
