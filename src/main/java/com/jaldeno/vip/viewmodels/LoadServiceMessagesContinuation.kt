package com.jaldeno.vip.viewmodels

import android.content.res.Resources
import com.jaldeno.vip.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.InputStream

/**
 * Loads the service messages from the repository and falls back to the
 * bundled raw resource when none could be fetched.
 */
internal suspend fun ServiceMessageManager.loadServiceMessages(resources: Resources) {

    // A null value from the repository, not an exception, triggers the bundled fallback.
    val vsoServiceMessages = repository.fetchMerchantsFromServer().value

    if (vsoServiceMessages != null) {
        serviceMessages = vsoServiceMessages
        // Records that the messages came from the repository rather than the bundled file.
        isUsingLiveMessages = true
    } else {
        appInsightsLogger.logToAppInsights(
            "ErrorStringsNotResolved",
            "The app was unable to load error strings"
        )
        // The raw resource must hold a JSON array of ServiceMessage objects.
        val inputStream: InputStream = resources.openRawResource(R.raw.servicemessages)
        val json = inputStream.bufferedReader().use { it.readText() }

        serviceMessages =
            Gson().fromJson(json, object : TypeToken<List<ServiceMessage>>() {}.type)
    }
}
