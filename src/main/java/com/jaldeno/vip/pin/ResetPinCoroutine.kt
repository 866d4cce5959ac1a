/*
 * Submits the fragment's new PIN and the pin helper's entry id through the pin view model.
 */
package com.jaldeno.vip.pin

private suspend fun ResetPinFragment.resetPinCredentials() {
  // Requires entryId to be set, since a null value throws NullPointerException.
  pinViewModel.submitCredentials(newPin, pinHelper.entryId!!)
}

/** The PIN reset ResetPinFragment.showSpinnerAndReset launches. */
class ResetPinCoroutine(private val fragment: ResetPinFragment, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fragment.resetPinCredentials()
}
