package com.jaldeno.vip.repositories

import retrofit2.Response
import java.util.UUID

private suspend fun VipRepository.uuidRequest(): Response<com.jaldeno.vip.dao.patron.PatronAccount?> {
    // The only argument is a fresh random UUID, made on every call.
    return cachedService.unlinkPatron(UUID.randomUUID().toString())
}
