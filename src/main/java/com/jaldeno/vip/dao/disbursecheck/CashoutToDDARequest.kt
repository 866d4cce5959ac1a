/*
 * Gson request body carrying a token id and an amount for a cash-out.
 */
package com.jaldeno.vip.dao.disbursecheck

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CashoutToDDARequest(
    @SerializedName("TokenId")
    private val tokenId: String,

    @SerializedName("Amount")
    private val amount: Float
)
