/*
 * Submits a check purchase using the caller's requestId, so a retry can resend the same UUID
 * rather than a fresh one.
 */
package com.jaldeno.vip.repositories

import com.jaldeno.vip.dao.cashcheck.CashCheckRequest
import retrofit2.Response
import java.util.UUID

internal suspend fun VipRepository.cashCheck(
    requestId: UUID,
    routerAccount: String,
    cashCheckRequest: CashCheckRequest
): Response<Void?> {
    return api.purchaseCheck(
        requestId.toString(),
        routerAccount,
        cashCheckRequest
    )
}
