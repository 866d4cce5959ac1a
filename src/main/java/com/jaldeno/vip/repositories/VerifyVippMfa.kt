/*
 * Passes the possibly-null body and the caller's activityId to linkVippPreferred, returning the
 * raw Response for status checks.
 */
package com.jaldeno.vip.repositories

import com.jaldeno.vip.dao.vip.VerifyVippMfaRequest
import retrofit2.Response
import java.util.UUID

internal suspend fun VipRepository.verifyVippMfaCall(
    body: VerifyVippMfaRequest?,
    activityId: UUID
): Response<Void?> {
    return api.linkVippPreferred(body, activityId.toString())
}
