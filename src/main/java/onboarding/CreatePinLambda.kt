/*
 * A suspend block run with a coroutine scope. It signs the account out through the fragment's
 * prompt view model, and only then navigates up from that fragment.
 */
package onboarding

import app.binding2.AppHelpers
import com.jaldeno.vip.flows.onboarding.OnboardingCreatePinFragment
import kotlinx.coroutines.CoroutineScope

class PinDialogLaunchBlock(private val fragment: OnboardingCreatePinFragment, completion: kotlin.coroutines.Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(locationSecret: CoroutineScope) {
        fragment.promptViewModel.signOutAccount()
        AppHelpers.findNavController(fragment).navigateUp()
    }
}
