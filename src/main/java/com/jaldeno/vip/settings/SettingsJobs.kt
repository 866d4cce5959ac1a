package com.jaldeno.vip.settings

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Refresh (also run after an environment switch): loads the merchants of the environment in use again
 * and applies the branding of the casino found; the activity recreates itself when the branding changed.
 */
class RefreshJob(private val fragment: SettingsFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = fragment.repository
        repository.getMerchants()
        if (SettingsFragment.`access$getThemeProvider`(fragment).applyMerchant(repository.getMerchant())) fragment.activity?.recreate()
    }
}

/** Reset, after the merchant cache is cleared: back to the default branding, recreating the activity when it changed. */
class ResetJob(private val fragment: SettingsFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (SettingsFragment.`access$getThemeProvider`(fragment).checkBrandingChanged()) fragment.activity?.recreate()
    }
}
