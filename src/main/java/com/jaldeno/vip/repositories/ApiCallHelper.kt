/*
 * Runs suspending API calls and turns HTTP and I/O failures into result objects instead of
 * exceptions. executeCall wraps a returned value in a ValuedRange, and executeCallChecked reports
 * the outcome of a Response<Void?> call as a FlaggedRange. Both decode HTTP errors through
 * parseError. Exceptions that a method does not catch still reach its caller.
 */
package com.jaldeno.vip.repositories

import com.jaldeno.vip.repositories.VipRepository.ErrorCodeResponse
import com.google.gson.Gson
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.net.HttpURLConnection

class ApiCallHelper {
    /**
     * A null response gives codes 0 and 0. A missing or unparsable error body gives error code 0,
     * so a 404 with a plain-text body yields 404 and 0.
     */
    private fun parseError(response: Response<*>?): FlaggedRange {
        if (response == null) {
            return FlaggedRange(0, 0, false)
        }

        val errorCodeResponse = try {
            Gson()
                .fromJson(
                    response.errorBody()?.string(),
                    ErrorCodeResponse::class.java
                )
        } catch (e: Exception) {
            null
        }

        return FlaggedRange(
            response.code(),
            errorCodeResponse?.responseCode ?: 0,
            false
        )
    }

    suspend fun <T> executeCall(apiCall: suspend () -> T?): ValuedRange<T> {
        return try {
            ValuedRange(
                apiCall.invoke(), 0, 0
            )
        } catch (e: HttpException) {
            val p = parseError(e.response())
            ValuedRange(
                p.statusCode,
                p.errorCode,
                null
            )
        } catch (e: IOException) {
            ValuedRange(
                null, 0, 0
            )
        } catch (e: NullPointerException) {
            // Treated as an empty (no content) response
            ValuedRange(
                null,
                HttpURLConnection.HTTP_NO_CONTENT, 0
            )
        }
    }

    suspend fun executeCallChecked(apiCall: suspend () -> Response<Void?>): FlaggedRange {
        return try {
            val response = apiCall.invoke()

            // A non-2xx Response can come back without throwing, so it is decoded here the same
            // way as an HttpException.
            if (!response.isSuccessful) {
                return parseError(response)
            }

            FlaggedRange(true, response.code(), 0)
        } catch (e: HttpException) {
            parseError(e.response())
        } catch (e: IOException) {
            FlaggedRange(
                false, 0, 0
            )
        }
    }
}
