package com.jaldeno.vip.repositories

import retrofit2.Response
import java.util.UUID

private suspend fun VipRepository.uuidOnlyRequest(): Response<com.jaldeno.vip.dao.patron.PatronAccount?> {
    // The only argument is a new random UUID, made on every call.
    return cachedService.updatePatron(UUID.randomUUID().toString())
}
