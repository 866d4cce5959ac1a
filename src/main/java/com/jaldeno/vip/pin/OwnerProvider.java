package com.jaldeno.vip.pin;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The PIN screens' view-model store owner (EnterPinFragment, ResetPinFragment): the host activity,
 * so the PIN screens and the SMS screen share one PatronViewModel and one PhoneVerificationViewModel.
 */
public final class OwnerProvider extends Lambda implements Function0 {
    public final int kind;
    final Fragment fragment;

    public OwnerProvider(Fragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity();
    }
}
