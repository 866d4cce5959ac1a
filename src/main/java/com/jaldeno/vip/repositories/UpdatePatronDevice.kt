/*
 * Wraps deviceId in an UpdatePatronDeviceRequest and sends it with a fresh random UUID string per
 * call.
 */
package com.jaldeno.vip.repositories

import com.jaldeno.vip.dao.patron.UpdatePatronDeviceRequest
import retrofit2.Response
import java.util.UUID

internal suspend fun VipRepository.updatePatronDevice(
    deviceId: String
):
        Response<Void?> {
    return api.updatePatronDevice(
        UpdatePatronDeviceRequest(deviceId),
        UUID.randomUUID().toString()
    )
}
