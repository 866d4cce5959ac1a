/*
 * Identity check request body; Gson also writes the body-declared idType, so "DriverLicense" is
 * always sent.
 */
package com.jaldeno.vip.dao.vip

import androidx.annotation.Keep

@Keep
data class ValidateVippRequest(
    private val idNumber: String,
    private val idIssuingState: String,
    private val lastDigitsPhoneNumber: String,
    private val lastDigitsSsn: String
) {
    private val idType: String = "DriverLicense"
}
