package com.jaldeno.vip.repositories

import retrofit2.Response
import java.util.UUID

private suspend fun VipRepository.stringRequest(
    body: String
): Response<com.jaldeno.vip.dao.patron.PatronAccount?> {
    // The body is sent as a raw string, along with a new random UUID.
    return cachedService.updatePatronPhone(
        body,
        UUID.randomUUID().toString()
    )
}
