/*
 * Handles the two LiveData streams of the SMS verification screen in one function class, and kind
 * selects the branch. Kind 0 receives the Boolean verified flag and navigates onward when it is
 * true. Any other kind receives a FlaggedRange error: it clears the typed code and shows a dialog
 * with the message mapped from its status and error codes.
 */
package com.jaldeno.vip.sms;

import app.binding3.InverseInputBindingBase;
import app.binding2.AppHelpers;

import com.jaldeno.vip.repositories.FlaggedRange;
import com.jaldeno.vip.repositories.ValueRange;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class VerificationResultHandler extends Lambda implements Function1 {
    // 0: verification result, otherwise: error result
    public final int kind;
    final SmsVerificationFragment fragment;

    public VerificationResultHandler(SmsVerificationFragment fragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit sentinel = kotlin.Unit.INSTANCE;
        int i = this.kind;
        SmsVerificationFragment smsVerificationFragment = this.fragment;
        switch (i) {
            case 0:
                Boolean bool = (Boolean) obj;
                // A null Boolean emitted here throws NullPointerException.
                Intrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    // A false result does nothing, so the user stays on the screen.
                    AppHelpers.findNavController(smsVerificationFragment).navigate(2131361917, null, null);
                }
                return sentinel;
            default:
                FlaggedRange flaggedRange = (FlaggedRange) obj;
                // A null error value is ignored, so the stream can be reset without showing a
                // dialog.
                if (flaggedRange != null) {
                    InverseInputBindingBase binding = SmsVerificationFragment.access$getBinding$p(smsVerificationFragment);
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The input is cleared before the dialog so the user retypes the code from
                    // scratch.
                    binding.amountInput.setText("");
                    AppHelpers.showDialogIfActive(smsVerificationFragment, SmsVerificationFragment.access$getServiceMessageManager(smsVerificationFragment).errorMessageForCodes(flaggedRange.getStatusCode(), flaggedRange.getErrorCode()), null);
                }
                return sentinel;
        }
    }
}
