/*
 * Fetches the patron record, passing the current customer id even when it is null.
 */
package com.jaldeno.vip.repositories

import java.util.UUID

internal suspend fun VipRepository.getActivityCall(
    requestId: UUID
) = api.getPatron(requestId.toString(), getCustomerId())
