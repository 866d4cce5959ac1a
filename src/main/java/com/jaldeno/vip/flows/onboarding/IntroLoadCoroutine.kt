/*
 * Validates the status view model's phone number through the navigator and routes the intro screen
 * by the result. A flagged result leads to the walkthrough, or to first-time PIN entry when the
 * fragment was opened for reauth and the patron is known. A 404 goes to the not-registered screen,
 * and anything else shows an error dialog and restores the button and progress bar.
 */
package com.jaldeno.vip.flows.onboarding

import android.view.View
import com.jaldeno.vip.R
import app.binding2.AppHelpers

internal suspend fun loadIntro(
    fragment: OnboardingIntroFragment,
) {
    // phoneNumber!! throws if the status view model has no number yet.
    val svc = fragment.statusViewModel.phoneNumber!!
    val result = fragment.navigator.validatePhone(svc)
    // dataLoaded is cleared once validation returns, whatever its result.
    fragment.dataLoaded = false
    if (result.isFlagged) {
        // A missing arguments bundle or a missing key counts as not reauth.
        val isReauth = fragment.arguments?.getBoolean("isReauth") ?: false
        if (!isReauth) {
            val nc = AppHelpers.findNavController(fragment)
            nc.navigate(R.id.toOnboardingWalkthrough, null, null)
        } else if (fragment.introViewModel.isPatronKnown()) {
            val nc = AppHelpers.findNavController(fragment)
            nc.navigate(R.id.toOnboardingFirstTimePin, null, null)
        } else {
            val nc = AppHelpers.findNavController(fragment)
            nc.navigate(R.id.toOnboardingWalkthrough, null, null)
        }
    } else if (result.statusCode == 404) {
        val nc = AppHelpers.findNavController(fragment)
        nc.navigate(R.id.toNotRegistered, null, null)
    } else {
        val msg = fragment.serviceMessageManager.errorMessageForResult(result)
        AppHelpers.showDialogIfActive(fragment, msg, null)
        fragment.binding.actionButton.isEnabled = true
        fragment.binding.progressBar.visibility = View.GONE
    }
}

/** The phone check OnboardingIntroFragment.updateLoadingState launches. */
class IntroLoadCoroutine(private val fragment: OnboardingIntroFragment, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = loadIntro(fragment)
}
