/*
 * Checks a phone code against mfaToken, adding a random request id.
 */
package com.jaldeno.vip.repositories

import java.util.UUID

internal suspend fun VipRepository.verifyMfaCall(
    mfaToken: String,
    code: String,
    deviceId: String?
) = api.verifyPhoneCode(mfaToken, code, deviceId, UUID.randomUUID().toString())
