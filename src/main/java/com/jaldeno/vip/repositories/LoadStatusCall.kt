/*
 * Gets the minimum version response through gsonApi, which has no auth interceptor.
 */
package com.jaldeno.vip.repositories

internal suspend fun VipRepository.loadStatusCall() = gsonApi.getMinimumVersion()
