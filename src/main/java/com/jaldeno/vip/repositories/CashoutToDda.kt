/*
 * Builds a disbursement request from checkRouterId and amount. The caller's requestId and the
 * possibly-null checkAccountId go through unchanged as separate arguments.
 */
package com.jaldeno.vip.repositories

import com.jaldeno.vip.dao.disbursecheck.CashoutToDDARequest
import retrofit2.Response
import java.util.UUID

internal suspend fun VipRepository.cashoutToDda(
    checkRouterId: String,
    checkAccountId: String?,
    amount: Float,
    requestId: UUID
): Response<Void?> {
    return api.disburseCheck(
        requestId.toString(),
        checkAccountId,
        CashoutToDDARequest(
            checkRouterId,
            amount
        )
    )
}
