/*
 * Requests a check settlement for amount; an unset customer id becomes an empty string.
 */
package com.jaldeno.vip.repositories

import java.util.UUID

internal suspend fun VipRepository.updateAmountCall(
    requestId: UUID,
    amount: Float
) = api.getCheckSettlement(
    requestId.toString(),
    getCustomerId() ?: "",
    amount
)
