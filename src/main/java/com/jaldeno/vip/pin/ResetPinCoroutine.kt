package com.jaldeno.vip.pin

private suspend fun ResetPinFragment.resetPinCredentials() {
  // The !! throws if pinHelper has no current value.
  pinViewModel.submitCredentials(newPin, pinHelper.currentValue()!!)
}
