/*
 * Sends phone and a possibly-null verificationCode with a fresh random UUID. It returns the parsed
 * VerifyPhoneResponse, not a Response wrapper that carries a status code.
 */
package com.jaldeno.vip.repositories

import com.jaldeno.vip.dao.verification.VerifyPhoneRequest
import com.jaldeno.vip.dao.verification.VerifyPhoneResponse
import java.util.UUID

internal suspend fun VipRepository.verifyPhone(
    phone: String,
    verificationCode: String?
): VerifyPhoneResponse {
    return api.requestVerificationCode(
        VerifyPhoneRequest(
            phone,
            verificationCode
        ),
        UUID.randomUUID().toString()
    )
}
