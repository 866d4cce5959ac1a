/*
 * Gson request body for cashing a check, with JSON keys set by the SerializedName annotations. The
 * constructor fields are private, so Gson reads them by reflection.
 */
package com.jaldeno.vip.dao.cashcheck

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CashCheckRequest(
    @SerializedName("TokenId")
    private val tokenId: String,

    @SerializedName("CheckDate")
    private val checkDate: String,

    @SerializedName("Amount")
    private val amount: Float,

    @SerializedName("MerchantId")
    private val merchantId: String,

    @SerializedName("SettlementTerm")
    private val settlementTerm: Int
) {
    /**
     * Declared in the body, so these four fields are left out of the data class's equals, hashCode
     * and toString. Nothing here sets them, so they serialize as 0.0.
     */
    @SerializedName("AmountPaid")
    private var amountPaid = 0.0f

    @SerializedName("CheckDiscount")
    private var checkDiscount = 0.0f

    @SerializedName("CheckFee")
    private var checkFee = 0.0f

    @SerializedName("ReturnFee")
    private var returnFee = 0.0f
}
