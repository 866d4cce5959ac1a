package com.jaldeno.vip.dao.patron

import androidx.annotation.Keep

import f3.c_2

@Keep
data class AddBankAccountRequest(
        @c_2("BankRoutingNumber")
        private val bankRoutingNumber: String,
        @c_2("BankAccountNumber")
        private val bankAccountNumber: String
)
