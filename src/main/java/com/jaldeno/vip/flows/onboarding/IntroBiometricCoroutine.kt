/*
 * Signs in through the status view model with the host activity and keeps dataLoaded set while the
 * attempt runs. On success it moves on to updateLoadingState. On failure it clears the flag and
 * restores the button and progress bar.
 */
package com.jaldeno.vip.flows.onboarding

import android.view.View

internal suspend fun biometricIntro(
    fragment: OnboardingIntroFragment,
) {
    fragment.dataLoaded = true
    val success = fragment.statusViewModel.signIn(fragment.requireActivity())
    if (success) {
        fragment.updateLoadingState()
    } else {
        fragment.dataLoaded = false
        fragment.binding.actionButton.isEnabled = true
        fragment.binding.progressBar.visibility = View.GONE
    }
}

/** The sign-in OnboardingIntroFragment.beginLoading launches. */
class IntroBiometricCoroutine(private val fragment: OnboardingIntroFragment, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = biometricIntro(fragment)
}
