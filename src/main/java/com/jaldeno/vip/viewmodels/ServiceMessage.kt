/*
 * One entry of the service-message JSON, mapping a status code and key to text.
 */
package com.jaldeno.vip.viewmodels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServiceMessage (
    @SerializedName("StatusCode") val errorCode: Int,
    @SerializedName("MessageKey") val messageKey: String,
    @SerializedName("Message") val message: String
)
