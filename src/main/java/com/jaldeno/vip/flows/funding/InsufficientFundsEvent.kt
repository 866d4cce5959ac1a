package com.jaldeno.vip.flows.funding

import androidx.annotation.Keep

/**
 * Wrapper for the case when the amount available in account is less than the entered one in funding
 * screen.
 *
 * @property enteredAmount the amount entered by user
 * @property balance the amount available in the account
 */
@Keep
data class InsufficientFundsEvent(
    val enteredAmount: Float,
    val balance: Float
)
