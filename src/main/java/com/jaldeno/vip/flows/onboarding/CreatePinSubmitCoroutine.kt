/*
 * Submits the PIN chosen during onboarding, taking one of two paths depending on whether pinStore
 * reports the phone as valid. When it is valid, the session is cleared with the PIN; on success
 * the PIN is stored, onboarding is marked done and MainActivity restarts as a fresh task, and on
 * failure an error dialog is chosen by error code. Otherwise the user is registered with the PIN,
 * phone number and client UUID, with a second session-clear attempt on a 409. A successful
 * registration stores the PIN, refreshes the patron and navigates to the post-identity screen. The
 * wrapper class lets the fragment launch this function as a coroutine block.
 */
package com.jaldeno.vip.flows.onboarding

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.jaldeno.vip.R
import com.jaldeno.vip.activities.MainActivity
import app.binding2.AppHelpers
import kotlinx.coroutines.launch
import onboarding.PinDialogClickListener

internal suspend fun submitCreatePin(fragment: OnboardingCreatePinFragment) {
    val phoneOk = fragment.pinStore.isPhoneValid
    val userPin = fragment.pinBuffer
    if (phoneOk) {
        // The button is disabled before the suspending call, and on this path only the fallback
        // error branch turns it back on.
        fragment.binding.actionButton.isEnabled = false
        val clear = fragment.sessionRepository.clearPatronSession(userPin)
        // isFlagged is the success test for both the clear and the register results in this
        // function.
        if (clear.isFlagged) {
            fragment.binding.progressSpinner.visibility = View.GONE
            fragment.cryptoManager.setPinCode(userPin)
            fragment.cryptoManager.setOnboarded(true)
            val intent = Intent(fragment.context, MainActivity::class.java)
            // NEW_TASK together with CLEAR_TASK empties the current task, so MainActivity becomes
            // its root and Back cannot return to onboarding.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            fragment.startActivity(intent)
            // Returning here skips the error handling below.
            return
        }
        // Each dialog site in this function passes a different integer, 0 through 3, to
        // PinDialogClickListener.
        when (clear.errorCode) {
            112 -> {
                val title = fragment.getString(R.string.authenticate_failed_title)
                val body = fragment.getString(R.string.authenticate_failed_message)
                AppHelpers.showAlertDialog(
                    fragment, title, body,
                    PinDialogClickListener(fragment, 0)
                )
            }
            132 -> {
                val title = fragment.getString(R.string.authenticate_failed_identity_title)
                val body = fragment.getString(R.string.authenticate_failed_message_api_wrong_identity)
                AppHelpers.showAlertDialog(
                    fragment, title, body,
                    PinDialogClickListener(fragment, 1)
                )
            }
            else -> {
                // Only this branch hides the spinner and re-enables the button; the 112 and 132
                // branches leave both as they were.
                fragment.binding.progressSpinner.visibility = View.GONE
                fragment.binding.actionButton.isEnabled = true
                val msg = fragment.messageManager.errorMessageForResult(clear)
                AppHelpers.showDialogIfActive(fragment, msg, null)
            }
        }
        // The return keeps the registration path below from also running.
        return
    }
    // Reached only when the phone is not valid; phoneNumber!! throws if the prompt view model
    // holds no number.
    val reg = fragment.pinStore.registerUser(
        userPin,
        fragment.promptViewModel.phoneNumber!!,
        fragment.cryptoManager.orCreateClientUuid
    )
    if (reg.statusCode == 409) {
        // 409 Conflict: retry through the session repository with the same PIN
        val clear = fragment.sessionRepository.clearPatronSession(userPin)
        // The spinner is hidden after the second call, whichever way it turns out.
        fragment.binding.progressSpinner.visibility = View.GONE
        if (clear.isFlagged) {
            fragment.cryptoManager.setPinCode(userPin)
            fragment.cryptoManager.setOnboarded(true)
            fragment.pinViewModel.refreshPatron(false)
            val nc = AppHelpers.findNavController(fragment)
            // Unlike the valid-phone path, success here stays in the navigation graph and does not
            // restart the activity.
            nc.navigate(R.id.toOnboardingPostIdentity, null, null)
        } else {
            val title = fragment.getString(R.string.authenticate_failed_identity_title)
            val body = fragment.getString(R.string.authenticate_failed_message_api_wrong_identity)
            AppHelpers.showAlertDialog(
                fragment, title, body,
                PinDialogClickListener(fragment, 2)
            )
            // Sign-out runs in the fragment's lifecycleScope while the dialog is showing, so it is
            // cancelled if that lifecycle is destroyed.
            fragment.lifecycleScope.launch {
                fragment.promptViewModel.signOutAccount()
            }
        }
    } else {
        fragment.binding.progressSpinner.visibility = View.GONE
        if (reg.isFlagged) {
            fragment.cryptoManager.setPinCode(userPin)
            fragment.cryptoManager.setOnboarded(true)
            fragment.pinViewModel.refreshPatron(false)
            val nc = AppHelpers.findNavController(fragment)
            nc.navigate(R.id.toOnboardingPostIdentity, null, null)
        } else if (reg.errorCode == 0x84) {
            val title = fragment.getString(R.string.authenticate_failed_identity_title)
            val body = fragment.getString(R.string.authenticate_failed_message_api_wrong_identity)
            AppHelpers.showAlertDialog(
                fragment, title, body,
                PinDialogClickListener(fragment, 3)
            )
            fragment.lifecycleScope.launch {
                fragment.promptViewModel.signOutAccount()
            }
        } else {
            // Any other failure shows the message manager's text, and the button is not re-enabled
            // here.
            val msg = fragment.messageManager.errorMessageForResult(reg)
            AppHelpers.showDialogIfActive(fragment, msg, null)
        }
    }
}

/** The PIN submit OnboardingCreatePinFragment.showSpinnerAndSubmit launches. */
class CreatePinSubmitCoroutine(private val fragment: OnboardingCreatePinFragment, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Delegates to submitCreatePin with the fragment captured at construction.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = submitCreatePin(fragment)
}
