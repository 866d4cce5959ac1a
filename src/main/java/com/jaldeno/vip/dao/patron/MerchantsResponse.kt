package com.jaldeno.vip.dao.patron

import androidx.annotation.Keep

import f3.c_2

@Keep
data class MerchantsResponse(
    @c_2("Merchants")
    val merchants: List<Merchant>? = null,
    @c_2("FindType")
    val findType: FindType? = null
) {

    /**
     * Constants carry tags "0" to "4" in declaration order, so ordinal matches tag.
     */
    @Keep
    enum class FindType {
        @c_2("0")
        NONE,
        @c_2("1")
        BLUETOOTH,
        @c_2("2")
        ACTIVETICKETS,
        @c_2("3")
        REDEEMEDTICKETS,
        @c_2("4")
        ACTIVEKIOSK
    }
}
