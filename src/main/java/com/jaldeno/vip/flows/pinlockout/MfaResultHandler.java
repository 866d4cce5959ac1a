/*
 * Turns a Boolean LiveData value into a navigation step for VerifyMfaFragment, with mode choosing
 * the target. Only a true value navigates: mode 0 goes to the link-card how-to screen, any other
 * mode goes to the PIN lockout activation attempt, and false does nothing.
 */
package com.jaldeno.vip.flows.pinlockout;

import com.jaldeno.vip.R;

import app.binding2.AppHelpers;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class MfaResultHandler extends Lambda implements Function1 {
    /**
     * 0 selects the link-card how-to route; every other value selects the activation-attempt
     * route.
     */
    public final int mode;

    final VerifyMfaFragment fragment;

    public MfaResultHandler(VerifyMfaFragment verifyMfaFragment, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = verifyMfaFragment;
    }

    public final void handleResult(Boolean bool) {
        switch (this.mode) {
            case 0:
                // A null value fails this check with an exception instead of being treated as
                // false.
                Intrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    AppHelpers.findNavController(this.fragment).navigate(R.id.action_accountLookupFailed_to_linkCardHowToFragment, null, null);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    AppHelpers.findNavController(this.fragment).navigate(R.id.action_to_pinLockoutActivationAttempt, null, null);
                    return;
                }
                return;
        }
    }

    @Override // y4.l_2
    public final Object invoke(Object obj) {
        // Both branches do the same work and return Unit, as a Kotlin function type expects.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                handleResult((Boolean) obj);
                return unit;
            default:
                handleResult((Boolean) obj);
                return unit;
        }
    }
}
