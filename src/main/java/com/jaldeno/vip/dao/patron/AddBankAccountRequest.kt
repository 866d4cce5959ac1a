/*
 * Request body carrying a routing and account number, serialized with Gson under capitalized key
 * names.
 */
package com.jaldeno.vip.dao.patron

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class AddBankAccountRequest(
        @SerializedName("BankRoutingNumber")
        private val bankRoutingNumber: String,
        @SerializedName("BankAccountNumber")
        private val bankAccountNumber: String
)
