/*
 * Wraps patronId and pin in an UpdatePatronPinRequest and sends it with a fresh random UUID string
 * per call.
 */
package com.jaldeno.vip.repositories

import com.jaldeno.vip.dao.patron.UpdatePatronPinRequest
import retrofit2.Response
import java.util.UUID

internal suspend fun VipRepository.updatePatronPin(
    patronId: String,
    pin: String
): Response<Void?> {
    return api.updatePatronPin(
        UpdatePatronPinRequest(patronId, pin),
        UUID.randomUUID().toString()
    )
}
