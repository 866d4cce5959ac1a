/*
 * Log entry whose transient activity fields are marked JVM transient, which Gson skips by default.
 */
package com.jaldeno.vip.dao.logging

import androidx.annotation.Keep
import java.util.UUID

@Keep
data class LoggingRequest(
    val type: String,
    val message: String,
    val content: String? = null,
    @Transient val activityId: UUID,
    @Transient val activityType: String? = null
)
