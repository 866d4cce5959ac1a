package com.jaldeno.vip.repositories

import com.jaldeno.vip.dao.vip.ValidateVippRequest
import retrofit2.Response
import java.util.UUID

private suspend fun VipRepository.validateVipp(
    body: ValidateVippRequest,
    activityId: UUID
): Response<Void?> {
    // The caller supplies the activity id, so it can reuse one UUID across calls.
    return cachedService.validateVippPreferred(
        body,
        activityId.toString()
    )
}
