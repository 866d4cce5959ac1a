package com.jaldeno.vip.dashboard

import android.view.View
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import com.jaldeno.vip.R
import com.jaldeno.vip.activities.MainActivity
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Attempts a silent-login, but logs the user out and prompts a full re-login if silent-login fails
 */
internal suspend fun DashboardFragment.refreshDashboard() {

    val authManager = getCardViewModel()

    // True means an existing account can be reused, so no new sign-in is attempted.
    if (authManager.getCurrentAccount()) {
        // Silent-login with the existing account
        resetDataRequested()
        viewModelOf().refreshPatron(false)
    } else {
        // Sign out and sign in again if silent-login fails
        refreshLoadingState()
        authManager.signOutAccount()
        val result = authManager.signIn(requireActivity())
        // Waits 300 ms after sign-in before acting on its result.
        delay(300L)

        // A failed sign-in sends the user to onboarding, marked as a re-authentication.
        if (!result) {
            (activity as? MainActivity)?.binding?.bottomNavigation?.visibility = View.GONE
            findNavController().navigate(OnboardingInfoArgs().apply { markReauth() })
        } else {
            resetDataRequested()
            val model = viewModelOf()
            // A patron the server knows is only refreshed, with true, and stays on the dashboard.
            if (model.isPatronKnown()) {
                model.refreshPatron(true)
            } else {
                // Passes an empty string when no phone number is stored.
                dataSource.validatePhone(getCardViewModel().phoneNumber ?: "")
                // Makes the dashboard the start of the home graph before navigating to onboarding.
                val currentDestination = findNavController().graph.findNode(R.id.navigation_home) as? NavGraph
                currentDestination?.setStartDestination(R.id.dashboardFragment)
                findNavController().navigate(OnboardingInfoArgs().apply { markReauth() })
            }
        }
    }
}

/** The refresh DashboardFragment.onResume launches. */
class RefreshDashboardCoroutine(private val fragment: DashboardFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.refreshDashboard()
}
