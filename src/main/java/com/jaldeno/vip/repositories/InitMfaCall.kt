/*
 * Sends the MFA start body on api, with requestId converted to a string.
 */
package com.jaldeno.vip.repositories

import com.jaldeno.vip.dao.vip.InitVippMfaRequest
import java.util.UUID

internal suspend fun VipRepository.initMfaCall(
    body: InitVippMfaRequest,
    requestId: UUID
) = api.initVippMfa(body, requestId.toString())
