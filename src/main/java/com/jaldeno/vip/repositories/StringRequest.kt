/*
 * Sends the raw body string to updatePatronPhone with a fresh random UUID.
 */
package com.jaldeno.vip.repositories

import retrofit2.Response
import java.util.UUID

internal suspend fun VipRepository.stringRequest(
    body: String
): Response<Void?> {
    return api.updatePatronPhone(
        body,
        UUID.randomUUID().toString()
    )
}
