/*
 * Finishes a PIN reset in the lockout flow by logging an analytics event and then navigating to
 * the reset-success destination.
 */
package com.jaldeno.vip.flows.pinlockout;

import com.jaldeno.vip.R;
import app.binding2.AppHelpers;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class ResetPinFragment extends com.jaldeno.vip.pin.ResetPinFragment {
    @Override // com.jaldeno.vip.pin.ResetPinFragment
    public final void completePinReset() {
        FirebaseAnalytics.getInstance(requireContext()).logEvent("pin_entry_failed_pin_reset", null);
        AppHelpers.findNavController(this).navigate(R.id.action_global_to_pinResetSuccess, null, null);
    }
}
