/*
 * Payload for the second-scan abort log, holding the touchpoint tag.
 */
package com.jaldeno.vip.flows.touchpointtransaction

import androidx.annotation.Keep

@Keep
data class TouchpointScanAbortEvent(
    val touchpointTagNumber: String,
)
