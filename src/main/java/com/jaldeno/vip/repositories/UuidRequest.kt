/*
 * Calls unlinkPatron with only a fresh random UUID string and no body.
 */
package com.jaldeno.vip.repositories

import retrofit2.Response
import java.util.UUID

internal suspend fun VipRepository.uuidRequest(): Response<Void?> {
    return api.unlinkPatron(UUID.randomUUID().toString())
}
