/*
 * Wraps the transaction list that arrives under the Transactions key, null when the payload lacks
 * it.
 */
package com.jaldeno.vip.dao.transactions

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class TransactionHistoryResponse(
    @SerializedName("Transactions") val transactions: List<Transaction>? = null,
)
