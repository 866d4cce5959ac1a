package com.jaldeno.vip.repositories

import com.jaldeno.vip.dao.patron.UpdatePatronDeviceRequest
import retrofit2.Response
import java.util.UUID

private suspend fun VipRepository.updatePatronDevice(
    deviceId: String
):
        Response<Void?> {
    // Each invocation generates its own random UUID as the activity id.
    return cachedService.updatePatronDevice(
        UpdatePatronDeviceRequest(deviceId),
        UUID.randomUUID().toString()
    )
}
