/*
 * Gson-mapped response holding a merchant list and a find type, each null when its key is absent.
 */
package com.jaldeno.vip.dao.patron

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class MerchantsResponse(
    @SerializedName("Merchants")
    val merchants: List<Merchant>? = null,
    @SerializedName("FindType")
    val findType: FindType? = null
) {

    /**
     * Gson maps wire values "0" to "4" onto these constants; other values decode as null.
     */
    @Keep
    enum class FindType {
        @SerializedName("0")
        NONE,
        @SerializedName("1")
        BLUETOOTH,
        @SerializedName("2")
        ACTIVETICKETS,
        @SerializedName("3")
        REDEEMEDTICKETS,
        @SerializedName("4")
        ACTIVEKIOSK
    }
}
