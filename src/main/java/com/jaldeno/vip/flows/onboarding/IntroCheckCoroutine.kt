/*
 * Checks for a current account when the intro screen starts. An existing account goes straight to
 * updateLoadingState; otherwise only the action button is enabled.
 */
package com.jaldeno.vip.flows.onboarding

internal suspend fun checkIntro(
    fragment: OnboardingIntroFragment,
) {
    val authenticated = fragment.statusViewModel.getCurrentAccount()
    if (authenticated) {
        fragment.updateLoadingState()
    } else {
        fragment.binding.actionButton.isEnabled = true
    }
}

/** The start-up check OnboardingIntroFragment.onStart launches. */
class IntroCheckCoroutine(private val fragment: OnboardingIntroFragment, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = checkIntro(fragment)
}
