package com.jaldeno.vip.repositories

import com.jaldeno.vip.dao.vip.VerifyVippMfaRequest
import retrofit2.Response
import java.util.UUID

private suspend fun VipRepository.verifyVippMfa(
    body: VerifyVippMfaRequest?,
    activityId: UUID
): Response<com.jaldeno.vip.dao.patron.PatronAccount?> {
    // The caller supplies the activity id; body may be null and is passed through.
    return cachedService.linkVippPreferred(body, activityId.toString())
}
