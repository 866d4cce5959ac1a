/*
 * Code submission body; keys are the field names "ValidationCode" and "TargetSelection".
 */
package com.jaldeno.vip.dao.vip

import androidx.annotation.Keep

@Keep
data class VerifyVippMfaRequest(
    private val ValidationCode: String,
    private val TargetSelection: Int
)
