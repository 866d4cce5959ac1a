/*
 * Request body; Gson emits keys "TargetSelection" and "Type" from the field names.
 */
package com.jaldeno.vip.dao.vip

import androidx.annotation.Keep

@Keep
data class InitVippMfaRequest(
    private val TargetSelection: Int,
    private val Type: String
)
