package com.jaldeno.vip.repositories

import java.io.IOException
import okhttp3.Request
import okhttp3.internal.http.toHttpDateOrNull

// Reads the Last-Modified date of the terms page with a HEAD request; null on failure.
internal suspend fun VipRepository.fetchLastModifiedCall() = try {
    val response = getHttpClient().newCall(
        Request.Builder()
            .method("HEAD", null)
            .url("https://terms.example/terms-of-service/")
            .build()
    ).execute()
    // A missing header, or one that does not parse as an HTTP date, also yields null.
    response.headers["Last-Modified"]?.let {
        it.toHttpDateOrNull()
    }
} catch (e: IOException) {
    // Only IOException is caught, so other exceptions still reach the caller.
    null
}
