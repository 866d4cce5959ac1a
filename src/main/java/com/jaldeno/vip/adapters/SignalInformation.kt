/*
 * Immutable holder pairing a tag with its strength and count, all kept as strings.
 */
package com.jaldeno.vip.adapters

import androidx.annotation.Keep

@Keep
data class SignalInformation(
    val tag: String,
    val strength: String,
    val count: String
)
