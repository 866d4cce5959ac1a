/*
 * Fetches service messages through gsonApi with a random request id.
 */
package com.jaldeno.vip.repositories

import java.util.UUID

internal suspend fun VipRepository.refreshSessionCall() = gsonApi.getServiceMessages(UUID.randomUUID().toString())
