/*
 * Calls updatePatron with only a fresh random UUID string and no body.
 */
package com.jaldeno.vip.repositories

import retrofit2.Response
import java.util.UUID

internal suspend fun VipRepository.uuidOnlyRequest(): Response<Void?> {
    return api.updatePatron(UUID.randomUUID().toString())
}
