package com.jaldeno.vip.dashboard

import android.view.View
import androidx.navigation.fragment.findNavController
import com.jaldeno.vip.activities.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Signs the account out, hides the bottom navigation and sends the user back to onboarding.
 */
internal suspend fun DashboardFragment.hideNavCoroutine() {
    // Signs out first, so the account is gone before the user reaches onboarding.
    getCardViewModel().signOutAccount()
    (activity as? MainActivity)?.binding?.bottomNavigation?.visibility = View.GONE
    findNavController().navigate(OnboardingInfoArgs())
    // Clears the card error flag only after navigating away.
    viewModelOf().hasCardError.value = false
}

/** Launched by DashboardCallback when the view model reports a card error. */
class DashboardLaunchTask(private val fragment: DashboardFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.hideNavCoroutine()
}
