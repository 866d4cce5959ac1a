package com.jaldeno.vip.repositories

import androidx.annotation.Keep
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type
import java.time.format.DateTimeFormatter

class VipRepository {

    @Keep
    data class ErrorCodeResponse(
        @SerializedName("ResponseCode") val responseCode: Int? = null
    )

    class NetworkEventSerializer : JsonSerializer<NetworkEvent?> {
        override fun serialize(
            src: NetworkEvent?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ) = JsonObject().apply {
            addProperty("event", src?.event)
            // The time is written to the millisecond with no zone offset.
            addProperty("time", DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS").format(src?.time))
        }
    }
}
