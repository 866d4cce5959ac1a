package onboarding

import app.binding2.AppHelpers
import com.jaldeno.vip.flows.onboarding.OnboardingCreatePinFragment
import kotlinx.coroutines.CoroutineScope

class CreatePinLambda(private val fragment: OnboardingCreatePinFragment) {
    suspend fun invoke(locationSecret: CoroutineScope) {
        // The account is signed out before navigation runs.
        fragment.promptViewModel.signOutAccount()
        AppHelpers.findNavController(fragment).G()
    }
}
