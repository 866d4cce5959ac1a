/*
 * Handles the outcome of a biometric prompt for the fragment. A successful match navigates to the
 * welcome destination, and an error leaves the current screen in place.
 */
package com.jaldeno.vip.pin;

import androidx.biometric.BiometricPrompt;

import com.jaldeno.vip.R;

import kotlin.jvm.internal.Intrinsics;

import app.binding2.AppHelpers;

public final class PinBiometricCallback extends BiometricPrompt.AuthenticationCallback {
    final EnterPinFragment fragment;

    PinBiometricCallback(EnterPinFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * No error code, including 1, 11 and 12, leads to navigation, so the user stays on the current
     * screen after any error.
     */
    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        Intrinsics.checkNotNullParameter(errString, "errString");
        if (errorCode == 1 || errorCode == 11 || errorCode == 12) {
            fragment.getClass();
        }
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        AppHelpers.findNavController(fragment).navigate(R.id.welcomeFragment, null, null);
    }
}
