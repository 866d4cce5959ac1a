/*
 * Gson-mapped merchant record with name, logo, colour, beacon and limit fields; nullable fields
 * default to null and both max amounts to 0f.
 */
package com.jaldeno.vip.dao.patron

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Merchant(
    @SerializedName("CustomerId")
    val customerId: String? = null,
    @SerializedName("LogoImage")
    val logoBase64Png: String? = null,
    @SerializedName("LogoImageUrl")
    val logoUrl: String? = null,
    @SerializedName("PrimaryColor")
    val primaryColorHexString: String? = null,
    @SerializedName("SecondaryColor")
    val secondaryColorHexString: String? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("BeaconId")
    val beaconId: Int? = null,
    @SerializedName("MaxTitoAmount")
    val maxTitoAmount: Float = 0f,
    @SerializedName("MaxCheckAmount")
    val maxCheckAmount: Float = 0f
) {

    /**
     * A null name yields an empty string instead of the text "null"; otherwise the name itself is
     * returned.
     */
    override fun toString(): String = name ?: ""
}
