/*
 * Gson-mapped bank account record; every field is nullable with a null default, so a missing JSON
 * key leaves that property null.
 */
package com.jaldeno.vip.dao.patron

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class BankAccount(
        @SerializedName("Account")
        val account: String? = null,
        @SerializedName("Default")
        val isDefault: Boolean? = null,
        @SerializedName("Name")
        val name: String? = null,
        @SerializedName("Token")
        val token: String? = null,
        @SerializedName("Routing")
        val routingNumber: String? = null
)
