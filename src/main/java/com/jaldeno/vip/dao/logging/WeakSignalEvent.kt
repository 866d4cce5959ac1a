/*
 * Records the touchpoint tag and the strongest tag with their strengths for a patron.
 */
package com.jaldeno.vip.dao.logging

import androidx.annotation.Keep

@Keep
data class WeakSignalEvent(
    private val touchpointTagNumber: String,
    private val touchpointTagStrength: Double,
    private val strongestTagNumber: String,
    private val strontestTagStrength: Double,
    private val patronId: String
)
