/*
 * Routes LiveData values from the PIN screens to UI reactions, with kind choosing both the
 * behaviour and the expected fragment type. Kinds 0 and 1 take Boolean values for EnterPinFragment
 * and navigate on true. Kind 2 takes an error FlaggedRange for EnterPinFragment and shows a
 * blocking dialog. Kind 3, or any other kind, takes a FlaggedRange for ResetPinFragment and either
 * completes the reset or shows an error. A kind paired with the wrong fragment throws
 * ClassCastException when a value arrives.
 */
package com.jaldeno.vip.pin;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.jaldeno.vip.repositories.FlaggedRange;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.Unit;

import app.binding2.AppHelpers;

import app.binding3.ContainerWithNumberPadBindingBase;
import app.binding3.EditTextPadBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class PinResultHandler extends Lambda implements Function1 {
    /**
     * Fixed at construction; every method switches on it.
     */
    public final int kind;
    final Fragment fragment;


    public PinResultHandler(Fragment fragment, final int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }


    public final void handleBooleanResult(Boolean result) {
        switch (this.kind) {
            case 0:
                // A null value throws NullPointerException; false does nothing. Kind 0 and every
                // other kind navigate to different destinations.
                Intrinsics.checkNotNull(result);
                if (result) {
                    AppHelpers.findNavController((EnterPinFragment) fragment).navigate(2131361875, null, null);
                }
                break;
            default:
                Intrinsics.checkNotNull(result);
                if (result) {
                    AppHelpers.findNavController((EnterPinFragment) fragment).navigate(2131361874, null, null);
                }
                break;
        }
    }

    public final void handleRepositoryResult(FlaggedRange result) {
        switch (this.kind) {
            case 2:
                // A null error is ignored, so the stream can emit null without any effect.
                if (result != null) {
                    EnterPinFragment context = (EnterPinFragment) this.fragment;
                    ContainerWithNumberPadBindingBase binding = EnterPinFragment.getBinding(context);
                    if (binding != null) {
                        View progress = binding.secondaryAnimation;
                        Intrinsics.checkNotNullExpressionValue(progress, "progress");
                        progress.setVisibility(8);
                        Dialog dialog = new MaterialAlertDialogBuilder(context.requireActivity())
                                .setTitle("Something went wrong")
                                .setMessage("We cannot update your PIN at this time. Please contact CAMS for help.")
                                .setCancelable(false)
                                .setNeutralButton("Okay", new DialogClickListener(context, 0))
                                .create();

                        // setCancelable(false) blocks the Back key and this call blocks outside
                        // taps, so the dialog closes only through its Okay button.
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    } else {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                }
                break;
            default:
                // Unlike kind 2, this branch does not null-check the result. The spinner is hidden
                // first, and a null value then throws NullPointerException at isFlagged.
                ResetPinFragment resetPinFragment = (ResetPinFragment) this.fragment;
                EditTextPadBinding binding = ResetPinFragment.getBinding(resetPinFragment);
                if (null != binding) {
                    View spinner = binding.animation;
                    Intrinsics.checkNotNullExpressionValue(spinner, "progressSpinner");
                    spinner.setVisibility(8);
                    // A flagged result completes the reset. Otherwise ServiceMessageManager turns
                    // the status and error codes into a message, which is shown through
                    // showDialogIfActive.
                    if (result.isFlagged()) {
                        resetPinFragment.completePinReset();
                    } else {
                        AppHelpers.showDialogIfActive(resetPinFragment, ResetPinFragment.getServiceMessageManager(resetPinFragment).errorMessageForCodes(result.getStatusCode(), result.getErrorCode()), null);
                    }
                } else {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
        }
    }

    @Override
    public final Object invoke(Object obj) {

        // Kinds 0 and 1 cast to Boolean; 2 and every other kind cast to FlaggedRange. A value of
        // another type throws ClassCastException.
        switch (this.kind) {
            case 0:
                handleBooleanResult((Boolean) obj);
                return Unit.INSTANCE;
            case 1:
                handleBooleanResult((Boolean) obj);
                return Unit.INSTANCE;
            case 2:
                handleRepositoryResult((FlaggedRange) obj);
                return Unit.INSTANCE;
            default:
                handleRepositoryResult((FlaggedRange) obj);
                return Unit.INSTANCE;
        }
    }

}
