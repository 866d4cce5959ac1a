package com.jaldeno.vip.dao.patron

import androidx.annotation.Keep

import f3.c_2

/**
 * Every field is nullable and defaults to null, so any may be absent.
 */
@Keep
data class BankAccount(
        @c_2("Account")
        val account: String? = null,
        @c_2("Default")
        val isDefault: Boolean? = null,
        @c_2("Name")
        val name: String? = null,
        @c_2("Token")
        val token: String? = null,
        @c_2("Routing")
        val routingNumber: String? = null
)
