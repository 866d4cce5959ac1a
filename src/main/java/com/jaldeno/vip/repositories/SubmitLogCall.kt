package com.jaldeno.vip.repositories

import com.jaldeno.vip.dao.logging.LoggingRequest

/**
 * The request id is the body's own activityId, so the call and the logged activity share one id.
 */
internal suspend fun VipRepository.submitLogCall(
    body: LoggingRequest
) = getCachedService().logMobile(
    body = body,
    requestId = body.activityId.toString(),
    type = body.activityType
)
