/*
 * Posts the log body, also passing its activityId as a string and its activityType.
 */
package com.jaldeno.vip.repositories

import com.jaldeno.vip.dao.logging.LoggingRequest

internal suspend fun VipRepository.submitLogCall(
    body: LoggingRequest
) = api.logMobile(
    body,
    body.activityId.toString(),
    body.activityType
)
