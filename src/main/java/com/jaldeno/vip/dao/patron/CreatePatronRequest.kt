package com.jaldeno.vip.dao.patron

import androidx.annotation.Keep

import f3.c_2

@Keep
data class CreatePatronRequest(
        @c_2("phoneNumber")
            private val phoneNumber: String,
        @c_2("VipMobilityPin")
            private val pin: String,
        @c_2("deviceId")
            private val deviceId: String
)
