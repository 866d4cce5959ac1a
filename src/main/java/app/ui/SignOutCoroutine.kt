/*
 * Signs the user out from the settings screen. It runs the view model's account sign-out, then
 * clears the repository's patron, then shows a dialog saying the session is now invalid.
 */
package app.ui

import app.binding2.AppHelpers
import com.jaldeno.vip.settings.SettingsFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun signOutFromSettings(fragment: SettingsFragment) {
    fragment.messageViewModel.signOutAccount()
    fragment.repository.clearPatron()

    AppHelpers.showAlertDialog(
        fragment,
        "Signed out",
        "You have signed out and now have an invalid session.",
        null,
    )
}

/** The sign out SettingsClickListener launches. */
class SignOutCoroutine(private val fragment: SettingsFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, and the sign-out runs in whichever coroutine invokes this.
     */
    override suspend fun invoke(scope: CoroutineScope) = signOutFromSettings(fragment)
}
