package com.jaldeno.vip.dao.patron

import androidx.annotation.Keep

import f3.c_2

/**
 * The two max amounts default to 0f, unlike the nullable fields.
 */
@Keep
data class Merchant(
    @c_2("CustomerId")
    val customerId: String? = null,
    @c_2("LogoImage")
    val logoBase64Png: String? = null,
    @c_2("LogoImageUrl")
    val logoUrl: String? = null,
    @c_2("PrimaryColor")
    val primaryColorHexString: String? = null,
    @c_2("SecondaryColor")
    val secondaryColorHexString: String? = null,
    @c_2("Name")
    val name: String? = null,
    @c_2("BeaconId")
    val beaconId: Int? = null,
    @c_2("MaxTitoAmount")
    val maxTitoAmount: Float = 0f,
    @c_2("MaxCheckAmount")
    val maxCheckAmount: Float = 0f
) {

    /**
     * A null name yields an empty string, never the text "null".
     */
    override fun toString(): String = name ?: ""
}
