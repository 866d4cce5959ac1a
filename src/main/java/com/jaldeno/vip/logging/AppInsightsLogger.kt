package com.jaldeno.vip.logging

import androidx.annotation.Keep
import com.jaldeno.vip.dao.logging.LoggingRequest
import com.jaldeno.vip.repositories.VipRepository
import com.google.gson.Gson
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Simplify Client-side logger with a helper function to hit
 * the AppInsights endpoint.
 */
@Keep
class AppInsightsLogger(private val repository: VipRepository) {

  /**
   * Coroutine scope under which calls are made asynchronously on IO thread.
   */
  private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

  /**
   * Each call gets a fresh activityId unless one is passed, so related events must share it
   * explicitly; a payload is sent as JSON.
   */
  fun logToAppInsights(
    eventName: String,
    message: String,
    payload: Any? = null,
    activityId: UUID = UUID.randomUUID(),
    assetName: String? = null
  ) {
    // Returns at once; the send runs on the IO scope, so callers never wait for it.
    coroutineScope.launch {
      repository.sendLog(
        LoggingRequest(
          type = eventName,
          message = message,
          content = payload?.let { Gson().toJson(it) },
          activityId = activityId,
          activityType = assetName
        )
      )
    }
  }
}
