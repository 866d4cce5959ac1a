/*
 * Fetches the merchant list, with a random UUID string as the request id.
 */
package com.jaldeno.vip.repositories

import java.util.UUID

internal suspend fun VipRepository.createSessionCall() = api.getMerchants(UUID.randomUUID().toString())
