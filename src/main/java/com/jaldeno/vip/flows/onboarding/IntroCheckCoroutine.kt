package com.jaldeno.vip.flows.onboarding

internal suspend fun checkIntro(
    fragment: OnboardingIntroFragment,
) {
    val authenticated = fragment.statusViewModel.currentAccount()
    if (authenticated) {
        fragment.updateLoadingState()
    } else {
        // The progress bar is left unchanged here; only the button is enabled.
        fragment.binding.actionButton.isEnabled = true
    }
}
