package com.jaldeno.vip.repositories

import java.io.IOException
import okhttp3.Request

// Reads the Last-Modified date of the terms page with a HEAD request; null on failure.
internal suspend fun VipRepository.fetchLastModifiedCall() = try {
    val response = httpClient.newCall(
        Request.Builder()
            .method("HEAD", null)
            .url(dataSource.baseUrl + "terms-of-service/")
            .build()
    ).execute()
    // A missing header, or one that does not parse as an HTTP date, also yields null.
    response.headers.getDate("Last-Modified")
} catch (e: IOException) {
    // Only IOException is caught, so other exceptions still reach the caller.
    null
}
