package com.jaldeno.vip.repositories

import com.jaldeno.vip.dao.verification.VerifyPhoneRequest
import retrofit2.Response
import java.util.UUID

private suspend fun VipRepository.verifyPhone(
    phone: String,
    verificationCode: String
): Response<com.jaldeno.vip.dao.patron.PatronAccount?> {
    // Each call sends a new random UUID as its activity id.
    return cachedService.requestVerificationCode(
        VerifyPhoneRequest(
            phone,
            verificationCode
        ),
        UUID.randomUUID().toString()
    )
}
