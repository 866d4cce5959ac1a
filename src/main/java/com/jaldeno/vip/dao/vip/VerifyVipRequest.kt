/*
 * ID lookup request body; Gson also sends the fixed body field idType.
 */
package com.jaldeno.vip.dao.vip

import androidx.annotation.Keep

@Keep
data class VerifyVipRequest(
    private val idNumber: String,
    private val idIssuingState: String
) {
    private val idType: String = "DriverLicense"
}
