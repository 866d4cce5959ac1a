/*
 * Sends the validation body with the caller's activityId and returns the parsed
 * ValidateVippResponse itself, not a Response wrapper.
 */
package com.jaldeno.vip.repositories

import com.jaldeno.vip.dao.vip.ValidateVippRequest
import com.jaldeno.vip.dao.vip.ValidateVippResponse
import java.util.UUID

internal suspend fun VipRepository.validateVippCall(
    body: ValidateVippRequest,
    activityId: UUID
): ValidateVippResponse {
    return api.validateVippPreferred(
        body,
        activityId.toString()
    )
}
