/*
 * Fetches the touchpoint for code, sending requestId as a string.
 */
package com.jaldeno.vip.repositories

import java.util.UUID

internal suspend fun VipRepository.getByIdCall(
    requestId: UUID,
    code: String
) = api.getTouchpoint(requestId.toString(), code)
