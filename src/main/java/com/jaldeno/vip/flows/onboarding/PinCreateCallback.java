/*
 * Handles results for the create-PIN fragment, with one class covering three cases chosen by
 * branch. Branches 0 and 1 take a Boolean and, when it is true, navigate to one of two fixed
 * destinations. Any other branch takes a FlaggedRange and, when one arrives, hides the progress
 * spinner and shows a blocking error dialog. Every call returns Unit.
 */
package com.jaldeno.vip.flows.onboarding;

import android.app.Dialog;
import android.view.View;

import com.jaldeno.vip.repositories.FlaggedRange;

import app.binding3.KeypadBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.binding2.AppHelpers;

import onboarding.PinDialogClickListener;

final class PinCreateCallback extends Lambda implements Function1 {
    final OnboardingCreatePinFragment pinFragment;
    /**
     * 0 and 1 choose the navigation target in handleResult; any other value takes the error-dialog
     * path in invoke.
     */
    public final int branch;

    public PinCreateCallback(OnboardingCreatePinFragment pinFragment, int branch) {
        // Declares arity 1 for the Kotlin Lambda base class.
        super(1);
        this.branch = branch;
        this.pinFragment = pinFragment;
    }

    /**
     * Reached only from invoke for branches 0 and 1, so the default case here means branch 1.
     */
    public final void handleResult(Boolean result) {
        int branch = this.branch;
        OnboardingCreatePinFragment pinFragment = this.pinFragment;
        switch(branch) {
            case  0:
                // A null result throws instead of being treated as false.
                Intrinsics.checkNotNull(result);
                if (result) {
                    // A false result leaves the user on the current screen.
                    AppHelpers.findNavController(pinFragment).navigate(2131361897, null, null);
                }

                break;

            default:
                Intrinsics.checkNotNull(result);
                if (result) {
                    AppHelpers.findNavController(pinFragment).navigate(2131361895, null, null);
                }
        }

    }

    @Override
    public final Object invoke(Object param1) {
        Unit unit = Unit.INSTANCE;
        switch(this.branch) {
            case  0:
                this.handleResult((Boolean)param1);
                return unit;

            case  1:
                this.handleResult((Boolean)param1);
                return unit;

            default:
                // A null FlaggedRange does nothing; only a present value triggers the error.
                if ((FlaggedRange)param1 != null) {
                    OnboardingCreatePinFragment pinFragment = this.pinFragment;
                    KeypadBinding binding = OnboardingCreatePinFragment.getBinding(pinFragment);
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    View progressSpinner = binding.progressSpinner;
                    Intrinsics.checkNotNullExpressionValue(progressSpinner, "progressSpinner");
                    progressSpinner.setVisibility(8);
                    // The spinner is hidden first so the dialog replaces the loading state.
                    Dialog dialog = new com.google.android.material.dialog.MaterialAlertDialogBuilder(pinFragment.requireActivity()).setTitle("Something went wrong").setMessage("We cannot update your PIN at this time. Please contact CAMS for help.").setCancelable(false).setNeutralButton("Okay", new PinDialogClickListener(pinFragment, 4)).create();
                    // Together with setCancelable(false), neither the back button nor an outside
                    // touch dismisses the dialog; only its button closes it.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
                return unit;
        }
    }
}
